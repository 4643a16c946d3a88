/*
 * Holds shared start-up helpers and tests of the main screen. preferences and start control the
 * hide_intro_3 flag that decides whether MainActivity opens the intro, and settle runs queued
 * main-thread work; the other test classes import all three. The tests start the app the way its
 * launcher Intent would, check that the intro appears only while the flag is unset, and check that
 * leaving takes two back presses.
 */
package com.pelvatec.happysadface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static SharedPreferences preferences() {
        // The test application's default preferences, the store where the tests expect
        // hide_intro_3 and the old children entries to live.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Starts the main screen, past the intro unless it is to show. */
    static MainActivity start(boolean showIntro) {
        if (!showIntro) {
            // commit writes synchronously, so the flag is in place before setup starts the
            // activity.
            preferences().edit().putBoolean("hide_intro_3", true).commit();
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs what the main thread has queued, frames and layout included. */
    static void settle() {
        // Advances the main looper's clock by 100 ms and runs the tasks due in that window, such
        // as a RecyclerView layout pass.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The README's start command: the launcher activity from the manifest, through its start-up. */
    @Test
    public void startsFromManifest() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher is looked up from the manifest rather than named, so the test fails if the
        // manifest launches another class; the cast to MainActivity below also requires that
        // class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        MainActivity main = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals(Lifecycle.State.RESUMED, main.getLifecycle().getCurrentState());
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertTrue(toolbar.isShown());
        assertNotNull(main.getSupportActionBar());
        RecyclerView list = main.findViewById(R.id.listView);
        assertNotNull(list.getAdapter());
        // With no stored children, the empty view shows.
        assertTrue(main.findViewById(R.id.list_empty).isShown());
        // request is the stub AdView's record of loadAd, so a non-null value means start-up
        // reached loadAd.
        assertNotNull(((AdView) main.findViewById(R.id.adView)).request);
        // A second start in the same process only adds its listener to the ad start-up.
        assertNotNull(((AdView) start(false).findViewById(R.id.adView)).request);
    }

    @Test
    public void firstStartOpensIntroAndLaterStartsDoNot() {
        Intent next = shadowOf(start(true)).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());

        // start(false) sets hide_intro_3 first, so no activity is started.
        assertNull(shadowOf(start(false)).getNextStartedActivity());
    }

    @Test
    public void backTwiceWithinThreeSecondsLeaves() {
        MainActivity main = start(false);
        String toast = main.getString(R.string.back_to_exit);

        main.onBackPressed();
        // The first press only shows the back_to_exit toast.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // After three seconds the first press no longer counts, so the next press acts as a first
        // press again and only shows the toast.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);

        // Resets the toast record so the assert below sees a new toast, not the one from the first
        // press.
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // Two seconds after the previous press, still within the window, a second press finishes
        // the activity.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
