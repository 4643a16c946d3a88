/*
 * Stand-in for the mobile ads SDK, which no registry serves: it reaches no ad service and shows
 * no ad. Only the members that MainActivity calls are here.
 */
package com.google.android.gms.ads;

/** An ad request, made by its builder. */
public class AdRequest {
    /**
     * The builder is ignored, unlike the SDK's request, which carries the builder's settings.
     */
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
