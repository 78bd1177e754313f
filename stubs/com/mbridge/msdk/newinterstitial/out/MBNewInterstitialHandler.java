// Stand-in for the Mbridge (Mintegral) ad SDK (not served here): no ad service, so each call does nothing and no ad loads.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

public class MBNewInterstitialHandler {
    public MBNewInterstitialHandler(Context context, String placementId, String unitId) {}

    public void setInterstitialVideoListener(NewInterstitialWithCodeListener listener) {}

    public void playVideoMute(int mute) {}

    public void load() {}

    public void show() {}
}
