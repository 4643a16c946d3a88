/*
 * Stand-in for the mobile ads SDK, which no registry serves: it reaches no ad service and shows
 * no ad. Only the members that MainActivity calls are here.
 */
package k3;

import android.content.Context;

/** The SDK's flags. */
public class ho {
    /** Whether start-up reports its status by itself: off here. */
    public static final do_<Boolean> i3 = new do_<>(false);

    public static void a(Context context) {
    }

    public <T> T a(do_<T> flag) {
        return flag.b;
    }
}
