// Stand-in for the Google Mobile Ads SDK's interstitial ad. A load fills it with a blank ad after
// the call returns; showing a loaded one closes it the same way; showing one not loaded fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    public static final int ERROR_CODE_NOT_READY = 0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        handler.post(() -> loaded = true);
    }

    /** True when an ad is loaded and not yet shown. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void show() {
        boolean shown = loaded;
        loaded = false;
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (shown) {
                listener.onAdClosed();
            } else {
                listener.onAdFailedToLoad(ERROR_CODE_NOT_READY);
            }
        });
    }
}
