/*
 * Resolves an ad unit id to a level by taking the unit's level name from the config store's ad
 * unit level map and turning it into a constant.
 */
package com.solralin.base.enum_

import app.provider.AnalyticsProvider

enum class IaaAdLevel(val value: Int) {

    IDLE(-1),
    LOW(0),
    MID(1),
    HIGH(2);

    companion object {
        fun fromMap(adUnitId: String): IaaAdLevel {

            val originalLevelData = AnalyticsProvider.getConfigStore()?.getAdUnitLevelMap()

            // Unknown or unmapped ad units fall back to IDLE
            try {
                // The lookup is by exact, case-sensitive constant name, e.g. "HIGH" gives HIGH
                // (value 2), while "high" throws and becomes IDLE.
                val adLevel = enumValueOf<IaaAdLevel>((originalLevelData?.get(adUnitId) as String?) ?: "IDLE")
                return adLevel
            } catch (e: IllegalArgumentException) {
                return IDLE
            }
        }
    }
}
