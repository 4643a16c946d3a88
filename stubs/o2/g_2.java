/*
 * Stand-in for the mobile ads SDK, which no registry serves: it reaches no ad service and shows
 * no ad. Only the members that MainActivity calls are here.
 */
package o2;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.d0_2;

/** Hands a callback the manager's initialization status. */
public class g_2 implements Runnable {
    public final d0_2 a;
    public final OnInitializationCompleteListener b;

    public g_2(d0_2 a, OnInitializationCompleteListener b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        b.onInitializationComplete(a.g);
    }
}
