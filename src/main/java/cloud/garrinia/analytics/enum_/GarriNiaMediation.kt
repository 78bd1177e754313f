/*
 * Maps each mediation choice to a fixed integer code; IDLE is -1.
 */
package cloud.garrinia.analytics.enum_

enum class GarriNiaMediation(val value: Int) {
    IDLE(-1),
    MOPUB(0),
    MAX(1),
    HISAVANA(2),
    COMBO(3),
    TOPON(4),
    TRADPLUS(5),
    TOBID(6),
    ADMOB(7),
}
