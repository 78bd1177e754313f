/*
 * Enumerates the reasons an ad load can be started, each paired with a string label.
 */
package com.solralin.base.enum_

enum class IaaAdLoadType(val value: String) {
    IDLE("idle"),
    REQUEST("request "),
    PRELOAD("preload"),
    PRELOAD_AFTER_EXPIRED("preload_after_expired"),
    PRELOAD_TO_FILL_MAX("preload_to_fill_max"),
    PRELOAD_ON_PAGE_START("preload_on_page_start"),
    PRELOAD_AFTER_AD_SHOW("preload_after_ad_show")
}
