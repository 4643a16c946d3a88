/*
 * Holds one child read from the old format: one boolean per face, all false (sad) right after
 * construction, and a colour that stays 0 until assigned.
 */
package legacy;

/**
 * A child as the old preferences format kept it: a name, one flag a face (true is happy) and a
 * colour.
 */
public class LegacyChild {
    public String name;
    public boolean[] faces;
    public int color;

    public LegacyChild(String name, int numFaces) {
        this.name = name;
        this.faces = new boolean[numFaces];
    }
}
