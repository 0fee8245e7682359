/*
 * The load is asynchronous: the layout stays as it is until the callback runs, and after that it
 * holds only the rendered ad view.
 */
package com.example.urmie.funnyvideos.AdUtils;

import android.content.Context;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdView;

public class NativeAdHelper {
    /** Loads a native ad and shows it in the layout. */
    public static void loadNativeAd(final Context context, final NativeAdLayout layout) {
        new NativeAd(context, AdIds.nativeAdUnitId).loadAd(ad -> {
            // Clearing first keeps repeated loads from stacking views.
            layout.removeAllViews();
            layout.addView(NativeAdView.render(context, ad));
        });
    }
}
