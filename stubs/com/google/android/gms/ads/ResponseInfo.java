// Stand-in for Google Mobile Ads (play-services-ads, not served here): no network, no real ads.
package com.google.android.gms.ads;

import android.os.Bundle;
import java.util.List;

public final class ResponseInfo {
    private final String responseId;
    private final String mediationAdapterClassName;
    private final List<AdapterResponseInfo> adapterResponses;
    private final AdapterResponseInfo loadedAdapterResponseInfo;
    private final Bundle responseExtras;

    public ResponseInfo(String responseId, String mediationAdapterClassName, List<AdapterResponseInfo> adapterResponses,
                        AdapterResponseInfo loadedAdapterResponseInfo, Bundle responseExtras) {
        this.responseId = responseId;
        this.mediationAdapterClassName = mediationAdapterClassName;
        this.adapterResponses = adapterResponses;
        this.loadedAdapterResponseInfo = loadedAdapterResponseInfo;
        this.responseExtras = responseExtras;
    }

    public String getResponseId() { return responseId; }
    public String getMediationAdapterClassName() { return mediationAdapterClassName; }
    public List<AdapterResponseInfo> getAdapterResponses() { return adapterResponses; }
    public AdapterResponseInfo getLoadedAdapterResponseInfo() { return loadedAdapterResponseInfo; }
    public Bundle getResponseExtras() { return responseExtras; }
}
