/*
 * Stand-in for the mobile ads SDK, which no registry serves: it reaches no ad service and shows
 * no ad. Only the members that MainActivity calls are here.
 */
package o2;

import com.google.android.gms.internal.ads.d0_2;

import l2.c_2;

/** Hands a callback the manager's initialization status. */
public class g_2 implements Runnable {
    public final d0_2 a;
    public final c_2 b;

    public g_2(d0_2 a, c_2 b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        b.a(a.g);
    }
}
