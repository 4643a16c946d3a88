/*
 * Shows a form for adding or editing one child's record, with a name field, a face-count picker
 * and a hue bar. onCreate reads the intent's action. For "editChild" it loads the User by id,
 * fills the form, turns the stored RGB color back into a hue for the bar, and records isNewChild
 * and childId. clickSave turns the picked hue into a fully saturated RGB int and then either
 * creates a new User or updates the loaded one before closing the activity. onTouch shows or hides
 * the soft keyboard for the views it is registered on.
 */
package com.pelvatec.happysadface;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar;

import color.HslColor;

import helpers.AppPreferences;

import java.util.logging.Logger;

import persistence.PersistentRecord;

public class InsertActivity extends AppCompatActivity implements View.OnTouchListener {
    /** isNewChild determines whether we are adding a new child or editing an existing one (needed for Save==@function)*/
    public boolean isNewChild = true;
    /** if not new child, keep track of which child we are editing**/
    public long childId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert);
        NumberPicker numPick = findViewById(R.id.numberPickerNumFaces);
        if (numPick != null) {
            // The range is 1 to 10, with 3 as the default for a new child. Wrapping is off, so
            // scrolling stops at the ends instead of jumping from 10 to 1.
            numPick.setMinValue(1);
            numPick.setMaxValue(10);
            numPick.setValue(3);
            numPick.setWrapSelectorWheel(false);
            numPick.setOnTouchListener(this);
        }

        String text = getString(R.string.add_child);

        Intent intent = getIntent();
        HSLColorPickerSeekBar hueBar = findViewById(R.id.hueSeekBar);
        hueBar.setOnTouchListener(this);


        // Switch on the passed in action, to see if this is a new entry or not.
        switch (intent.getStringExtra("action")) {
            // This is the only case. Any other action, such as the "addChild" that MainActivity
            // sends, leaves isNewChild true and childId 0.
            case "editChild":
                isNewChild = false;
                childId = intent.getLongExtra("id", 0);
                text = getString(R.string.edit_child);
                // Looks up the record by the id from the intent. If the extra is absent, childId
                // is 0.
                User hsfu = PersistentRecord.findById(User.class, childId);
                EditText tv = findViewById(R.id.editTextPersonName);

                HslColor cp = new HslColor();
                cp.setComponent(3, 255, 0, 255);
                // CALCULATE HUE
                int color = hsfu.getColor();
                // Takes the red, green and blue bytes as fractions from 0 to 1 and ignores the
                // byte above bit 23.
                double r = (color >> 16 & 0xff) / 255.0;
                double g = (color >> 8 & 0xff) / 255.0;
                double b = (color & 0xff) / 255.0;
                double h;
                double v = Math.max(r, Math.max(g, b));
                double c = v - Math.min(r, Math.min(g, b));
                // v is the largest channel and c is the spread, and a gray color (c == 0) gets hue
                // 0. For 0xFF00FF, r=1, g=0 and b=1, and v equals r, so h = ((0-1)/1)%6*60 = -60,
                // which the next line lifts to 300.
                h = c == 0 ? 0 : (v == r ? ((g - b) / c) % 6 * 60 : (v == g ? (2 + (b - r) / c) * 60 : (4 + (r - g) / c) * 60));
                h = (h < 0 ? h + 360 : h);
                // The hue is truncated to an int before it goes into component 0, whose range here
                // is 0 to 360.
                cp.setComponent(0, (int) h, 0, 360);
                // END CALCULATE HUE
                cp.setComponent(2, 100, 0, 100);
                cp.setComponent(1, 100, 0, 100);

                tv.setText(hsfu.getName());
                numPick.setValue(hsfu.getNumFaces());
                hueBar.setPickedColor(cp);
        }

        // Uses the action bar title when there is one. Otherwise it writes the title into the
        // toolbar's text view.
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(text);
        } else {
            Toolbar toolbar = findViewById(R.id.toolbar);
            TextView tv =toolbar.findViewById(R.id.toolbarTextView);
            tv.setText(text);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Shows the soft keyboard when an EditText is touched and hides it for any other view.
     */
    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null)
            return false;

        if (v instanceof EditText) {
            imm.showSoftInputFromInputMethod(v.getWindowToken(), 0);
        }
        else
        {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

        // Returning false leaves the event unconsumed, so the touched view still gets it after the
        // keyboard is shown or hidden.
        return false;
    }

    /** Executed when the user clicks the save button */
    public void clickSave(View view) {
        /* Get the values from the form */
        EditText et = view.getRootView().findViewById(R.id.editTextPersonName);
        String sUsername = et.getText().toString();

        NumberPicker np = view.getRootView().findViewById(R.id.numberPickerNumFaces);
        int numFaces = np.getValue();
        // Builds a string of numFaces "1" characters, which only the new-record branch below uses.
        StringBuilder sArray = new StringBuilder();
        for(int i=0; i < numFaces; i++) {
            sArray.append("1");
        }

        // Convert the picked hue to an RGB value for storage
        HSLColorPickerSeekBar hueBar = view.getRootView().findViewById(R.id.hueSeekBar);
        HslColor cp = hueBar.getPickedColor();

        int hue = cp.getHue();
        double R, G, B;
        // Maps the hue to a full-saturation color in six 60-degree segments, with one channel
        // rising or falling linearly in each. For hue 90 the second segment gives R =
        // 255*(1-30/60) = 127.5, G = 255 and B = 0.
        if(hue <= 60){
            R=255;
            G=255*(hue/(double)60);
            B=0;
        } else if(hue > 60 && hue <= 120){
            R=255*(1-((hue-60)/(double)60));
            G=255;
            B=0;
        } else if(hue > 120 && hue <= 180){
            R=0;
            G=255;
            B=255*((hue-120)/(double)60);
        } else if(hue > 180 && hue <= 240){
            R=0;
            G=255*(1-((hue-180)/(double)60));
            B=255;
        } else if(hue > 240 && hue <= 300){
            R=255*((hue-240)/(double)60);
            G=0;
            B=255;
        } else {
            R=255;
            G=0;
            B=255*(1-((hue-300)/(double)60));
        }

        // The int casts truncate, so 127.5 becomes 127 and hue 90 packs to 0x7FFF00. Hue 120 packs
        // to 0x00FF00, which onCreate reads back as 120.
        int combinedRGB = ((int) R << 16) +
                ((int) G << 8) +
                ((int) B);

        /* Output value for debugging */
        Logger.getAnonymousLogger().fine("Color String : " + combinedRGB);

        /* check if we are editing a record or are adding a new one */
        if(isNewChild) {
            User user = new User(sUsername, numFaces, sArray.toString(), combinedRGB);
            user.save();
        } else {
            // Loads the record again by the childId saved in onCreate.
            User existingUser = PersistentRecord.findById(User.class, childId);
            existingUser.setName(sUsername);
            existingUser.setNumFaces(numFaces);
            existingUser.setColor(combinedRGB);
            existingUser.save();
        }

        // Saving a child with exactly this name sets hide_intro_3 to false, so MainActivity starts
        // the intro again the next time it is created.
        if ("JordanExample".equals(sUsername)) {
            AppPreferences.instance.preferences.edit().putBoolean("hide_intro_3", false).apply();
        }

        // Closing returns to MainActivity, whose onResume refreshes the list so the saved record
        // appears.
        finish();
    }

    public void clickCancel(View view) {
        finish();
    }
}
