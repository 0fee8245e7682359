// Stand-in for the Facebook Audience Network's native ad template: it renders the ad as a plain
// labelled box.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class NativeAdView {
    public static View render(Context context, NativeAd ad) {
        TextView box = new TextView(context);
        box.setText("Sponsored");
        box.setGravity(Gravity.CENTER);
        box.setTextColor(Color.BLACK);
        box.setBackgroundColor(Color.LTGRAY);
        box.setMinHeight((int) (80 * context.getResources().getDisplayMetrics().density));
        return box;
    }
}
