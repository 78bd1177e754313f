// Stand-in for Google Mobile Ads (play-services-ads, not served here): no network, no real ads.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdapterResponseInfo {
    private final String adapterClassName;
    private final String adSourceId;
    private final String adSourceName;
    private final String adSourceInstanceId;
    private final String adSourceInstanceName;
    private final Bundle credentials;
    private final long latencyMillis;
    private final AdError adError;

    public AdapterResponseInfo(String adapterClassName, String adSourceId, String adSourceName, String adSourceInstanceId,
                               String adSourceInstanceName, Bundle credentials, long latencyMillis, AdError adError) {
        this.adapterClassName = adapterClassName;
        this.adSourceId = adSourceId;
        this.adSourceName = adSourceName;
        this.adSourceInstanceId = adSourceInstanceId;
        this.adSourceInstanceName = adSourceInstanceName;
        this.credentials = credentials;
        this.latencyMillis = latencyMillis;
        this.adError = adError;
    }

    public String getAdapterClassName() { return adapterClassName; }
    public String getAdSourceId() { return adSourceId; }
    public String getAdSourceName() { return adSourceName; }
    public String getAdSourceInstanceId() { return adSourceInstanceId; }
    public String getAdSourceInstanceName() { return adSourceInstanceName; }
    public Bundle getCredentials() { return credentials; }
    public long getLatencyMillis() { return latencyMillis; }
    public AdError getAdError() { return adError; }
}
