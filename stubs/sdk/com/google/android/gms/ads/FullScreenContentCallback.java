// Stand-in for the Google Mobile Ads SDK's callback of an ad that covers the screen.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /** The ad was closed. */
    public void onAdDismissedFullScreenContent() {
    }

    /** The ad is on the screen. */
    public void onAdShowedFullScreenContent() {
    }
}
