/*
 * Stand-in for the mobile ads SDK, which no registry serves: it reaches no ad service and shows
 * no ad. Only the members that MainActivity calls are here.
 */
package k3;

import android.content.Context;

/** The mediation adapters' initializer. */
public class wb0 {
    public static wb0 f;

    public void e(Context context, String appId) {
    }
}
