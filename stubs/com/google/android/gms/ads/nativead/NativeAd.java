// Stand-in for Google Mobile Ads (play-services-ads, not served here): no network, no real ads.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandInAds;
import java.util.Collections;
import java.util.List;

/** A stand-in native ad: texts only (no icon, images or media), an impression when a NativeAdView shows it. */
public class NativeAd {
    public static final String HEADLINE = "Test Ad";
    public static final String BODY = "Stand-in ad, no network";
    public static final String CALL_TO_ACTION = "Open";

    private final AdListener adListener;
    private final ResponseInfo responseInfo;
    private OnPaidEventListener onPaidEventListener;
    private boolean impressed;
    private boolean destroyed;

    public NativeAd(String adUnitId, AdListener adListener) {
        this.adListener = adListener;
        this.responseInfo = StandInAds.responseInfo(adUnitId);
    }

    public String getHeadline() { return HEADLINE; }
    public String getBody() { return BODY; }
    public String getCallToAction() { return CALL_TO_ACTION; }
    public String getAdvertiser() { return null; }
    public String getStore() { return null; }
    public String getPrice() { return null; }
    public Double getStarRating() { return null; }
    public Image getIcon() { return null; }
    public List<Image> getImages() { return Collections.emptyList(); }
    public MediaContent getMediaContent() { return null; }
    public ResponseInfo getResponseInfo() { return responseInfo; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }
    public void destroy() { destroyed = true; }

    /** Stand-in hook, called by NativeAdView: the first showing counts one impression. */
    void shown() {
        if (impressed || destroyed) return;
        impressed = true;
        if (adListener != null) adListener.onAdImpression();
        StandInAds.paid(onPaidEventListener);
    }

    /** Stand-in hook, called by NativeAdView when an asset view is tapped. */
    void clicked() {
        if (destroyed || adListener == null) return;
        adListener.onAdClicked();
        adListener.onAdOpened();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
        public abstract Uri getUri();
        public abstract double getScale();
    }
}
