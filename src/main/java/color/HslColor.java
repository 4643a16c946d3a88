/*
 * Stores an HSL colour with alpha in a fixed four-slot array, and every write through setComponent
 * is clamped.
 */
package color;

/**
 * A colour picked on the hue bar, as hue (0-360), saturation and lightness (0-100) and alpha
 * (0-255).
 */
public class HslColor {
    public final int[] components = {0, 100, 50, 255};

    /**
     * Sets one component (0 hue, 1 saturation, 2 lightness, 3 alpha), kept within min..max.
     */
    public void setComponent(int index, int value, int min, int max) {
        // Clamps before storing: setComponent(0, 400, 0, 360) stores 360, and a value below min
        // stores min; an index outside 0..3 throws ArrayIndexOutOfBoundsException.
        components[index] = Math.max(min, Math.min(max, value));
    }

    public int getHue() {
        return components[0];
    }
}
