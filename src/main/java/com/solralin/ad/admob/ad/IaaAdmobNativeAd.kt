/*
 * Loads one AdMob native ad and, on show, builds its view from the config's layout. loadAd stores
 * the ad when it arrives, attaches paid reporting and reports loaded with both the response info
 * and the ad. Load failures and clicks come through the ad listener, and a click is also passed to
 * clickListener. show inflates the layout inside a NativeAdView, fills whichever known child views
 * the layout has, registers each with the ad view, then puts it in the container. destroy releases
 * both the view and the ad.
 */
package com.solralin.ad.admob.ad

import adinfo.toIaaLoadError
import ads.NativeAd2
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.draberel.phonefinder.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.solralin.ad.core.config.IaaNativeAdConfig
import com.solralin.ad.core.enum_.IaaAdShowFailedType
import com.solralin.base.enum_.IaaAdMediation

/**
 * An AdMob native ad, laid out in the config's layout (the iaa_native_ad_* views) with its colours.
 */
class IaaAdmobNativeAd(adUnitId: String) : NativeAd2(adUnitId, IaaAdMediation.ADMOB) {
    /**
     * Set once a native ad arrives; show reports no fill while it is null.
     */
    private var ad: NativeAd? = null
    /**
     * The view last shown, kept so a later show can detach it and destroy can release it.
     */
    private var adView: NativeAdView? = null

    override fun loadAd(context: Context) {
        AdLoader.Builder(context, adUnitId)
            .forNativeAd { loaded ->
                ad = loaded
                loaded.setOnPaidEventListener(admobPaidListener())
                onAdmobLoaded(loaded.responseInfo, loaded)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) = notifyLoadFailed(context, error.toIaaLoadError())

                override fun onAdClicked() {
                    notifyClicked()
                    clickListener?.onAdClick()
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    override fun show(context: Context, adConfig: IaaNativeAdConfig, container: ViewGroup) {
        val nativeAd = ad
        if (nativeAd == null) {
            notifyShowFailed(IaaAdShowFailedType.NO_FILL.format())
            return
        }
        // Inflated with no parent, so the layout root's layout params are not applied; it is added
        // to the NativeAdView right after.
        val content = LayoutInflater.from(context).inflate(adConfig.layoutRes, null)
        val view = NativeAdView(context)
        view.addView(content)
        content.setBackgroundColor(Color.parseColor(adConfig.bgColor))
        val padding = adConfig.paddingHorizontalPx(context)
        // A negative value keeps the layout's own horizontal padding. Zero or more replaces left
        // and right padding and keeps top and bottom.
        if (padding >= 0) content.setPadding(padding, content.paddingTop, padding, content.paddingBottom)
        // Each lookup is optional: a layout without a given view just skips that field, and the ad
        // view is not given that asset.
        content.findViewById<TextView>(R.id.iaa_native_ad_title)?.let {
            it.text = nativeAd.headline
            it.setTextColor(Color.parseColor(adConfig.textColor))
            view.headlineView = it
        }
        content.findViewById<TextView>(R.id.iaa_native_ad_body)?.let {
            it.text = nativeAd.body
            it.setTextColor(Color.parseColor(adConfig.textColor))
            view.bodyView = it
        }
        content.findViewById<TextView>(R.id.iaa_native_ad_btn)?.let {
            it.text = nativeAd.callToAction
            it.setTextColor(Color.parseColor(adConfig.btnTextColor))
            it.backgroundTintList = ColorStateList.valueOf(Color.parseColor(adConfig.btnColor))
            view.callToActionView = it
        }
        content.findViewById<ViewGroup>(R.id.iaa_native_ad_icon)?.let {
            // The icon container gets a new image view; if the ad has no icon, the drawable is
            // null and the image stays empty.
            it.addView(ImageView(context).apply { setImageDrawable(nativeAd.icon?.drawable) })
            view.iconView = it
        }
        content.findViewById<ViewGroup>(R.id.iaa_native_ad_media)?.let {
            val media = MediaView(context).apply { mediaContent = nativeAd.mediaContent }
            // The media view is sized from the config in pixels instead of from the layout.
            it.addView(media, ViewGroup.LayoutParams(adConfig.mediaWidthPx(context), adConfig.mediaHeightPx(context)))
            view.mediaView = media
        }
        content.findViewById<ImageView>(R.id.iaa_native_ad_top_flag)?.setImageResource(adConfig.adFlagRes)
        (adView?.parent as? ViewGroup)?.removeView(adView)
        // The previously shown view is only detached from its parent here, not destroyed.
        adView = view
        container.removeAllViews()
        container.addView(view)
        // The ad is bound only after every asset view is registered and the view sits in the
        // container.
        view.setNativeAd(nativeAd)
        notifyShowed()
    }

    override fun destroy() {
        adView?.destroy()
        // Both the view and the ad hold resources, so both are destroyed before the references are
        // cleared.
        ad?.destroy()
        adView = null
        ad = null
    }
}
