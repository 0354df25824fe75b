/*
 * Stand-in for Google Mobile Ads' InterstitialAd: no ad can be served here, so a load reports
 * onAdFailedToLoad later on the main looper, and show() has nothing to show.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        AdLoads.failLater(() -> adListener);
    }

    public void show() {
    }
}
