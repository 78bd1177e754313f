/*
 * Decides when and how ads appear and tracks what the user did with them, in a single object whose
 * two fields live only in memory. Guide-style native ads are chosen from RemoteConfigHelper flags.
 * They use either the remote-activated config or the preload config, depending on
 * AppSettingsStore.isRemoteConfigActivated. Banner, native and rewarded ads are fetched from
 * AdMediationManager and given listeners, and a failed native load falls back to an inflated
 * house-ad layout whose clicks open the app's own promotion. Every click handler sets adCompleted,
 * which callers read through isAdCompleted and clear through setAdCompleted, while
 * interstitialCount paces the payment dialog against shown interstitials.
 */
package com.draberel.phonefinder.ui.helper

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import ad.mediation.AdMediationManager
import app.analytics.AnalyticsManager
import callback.AdEventCallback
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.util.ActionHelper
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.ui.widget.AdRatingBarView
import com.google.gson.Gson
import com.solralin.ad.core.config.IaaAdConfig
import com.solralin.ad.core.config.IaaNativeAdConfig
import com.solralin.base.entity.IaaAdError
import xyz.peridy.shimmerlayout.ShimmerLayout
import ads.BannerAd
import ads.InterstitialAd
import ads.NativeAd2
import com.blankj.utilcode.util.ClickUtils

object AdHelper {

    /**
     * Counts interstitials shown since the last payment dialog: showInterstitialAd adds one after
     * each show and resets it to 0 when the dialog takes an ad's place, and setInterstitialCount
     * can overwrite it from outside.
     */
    private var interstitialCount = 0
    /**
     * Set to true by every ad click, from both mediated-ad listeners and the house ad; nothing in
     * this object sets it back to false, so callers clear it with setAdCompleted(false).
     */
    private var adCompleted = false

    fun isAdCompleted(): Boolean  = adCompleted

    /**
     * 权限介绍展示
     */
    fun showPermissionGuide(context: Context) {
        val isRemoteConfigActivated = AppSettingsStore.isRemoteConfigActivated
        val permissionAdType = RemoteConfigHelper.permissionAdType
        val isSkipPermissionPage = RemoteConfigHelper.isSkipPermissionPage
        val nativeAdConfig = RemoteConfigHelper.nativeAdConfig
        // The permission-page ad needs both conditions: the page must not be skipped and the type
        // must be exactly "native"; before remote config is activated, the preload config's
        // permission slot is used.
        if (!isSkipPermissionPage && permissionAdType == "native") {
            val config = if (isRemoteConfigActivated) nativeAdConfig else RemoteConfigHelper.nativeAdPreloadConfig
            AdMediationManager.showGuide(context, config.permission)
        }
    }

    /**
     * 展示首次打开语言页的原生广告
     */
    fun showLanguageGuide(context: Context) {
        val isFirst = AppSettingsStore.isFirst
        val languageFirstOpenAdType = RemoteConfigHelper.languageFirstOpenAdType
        val isRemoteConfigActivated = AppSettingsStore.isRemoteConfigActivated
        val nativeAdConfig = RemoteConfigHelper.nativeAdConfig
        // Runs only on the launch flagged by AppSettingsStore.isFirst and only for the "native"
        // type; in every other case nothing is requested.
        if (isFirst && languageFirstOpenAdType == "native") {
            val config = if (isRemoteConfigActivated) nativeAdConfig else RemoteConfigHelper.nativeAdPreloadConfig
            AdMediationManager.showGuide(context, config.languageFirstOpen)
        }
    }

    /**
     * 展示多种操作引导
     */
    fun showGuides(context: Context) {
        val guideAdType = RemoteConfigHelper.guideAdType
        val isRemoteConfigActivated = AppSettingsStore.isRemoteConfigActivated
        val showGuideCount = AppSettingsStore.showGuideCount
        val storedShowGuideCount = RemoteConfigHelper.storedShowGuideCount
        // These locals start from the stored values and are replaced by the remote ones below when
        // remote config is not yet activated, so one set of flags drives all later checks.
        var guideTypeConfig = RemoteConfigHelper.guideTypeConfigFromStore
        var config = RemoteConfigHelper.nativeAdConfig
        var isElectricGuide = RemoteConfigHelper.isBatteryGuideShown
        var isVoiceGuide = RemoteConfigHelper.isVoiceGuideShown
        var isTouchGuide = RemoteConfigHelper.isTouchGuideShown
        var isPocketGuide = RemoteConfigHelper.isPocketGuideShown
        var isClapGuide = RemoteConfigHelper.isClapGuideShown
        var isAiGuide = RemoteConfigHelper.isAiGuideShown
        // 已展示次数未超过配置的展示总次数（-1 表示不限次数）
        if (guideAdType == "native" && (storedShowGuideCount == -1 || showGuideCount <= storedShowGuideCount)) {
            // loadRemoteGuideSettings runs before the remote getters are read, so the values read
            // afterwards reflect that load.
            if (!isRemoteConfigActivated) {
                RemoteConfigHelper.loadRemoteGuideSettings()
                config = RemoteConfigHelper.nativeAdPreloadConfig
                guideTypeConfig = RemoteConfigHelper.guideTypeConfig
                isElectricGuide = RemoteConfigHelper.isBatteryGuideShownRemote
                isVoiceGuide = RemoteConfigHelper.isVoiceGuideShownRemote
                isTouchGuide = RemoteConfigHelper.isTouchGuideShownRemote
                isPocketGuide = RemoteConfigHelper.isPocketGuideShownRemote
                isClapGuide = RemoteConfigHelper.isClapGuideShownRemote
                isAiGuide = RemoteConfigHelper.isAiGuideShownRemote
            }
            // 1：展示通用引导；2：按功能分别展示引导
            if (guideTypeConfig.value?.switch == 1 && config.guide.show) {
                AdMediationManager.showGuide(context, config.guide,)
            }
            // With switch 2, each feature guide is checked on its own, so several guides can be
            // shown in one call; any other value, including a null guideTypeConfig.value, skips
            // both branches.
            if (guideTypeConfig.value?.switch == 2) {
                if (isElectricGuide && config.guideBattery.show) {
                    AdMediationManager.showGuide(context, config.guideBattery)
                }
                if (isVoiceGuide && config.guideVoice.show) {
                    AdMediationManager.showGuide(context, config.guideVoice)
                }
                if (isTouchGuide && config.guideTouch.show) {
                    AdMediationManager.showGuide(context, config.guideTouch)
                }
                if (isPocketGuide && config.guidePocket.show) {
                    AdMediationManager.showGuide(context, config.guidePocket)
                }
                if (isClapGuide && config.guideClap.show) {
                    AdMediationManager.showGuide(context, config.guideClap)
                }
                if (isAiGuide && config.guideAi.show) {
                    AdMediationManager.showGuide(context, config.guideAi)
                }
            }
        }
    }

    /**
     * 设置已展示的插页广告次数
     */
    fun setInterstitialCount(interstitialCount: Int) {
        // Replaces the counter outright, which moves where the next payment dialog falls in the
        // interstitial sequence.
        this.interstitialCount = interstitialCount
    }

    // 设置是否完成广告操作的状态
    fun setAdCompleted(completed: Boolean) {
        adCompleted = completed
    }

    // 展示原生广告
    private fun addNativeAdView(nativeAdView: ViewGroup, context: Context, location: String?, adConfig: IaaNativeAdConfig) {
        // Clearing first means repeated calls leave exactly one house-ad layout in the container
        // before its views are bound.
        nativeAdView.removeAllViews()
        val view = inflateNativeAdLayout(context)
        nativeAdView.addView(view)
        bindNativeAdViews(nativeAdView, context, location, adConfig)
    }

    private fun bindNativeAdViews(
        nativeAdView: ViewGroup,
        context: Context,
        location: String?,
        adConfig: IaaNativeAdConfig,
    ) {
        // The shimmer and rating views are nullable and skipped when the layout lacks them, but
        // the image view is required, and requireViewById throws if it is absent.
        val flShimmer = nativeAdView.findViewById<ShimmerLayout?>(R.id.shimmer_layout)
        val btnCallToAction = nativeAdView.findViewById<Button>(R.id.native_ad_btn)
        val ivAdImage = nativeAdView.requireViewById<ImageView>(R.id.native_ad_image)
        val adRatingBar = nativeAdView.findViewById<AdRatingBarView?>(R.id.native_ad_rating)
        flShimmer?.setVisibility(View.GONE)
        adRatingBar?.setStar(5)
        val ivAdImageLayoutParams = ivAdImage.getLayoutParams()
        // The image height comes from the ad config in pixels for this context and overrides
        // whatever the inflated layout declared.
        ivAdImageLayoutParams.height = adConfig.mediaHeightPx(context)
        ivAdImage.setLayoutParams(ivAdImageLayoutParams)
        nativeAdView.setVisibility(View.VISIBLE)
        // The show is tracked under location as soon as binding finishes, before any click.
        AnalyticsManager.trackSelfAdShow(location)

        // The container and the button carry the same debounced handler, so a click on either
        // tracks the click, marks adCompleted and opens the app's own ad.
        ClickUtils.applySingleDebouncing(nativeAdView) {
            AnalyticsManager.trackSelfAdClick(location)
            adCompleted = true
            ActionHelper.openSelfAd(context)
        }

        ClickUtils.applySingleDebouncing(btnCallToAction) {
            AnalyticsManager.trackSelfAdClick(location)
            adCompleted = true
            ActionHelper.openSelfAd(context)
        }
    }

    //加载原生广告布局
    private fun inflateNativeAdLayout(context: Context): View {
        // Because it is inflated with a null parent, the root's layout attributes from the XML are
        // not applied, and addView supplies default layout params.
        return  LayoutInflater.from(context).inflate(R.layout.layout_native_ad_weather, null)
    }

    /**
     * 展示天气，通用原生广告，加载自定义布局
     */
    fun loadNativeAd(nativeAdView: ViewGroup, context: Context, tag: String, adConfig: IaaNativeAdConfig) {
        // When NetworkUtils.isConnected() is false, or no show list is configured, the house ad is bound right away.
        // Only the list-filtered path defers binding to the view's message queue.
        if (NetworkUtils.isConnected()) {
            // 配置了展示位置列表时，只在列表内的位置展示
            if (!TextUtils.isEmpty(RemoteConfigHelper.weatherAdShow)) {
                // weatherAdShow is parsed as a JSON array of strings, for example
                // ["home","detail"]; a tag outside the list leaves the container untouched,
                // keeping whatever views it already held.
                val adShowList = Gson().fromJson(RemoteConfigHelper.weatherAdShow, Array<String>::class.java).toList()
                if (adShowList.contains(tag)) {
                    nativeAdView.post {
                        addNativeAdView(nativeAdView, context, tag, adConfig)
                    }
                }
            } else {
                nativeAdView.removeAllViews()
                val view = inflateNativeAdLayout(context)
                nativeAdView.addView(view)
                bindNativeAdViews(nativeAdView, context, tag, adConfig)
            }
        } else {
            nativeAdView.removeAllViews()
            val view = inflateNativeAdLayout(context)
            nativeAdView.addView(view)
            bindNativeAdViews(nativeAdView, context, tag, adConfig)
        }
    }

    /**
     * Banner广告
     */
    suspend fun getBannerAd(context: Context, adConfig: IaaAdConfig, bannerAdContainer: ViewGroup): BannerAd? {
        // The container is made visible before the load completes and stays visible even when no
        // banner is returned.
        bannerAdContainer.visibility = View.VISIBLE
        val bannerAd = AdMediationManager.getBannerAd(context, adConfig)
        bannerAd?.setAdListener(BannerAdListener())
        return bannerAd
    }

    /*
     * 原生广告
     */
    suspend fun getNativeAd(context: Context, adConfig: IaaNativeAdConfig, nativeAdContainer: ViewGroup): NativeAd2? {
        nativeAdContainer.visibility = View.VISIBLE
        val nativeAd = AdMediationManager.getNativeAd(context, adConfig, nativeAdContainer)
        nativeAd?.setAdListener(NativeAdListener())
        // Falls back to the house ad under the config's location only when mediation returns null
        // and the config does not use the list-item layout; the null is still returned to the
        // caller.
        if (nativeAd == null && adConfig.customLayoutRes != R.layout.layout_native_list_item) {
            // 使用本地广告
            loadNativeAd(nativeAdContainer, context, adConfig.location, adConfig)
        }
        return nativeAd
    }

    suspend fun getRewardedAd(context: Context, adConfig: IaaAdConfig, onAdLoaded: (InterstitialAd) -> Unit, onAdRewarded: () -> Unit, onAdFailed: () -> Unit): InterstitialAd? {
        val rewardedAd = AdMediationManager.getRewardedAd(context, adConfig)
        // The listener is attached before onAdLoaded runs, so rewards and failures reported after
        // the caller shows the ad reach the given lambdas.
        rewardedAd?.setAdListener(RewardedAdListener(onAdRewarded, onAdFailed))
        // With no ad loaded, onAdFailed runs at once so the caller is not left waiting.
        // onAdLoaded only ever receives a non-null ad.
        rewardedAd?.let(onAdLoaded) ?: onAdFailed()
        return rewardedAd
    }

    /**
     * 展示全屏广告插页
     */
    fun showInterstitialAd(activity: Activity, adConfig: IaaAdConfig, isPreload: Boolean) {
        // 插页次数达到配置的支付页展示间隔，且支付页展示次数未超上限、未付费时，改为展示支付页
        if (interstitialCount == RemoteConfigHelper.payShowNum && AppUtils.isAppForeground()
            && AppSettingsStore.payShowNum <= RemoteConfigHelper.showPayAllNum && !AppSettingsStore.isPay
        ) {
            // The check uses exact equality. With payShowNum 3, the call after three shown
            // interstitials opens the payment dialog instead of an ad. The stored dialog count may
            // reach showPayAllNum, so a limit of 2 still shows the dialog at a count of 2 and then
            // raises the count to 3.
            DialogHelper.showGooglePayDialog(activity)
            AppSettingsStore.payShowNum += 1
            interstitialCount = 0
            return
        }
        // When no ad is ready, the method returns here, so the counter is not advanced and no
        // preload is requested.
        val readyInterstitialAd = AdMediationManager.getReadyInterstitialAd(activity, adConfig) ?: return
        readyInterstitialAd.setAdListener(FullScreenAdListener())
        readyInterstitialAd.show(activity)
        interstitialCount += 1
        // Preloading happens only after a successful show, with the same config, using the
        // application context rather than the activity.
        if (isPreload) {
            // 预加载下一个广告
            AdMediationManager.preloadInterstitialAd(activity.applicationContext, adConfig)
        }
    }

    //展示激励插页广告
    fun showRewardedAd(activity: Activity, adConfig: IaaAdConfig, onAdRewarded: () -> Unit) {
        // Returns silently when no rewarded ad is ready, so onAdRewarded never fires for that
        // call.
        val rewardedInterstitialAd = AdMediationManager.getReadyRewardedAd(activity, adConfig) ?: return
        rewardedInterstitialAd.setAdListener(RewardedCallbackListener(onAdRewarded))
        rewardedInterstitialAd.show(activity)
    }

    /**
     * Each listener below sets adCompleted on click, and the rewarded ones also pass onRewarded to
     * the caller's lambda.
     */
    class FullScreenAdListener : AdEventCallback() {
        override fun onAdClicked() {
            setAdCompleted(true)
        }
    }

    class BannerAdListener : AdEventCallback() {
        override fun onAdClicked() {
            setAdCompleted(true)
        }
    }

    class NativeAdListener : AdEventCallback() {

        override fun onAdClicked() {
            setAdCompleted(true)
        }
    }

    /**
     * Used for ads that are already ready and shown here; unlike RewardedAdListener, it does not
     * report failures to the caller.
     */
    class RewardedCallbackListener(private val onAdRewarded: () -> Unit) : AdEventCallback() {
        override fun onAdClicked() {
            setAdCompleted(true)
        }

        override fun onRewarded() {
            onAdRewarded()
        }
    }

    /**
     * Failure goes to onAdFailed, the same callback getRewardedAd calls when no ad loaded.
     */
    class RewardedAdListener(private val onAdRewarded: () -> Unit, private val onAdFailed: () -> Unit) : AdEventCallback() {

        override fun onAdClicked() {
            setAdCompleted(true)
        }

        override fun onAdFailed(error: IaaAdError) {
            onAdFailed.invoke()
        }

        override fun onRewarded() {
            onAdRewarded()
        }
    }
}
