package com.solralin.base.enum_

/**
 * The network that served an ad; value is the platform code the analytics events carry.
 */
enum class IaaAdPlatform(val value: Int) {
    IDLE(-1),
    ADMOB(0),
    APPLOVIN(3),
    FACEBOOK(5),
    INMOBI(6),
    IRONSOURCE(7),
    PANGLE(8),
    UNITY_ADS(11),
    VUNGLE(13),
    MINTEGRAL(19)
}
