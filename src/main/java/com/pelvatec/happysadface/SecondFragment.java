/*
 * Builds the screen for adding a child: a face-count picker, a name field and a hue seek bar.
 * onViewCreated sets up the picker and wires two buttons. Cancel only navigates back to
 * FirstFragment. Save reads the name, face count and hue, turns the hue into a packed RGB int,
 * saves a new User whose faces all start as '1', then navigates back. onResume sets the action bar
 * title each time the screen returns.
 */
package com.pelvatec.happysadface;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar;

import color.HslColor;

import java.util.logging.Logger;

/**
 * The {@link Fragment} to handle {@link HSLColorPickerSeekBar} thingy
 *
 */
public class SecondFragment extends Fragment {

    /**
     * Start value for each RGB channel; a channel that the chosen hue sector does not set stays
     * zero.
     */
    public static final int EMPTY_CHANNEL = 0;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_second, container, false);

    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBar action = ((MainActivity)getActivity()).getSupportActionBar();
        if (action != null) {
            action.setTitle(R.string.add_child);
        }
    }

    /**
     * Initialize the layout once the view has been created.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {

        NumberPicker numFaces = view.findViewById(R.id.numberPickerNumFaces);
        if (numFaces != null) {
            // The range is 1 to 10 with a default of 3, and wrapping is off, so the wheel stops at
            // either end instead of jumping from 10 back to 1.
            numFaces.setMinValue(1);
            numFaces.setMaxValue(10);
            numFaces.setValue(3);
            numFaces.setWrapSelectorWheel(false);
        }


        // Cancel saves nothing and uses the same navigation action as the save path.
        View cancelButton = view.findViewById(R.id.buttonCancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavHostFragment.findNavController(SecondFragment.this)
                        .navigate(R.id.action_SecondFragment_to_FirstFragment);
            }
        });

        View addButton = view.findViewById(R.id.buttonSave);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Kept as the name when the editor view is not found or its text is null.
                String childName = "<Blank>";

                // The click view is the button, so the lookup starts from the root view to reach
                // the form's other widgets.
                EditText editor = view.getRootView().findViewById(R.id.editTextPersonName);
                if (editor != null) {
                    Logger.getAnonymousLogger().fine("Name Editor View Found");
                    if (editor.getText() != null) {
                        Logger.getAnonymousLogger().fine("Editor Element is Valid");
                        childName = editor.getText().toString();
                    }
                    else {
                        Logger.getAnonymousLogger().severe("(!!!) Editor Element NOT Found");
                    }
                }
                else {
                    Logger.getAnonymousLogger().severe("(!!!) Name Editor View NOT Found");
                }

                NumberPicker numFaces = view.getRootView().findViewById(R.id.numberPickerNumFaces);
                int numFacesInt = numFaces.getValue();
                StringBuilder scoreDefault = new StringBuilder();
                // Gives one '1' per face, so 3 faces yield "111", which User.isHappy reads as all
                // happy.
                for (int i = 0; i < numFacesInt; ++i) {
                    scoreDefault.append('1');
                }

                HSLColorPickerSeekBar colorSelector =
                        view.getRootView().findViewById(R.id.hueSeekBar);
                HslColor childColorPicked = colorSelector.getPickedColor();
                int h = childColorPicked.getHue();
                double r = EMPTY_CHANNEL;
                double g = EMPTY_CHANNEL;
                double b = EMPTY_CHANNEL;
                // Full channel strength; within each 60 degree sector one channel is at c and
                // another ramps between 0 and c.
                float c = 1;

                // Hue to RGB, each 60 degree sector ramps one channel
                if (h <= 60) {
                    // Example: hue 30 gives r = 1 and g = 30 / 60 = 0.5.
                    r = c;
                    g = h / 60.0;
                }
                else if (h <= 2 * 60) {
                    // Example: hue 90 gives r = 1 - 30 / 60 = 0.5 and g = 1.
                    r = c - (h - 60.0) / 60.0;
                    g = c;
                }
                else if (h <= 3 * 60) {
                    g = c;
                    b = (h - 120.0) / 60.0;
                }
                else if (h <= 4 * 60) {
                    g = c - (h - 180.0) / 60.0;
                    b = c;
                }
                else if (h <= 5 * 60) {
                    r = (h - 240.0) / 60.0;
                    b = c;
                }
                else {
                    r = c;
                    b = c - (h - 300.0) / 60.0;
                }

                // Create Color representation
                int red = (int) (r * 255.0);
                // Shifted fields do not overlap, so the additions below pack them into 0xRRGGBB.
                // For r = 1, g = 0.5, b = 0: 255<<16 = 16711680, plus 127<<8 = 32512 (from 127.5
                // truncated), gives 16744192.
                red = (red << 16);
                int green = (int) (g * 255.0);
                green = (green << 8);
                int blue = (int) (b * 255.0);
                blue = (blue << 0);
                // No alpha byte is set, so the top byte is zero.
                int nxtColor = red + green + blue;

                Logger.getAnonymousLogger().fine("Color String : " + nxtColor);

                // The record is saved before navigating back, so later User list reads include it.
                new User(childName, numFacesInt, scoreDefault.toString(), nxtColor).save();

                NavHostFragment.findNavController(SecondFragment.this)
                        .navigate(R.id.action_SecondFragment_to_FirstFragment);
            }
        });

    }

}
