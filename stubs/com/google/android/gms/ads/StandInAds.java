// Stand-in for Google Mobile Ads (play-services-ads, not served here): no network, no real ads.
package com.google.android.gms.ads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import java.util.Collections;
import java.util.UUID;
import java.util.function.Consumer;

/** The stand-in's own helper (no Mobile Ads class): an ad with a unit id loads once the main looper runs. */
public final class StandInAds {
    public static final String DOMAIN = "com.google.android.gms.ads";
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAds() {}

    public static void load(String adUnitId, Runnable loaded, Consumer<LoadAdError> failed) {
        MAIN.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                failed.accept(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Empty ad unit id", DOMAIN, null, null));
            } else {
                loaded.run();
            }
        });
    }

    public static ResponseInfo responseInfo(String adUnitId) {
        Bundle credentials = new Bundle();
        credentials.putString("pubid", adUnitId);
        AdapterResponseInfo adapter = new AdapterResponseInfo("com.google.ads.mediation.admob.AdMobAdapter",
                "", "AdMob Network", "", "", credentials, 0L, null);
        return new ResponseInfo(UUID.randomUUID().toString(), adapter.getAdapterClassName(),
                Collections.singletonList(adapter), adapter, new Bundle());
    }

    /** An impression earns nothing here: the paid event reports zero. */
    public static void paid(OnPaidEventListener listener) {
        if (listener != null) listener.onPaidEvent(new AdValue(AdValue.PrecisionType.UNKNOWN, "USD", 0L));
    }
}
