/*
 * Routes every ad call to one provider object per mediation, so the rest of the app never touches
 * a provider directly. Providers are built by reflection the first time a mediation is asked for
 * and cached in an EnumMap. Calls that omit the mediation use currentMediation, which initialize
 * sets, or which getAdapter sets from IDLE on first lookup. When no provider can be built, the
 * forwarding calls return null or false. Consent is gathered through the User Messaging Platform,
 * and the two report methods turn a scene's candidate ads into analytics events.
 */
package ad.mediation

import app.ads.config.IaaAdProvider
import ads.AdInfoReceiver
import ads.BannerAd
import ads.InterstitialAd
import ads.NativeAd2
import ads.ReadyAppOpenAd
import ads.ReadyInterstitialAd
import app.provider.AnalyticsProvider
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.draberel.phonefinder.R
import com.solralin.ad.core.config.IaaAdConfig
import com.solralin.ad.core.config.IaaAdDebuggerConfig
import com.solralin.ad.core.config.IaaNativeAdConfig
import com.solralin.ad.core.enum_.IaaAdShowFailedType
import com.solralin.ad.core.enum_.IaaAdState
import com.solralin.base.entity.IaaAdError
import com.solralin.base.enum_.IaaAdLoadType
import com.solralin.base.enum_.IaaAdMediation
import com.solralin.base.enum_.IaaAdType
import java.util.EnumMap
import java.util.UUID
import logging.AdLogger
import app.util.AdUnitIdUtils

/**
 * A Kotlin object, so all state below is shared process-wide and is not guarded against concurrent
 * access.
 */
internal object AdMediationManager {
    /** 存放上下文 **/
    private var appContext: Context? = null
    /**
     * Set by initialize and only read back through getIsDebugMode.
     */
    private var isDebugMode = false

    /** 当前的SDK方案 **/
    private var currentMediation = IaaAdMediation.IDLE

    /** 存放着SDK顶层类 **/
    private val adapters:EnumMap<IaaAdMediation, IaaAdProvider?> = EnumMap(IaaAdMediation::class.java)

    /**
     * Returns the same singleton, so callers can reach it through an instance accessor.
     */
    val instance: AdMediationManager get() = this

    var timestamp = 0L

    /**
     * The JVM getter is renamed because the default name would clash with the explicit
     * getDebugCheck function below. The default lambda always returns true.
     */
    @get:JvmName("debugCheck")
    var debugCheck: () -> Boolean = {true}

    fun getDebugCheck() = debugCheck

    fun getAppContext() = appContext

    fun getIsDebugMode() = isDebugMode

    /**
     * The mediation default is evaluated per call, so it follows whatever currentMediation is at
     * that moment. A missing provider yields null.
     */
    suspend fun getRewardedAd(context: Context, config: IaaAdConfig, mediation: IaaAdMediation = this.currentMediation): InterstitialAd? {
        AdLogger.log(R.string.getRewardedAd, arrayOf(config), true)

        val adapter = this.getAdapter(mediation)
        return adapter?.getRewardedAd(context, config)
    }

    /**
     * 初始化SDK
     *
     * @param mediation 要使用的SDK
     * @param appId     app key
     */
    fun initialize(context: Context, mediation: IaaAdMediation, appId: String = "", key: String = "", isDebug: Boolean = false, setCurrent: Boolean = true) {
        // Passing setCurrent = false builds and initializes a provider without switching the
        // default, unless currentMediation is still IDLE, in which case getAdapter adopts it
        // anyway.
        if (setCurrent) {
            this.currentMediation = mediation
        }
        val adapter = this.getAdapter(mediation)

        // The application context is kept rather than the caller's, so a passed Activity is not
        // retained by the singleton.
        this.appContext = context.applicationContext
        this.isDebugMode = isDebug
        AdLogger.log(R.string.init, emptyArray())
        adapter?.initializeSdk(context, appId, key, isDebug)
    }

    /**
     * 查询是否存在已加载可用广告
     *
     * @param adConfig 广告配置类
     * @return true 存在已经成功加载可用广告
     */
    fun isAdReady(adConfig: IaaAdConfig, mediation: IaaAdMediation = this.currentMediation): Boolean {
        val adapter = this.getAdapter(mediation)
        // With no provider for the mediation, the answer is false, so shouldDelayAd then reports
        // true.
        return adapter?.isAdReady(adConfig) ?: false;
    }

    /** Whether to wait a moment before asking for an ad: none of the scene's ads is ready in the pool. */
    fun shouldDelayAd(adConfig: IaaAdConfig, mediation: IaaAdMediation = this.currentMediation): Boolean = !isAdReady(adConfig, mediation)

    /**
     * Builds one failure entry per candidate that was not shown successfully, then sends a single
     * show-result event. isMatchReady only affects the NO_MATCH_READY branch.
     */
    fun reportShowResult(adConfig: IaaAdConfig, adInfoToShow: AdInfoReceiver?, error: IaaAdError?, adInfoReady: AdInfoReceiver?, isMatchReady: Boolean, ads: List<AdInfoReceiver>) {
        // 上报显示成功/失败
        val adUnitsAb = adConfig.allAdUnitIds
        val showResult = (adInfoToShow != null)
        val isReady = (adInfoReady != null)

        var adType = IaaAdType.IDLE
        val failedAdUnitIds: MutableList<String> = ArrayList()
        val failedCodes: MutableList<Int> = ArrayList()
        val failedMessages: MutableList<String?> = ArrayList()
        var abTestNo: String? = ""
        var abTestTag: String? = ""
        var idx = 0
        // adType and the two A/B fields are overwritten on each pass, so the event carries the
        // values of the last candidate, or IDLE and empty strings when ads is empty.
        for (adInfo in ads) {
            adType = adInfo.type
            abTestNo = adInfo.properties.get("tag") as? String ?: ""
            abTestTag = adInfo.properties.get("name") as? String ?: ""
            // 1. 展示了的
            // 2. 展示出错的
            // 3. 没填充的
            // 4. 比展示的原生高优先级
            var err:IaaAdError
            // A successfully shown ad still advances idx, so idx stays equal to the candidate's
            // position in ads.
            if ((adInfo == adInfoToShow) && (error == null)) {
                // 展示成功的不计入失败
                idx++
                continue
            }else if ((adInfo == adInfoToShow) && (error != null)){
                err = error
            }else{
                // The reason checks are ordered. A FAILURE state always wins, then position inside
                // highestAdUnitIds. For example, with three candidates, one highest ID, the third
                // shown and no error: index 0 gets NO_MATCH_HIGHEST_AD, index 1 gets
                // SHOW_OTHER_AD, and index 2 is skipped.
                err = if ((adInfo.state == IaaAdState.FAILURE)) {
                    IaaAdShowFailedType.NO_FILL.format()
                } else if ((idx < adConfig.highestAdUnitIds.size)) {
                    IaaAdShowFailedType.NO_MATCH_HIGHEST_AD.format()
                } else if ((isMatchReady && adInfoToShow == null)) {
                    IaaAdShowFailedType.NO_MATCH_READY.format()
                } else if ((adInfoToShow != null && error == null)) {
                    IaaAdShowFailedType.SHOW_OTHER_AD.format()
                } else {
                    IaaAdShowFailedType.UNPROCESSED.format()
                }

            }
            failedAdUnitIds.add(adInfo.adUnitId)
            failedCodes.add(err.code)
            failedMessages.add(err.message)
            // The shown ad keeps its own state. Only the other candidates have the computed reason
            // written onto them.
            if (adInfo != adInfoToShow) {
                adInfo.setError(err)
            }
            idx++
        }

        // 上报展示结果
        AnalyticsProvider.tracker()?.reportShowResult(adType, adConfig.location, adUnitsAb, isReady, showResult, failedAdUnitIds, failedCodes, failedMessages, abTestNo, abTestTag)
        AdLogger.log(R.string.leaveAdScene, arrayOf("location: " + adConfig.location + ", isReady: " + isReady + ", result: " + showResult + ", failedAdUnits: " + failedAdUnitIds + ", codes: " + failedCodes + ", messages: " + failedMessages), true)
    }

    /**
     * Each preload forwards with IaaAdLoadType.PRELOAD and does nothing when no provider exists.
     */
    fun preloadAppOpenAd(context: Context, adConfig: IaaAdConfig, mediation: IaaAdMediation = this.currentMediation) {
        AdLogger.log(R.string.preloadAppOpenAd, arrayOf(adConfig), true)

        val adapter = this.getAdapter(mediation)
        adapter?.preloadAppOpenAd(context, adConfig, IaaAdLoadType.PRELOAD)
    }

    fun preloadInterstitialAd(context: Context, adConfig: IaaAdConfig, mediation: IaaAdMediation = this.currentMediation) {
        AdLogger.log(R.string.preloadInterstitialAd, arrayOf(adConfig), true)

        val adapter = this.getAdapter(mediation)
        adapter?.preloadInterstitialAd(context, adConfig, IaaAdLoadType.PRELOAD)
    }

    /**
     * preload NativeAds
     *
     * @param adConfig 广告配置类
     */
    fun showGuide(context: Context, adConfig: IaaAdConfig, mediation: IaaAdMediation = this.currentMediation) {
        AdLogger.log(R.string.preloadNativeAd, arrayOf(adConfig), true)

        val adapter = this.getAdapter(mediation)
        adapter?.preloadNativeAd(context, adConfig, IaaAdLoadType.PRELOAD)
    }

    fun preloadRewardedAd(context: Context, adConfig: IaaAdConfig, mediation: IaaAdMediation = this.currentMediation) {
        AdLogger.log(R.string.preloadRewardedAd, arrayOf(adConfig), true)

        val adapter = this.getAdapter(mediation)
        adapter?.preloadRewardedAd(context, adConfig, IaaAdLoadType.PRELOAD)
    }

    /**
     * onAgree can come from two places. It fires immediately below when consent already allows
     * ads, or later from the form callback. isAgreed keeps the callback from firing it a second
     * time.
     */
    fun requestConsent(
        activity: Activity,
        isDebug: Boolean = false,
        onAgree: () -> Unit = {},
        onLoadError: () -> Unit = {},
        onRequestError: () -> Unit = {}
    ) {
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        val params = ConsentRequestParameters.Builder()
        var isAgreed = false

        // The debug geography and test device are applied only when debugging is requested and a
        // test device ID is configured.
        if (isDebug) {
            if (IaaAdDebuggerConfig.testDeviceId.isNotEmpty()) {
                val debugSettings = ConsentDebugSettings.Builder(activity)
                    .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                    .addTestDeviceHashedId(IaaAdDebuggerConfig.testDeviceId)
                    .build()

                params.setConsentDebugSettings(debugSettings)
            }
        }
        AdLogger.log(R.string.requestConsentInfoUpdate, arrayOf())
        consentInformation.requestConsentInfoUpdate(
            activity, params.build(),
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
                    // A form error triggers onLoadError, yet onAgree may still fire afterwards if
                    // ads can be requested.
                    if (it != null) {
                        onLoadError.invoke()
                    }
                    if (!isAgreed && consentInformation.canRequestAds()) {
                        onAgree.invoke()
                    }
                }
            },
            {
                onRequestError.invoke()
            })

        // This check runs right after the update request is issued, using the consent state
        // already stored on the device.
        if (consentInformation.canRequestAds()) {
            isAgreed = true
            onAgree.invoke()
        }
    }

    /**
     * 检查预加载广告[页面页码的改变]
     *
     * @param context
     * @param tag
     */
    fun checkPreloadAdOnPageStart(context: Context, tag: String, mediation: IaaAdMediation = this.currentMediation) {
        // Forwards the page tag to the provider, which decides what to preload. Nothing happens
        // without a provider.
        val adapter = this.getAdapter(mediation)
        adapter?.checkPreloadAdOnPageStart(context, tag)
    }

    /**
     * Tags every candidate with the same random sequence ID so that the per-ad to-show events from
     * one scene entry can be grouped. A single enter-scene event is sent after the loop.
     */
    fun reportEnterAdScene(adConfig: IaaAdConfig, adInfoReady: AdInfoReceiver?, ads: List<AdInfoReceiver>) {
        // 上报进入广告场景
        val adUnitsAb = adConfig.allAdUnitIds
        // A new UUID is made on each call, so each entry into a scene gets a distinct sequence.
        val seqId = UUID.randomUUID().toString()
        val isReady = (adInfoReady != null)

        AdLogger.log(R.string.enterAdScene, arrayOf("location: " + adConfig.location + ", isReady: " + isReady + ", allAdUnitIds: " + adUnitsAb), true)

        // As in reportShowResult, the type and A/B fields come from the last candidate.
        var adType = IaaAdType.IDLE
        var abTestNo: String? = ""
        var abTestTag: String? = ""
        for (adInfo in ads) {
            adType = adInfo.type
            abTestNo = adInfo.properties.get("tag") as? String ?: ""
            abTestTag = adInfo.properties.get("name") as? String ?: ""

            // 上报将要显示的广告
            adInfo.putProperties(
                mapOf(
                    "ad_to_show_seq_id" to seqId,
                    "ad_scene_name" to adInfo.location,
                    "ad_scene_ids" to AdUnitIdUtils.join(adUnitsAb),
                    "ad_scene_type" to adInfo.type.name,
                    "ad_scene_ready" to isReady
                )
            )

            // ad_match_ready is read from the properties as already set, and it is not among the
            // keys written just above.
            AdLogger.log(R.string.toShowAd, arrayOf("location: " + adConfig.location + ", isReady: " + adInfo.properties.get("ad_match_ready") + ", adUnitId: " + adInfo.adUnitId))
            AnalyticsProvider.tracker()?.reportAdToShow(adInfo)
        }

        // 上报进入广告场景
        AnalyticsProvider.tracker()?.reportEnterAdScene(adType, adConfig.location, adUnitsAb, isReady, abTestNo, abTestTag)
    }

    suspend fun getAppOpenAd(context: Context, config: IaaAdConfig, mediation: IaaAdMediation = this.currentMediation): ReadyAppOpenAd? {
        AdLogger.log(R.string.getAppOpenAd, arrayOf(config), true)

        val adapter = this.getAdapter(mediation)
        return adapter?.getAppOpenAd(context, config)
    }

    /**
     * 获取banner广告
     *
     * @param config 广告配置类
     */
    suspend fun getBannerAd(context: Context, config: IaaAdConfig, mediation: IaaAdMediation = this.currentMediation): BannerAd? {
        AdLogger.log(R.string.getBannerAd, arrayOf(config), true)

        val adapter = this.getAdapter(mediation)
        return adapter?.getBannerAd(context, config)
    }

    /**
     * 获取interstitial广告
     *
     * @param config 广告配置类
     */
    suspend fun getInterstitialAd(context: Context, config: IaaAdConfig, mediation: IaaAdMediation = this.currentMediation): ReadyInterstitialAd? {
        AdLogger.log(R.string.getInterstitialAd, arrayOf(config), true)

        val adapter = this.getAdapter(mediation)
        return adapter?.getInterstitialAd(context, config)
    }

    /**
     * 获取native广告
     *
     * @param config 广告配置类
     */
    suspend fun getNativeAd(context: Context, config: IaaNativeAdConfig, group: ViewGroup? = null, mediation: IaaAdMediation = this.currentMediation): NativeAd2? {
        AdLogger.log(R.string.getNativeAd, arrayOf(config), true)

        val adapter = this.getAdapter(mediation)
        return adapter?.getNativeAd(context, config, group)
    }

    /**
     * The synchronous getReady variants are not suspend functions and return only what the
     * provider already holds.
     */
    fun getReadyInterstitialAd(context: Context, adConfig: IaaAdConfig, mediation: IaaAdMediation = this.currentMediation): ReadyInterstitialAd? {
        AdLogger.log(R.string.getReadyInterstitialAd, arrayOf(adConfig), true)

        val adapter = this.getAdapter(mediation)
        return adapter?.getReadyInterstitialAd(context, adConfig)
    }

    fun getReadyRewardedAd(context: Context, adConfig: IaaAdConfig, mediation: IaaAdMediation = this.currentMediation): InterstitialAd? {
        AdLogger.log(R.string.getReadyRewardedAd, arrayOf(adConfig), true)

        val adapter = this.getAdapter(mediation)
        return adapter?.getReadyRewardedAd(context, adConfig)
    }

    /**
     * 根据mediation获取对应的adapter
     */
    private fun getAdapter(mediation: IaaAdMediation): IaaAdProvider? {
        // A cached null counts as absent, so a failed build is retried on every later lookup.
        var adapter = adapters.get(mediation)
        if (adapter == null) {
            // The first mediation looked up while nothing is current becomes the default for all
            // later calls that omit it.
            if (currentMediation === IaaAdMediation.IDLE) {
                currentMediation = mediation
            }
            adapter = createAdapter(mediation)
            adapters.put(mediation, adapter)
        }
        return adapter
    }

    /**
     * 通过反射创建mediation adapter
     */
    private fun createAdapter(mediation: IaaAdMediation): IaaAdProvider? {
        try {
            var classPath = ""
            // IDLE and any unmapped value leave classPath empty, so Class.forName throws, and the
            // catch below reports the error and returns null.
            when (mediation) {
                IaaAdMediation.MAX -> classPath = "com.solralin.ad.max.adapter.IaaMaxAdAdapter"
                IaaAdMediation.ADMOB -> classPath = "com.solralin.ad.admob.adapter.IaaAdmobAdAdapter"
                IaaAdMediation.TOPON -> classPath = "com.solralin.ad.topon.adapter.IaaToponAdAdapter"
                IaaAdMediation.IDLE -> {}
                else -> {}
            }
            val clazz = Class.forName(classPath)
            val constructor = clazz.getDeclaredConstructor()
            // The provider class needs a no-argument constructor and must implement IaaAdProvider.
            // Otherwise the cast or reflection throws and is handled below.
            return constructor.newInstance() as IaaAdProvider
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // Errors are sent to the tracker only when one is available. The message may be the
            // string "null".
            AnalyticsProvider.tracker()?.reportError(e.message.toString())
        }
        return null
    }
}
