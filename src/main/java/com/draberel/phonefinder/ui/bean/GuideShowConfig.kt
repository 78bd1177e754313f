/*
 * Holds the remote guide switches. The settings object may be absent (null), and each Settings
 * flag is true unless a value is given.
 */
package com.draberel.phonefinder.ui.bean

/**
 * Remote "guide_show_config": which feature guides show, e.g. {"settings":{"guide_clap_show":true}}.
 */
data class GuideShowConfig(val settings: Settings? = null) {
    data class Settings(
        val guide_touch_show: Boolean = true,
        val guide_voice_show: Boolean = true,
        val guide_pocket_show: Boolean = true,
        val guide_clap_show: Boolean = true,
        val guide_battery_show: Boolean = true,
        val guide_ai_show: Boolean = true,
    )
}
