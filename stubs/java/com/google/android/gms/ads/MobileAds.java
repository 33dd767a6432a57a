// Stand-in for Google Mobile Ads (com.google.android.gms.ads.MobileAds): no ad service here; initializing reports no adapters and every ad request fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

public final class MobileAds {

    private static int adRequests;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Map<String, AdapterStatus> adapters = Collections.emptyMap();
        InitializationStatus status = () -> adapters;
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }

    /** Test hook: how many ads (banner or interstitial) were requested since the last reset. */
    public static synchronized int getAdRequestCount() {
        return adRequests;
    }

    /** Test hook: sets the request count back to 0. */
    public static synchronized void resetAdRequestCount() {
        adRequests = 0;
    }

    /** Called by the ad stand-ins for each request. */
    public static synchronized void countRequest() {
        adRequests++;
    }
}
