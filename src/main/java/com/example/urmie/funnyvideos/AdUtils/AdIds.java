/*
 * Mutable static ad unit ids; NativeAdHelper reads nativeAdUnitId when loading.
 */
package com.example.urmie.funnyvideos.AdUtils;

/** Placeholder ad unit ids. */
public class AdIds {
    public static String adUnitId = "placeholder-banner-ad-unit";
    public static String nativeAdUnitId = "placeholder-native-ad-unit";
}
