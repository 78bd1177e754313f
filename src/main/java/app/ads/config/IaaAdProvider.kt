/*
 * Sets out what one ad network must supply. Each ad type can be had in three ways: a suspend `get`
 * that may wait while it fetches, a non-suspending `getReady` that may return null, and a
 * `preload` that starts loading under a given load type. The last four methods have default bodies
 * that read remote settings through top-level functions, passing this provider.
 */
package app.ads.config

import adinfo.RewardedInterstitialAdInfo
import ads.BannerAd
import ads.InterstitialAd
import ads.NativeAd2
import ads.ReadyAppOpenAd
import ads.ReadyInterstitialAd
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.solralin.ad.core.config.IaaAdConfig
import com.solralin.ad.core.config.IaaAdmobCacheConfig
import com.solralin.ad.core.config.IaaAdmobPreloadConfig
import com.solralin.ad.core.config.IaaNativeAdConfig
import com.solralin.base.enum_.IaaAdLoadType
import com.solralin.base.enum_.IaaAdType

/**
 * One ad network's side of the ad SDK (created by AdMediationManager by class name). The
 * settings read from remote config have their bodies in AdConfigKt.kt.
 */
interface IaaAdProvider {
    /**
     * The app id, key and debug flag are passed straight to the network's setup.
     */
    fun initializeSdk(context: Context, appId: String, key: String, isDebug: Boolean)

    /**
     * Answers synchronously, so the caller can check for an ad before choosing between the suspend
     * and ready getters.
     */
    fun isAdReady(adConfig: IaaAdConfig): Boolean

    /**
     * Suspends, so it must be called from a coroutine. A null result means no ad was obtained.
     */
    suspend fun getAppOpenAd(context: Context, adConfig: IaaAdConfig): ReadyAppOpenAd?

    suspend fun getBannerAd(context: Context, adConfig: IaaAdConfig): BannerAd?

    suspend fun getInterstitialAd(context: Context, adConfig: IaaAdConfig): ReadyInterstitialAd?

    suspend fun getNativeAd(context: Context, adConfig: IaaNativeAdConfig, container: ViewGroup?): NativeAd2?

    suspend fun getRewardedAd(context: Context, adConfig: IaaAdConfig): InterstitialAd?

    suspend fun getRewardedInterstitialAd(context: Context, adConfig: IaaAdConfig): RewardedInterstitialAdInfo?

    fun getReadyAppOpenAd(context: Context, adConfig: IaaAdConfig): ReadyAppOpenAd?

    fun getReadyInterstitialAd(context: Context, adConfig: IaaAdConfig): ReadyInterstitialAd?

    fun getReadyRewardedAd(context: Context, adConfig: IaaAdConfig): InterstitialAd?

    fun getReadyRewardedInterstitialAd(context: Context, adConfig: IaaAdConfig): RewardedInterstitialAdInfo?

    fun preloadAppOpenAd(context: Context, adConfig: IaaAdConfig, adLoadType: IaaAdLoadType)

    /**
     * The load type passed here is the kind of value `AdInfoReceiver.setLoadType` records in each
     * ad's reports.
     */
    fun preloadBannerAd(context: Context, adConfig: IaaAdConfig, adLoadType: IaaAdLoadType)

    fun preloadInterstitialAd(context: Context, adConfig: IaaAdConfig, adLoadType: IaaAdLoadType)

    fun preloadNativeAd(context: Context, adConfig: IaaAdConfig, adLoadType: IaaAdLoadType)

    fun preloadRewardedAd(context: Context, adConfig: IaaAdConfig, adLoadType: IaaAdLoadType)

    fun preloadRewardedInterstitialAd(context: Context, adConfig: IaaAdConfig, adLoadType: IaaAdLoadType)

    /**
     * Always returns a view, which callers can place in a container before a native ad is at hand.
     */
    fun getNativeAdPlaceholderView(context: Context, adConfig: IaaNativeAdConfig): View

    /**
     * Receives a page tag, so the provider can start preloads tied to the page that opens.
     */
    fun checkPreloadAdOnPageStart(context: Context, tag: String)

    /**
     * Implementations may override these defaults to supply their own settings instead of the
     * shared readers.
     */
    fun getAdmobCacheConfig(): IaaAdmobCacheConfig = getAdmobCacheConfig(this)

    fun getAdmobPreloadConfig(): IaaAdmobPreloadConfig = getAdmobPreloadConfig(this)

    fun getNativeAdShowDelay(): Long = getNativeAdDelay(this)

    /**
     * Returns null when no config is given for that scene and type.
     */
    fun getAdConfig(scene: String, adType: IaaAdType): IaaAdConfig? = getDefaultAdConfig(this, scene, adType)
}
