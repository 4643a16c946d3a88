/*
 * Stand-in for the mobile ads SDK, which no registry serves: it reaches no ad service and shows
 * no ad. Only the members that MainActivity calls are here.
 */
package k3;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.internal.ads.d0_2;

/** The initialization status of a manager whose start-up reports no adapters. */
public class ru0 implements InitializationStatus {
    public ru0(d0_2 manager) {
    }
}
