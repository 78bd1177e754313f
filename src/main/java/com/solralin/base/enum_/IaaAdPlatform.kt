package com.solralin.base.enum_

/**
 * The network that served an ad (read from the mediation adapter of the ad's response).
 */
enum class IaaAdPlatform {
    IDLE,
    ADMOB,
    APPLOVIN,
    MINTEGRAL,
    IRONSOURCE,
    INMOBI,
    FACEBOOK,
    PANGLE,
    UNITY_ADS,
    VUNGLE
}
