/*
 * Enumerates ad formats with integer codes and offers a name lookup that yields IDLE instead of
 * throwing.
 */
package com.solralin.base.enum_

enum class IaaAdType(val value: Int) {
    IDLE(-1),
    BANNER(0),
    INTERSTITIAL(1),
    NATIVE(2),
    REWARDED(3),
    REWARDED_INTERSTITIAL(4),
    APP_OPEN(5),
    MREC(6);


    companion object {
        fun safeValueOf(value: String): IaaAdType {
            return try {
                // The name must match a constant exactly, so "banner" does not give BANNER and
                // falls through to IDLE.
                valueOf(value)
            } catch (e: java.lang.IllegalArgumentException) {
                IaaAdType.IDLE
            }
        }
    }
}
