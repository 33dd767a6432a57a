// Stand-in for Facebook Audience Network (com.facebook.ads.AudienceNetworkAds): no ad service here, so initializing does nothing.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
