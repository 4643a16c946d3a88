/*
 * Process-wide holder for a SharedPreferences handle; the preferences field stays null until some
 * code assigns it.
 */
package helpers;

import android.content.SharedPreferences;

/**
 * The app's settings, such as "hide_intro_3". MainActivity sets the preferences at start.
 */
public class AppPreferences {
    public static final AppPreferences instance = new AppPreferences();

    public SharedPreferences preferences;
}
