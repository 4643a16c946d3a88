/*
 * Stand-in for the mobile ads SDK, which no registry serves: it reaches no ad service and shows
 * no ad. Only the members that MainActivity calls are here.
 */
package k3;

import com.google.android.gms.internal.ads.d0_2;

/** The listener that the ad service is given at start-up. */
public class en {
    public en(d0_2 manager) {
    }
}
