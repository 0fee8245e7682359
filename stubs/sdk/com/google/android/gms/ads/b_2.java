// Stand-in for the Google Mobile Ads SDK's ad listener (as the app calls it).
package com.google.android.gms.ads;

public abstract class b_2 {
    /** The ad closed. */
    public void a() {
    }

    /** The ad failed, with an error code. */
    public void a(int errorCode) {
    }
}
