// Stand-in for Google Mobile Ads (play-services-ads, not served here): no network, no real ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A banner: once loaded, a plain view with the ad's text; a tap reports a click. */
public final class AdView extends FrameLayout {
    public static final String TEXT = "Test Ad";

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private ResponseInfo responseInfo;
    private boolean loading;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public AdSize getAdSize() { return adSize; }
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public AdListener getAdListener() { return adListener; }
    public void setAdListener(AdListener listener) { adListener = listener; }
    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }
    public ResponseInfo getResponseInfo() { return responseInfo; }
    public boolean isLoading() { return loading; }

    public void loadAd(AdRequest request) {
        loading = true;
        String unit = adUnitId;
        StandInAds.load(unit, () -> {
            loading = false;
            if (destroyed) return;
            responseInfo = StandInAds.responseInfo(unit);
            removeAllViews();
            TextView text = new TextView(getContext());
            text.setText(TEXT);
            text.setGravity(Gravity.CENTER);
            text.setOnClickListener(v -> { if (adListener != null) { adListener.onAdClicked(); adListener.onAdOpened(); } });
            // A missing size falls back to wrap-content here, while the SDK's loadAd throws
            // IllegalStateException when the size or unit id is unset.
            int height = adSize == null ? LayoutParams.WRAP_CONTENT : adSize.getHeightInPixels(getContext());
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, height));
            if (adListener != null) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
            StandInAds.paid(onPaidEventListener);
        }, error -> {
            loading = false;
            if (!destroyed && adListener != null) adListener.onAdFailedToLoad(error);
        });
    }

    /**
     * Empty in this stub; the SDK's pause and resume stop and restart the banner's refresh and
     * other processing.
     */
    public void pause() {}

    public void resume() {}

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
