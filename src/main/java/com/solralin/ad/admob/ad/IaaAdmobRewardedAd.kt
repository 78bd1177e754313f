/*
 * Loads one AdMob rewarded ad and shows it on request. Loading stores the ad with full-screen and
 * paid-event callbacks and reports loaded, or else reports the converted load error. Showing
 * passes a listener that reports the reward, separately from the show and dismiss events of the
 * full-screen callback.
 */
package com.solralin.ad.admob.ad

import adinfo.toIaaLoadError
import ads.InterstitialAd
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.solralin.base.enum_.IaaAdMediation
import com.solralin.base.enum_.IaaAdType

/**
 * An AdMob rewarded ad: shown full screen, it reports the reward when the user earns it.
 */
class IaaAdmobRewardedAd(adUnitId: String) : InterstitialAd(adUnitId, IaaAdType.REWARDED, IaaAdMediation.ADMOB) {
    /**
     * Null until a load succeeds and after destroy. showAd then does nothing, so no reward is
     * reported.
     */
    private var ad: RewardedAd? = null

    override fun loadAd(context: Context) {
        RewardedAd.load(context, adUnitId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(loaded: RewardedAd) {
                ad = loaded.apply {
                    fullScreenContentCallback = admobFullScreenCallback()
                    onPaidEventListener = admobPaidListener()
                }
                onAdmobLoaded(loaded.responseInfo)
            }

            override fun onAdFailedToLoad(error: LoadAdError) = notifyLoadFailed(context, error.toIaaLoadError())
        })
    }

    override fun showAd(activity: Activity) {
        // The earn listener fires only when AdMob grants the reward, which need not happen if the
        // user closes the ad early.
        ad?.show(activity, OnUserEarnedRewardListener { notifyRewarded() })
    }

    override fun destroy() {
        ad = null
    }
}
