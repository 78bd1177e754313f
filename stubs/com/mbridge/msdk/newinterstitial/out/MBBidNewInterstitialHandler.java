// Stand-in for the Mbridge (Mintegral) ad SDK (not served here): no ad service, so each call does nothing and no ad loads.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;
import org.json.JSONObject;

public class MBBidNewInterstitialHandler {
    public MBBidNewInterstitialHandler(Context context, String placementId, String unitId) {}

    public void setInterstitialVideoListener(NewInterstitialWithCodeListener listener) {}

    public void playVideoMute(int mute) {}

    public void setExtraInfo(JSONObject extraInfo) {}

    public void loadFromBid(String bidToken) {}

    public void showFromBid() {}
}
