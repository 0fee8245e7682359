package com.example.urmie.funnyvideos.AdUtils;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

public class AdHelper {
    /** True while the shared interstitial is loaded and waits to be shown before a play. */
    public static boolean isAdBlocked(Context context) {
        return InterstitialAdManager.interstitialAd != null && InterstitialAdManager.interstitialAd.isLoaded();
    }

    /** Shows the shared interstitial and returns it, so the caller's listener hears it close or fail. */
    public static InterstitialAd createInterstitial(Activity activity) {
        AdState.adInProgress = true;
        InterstitialAdManager.interstitialAd.show();
        return InterstitialAdManager.interstitialAd;
    }
}
