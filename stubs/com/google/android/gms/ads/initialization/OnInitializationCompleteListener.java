/*
 * Stand-in for the mobile ads SDK, which no registry serves: it reaches no ad service and shows
 * no ad. Only the members that MainActivity calls are here.
 */
package com.google.android.gms.ads.initialization;

/** Called when the SDK's start-up is complete. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
