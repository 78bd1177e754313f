/*
 * Loads one AdMob rewarded interstitial and shows it on request, in the same way as the rewarded
 * ad. The load callback stores the ad, attaches full-screen and paid-event callbacks and reports
 * loaded with the response info, while a failed load is converted and reported.
 */
package com.solralin.ad.admob.ad

import adinfo.RewardedInterstitialAdInfo
import adinfo.toIaaLoadError
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.solralin.base.enum_.IaaAdMediation

/**
 * An AdMob rewarded interstitial ad: shown full screen, it reports the reward when the user earns it.
 */
class IaaAdmobRewardedInterstitialAd(adUnitId: String) : RewardedInterstitialAdInfo(adUnitId, IaaAdMediation.ADMOB) {
    /**
     * Null before a successful load and after destroy; showing then does nothing and reports
     * nothing.
     */
    private var ad: RewardedInterstitialAd? = null

    override fun loadAd(context: Context) {
        RewardedInterstitialAd.load(context, adUnitId, AdRequest.Builder().build(), object : RewardedInterstitialAdLoadCallback() {
            override fun onAdLoaded(loaded: RewardedInterstitialAd) {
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
        // The reward is reported through its own listener, apart from the show, click and dismiss
        // events of the full-screen callback.
        ad?.show(activity, OnUserEarnedRewardListener { notifyRewarded() })
    }

    override fun destroy() {
        // Only the reference is dropped; another loadAd must succeed before the ad can be shown
        // again.
        ad = null
    }
}
