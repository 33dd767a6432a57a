// Stand-in for Google Mobile Ads' banner (com.google.android.gms.ads.AdView): an empty view that loads nothing and takes no room.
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

    /** No ad is ever loaded, so at wrap_content the banner takes no room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    /** The request is counted (MobileAds.getAdRequestCount) and no ad comes back. */
    public void loadAd(AdRequest request) {
        MobileAds.countRequest();
    }
}
