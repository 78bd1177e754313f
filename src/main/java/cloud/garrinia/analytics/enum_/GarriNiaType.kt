/*
 * Assigns each ad format a fixed integer code, with IDLE as -1.
 */
package cloud.garrinia.analytics.enum_

enum class GarriNiaType(val value: Int) {
    IDLE(-1),
    BANNER(0),
    INTERSTITIAL(1),
    NATIVE(2),
    REWARDED(3),
    REWARDED_INTERSTITIAL(4),
    APP_OPEN(5),
    MREC(6);

    companion object
}
