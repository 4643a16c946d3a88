/*
 * Stand-in for the mobile ads SDK, which no registry serves: it reaches no ad service and shows
 * no ad. Only the members that MainActivity calls are here.
 */
package k3;

import android.os.Handler;
import android.os.Looper;

/** The main thread's handler. */
public class m20 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
