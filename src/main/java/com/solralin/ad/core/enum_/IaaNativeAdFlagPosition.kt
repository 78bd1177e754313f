/*
 * Two placements: above the content, or left of the title.
 */
package com.solralin.ad.core.enum_

/**
 * 广告标识的位置枚举
 */
enum class IaaNativeAdFlagPosition {
    TOP,
    TITLE_LEFT,
}
