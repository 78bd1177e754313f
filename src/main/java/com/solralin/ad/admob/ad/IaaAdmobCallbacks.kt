package com.solralin.ad.admob.ad

import adinfo.reportAdInfo
import adinfo.reportPaidInfo
import adinfo.toIaaAdError
import ads.AdInfoReceiver
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.nativead.NativeAd
import com.solralin.base.enum_.IaaAdPlatform

/** A loaded AdMob ad: takes its placement, platform and source info from the response, then reports loaded. */
internal fun AdInfoReceiver.onAdmobLoaded(responseInfo: ResponseInfo?, nativeAd: NativeAd? = null) {
    responseInfo?.let {
        reportAdInfo(adUnitId, it, { placementId, _, platform -> setBaseInfo(placementId as String, platform as IaaAdPlatform) }, nativeAd)
    }
    notifyLoaded()
}

/** Revenue of an impression. */
internal fun AdInfoReceiver.admobPaidListener() = OnPaidEventListener { adValue ->
    adValue.reportPaidInfo { revenue, precision, currency -> notifyPaid(revenue as Double, precision as String, currency as String) }
}

/** Show events of a full-screen AdMob ad. */
internal fun AdInfoReceiver.admobFullScreenCallback() = object : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() = notifyShowed()

    override fun onAdFailedToShowFullScreenContent(error: AdError) = notifyShowFailed(error.toIaaAdError())

    override fun onAdClicked() = notifyClicked()

    override fun onAdDismissedFullScreenContent() = notifyDismissed()
}
