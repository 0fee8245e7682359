// Stand-in for the Google Mobile Ads SDK's interstitial ad. A load fills it with a blank ad after
// the call returns; showing a loaded one closes it the same way; showing one not loaded fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    public static final int ERROR_CODE_NOT_READY = 0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private b_2 listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** Sets the listener. */
    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void a(AdRequest request) {
        handler.post(() -> loaded = true);
    }

    /** True when an ad is loaded and not yet shown. */
    public boolean b() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void c() {
        boolean shown = loaded;
        loaded = false;
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (shown) {
                listener.a();
            } else {
                listener.a(ERROR_CODE_NOT_READY);
            }
        });
    }
}
