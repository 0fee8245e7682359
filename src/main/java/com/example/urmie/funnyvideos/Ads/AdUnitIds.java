package com.example.urmie.funnyvideos.Ads;

/** Placeholder ad unit id of the app-open ad. */
public class AdUnitIds {
    public static String appOpenAdUnitId = "placeholder-app-open-ad-unit";
}
