/*
 * Handles a tap on one face view: it flips that face in the given User, writes the User back to
 * storage and asks the adapter to rebind its rows.
 */
package ui;

import android.view.View;

import com.pelvatec.happysadface.User;
import com.pelvatec.happysadface.UserAdapter;

/**
 * Flips one face of a child between happy and sad, stores the child and redraws the list.
 */
public class FaceClickListener implements View.OnClickListener {
    public UserAdapter adapter;
    public User user;
    public int faceIndex;

    public FaceClickListener(UserAdapter adapter, User user, int faceIndex) {
        this.adapter = adapter;
        this.user = user;
        this.faceIndex = faceIndex;
    }

    @Override
    public void onClick(View view) {
        user.toggleFace(faceIndex);
        // The record is saved before the redraw, so storage and the list agree; ChildListTest
        // checks both after each tap.
        user.save();
        adapter.notifyDataSetChanged();
    }
}
