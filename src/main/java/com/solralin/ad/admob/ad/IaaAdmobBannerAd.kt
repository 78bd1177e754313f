/*
 * Builds an AdMob banner view on load and places it in a container on show. loadAd creates the
 * view, sizes it, attaches load, click and paid listeners and starts the request; those listeners
 * report the outcome. show refuses with a no-fill failure until a view exists and isReady() holds.
 */
package com.solralin.ad.admob.ad

import adinfo.toIaaLoadError
import ads.BannerAd
import android.content.Context
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.solralin.ad.core.enum_.IaaAdShowFailedType
import com.solralin.base.enum_.IaaAdMediation
import java.io.Serializable

/**
 * An AdMob banner: an anchored adaptive banner as wide as the screen.
 * @param params the scene's extras
 */
class IaaAdmobBannerAd(adUnitId: String, val params: HashMap<String, Serializable>? = null) : BannerAd(adUnitId, IaaAdMediation.ADMOB) {
    private var adView: AdView? = null

    override fun loadAd(context: Context) {
        val metrics = context.resources.displayMetrics
        adView = AdView(context).also { view ->
            view.adUnitId = adUnitId
            // The adaptive size takes the screen width in dp: 1080 px at density 2.75 gives 392
            // dp, truncated.
            view.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (metrics.widthPixels / metrics.density).toInt()))
            view.adListener = object : AdListener() {
                override fun onAdLoaded() = onAdmobLoaded(view.responseInfo)

                override fun onAdFailedToLoad(error: LoadAdError) = notifyLoadFailed(context, error.toIaaLoadError())

                override fun onAdClicked() = notifyClicked()
            }
            view.onPaidEventListener = admobPaidListener()
            view.loadAd(AdRequest.Builder().build())
        }
    }

    override fun show(context: Context, container: ViewGroup) {
        val view = adView
        if (view == null || !isReady()) {
            notifyShowFailed(IaaAdShowFailedType.NO_FILL.format())
            return
        }
        (view.parent as? ViewGroup)?.removeView(view)
        // A view may have only one parent, so it is first taken out of any earlier container.
        // Clearing this container leaves the banner as its only child.
        container.removeAllViews()
        container.addView(view)
        notifyShowed()
    }

    override fun destroy() {
        // Releases the AdMob view; until loadAd runs again, show reports no fill.
        adView?.destroy()
        adView = null
    }
}
