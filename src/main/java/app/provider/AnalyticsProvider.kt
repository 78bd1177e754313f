package app.provider

import configstore.RemoteConfigStore

/**
 * Where the ad SDK finds its remote config store and its analytics tracker.
 */
object AnalyticsProvider {
    var remoteConfig: RemoteConfigStore? = null

    private var tracker: AdTracker? = NexAdTracker

    fun getConfigStore(): RemoteConfigStore? = remoteConfig

    fun setConfigStore(store: RemoteConfigStore) {
        remoteConfig = store
    }

    fun tracker(): AdTracker? = tracker

    fun setTracker(tracker: AdTracker?) {
        this.tracker = tracker
    }
}
