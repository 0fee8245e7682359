package com.example.urmie.funnyvideos.AdUtils;

import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdManager {
    /** The shared interstitial; MainActivity creates and loads it. */
    public static InterstitialAd interstitialAd;
}
