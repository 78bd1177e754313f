/*
 * Exposes remote-driven settings as read-only properties on one object, most of which forward a
 * single key to RemoteAdConfig on every read and at most scale or narrow the result. Ad placement
 * types come from one AdTypeConfig bean that is fetched again for each property access. A second
 * source, a JSON file obtained through FileDownloader and parsed once into presetConfig, takes
 * priority for a few values: guide count, guide type and show configs, preload delay and the
 * region-based native preload config. Each of those falls back to RemoteAdConfig when the preset
 * is absent, lacks the key or fails to convert. loadRemoteGuideSettings forces that one-time load
 * early, and whatever it yields, null included, is kept from then on.
 */
package com.draberel.phonefinder.ui.helper

import com.draberel.phonefinder.app.util.ActionHelper
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.ui.bean.AdTypeConfig
import com.draberel.phonefinder.ui.bean.AppOpenAdConfigBean
import com.draberel.phonefinder.ui.bean.AppUpdateConfig
import com.draberel.phonefinder.ui.bean.BannerAdConfigBean
import com.draberel.phonefinder.ui.bean.GuideShowConfig
import com.draberel.phonefinder.ui.bean.GuideTypeConfig
import com.draberel.phonefinder.ui.bean.InterstitialAdConfigBean
import com.draberel.phonefinder.ui.bean.NativeAdConfigBean
import com.draberel.phonefinder.ui.bean.RewardAdConfigBean
import com.draberel.phonefinder.ui.bean.SoundSavePopConfig
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.solralin.config.RemoteAdConfig
import me.hgj.jetpackmvvm.base.appContext
import network.FileDownloader
import java.lang.reflect.Type

/**
 * Apart from the lazily loaded preset, every property is a computed getter with no cache, so two
 * reads of the same property can differ if RemoteAdConfig answers differently between them.
 */
object RemoteConfigHelper {

    /**
     * Calls RemoteAdConfig.getConfig with a new AdTypeConfig as fallback on every read; each
     * ad-type property below reads one field of it, so reading three of them performs three
     * separate lookups.
     */
    private val adTypeConfig: AdTypeConfig
        get() {
            return RemoteAdConfig.getConfig(
                "ad_type_config",
                AdTypeConfig::class.java,
                AdTypeConfig()
            )
        }

    val settingAdType: String
        get() = adTypeConfig.setting_ad_type

    val settingDialogAdType: String
        get() = adTypeConfig.setting_dialog_ad_type

    val soundTypePreviewAdType: String
        get() = adTypeConfig.soundTypePreview_ad_type



    val guideAdType: String
        get() = adTypeConfig.guide_ad_type

    val homeAdType: String
        get() = adTypeConfig.home_ad_type

    /**
     * Unlike the neighbouring ad-type properties, this one and the next are Boolean fields of the
     * same bean rather than type strings.
     */
    val homeAimodeAdType: Boolean
        get() = adTypeConfig.home_aimode_ad_type

    val homeAimodeDialogAdType: Boolean
        get() = adTypeConfig.home_aimode_dialog_ad_type

    val chooseAdType: String
        get() = adTypeConfig.choose_ad_type

    val soundAdType: String
        get() = adTypeConfig.sound_ad_type

    val permissionAdType: String
        get() = adTypeConfig.permission_ad_type


    val flashlightAdType: String
        get() = adTypeConfig.flashlight_ad_type

    val createServiceAdType: String
        get() = adTypeConfig.createService_ad_type

    val deleteTipsAdType: String
        get() = adTypeConfig.deleteTips_ad_type

    val exitPopupAdType: String
        get() = adTypeConfig.exitPopup_ad_type

    val soundChatAdType: String
        get() = adTypeConfig.soundChat_ad_type

    val useAdType: String
        get() = adTypeConfig.use_ad_type

    val languageAdType: String
        get() = adTypeConfig.language_ad_type

    val languageFirstOpenAdType: String
        get() = adTypeConfig.language_first_open_ad_type

    val vibrationAdType: String
        get() = adTypeConfig.vibration_ad_type

    val uninstallAdType: String
        get() = adTypeConfig.uninstall_ad_type

    val batteryAdType: String
        get() = adTypeConfig.battery_ad_type

    val aiModeAdType: String
        get() = adTypeConfig.aiMode_ad_type

    val isSplashTvShown: Boolean
        get() {
            return RemoteAdConfig.getBoolean("splash_tv_show")
        }

    val howToUseBatteryLink: String
        get() {
            return RemoteAdConfig.getString("how_to_use_battery_link")
        }

    val howToUseVoiceCodeLink: String
        get() {
            return RemoteAdConfig.getString("how_to_use_voiceCode_link")
        }

    val shareLink: String
        get() {
            return RemoteAdConfig.getString("share_link")
        }

    val splashTime: Long
        get() {
            return RemoteAdConfig.getLong("splashTime")
        }
    val splashLoadingTime: Long
        get() {
            return RemoteAdConfig.getLong("splashLoadingTime")
        }
    val countDownTime: Long
        get() {
            // The stored value is multiplied by 1000, so a remote 5 yields 5000, while splashTime
            // and splashLoadingTime above are returned unchanged.
            return RemoteAdConfig.getLong("countDownTime") * 1000
        }

    val guideSkipShowPage: Int
        get() {
            // toInt() keeps only the low 32 bits, so a Long outside the Int range wraps instead of
            // clamping; the same holds for every other toInt() getter here.
            return RemoteAdConfig.getLong("guide_skip_show_page").toInt()
        }

    val guideSkipShowNum: Int
        get() {
            return RemoteAdConfig.getLong("guide_skip_show_num").toInt()
        }

    val shouldShowGuide: Boolean
        get() {
            val isGuideSkipShow = isGuideSkipShow
            val guideSkipShowNum = guideSkipShowNum
            val skipShowNum = AppSettingsStore.skipShowNum
            // A guideSkipShowNum of -1 lifts the count limit; otherwise the locally stored count
            // must stay below it, e.g. limit 3 gives true at counts 0, 1 and 2 and false from 3
            // on. With guide_skip_show false the result is false whatever the counts.
            return isGuideSkipShow && (guideSkipShowNum == -1 || skipShowNum < guideSkipShowNum)
        }

    val allNotificationNum: Int
        get() {
            return RemoteAdConfig.getLong("allNotificationNum").toInt()
        }

    /**
     * Preset-first lookup: a numeric "show_guide_count" in the preset file wins, so 4 there
     * returns 4 even if RemoteAdConfig holds 2.
     */
    val showGuideCount: Int
        get() {
            try {
                val presetJson = presetConfig
                if (presetJson != null) {
                    val jsonElement = presetJson["show_guide_count"]
                    if (jsonElement != null) {
                        // asInt throws for a JSON null, an object or a non-numeric string; the
                        // catch below turns that into the RemoteAdConfig fallback instead of
                        // propagating it.
                        return jsonElement.asInt
                    }
                }
            } catch (e: Exception) {
                // 解析失败，继续使用旧版本
            }
            // Reached when the preset is null, lacks the key, or its value failed to convert.
            return storedShowGuideCount
        }

    /**
     * Reads only RemoteAdConfig and bypasses the preset; showGuideCount uses it as its fallback.
     */
    val storedShowGuideCount: Int
        get() {
            return RemoteAdConfig.getLong("show_guide_count").toInt()
        }

    val notificationType: Int
        get() {
            return RemoteAdConfig.getLong("notification_type").toInt()
        }

    val showPayAllNum: Int
        get() {
            return RemoteAdConfig.getLong("ShowPayAllNum").toInt()
        }

    val shareDialogLink: String
        get() {
            return RemoteAdConfig.getString("share_dialog_link")
        }

    val isShareDialogShown: Boolean
        get() {
            return RemoteAdConfig.getBoolean("share_dialog_show")
        }

    val guideTypeConfig: GuideTypeConfig
        get() {
            // A null from parseConfig, caused by a missing preset, a missing key or bad JSON,
            // falls through to the RemoteAdConfig copy.
            val config = parseConfig("guide_type_config", GuideTypeConfig::class.java) as? GuideTypeConfig
            return config ?: guideTypeConfigFromStore
        }

    private fun parseConfig(key: String, type: java.lang.reflect.Type): Any? {
        return try {
            val json = presetConfig?.get(key)
            // Gson returns null for a null element, so an absent key yields null without an
            // exception, and conversion errors are mapped to null by the catch; callers cast with
            // as? and treat null as "use the stored config".
            Gson().fromJson(json, type)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Public as well, so the RemoteAdConfig value can be read without consulting the preset.
     */
    val guideTypeConfigFromStore: GuideTypeConfig
        get() {
            return RemoteAdConfig.getConfig(
                "guide_type_config",
                GuideTypeConfig::class.java,
                GuideTypeConfig()
            )
        }

    /**
     * Same preset-first rule as guideTypeConfig, applied to "guide_show_config".
     */
    val guideShowConfig: GuideShowConfig
        get() {
            val config = parseConfig("guide_show_config", GuideShowConfig::class.java) as? GuideShowConfig
            return config ?: guideShowConfigFromStore
        }

    val guideShowConfigFromStore: GuideShowConfig
        get() {
            return RemoteAdConfig.getConfig(
                "guide_show_config",
                GuideShowConfig::class.java,
                GuideShowConfig()
            )
        }

    /**
     * The ...Remote flags read the preset-first guideShowConfig; a bean whose settings object is
     * null makes each flag true, so a missing settings block shows every guide.
     */
    val isTouchGuideShownRemote: Boolean
        get() {
            val settings = guideShowConfig.settings
            return if(settings != null) {settings.guide_touch_show} else {true}
        }

    val isVoiceGuideShownRemote: Boolean
        get() {
            val settings = guideShowConfig.settings
            return if(settings != null) {settings.guide_voice_show} else {true}
        }

    val isPocketGuideShownRemote: Boolean
        get() {
            val settings = guideShowConfig.settings
            return if(settings != null) {settings.guide_pocket_show} else {true}
        }
    val isClapGuideShownRemote: Boolean
        get() {
            val settings = guideShowConfig.settings
            return if(settings != null) {settings.guide_clap_show} else {true}
        }
    val isBatteryGuideShownRemote: Boolean
        get() {
            val settings = guideShowConfig.settings
            return if(settings != null) {settings.guide_battery_show} else {true}
        }
    val isAiGuideShownRemote: Boolean
        get() {
            val settings = guideShowConfig.settings
            return if(settings != null) {settings.guide_ai_show} else {true}
        }
    /**
     * These six flags mirror the ...Remote ones but read guideShowConfigFromStore only; if the
     * preset hides the battery guide and the stored config shows it, isBatteryGuideShownRemote is
     * false while this is true.
     */
    val isBatteryGuideShown: Boolean
        get() {
            val settings = guideShowConfigFromStore.settings
            return if (settings != null) settings.guide_battery_show else true
        }

    val isAiGuideShown: Boolean
        get() {
            val settings = guideShowConfigFromStore.settings
            return if (settings != null) settings.guide_ai_show else true
        }

    val isClapGuideShown: Boolean
        get() {
            val settings = guideShowConfigFromStore.settings
            return if (settings != null) settings.guide_clap_show else true
        }

    val isPocketGuideShown: Boolean
        get() {
            val settings = guideShowConfigFromStore.settings
            return if (settings != null) settings.guide_pocket_show else true
        }

    val isVoiceGuideShown: Boolean
        get() {
            val settings = guideShowConfigFromStore.settings
            return if (settings != null) settings.guide_voice_show else true
        }

    val isTouchGuideShown: Boolean
        get() {
            val settings = guideShowConfigFromStore.settings
            return if (settings != null) settings.guide_touch_show else true
        }

    /**
     * Uses RemoteAdConfig's dedicated native-ad accessor with an empty bean as fallback;
     * nativeAdPreloadConfig starts from this value.
     */
    val nativeAdConfig: NativeAdConfigBean
        get() {
            return RemoteAdConfig.getNativeAdConfig(
                NativeAdConfigBean::class.java, NativeAdConfigBean()
            )
        }
    /**
     * Picks a native-ad config by device region from the preset's "native_ad_preload" array, whose
     * items hold a "region" string and a "config" object; the default is kept when there is no
     * preset, no region or no match.
     */
    val nativeAdPreloadConfig: NativeAdConfigBean
        get() {
            val config = nativeAdConfig
            try {
                val region = ActionHelper.getRegion(appContext)
                // Evaluated before the empty-region check, so a preset whose "native_ad_preload"
                // is not an array throws here and lands in the catch, which returns the default.
                val jsonArray = presetConfig?.get("native_ad_preload")?.asJsonArray
                // 如果 region 为空，返回默认配置
                if (region.isEmpty()) {
                    return config
                }
                if (jsonArray != null) {
                    for (item in jsonArray) {
                        // Matching is a substring test on the item's region string, so device
                        // region "US" matches item region "US,CA". The first match wins; an item
                        // with no "region" key throws and ends the whole scan in the catch.
                        val itemRegion = item.asJsonObject["region"].asString
                        // 如果 region 包含在配置中的 region 中
                        if (itemRegion.contains(region)) {
                            val bean = Gson().fromJson(
                                item.asJsonObject["config"],
                                NativeAdConfigBean::class.java
                            )
                            // A JSON null "config" makes Gson return null, and then the native
                            // config is read again from RemoteAdConfig instead of reusing the copy
                            // taken at the start.
                            return bean ?: nativeAdConfig
                        }
                    }
                }
                return config
            } catch (e: Exception) {
                return config
            }
        }



    val splashAdIntervalMillis: Long
        get() {
            // Scaled by 1000 like countDownTime, so a remote 30 gives 30000.
            return RemoteAdConfig.getLong("splash_ad_interval") * 1000
        }

    val isSplashAdPreload: Boolean
        get() {
            return RemoteAdConfig.getBoolean("splash_ad_preload")
        }

    val splashAdTimeout: Long
        get() {
            // Returned unscaled, unlike splashAdIntervalMillis; the same holds for
            // splashReservedTime and splashPreloadAdDelay below.
            return RemoteAdConfig.getLong("splash_ad_timeout")
        }

    val splashReservedTime: Long
        get() {
            return RemoteAdConfig.getLong("splash_reserved_time")
        }

    val splashPreloadAdDelay: Long
        get() {
            return RemoteAdConfig.getLong("splash_preload_ad_delay")
        }


    /**
     * Preset-first version of splashPreloadAdDelay: a numeric "splash_preload_ad_delay" in the
     * preset is returned as is, and anything else falls back to RemoteAdConfig.
     */
    val splashPreloadAdDelayRemote: Long
        get() {
            try {
                val presetJson = presetConfig
                if (presetJson != null) {
                    val jsonElement = presetJson["splash_preload_ad_delay"]
                    if (jsonElement != null) {
                        return jsonElement.asLong
                    }
                }
            } catch (e: Exception) {
                // 解析失败，继续使用旧版本
            }
            return splashPreloadAdDelay
        }

    /**
     * Kotlin's lazy runs fetchPresetConfig at most once, on first read and synchronized by
     * default, and caches what it returns, null included; a file replaced after that read is not
     * seen for the rest of the process.
     */
    private val presetConfig: JsonObject? by lazy { fetchPresetConfig() }

    /** Loads the preset file now, so that the preset-first getters read it. */
    fun loadRemoteGuideSettings() {
        // The read alone triggers the lazy load; its value is discarded.
        presetConfig
    }

    /**
     * Reads the file returned by FileDownloader.getOutputFile for the preset address and parses it
     * as a JSON object; a missing file, a read error or invalid JSON all end in null.
     */
    private fun fetchPresetConfig(): JsonObject? {
        try {
            val presetContent = FileDownloader.getOutputFile(
                appContext,
                "https://cdn.config-host.example/voice/preset_config.json"
            ).readText()
            return Gson().fromJson(presetContent, JsonObject::class.java)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Interstitial, reward, banner and app-open configs each use their own RemoteAdConfig accessor
     * rather than a keyed getConfig call, each with a new empty bean as fallback.
     */
    val interstitialAdConfig: InterstitialAdConfigBean
        get() {
            return RemoteAdConfig.getInterstitialAdConfig(
                InterstitialAdConfigBean::class.java,
                InterstitialAdConfigBean()
            )
        }
    val isNetworkErrorPop: Boolean
        get() {
            return RemoteAdConfig.getBoolean("network_error_pop_config")
        }

    val payShowNum: Int
        get() {
            return RemoteAdConfig.getLong("PayShowNum").toInt()
        }

    val marginBottom: Int
        get() {
            return RemoteAdConfig.getLong("marginBottom").toInt()
        }

    val rewardAdConfig: RewardAdConfigBean
        get() {
            return RemoteAdConfig.getRewardedAdConfig(
                RewardAdConfigBean::class.java,
                RewardAdConfigBean()
            )
        }

    val bannerAdConfig: BannerAdConfigBean
        get() {
            return RemoteAdConfig.getBannerAdConfig(
                BannerAdConfigBean::class.java, BannerAdConfigBean()
            )
        }

    val appUpdateConfig: AppUpdateConfig
        get() {
            return RemoteAdConfig.getConfig(
                "app_update_config",
                AppUpdateConfig::class.java,
                AppUpdateConfig()
            )
        }

    /**
     * The isRewardAd_ flags are plain Booleans, one key per feature, with no preset override.
     */
    val isRewardAdDontTouch: Boolean
        get() {
            return RemoteAdConfig.getBoolean("isRewardAd_dont_touch")
        }

    val isRewardAdClapToFind: Boolean
        get() {
            return RemoteAdConfig.getBoolean("isRewardAd_clap_to_find")
        }

    val isRewardAdVoicePasscode: Boolean
        get() {
            return RemoteAdConfig.getBoolean("isRewardAd_voice_passcode")
        }

    val isRewardAdBatteryNotifier: Boolean
        get() {
            return RemoteAdConfig.getBoolean("isRewardAd_battery_notifier")
        }

    val isRewardAdPocketMode: Boolean
        get() {
            return RemoteAdConfig.getBoolean("isRewardAd_pocket_mode")
        }

    val memeIcon: String
        get() {
            return RemoteAdConfig.getString("meme_icon")
        }

    val countDownTimeAdType: String
        get() = adTypeConfig.countDownTime_ad_type

    val functionNotificationShow: String
        get() {
            return RemoteAdConfig.getString("Function_Notification_show")
        }

    val shoutSetting: String
        get() {
            return RemoteAdConfig.getString("Shout")
        }

    val whistlingSetting: String
        get() {
            return RemoteAdConfig.getString("Whistling")
        }

    val barkingSetting: String
        get() {
            return RemoteAdConfig.getString("Barking")
        }

    val clappingSetting: String
        get() {
            return RemoteAdConfig.getString("Clapping")
        }

    val singingSetting: String
        get() {
            return RemoteAdConfig.getString("Singing")
        }

    val fingersnappingSetting: String
        get() {
            return RemoteAdConfig.getString("Fingersnapping")
        }

    val soundAiTypeRewardAds: String
        get() {
            return RemoteAdConfig.getString("sound_ai_type_reward_ads")
        }

    /**
     * Decodes "publishing_flavor" as a list of strings and reports whether it contains the literal
     * on the return line; when the empty-list fallback is used the result is false.
     */
    val isXiaomiPublishingFlavor: Boolean
        get() {
            // The TypeToken subclass preserves the List<String> element type that erasure would
            // drop, so the list is decoded with String elements.
            val type: Type = PublishingFlavorListType().type
            val publishingFlavors: List<String> = RemoteAdConfig.getConfig(
                "publishing_flavor",
                type,
                emptyList<String>()
            )
            return publishingFlavors.contains("xiaomi")
        }

    val shortcutShow: String
        get() {
            return RemoteAdConfig.getString("shortcut_show")
        }

    /**
     * Same list-of-strings decoding for "meme_reward_ads", with an empty list as fallback.
     */
    val memeRewardAds: List<String>
        get() {
            return RemoteAdConfig.getConfig<List<String>>(
                "meme_reward_ads", MemeRewardAdsType().getType(),
                emptyList<String>()
            )
        }

    val languageFirstSave: Boolean
        get() {
            return RemoteAdConfig.getBoolean("language_first_save")
        }

    val weatherAdShow: String
        get() {
            return RemoteAdConfig.getString("Weather_ad_show")
        }

    val soundTypeInterstitialAds: String
        get() {
            return RemoteAdConfig.getString("sound_type_interstitial_ads")
        }

    val soundTypeRewardAds: String
        get() {
            return RemoteAdConfig.getString("sound_type_reward_ads")
        }

    val soundSavePopConfig: SoundSavePopConfig
        get() {
            return RemoteAdConfig.getConfig(
                "sound_save_pop",
                SoundSavePopConfig::class.java,
                SoundSavePopConfig()
            )
        }

    val skipColor: String
        get() {
            return RemoteAdConfig.getString("skip_color")
        }

    val googlePayLoadingTime: Long
        get() {
            return RemoteAdConfig.getLong("googlePay_loading_time")
        }

    val howToUseAiLink: String
        get() {
            return RemoteAdConfig.getString("how_to_use_ai_link")
        }

    val isSkipPermissionPage: Boolean
        get() {
            return RemoteAdConfig.getBoolean("skip_permission_page")
        }

    val rewardAdNum: Int
        get() {
            return RemoteAdConfig.getLong("reward_ad_num").toInt()
        }

    val rewardLoadingMaxTime: Long
        get() {
            return RemoteAdConfig.getLong("reward_loading_max_time")
        }

    val isGuideSkipShow: Boolean
        get() {
            return RemoteAdConfig.getBoolean("guide_skip_show")
        }

    val isHomeAimodeDialogAdShow: Boolean
        get() {
            return RemoteAdConfig.getBoolean("home_aimode_dialog_ad_show")
        }

    val aiModeAddTime: Int
        get() {
            return RemoteAdConfig.getLong("ai_mode_addTime").toInt()
        }

    val aiModeTime: Int
        get() {
            return RemoteAdConfig.getLong("ai_mode_time").toInt()
        }

    val appOpenAdConfig: AppOpenAdConfigBean
        get() {
            return RemoteAdConfig.getOpenAdConfig(
                AppOpenAdConfigBean::class.java,
                AppOpenAdConfigBean()
            )
        }

    //声音
    val soundSensitivityMin: Long
        get() {
            // The four sound sensitivity values are returned raw; no ordering of min, default and
            // max is enforced here.
            return RemoteAdConfig.getLong("sound_sensitivity_min")
        }

    val soundSensitivityMax: Long
        get() {
            return RemoteAdConfig.getLong("sound_sensitivity_max")
        }

    val soundSensitivityStep: Long
        get() {
            return RemoteAdConfig.getLong("sound_sensitivity_step")
        }

    val soundSensitivityDefault: Long
        get() {
            return RemoteAdConfig.getLong("sound_sensitivity_default")
        }

    /**
     * These empty subclasses exist only so TypeToken can capture List<String> at runtime; each is
     * passed to getConfig through its type.
     */
    private class PublishingFlavorListType : TypeToken<List<String>>()

    private class MemeRewardAdsType : TypeToken<List<String>>()
}
