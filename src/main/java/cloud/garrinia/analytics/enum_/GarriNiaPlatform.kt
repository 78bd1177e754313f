package cloud.garrinia.analytics.enum_

/**
 * The ad platform (network) that served an ad, by the names the ad SDK gives them. value is a fixed code,
 * IDLE -1 for an unknown one.
 */
enum class GarriNiaPlatform(val value: Int) {
    IDLE(-1),
    ADMOB(0),
    APPLOVIN(1),
    MINTEGRAL(2),
    IRONSOURCE(3),
    INMOBI(4),
    FACEBOOK(5),
    PANGLE(6),
    UNITY_ADS(7),
    VUNGLE(8),
}
