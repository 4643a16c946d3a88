/*
 * Process-wide holder for the old SharedPreferences and a Context; both fields start null until
 * some code assigns them.
 */
package legacy;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences that children were kept in before they became User records.
 */
public class LegacyPrefs {
    public static final LegacyPrefs instance = new LegacyPrefs();

    public SharedPreferences preferences;
    public Context context;
}
