package listener

/**
 * Load events of one ad object, for the SDK's own bookkeeping (pool, scene waiting).
 */
open class AdRequestListenerBase {
    open fun onAdLoaded() {}

    open fun onAdLoadFailed() {}
}
