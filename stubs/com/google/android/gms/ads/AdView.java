/*
 * Stand-in for the mobile ads SDK, which no registry serves: it reaches no ad service and shows
 * no ad. Only the members that MainActivity calls are here.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The banner: a plain view that keeps the last ad request it was given. */
public class AdView extends View {
    /**
     * A public field that the SDK's AdView does not have; tests read it to see that loadAd was
     * called.
     */
    public AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad: the stand-in only keeps the request. */
    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
