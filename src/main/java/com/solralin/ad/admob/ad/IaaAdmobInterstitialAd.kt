/*
 * Loads one AdMob interstitial and shows it on request. On success the ad gets full-screen and
 * paid-event callbacks before being stored, and then loaded is reported with its response info. On
 * failure the AdMob error is converted and reported as a load failure.
 */
package com.solralin.ad.admob.ad

import adinfo.toIaaLoadError
import ads.ReadyInterstitialAd
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.solralin.base.enum_.IaaAdMediation

/**
 * An AdMob interstitial ad.
 */
class IaaAdmobInterstitialAd(adUnitId: String) : ReadyInterstitialAd(adUnitId, IaaAdMediation.ADMOB) {
    /**
     * Stays null until a load succeeds; while it is null, showAd silently does nothing.
     */
    private var ad: InterstitialAd? = null

    override fun loadAd(context: Context) {
        InterstitialAd.load(context, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(loaded: InterstitialAd) {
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
        ad?.show(activity)
    }

    override fun destroy() {
        // Only drops the reference; another loadAd must succeed before anything can show.
        ad = null
    }
}
