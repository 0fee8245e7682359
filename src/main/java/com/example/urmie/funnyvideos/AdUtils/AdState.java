package com.example.urmie.funnyvideos.AdUtils;

public class AdState {
    /** True from the moment an interstitial is shown before a play until its close is handled. */
    public static boolean adInProgress = false;
}
