/*
 * Part of the Google Mobile Ads stand-in: there is no ad network here, so every load fails with
 * "no fill", reported later on the main looper and never inside loadAd (callers set their
 * listener after calling loadAd).
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class AdLoads {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    interface ListenerSource {
        AdListener listener();
    }

    static void failLater(final ListenerSource source) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = source.listener();
                if (listener != null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    private AdLoads() {
    }
}
