package defaults

import com.solralin.ad.core.config.IaaAdConfig

/**
 * Shared rules of an ad config: the order of its ad units, and which of them to wait for or to
 * show regardless of the interval between ads.
 */
object IaaAdConfigDefaults {
    /** The highest-priority units first, then the ordinary ones. */
    fun getAllAdUnitIds(config: IaaAdConfig): List<String> = config.highestAdUnitIds + config.adUnitIds

    /** Whether a unit after [index] is one to wait for. */
    fun hasWaitAdsAfter(config: IaaAdConfig, index: Int): Boolean = config.waitIndexes.any { it > index }

    fun isIgnoreInterval(config: IaaAdConfig, index: Int, adUnitId: String): Boolean =
        config.ignoreInterval || config.ignoreIntervalIndexes.contains(index)

    fun isWait(config: IaaAdConfig, index: Int): Boolean = config.waitIndexes.contains(index)
}
