/*
 * Runs Robolectric tests of the children list on the main screen. Each test saves User records
 * first, starts MainActivity past the intro, and reads the RecyclerView's rows back through small
 * static helpers that InsertActivityTest also imports. The tests cover the rows and the empty
 * view, the one-time conversion of old preference entries into Users, tapping a face, and swiping
 * a row away and then undoing. Every read of the list settles first, so queued layout has already
 * run.
 */
package com.pelvatec.happysadface;

import static com.pelvatec.happysadface.MainActivityTest.preferences;
import static com.pelvatec.happysadface.MainActivityTest.settle;
import static com.pelvatec.happysadface.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import helpers.UserTouchCallback;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import persistence.PersistentRecord;

@RunWith(RobolectricTestRunner.class)
public class ChildListTest {

    /**
     * Reads every stored User straight from the database, so asserts see what was saved rather
     * than what the list shows; the tests read index 0 as the earliest-saved record.
     */
    static List<User> users() {
        return PersistentRecord.listAll(User.class);
    }

    static RecyclerView list(MainActivity main) {
        // Settles first so the adapter's rows are laid out; without this, getChildCount could
        // still be 0.
        settle();
        return main.findViewById(R.id.listView);
    }

    /** The faces of a row, each as its content description. */
    static String faces(RecyclerView list, int row) {
        // row counts laid-out child views, not adapter positions; the two match here only while
        // every row fits on screen.
        ViewGroup faceLayout = list.getChildAt(row).findViewById(R.id.faceLayout);
        StringBuilder faces = new StringBuilder();
        for (int i = 0; i < faceLayout.getChildCount(); i++) {
            CharSequence description = faceLayout.getChildAt(i).getContentDescription();
            // Encodes each face as '1' when its content description begins with "Happy", else '0'.
            // So "101" means happy, sad, happy, the same string form getFaceState is compared
            // with.
            faces.append(description.toString().startsWith("Happy") ? '1' : '0');
        }
        return faces.toString();
    }

    static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.nameView)).getText().toString();
    }

    @Test
    public void listShowsEachStoredChildWithItsFaces() {
        new User("Ann", 3, "101", 0xFF0000).save();
        new User("Bob", 1, "0", 0x00FF00).save();

        RecyclerView list = list(start(false));

        assertEquals(2, list.getChildCount());
        assertEquals("Ann", name(list, 0));
        assertEquals("101", faces(list, 0));
        assertEquals("Bob", name(list, 1));
        assertEquals("0", faces(list, 1));
        // isShown is false whenever the view or an ancestor is not VISIBLE, so this proves the
        // empty view is hidden while rows exist.
        assertFalse(list.getRootView().findViewById(R.id.list_empty).isShown());
    }

    @Test
    public void emptyListShowsEmptyView() {
        RecyclerView list = list(start(false));
        // With no rows, the list itself is GONE and the empty view takes its place.
        assertEquals(View.GONE, list.getVisibility());
        assertTrue(list.getRootView().findViewById(R.id.list_empty).isShown());
    }

    @Test
    public void legacyChildrenBecomeUsersOnce() {
        // Old format: "children" lists names separated by commas, each name maps to
        // comma-separated face values, and name_color holds an int colour. Bob has no colour
        // entry.
        preferences().edit().putString("children", "Ann,Bob").putString("Ann", "1,0,1")
                .putInt("Ann_color", 0x123456).putString("Bob", "0,x").commit();

        RecyclerView list = list(start(false));
        assertEquals(2, list.getChildCount());
        User ann = users().get(0);
        assertEquals("Ann", ann.getName());
        assertEquals("101", ann.getFaceState());
        assertEquals(0x123456, ann.getColor());
        User bob = users().get(1);
        // Bob's "0,x" becomes "00", so the unreadable x counts as a sad face; his missing
        // Bob_color gives white, 0xFFFFFF.
        assertEquals("00", bob.getFaceState());
        assertEquals(0xFFFFFF, bob.getColor());

        // A second start must not convert the old entries again, so the count stays 2 and does not
        // become 4.
        start(false);
        assertEquals(2, users().size());
    }

    @Test
    public void tappingAFaceTogglesAndStoresIt() {
        // Ann starts with two happy faces. The clicks below tap her second face (index 1), so "11"
        // becomes "10" in storage and on screen, and a second tap restores "11".
        new User("Ann", 2, "11", 0xFF0000).save();
        RecyclerView list = list(start(false));

        ((ViewGroup) list.getChildAt(0).findViewById(R.id.faceLayout)).getChildAt(1).performClick();
        settle();
        assertEquals("10", users().get(0).getFaceState());
        assertEquals("10", faces(list, 0));

        ((ViewGroup) list.getChildAt(0).findViewById(R.id.faceLayout)).getChildAt(1).performClick();
        settle();
        assertEquals("11", users().get(0).getFaceState());
        assertEquals("11", faces(list, 0));
    }

    @Test
    public void swipeDeletesAndUndoRestores() {
        new User("Ann", 3, "010", 0x00FF00).save();
        new User("Bob", 1, "1", 0x0000FF).save();
        MainActivity main = start(false);
        RecyclerView list = list(main);

        // Calls onSwiped directly instead of simulating a touch drag; the callback gets the live
        // adapter, so deletion runs through deleteUser. Row 0 is Ann.
        new UserTouchCallback((UserAdapter) list.getAdapter())
                .onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        settle();
        assertEquals(1, users().size());
        assertEquals("Bob", users().get(0).getName());
        assertEquals(1, list.getChildCount());

        View bar = main.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        assertEquals(main.getString(R.string.snack_bar_text), ((TextView) bar).getText().toString());
        TextView undo = main.getWindow().getDecorView().findViewById(R.id.snackbar_action);
        assertEquals(main.getString(R.string.snack_bar_undo), undo.getText().toString());
        View adView = main.findViewById(R.id.adView);
        // The text view sits in the snackbar's content layout, which sits in the snackbar view,
        // hence two getParent steps. Its bottom margin must be at least the ad banner's height, so
        // the bar is not drawn over the ad.
        View snackbarView = (View) bar.getParent().getParent();
        assertTrue(((ViewGroup.MarginLayoutParams) snackbarView.getLayoutParams()).bottomMargin
                >= adView.getHeight());

        // A one-slot array lets the anonymous observer write to it; -1 means no insertion was
        // seen.
        int[] inserted = {-1};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
            }
        });
        undo.performClick();
        settle();
        // Undo inserts Ann at adapter position 1, after Bob, not at her old position 0. She is
        // also stored after Bob, as index 1 of users() shows.
        assertEquals(1, inserted[0]);
        assertEquals(2, users().size());
        User ann = users().get(1);
        assertEquals("Ann", ann.getName());
        assertEquals("010", ann.getFaceState());
        assertEquals(0x00FF00, ann.getColor());
        assertEquals(2, list.getChildCount());
        assertEquals("Ann", name(list, 1));
    }
}
