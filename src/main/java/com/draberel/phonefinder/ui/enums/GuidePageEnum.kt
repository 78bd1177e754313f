/*
 * Ties each onboarding page to its image, title and content resources and a screen name. For each
 * page it also asks RemoteConfigHelper whether the page is offered and which native ad config it
 * uses.
 */
package com.draberel.phonefinder.ui.enums

import com.draberel.phonefinder.R
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper
import com.solralin.ad.core.config.IaaNativeAdConfig

/**
 * The onboarding pages, one a feature. A page shows while remote config has its guide switched on.
 */
enum class GuidePageEnum(val imageRes: Int, val titleRes: Int, val contentRes: Int, val screenName: String) {
    /**
     * Declaration order sets the ordinal and the order of entries, and the resource suffixes 0 to
     * 5 follow it, so CLAP uses guide_title_0 and AI uses guide_title_5.
     */
    CLAP(R.drawable.ic_shortcut_clap, R.string.guide_title_0, R.string.guide_content_0, "GuideClapPage"),
    TOUCH(R.drawable.ic_shortcut_touch, R.string.guide_title_1, R.string.guide_content_1, "GuideTouchPage"),
    POCKET(R.drawable.ic_shortcut_pocket, R.string.guide_title_2, R.string.guide_content_2, "GuidePocketPage"),
    VOICE(R.drawable.ic_shortcut_voice, R.string.guide_title_3, R.string.guide_content_3, "GuideVoicePage"),
    BATTERY(R.drawable.ic_shortcut_battery, R.string.guide_title_4, R.string.guide_content_4, "GuideBatteryPage"),
    AI(R.drawable.ic_ai_clap, R.string.guide_title_5, R.string.guide_content_5, "GuideAiPage");

    /**
     * Recomputed on each read from the RemoteConfigHelper flag of the same feature; this enum
     * keeps no copy of it.
     */
    val isAvailable: Boolean
        get() = when (this) {
            CLAP -> RemoteConfigHelper.isClapGuideShownRemote
            TOUCH -> RemoteConfigHelper.isTouchGuideShownRemote
            POCKET -> RemoteConfigHelper.isPocketGuideShownRemote
            VOICE -> RemoteConfigHelper.isVoiceGuideShownRemote
            BATTERY -> RemoteConfigHelper.isBatteryGuideShownRemote
            AI -> RemoteConfigHelper.isAiGuideShownRemote
        }

    /** The page's own native ad slot, used when remote guide_type_config switches to per-page ads. */
    fun getNativeAdConfig(): IaaNativeAdConfig {
        // nativeAdConfig is read once per call. The when below has no else branch, so a new
        // constant needs a branch here and in isAvailable, or the code does not build.
        val config = RemoteConfigHelper.nativeAdConfig
        return when (this) {
            CLAP -> config.guideClap
            TOUCH -> config.guideTouch
            POCKET -> config.guidePocket
            VOICE -> config.guideVoice
            BATTERY -> config.guideBattery
            AI -> config.guideAi
        }
    }
}
