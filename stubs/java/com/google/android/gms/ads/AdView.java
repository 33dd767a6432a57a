// Stand-in for Google Mobile Ads' banner (com.google.android.gms.ads.AdView): an empty view that loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The request is counted (MobileAds.getAdRequestCount) and no ad comes back. */
    public void loadAd(AdRequest request) {
        MobileAds.countRequest();
    }
}
