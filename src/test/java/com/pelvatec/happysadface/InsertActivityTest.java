/*
 * Runs Robolectric tests of adding and editing a child. The form is reached as InsertActivity,
 * from the toolbar menu, a row name or an Intent with action "addChild", and as the SecondFragment
 * form inside MainActivity's navigation graph. Each test fills in the name, face count and hue,
 * saves or cancels, and checks the stored User and the list row. The expected colours are the hue
 * at saturation 100 and lightness 50: 0 gives 0xFF0000, 90 gives 0x7FFF00, 120 gives 0x00FF00 and
 * 240 gives 0x0000FF.
 */
package com.pelvatec.happysadface;

import static com.pelvatec.happysadface.ChildListTest.faces;
import static com.pelvatec.happysadface.ChildListTest.list;
import static com.pelvatec.happysadface.ChildListTest.name;
import static com.pelvatec.happysadface.ChildListTest.users;
import static com.pelvatec.happysadface.MainActivityTest.preferences;
import static com.pelvatec.happysadface.MainActivityTest.settle;
import static com.pelvatec.happysadface.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InsertActivityTest {

    static InsertActivity open(Intent intent) {
        // setup drives the activity through create, start and resume, so the form is on screen
        // before fields are read.
        return Robolectric.buildActivity(InsertActivity.class, intent).setup().get();
    }

    static String title(InsertActivity form) {
        // Reads the toolbar's text view, which the tests expect to show add_child for a new child
        // and edit_child when editing.
        return ((TextView) form.findViewById(R.id.toolbarTextView)).getText().toString();
    }

    /** Fills the form and presses its Save button. */
    static void save(InsertActivity form, String name, int faces, int hue) {
        ((EditText) form.findViewById(R.id.editTextPersonName)).setText(name);
        ((NumberPicker) form.findViewById(R.id.numberPickerNumFaces)).setValue(faces);
        ((HSLColorPickerSeekBar) form.findViewById(R.id.hueSeekBar)).setProgress(hue);
        form.clickSave(form.findViewById(R.id.hueSeekBar));
        // Saving finishes the form; every save in these tests must end it.
        assertTrue(form.isFinishing());
    }

    @Test
    public void menuItemAddsAChild() {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // performIdentifierAction runs the menu item's handler as a tap would and returns true
        // when it was handled; the shadow records the started Intent instead of launching it.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.actionAddChild, 0));

        InsertActivity form = open(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.add_child), title(form));
        // A new child's face picker starts at 3.
        assertEquals(3, ((NumberPicker) form.findViewById(R.id.numberPickerNumFaces)).getValue());
        save(form, "Ann", 4, 90);

        User ann = users().get(0);
        assertEquals("Ann", ann.getName());
        // A new child's four faces all start happy, giving "1111"; hue 90 at full saturation and
        // mid lightness is 0x7FFF00.
        assertEquals("1111", ann.getFaceState());
        assertEquals(0x7FFF00, ann.getColor());

        // The test relies on pausing and resuming the main screen to reload the list from storage,
        // so the child saved by the form shows up.
        controller.pause().resume();
        RecyclerView list = list(main);
        assertEquals("Ann", name(list, 0));
        assertEquals("1111", faces(list, 0));
    }

    @Test
    public void cancelSavesNothing() {
        InsertActivity form = open(new Intent().putExtra("action", "addChild"));
        ((EditText) form.findViewById(R.id.editTextPersonName)).setText("Ann");
        // clickCancel is given no view here, only null.
        form.clickCancel(null);
        assertTrue(form.isFinishing());
        assertTrue(users().isEmpty());
    }

    @Test
    public void rowNameOpensTheChildForEditing() {
        new User("Ann", 3, "010", 0xFF00FF).save();
        new User("Bob", 1, "1", 0x0000FF).save();
        MainActivity main = start(false);
        list(main).getChildAt(0).findViewById(R.id.nameView).performClick();

        // This Intent is kept and opened again below, and each time the form loads the saved
        // record by its id.
        Intent edit = shadowOf(main).getNextStartedActivity();
        InsertActivity form = open(edit);
        assertEquals(main.getString(R.string.edit_child), title(form));
        assertEquals("Ann", ((EditText) form.findViewById(R.id.editTextPersonName)).getText().toString());
        assertEquals(3, ((NumberPicker) form.findViewById(R.id.numberPickerNumFaces)).getValue());
        // Colour 0xFF00FF is hue 300, so the form shows the stored colour as its hue.
        assertEquals(300, ((HSLColorPickerSeekBar) form.findViewById(R.id.hueSeekBar)).getProgress());

        save(form, "Anna", 5, 240);
        // Editing replaces Ann; it does not add a third record.
        assertEquals(2, users().size());
        User anna = users().get(0);
        assertEquals("Anna", anna.getName());
        // Growing from 3 to 5 faces keeps "010" and appends happy faces, giving "01011"; hue 240
        // is 0x0000FF.
        assertEquals("01011", anna.getFaceState());
        assertEquals(0x0000FF, anna.getColor());

        save(open(edit), "Anna", 2, 0);
        // Shrinking to 2 faces keeps the first two of "01011", giving "01"; hue 0 gives 0xFF0000.
        assertEquals("01", users().get(0).getFaceState());
        assertEquals(0xFF0000, users().get(0).getColor());
    }

    @Test
    public void savingJordanExampleShowsTheIntroAgain() {
        start(false);
        // Saving a child named JordanExample must store hide_intro_3 as false, because
        // getBoolean's default of true would fail the assert if the key were only removed. The
        // next main start then opens the intro.
        save(open(new Intent().putExtra("action", "addChild")), "JordanExample", 1, 0);
        assertFalse(preferences().getBoolean("hide_intro_3", true));

        Intent next = shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get())
                .getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void secondFragmentSavesOrCancelsBackToTheList() {
        MainActivity main = start(false);
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);

        // The in-activity form: cancel must go back to FirstFragment without saving anything.
        nav.navigate(R.id.SecondFragment);
        settle();
        main.findViewById(R.id.buttonCancel).performClick();
        settle();
        assertEquals(R.id.FirstFragment, nav.getCurrentDestination().getId());
        assertTrue(users().isEmpty());

        nav.navigate(R.id.SecondFragment);
        settle();
        ((EditText) main.findViewById(R.id.editTextPersonName)).setText("Cy");
        ((NumberPicker) main.findViewById(R.id.numberPickerNumFaces)).setValue(2);
        ((HSLColorPickerSeekBar) main.findViewById(R.id.hueSeekBar)).setProgress(120);
        main.findViewById(R.id.buttonSave).performClick();
        settle();
        assertEquals(R.id.FirstFragment, nav.getCurrentDestination().getId());
        User cy = users().get(0);
        assertEquals("Cy", cy.getName());
        // Two faces start happy, giving "11", and hue 120 gives pure green, 0x00FF00.
        assertEquals("11", cy.getFaceState());
        assertEquals(0x00FF00, cy.getColor());
        assertEquals("Cy", name(list(main), 0));
    }
}
