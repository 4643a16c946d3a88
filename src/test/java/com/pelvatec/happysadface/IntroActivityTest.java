/*
 * Runs Robolectric tests of the three-page intro, opened the way a first start opens it: from the
 * Intent that MainActivity starts when hide_intro_3 is not set. The tests move through the pages
 * by button and by setting the pager's item, and check the dot row and the Next and Skip buttons
 * on each page. They also check that Finish and Skip both store hide_intro_3, so later starts go
 * straight to the list.
 */
package com.pelvatec.happysadface;

import static com.pelvatec.happysadface.MainActivityTest.preferences;
import static com.pelvatec.happysadface.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    /** Opens the intro as a first start of the main screen does. */
    static IntroActivity open() {
        // start(true) leaves hide_intro_3 unset, so MainActivity starts the intro; the shadow
        // records that Intent without launching it.
        Intent intro = shadowOf(start(true)).getNextStartedActivity();
        return Robolectric.buildActivity(IntroActivity.class, intro).setup().get();
    }

    /** The index of the one active dot, checking that every other dot is inactive. */
    static int activeDot(IntroActivity intro) {
        LinearLayout dots = intro.findViewById(R.id.layout_dots);
        // There is one dot per page, 3 for the adapter's three layouts.
        assertEquals(intro.pagerAdapter.getCount(), dots.getChildCount());
        int active = -1;
        for (int i = 0; i < dots.getChildCount(); i++) {
            int color = ((TextView) dots.getChildAt(i)).getCurrentTextColor();
            if (color == intro.getColor(R.color.dot_active_color)) {
                // A second active dot fails here, because active is already set.
                assertEquals(-1, active);
                active = i;
            } else {
                assertEquals(intro.getColor(R.color.dot_inactive_color), color);
            }
        }
        return active;
    }

    @Test
    public void nextWalksThePagesAndFinishHidesTheIntro() {
        IntroActivity intro = open();
        assertEquals(0, activeDot(intro));

        intro.nextButton.performClick();
        assertEquals(1, intro.viewPager.getCurrentItem());
        assertEquals(1, activeDot(intro));
        // On the middle page, Skip stays visible.
        assertEquals(View.VISIBLE, intro.skipButton.getVisibility());

        intro.nextButton.performClick();
        assertEquals(2, activeDot(intro));
        // On the last page, Next reads Finish and Skip is INVISIBLE, which hides it but keeps its
        // space in the layout.
        assertEquals(intro.getString(R.string.finish), intro.nextButton.getText().toString());
        assertEquals(View.INVISIBLE, intro.skipButton.getVisibility());

        intro.nextButton.performClick();
        // Finish closes the intro and stores hide_intro_3; the default of false passed to
        // getBoolean means the key must really have been written as true.
        assertTrue(intro.isFinishing());
        assertTrue(preferences().getBoolean("hide_intro_3", false));
        // The list's legacy migration runs at each start and keeps the flag.
        assertNull(shadowOf(start(true)).getNextStartedActivity());
        assertNull(shadowOf(start(true)).getNextStartedActivity());
    }

    @Test
    public void swipingUpdatesDotsAndButtons() {
        IntroActivity intro = open();
        // Setting the item directly stands in for a swipe, so the dots and buttons are shown to
        // follow any page change, not just the Next button.
        intro.viewPager.setCurrentItem(2);
        assertEquals(2, activeDot(intro));
        assertEquals(View.INVISIBLE, intro.skipButton.getVisibility());

        intro.viewPager.setCurrentItem(1);
        assertEquals(1, activeDot(intro));
        assertEquals(intro.getString(R.string.next), intro.nextButton.getText().toString());
        assertEquals(View.VISIBLE, intro.skipButton.getVisibility());
        // Next from the middle page moves exactly one page on.
        intro.nextButton.performClick();
        assertEquals(2, intro.viewPager.getCurrentItem());
    }

    @Test
    public void skipHidesTheIntro() {
        IntroActivity intro = open();
        intro.skipButton.performClick();
        assertTrue(intro.isFinishing());
        assertTrue(preferences().getBoolean("hide_intro_3", false));
    }

    @Test
    public void installButtonOpensTheStorePage() {
        IntroActivity intro = open();
        intro.viewPager.setCurrentItem(2);
        // Clicks the second child of every LinearLayout page the pager holds, because the pager's
        // children are not indexed by page; the asserts then expect one store view Intent.
        for (int i = 0; i < intro.viewPager.getChildCount(); i++) {
            if (intro.viewPager.getChildAt(i) instanceof LinearLayout) {
                ((LinearLayout) intro.viewPager.getChildAt(i)).getChildAt(1).performClick();
            }
        }

        Intent view = shadowOf(intro).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // A market: URI asks the device's store app for the details page of the given package id.
        assertEquals("market://details?id=com.example.gemsandstrikes", view.getDataString());
    }
}
