package com.pelvatec.happysadface;

import androidx.annotation.Keep;

import java.nio.CharBuffer;

import persistence.PersistentRecord;

@Keep
public class User extends PersistentRecord<User> {

    @Keep
    public String mName;
    @Keep
    public int mNumFaces;
    @Keep
    public String mFaceState = "";
    @Keep
    public int mColor;

    public User() {
    }

    /**
     * The facestate is a bitfield where bit '1' = happy face '0' = sad face and
     * each array index represents the face index displayed.  For example, 110 would represent
     * 2 happy faces and one sad face
     */
    public User(String name, int numFaces, String defaultExpression,  int color) {
        mName = name;
        mNumFaces = numFaces;
        mFaceState = defaultExpression;
        mColor = color;
    }

    /**
     * Return the name of the child
     *
     * @return a String with the name of the child
     */
    public String getName() {
        return mName;
    }

    /**
     * Return the Color identifying the child
     *
     * @return an int with the color of the child
     */
    public int getColor() {
        return mColor;
    }

    /**
     * Return the number of faces this child has been rated on
     *
     * @return a integer of faces
     */
    public int getNumFaces() {
        return mNumFaces;
    }

    /**
     * Return the state of expression currently reported by the children matching the number of
     * faces rated
     *
     * @return String containing a row of 1/0 for each face reported
     */
    public String getFaceState() { return mFaceState; }

    /**
     * Return whether the face at the given index is happy.
     */
    public boolean isHappy(int faceNum) {

        char bit = mFaceState.charAt(faceNum);
        if (bit == '1') {
            return true;
        }
        return false;
    }

    /**
     * Set's the Color identifying this child.
     *
     * @param nxtColor an int with the color of the child needing to be set
     */
    public void setColor(int nxtColor) {
        mColor = nxtColor;
    }

    /**
     * Set's the number of faces to be displayed for this child
     *
     * @param newNumFaces the nuber of faces
     */
    public void setNumFaces(int newNumFaces) {
        if (newNumFaces == this.mNumFaces) {
            // Nothing to do
            return;
        }
        if (newNumFaces > this.mNumFaces) {
            CharBuffer extraState = CharBuffer.allocate(newNumFaces - this.mNumFaces);
            mFaceState += extraState.toString().replace('\u0000', '1');
        }
        else {
            // Cut off unwanted entries
            mFaceState = mFaceState.substring(0, newNumFaces);
        }
        this.mNumFaces = newNumFaces;
    }

    /**
     * Set's happy or sad face for this child
     *
     * @param faceNum the position in array of face values
     * @return boolean returns false if bad face number provided
     */
    public boolean toggleFace(int faceNum) {

        if (faceNum >= mNumFaces) {
            return false;
        }

        mFaceState = toggleBit(mFaceState, faceNum);
        return true;
    }

    /**
     * Set's the name of this child.
     * @param name a String with the name of the child needing to be set
     */
    public void setName(String name) {
        mName = name;
    }

    // throws exception for fail
    private String toggleBit(String value, int nthBit) {
        String retString;
        String preBit = value.substring(0,nthBit);
        char bit = value.charAt(nthBit);
        if (bit == '0') {
            retString = preBit + "1";
        }
        else {
            retString = preBit + "0";
        }
        if (nthBit+1 < value.length()) {
            retString += value.substring(nthBit+1);
        }

        return retString;
    }
}
