// Stand-in for Google Mobile Ads' mediation adapter status (com.google.android.gms.ads.initialization.AdapterStatus); the stand-in has no adapters.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {

    String getDescription();

    int getLatency();
}
