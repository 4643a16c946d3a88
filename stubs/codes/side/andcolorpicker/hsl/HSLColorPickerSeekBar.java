/*
 * Stand-in for the colour picker library's HSL hue bar, which no registry serves: a plain seek bar
 * whose progress is the hue, 0 to 360.
 */
package codes.side.andcolorpicker.hsl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import color.HslColor;

public class HSLColorPickerSeekBar extends SeekBar {

    public HSLColorPickerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(360);
    }

    /** The picked colour: the bar's hue at full saturation and mid lightness. */
    public HslColor getPickedColor() {
        HslColor color = new HslColor();
        color.setComponent(0, getProgress(), 0, 360);
        return color;
    }

    /**
     * Keeps only the hue, unlike the library's bar, which keeps the whole picked colour.
     */
    public void setPickedColor(HslColor color) {
        setProgress(color.getHue());
    }
}
