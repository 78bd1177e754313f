// Stand-in for the Mbridge (Mintegral) ad SDK (not served here): no ad service, so each call does nothing and no ad loads.
package com.mbridge.msdk.out;

import android.view.ViewGroup;
import org.json.JSONObject;

public class MBSplashHandler {
    public MBSplashHandler(String placementId, String unitId, boolean canSkip, int countDownSeconds) {}

    public void setSplashLoadListener(MBSplashLoadWithCodeListener listener) {}

    public void setSplashShowListener(MBSplashShowListener listener) {}

    public void setExtraInfo(JSONObject extraInfo) {}

    public void preLoad() {}

    public void preLoadByToken(String token) {}

    public void show(ViewGroup group) {}

    public void show(ViewGroup group, String bidToken) {}

    public void onDestroy() {}
}
