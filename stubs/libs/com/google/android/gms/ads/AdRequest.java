/*
 * Stand-in for Google Mobile Ads' AdRequest (no registry serves the ads SDK here): an empty
 * request that the AdView and InterstitialAd stand-ins accept.
 */
package com.google.android.gms.ads;

public class AdRequest {

    /** The ad SDK's "no fill" load error code, reported by every load of the stand-ins. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
