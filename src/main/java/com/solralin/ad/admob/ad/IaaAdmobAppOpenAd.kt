/*
 * Loads one AdMob app-open ad and shows it on request. On success the load callback stores the ad,
 * wires full-screen and paid-event reporting, and reports loaded with the response info. A failed
 * load is converted and reported instead.
 */
package com.solralin.ad.admob.ad

import adinfo.toIaaLoadError
import ads.ReadyAppOpenAd
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.solralin.base.enum_.IaaAdMediation

/**
 * An AdMob app-open ad.
 */
class IaaAdmobAppOpenAd(adUnitId: String) : ReadyAppOpenAd(adUnitId, IaaAdMediation.ADMOB) {
    /**
     * Null until a load succeeds and after destroy; showAd does nothing while it is null.
     */
    private var ad: AppOpenAd? = null

    override fun loadAd(context: Context) {
        AppOpenAd.load(context, adUnitId, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(loaded: AppOpenAd) {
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
        ad = null
    }
}
