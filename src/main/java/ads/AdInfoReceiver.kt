/*
 * Tracks one ad from load to close for a network's ad class. `load` sets LOADING and posts the
 * subclass's `loadAd` to the main thread. The subclass answers with `notifyLoaded`, or with
 * `notifyLoadFailed`, which calls `loadAd` again until the retry budget is spent. The show-side
 * notify methods move `state` and send each event to the tracker from `AnalyticsProvider` and to
 * the matching listener lists. `properties` gathers report fields from `setLoadType`,
 * `setCacheConfig` and `prepare`, and every per-ad report sends them along.
 */
package ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.provider.AnalyticsProvider
import callback.AdEventCallback
import com.solralin.ad.core.config.IaaAdConfig
import com.solralin.ad.core.config.IaaAdmobCacheConfig
import com.solralin.ad.core.enum_.IaaAdState
import com.solralin.base.entity.IaaAdError
import com.solralin.base.entity.IaaAdInfo
import com.solralin.base.enum_.IaaAdLevel
import com.solralin.base.enum_.IaaAdLoadType
import com.solralin.base.enum_.IaaAdMediation
import com.solralin.base.enum_.IaaAdPlatform
import com.solralin.base.enum_.IaaAdType
import listener.AdEventListener
import listener.AdRequestListenerBase
import listener.AdShowListenerBase
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * One ad of one ad unit: its load (with retries), its state, its listeners and its reports.
 * A network's ad class loads and shows the ad and calls the notify methods.
 */
abstract class AdInfoReceiver(adUnitId: String, type: IaaAdType, mediation: IaaAdMediation) : IaaAdInfo() {

    /**
     * Gates loading and showing through `isReady`. Only this class and its subclasses can change
     * it.
     */
    var state = IaaAdState.INITIAL
        protected set

    /**
     * Holds the last load or show error. `notifyLoadFailed` sets it only once the retries are
     * spent, and `reset` clears it.
     */
    var error: IaaAdError? = null
        private set

    /**
     * Copy-on-write lists let a listener add or remove listeners while a notify loop runs over
     * them, because the loop walks a snapshot.
     */
    private val requestListeners = CopyOnWriteArrayList<AdRequestListenerBase>()
    private val showListeners = CopyOnWriteArrayList<AdShowListenerBase>()
    private val eventListeners = CopyOnWriteArrayList<AdEventListener>()

    /**
     * `placementId` starts equal to the unit id until `setBaseInfo` replaces it with the network's
     * own id.
     */
    init {
        this.adUnitId = adUnitId
        this.placementId = adUnitId
        this.type = type
        this.mediation = mediation
    }

    /**
     * INITIAL, LOADING, FAILURE, SHOWING and DESTROYED all count as not ready.
     */
    override fun isReady(): Boolean = state == IaaAdState.SUCCESS

    /**
     * Java callers see this method as `applyLevel`.
     */
    @JvmName("applyLevel")
    fun setLevel(level: IaaAdLevel) {
        this.level = level
    }

    fun setLoadType(loadType: IaaAdLoadType) {
        putProperties(mapOf("ad_load_type" to loadType.value))
    }

    /**
     * The retry budget is per unit. With a `maxRetryCount` of 2, one `load` can call `loadAd` up
     * to three times.
     */
    fun setCacheConfig(cacheConfig: IaaAdmobCacheConfig) {
        maxRetryCount = cacheConfig.getMaxRetryCount(adUnitId)
        putProperties(mapOf("cache_admob_config_id" to cacheConfig.id))
    }

    /**
     * Stores the error only; `state` and the listeners are left alone.
     */
    fun setError(error: IaaAdError) {
        this.error = error
    }

    /** Shows the ad on its next show, whatever the interval since the last ad. */
    fun resetInterval() {
        ignoreAdInterval = true
    }

    /**
     * Builds a new map in which later keys win, so a second `prepare` replaces the earlier tag and
     * location.
     */
    fun putProperties(properties: Map<String, Any>) {
        this.properties = this.properties + properties
    }

    fun setAdInfo(info: Map<String, Any>) = putProperties(info)

    /**
     * Binds the ad to the scene that asks for it.
     * @param isCache the ad came from the pool
     * @param isMatchReady a ready ad of this unit is at hand
     */
    fun prepare(config: IaaAdConfig, isCache: Boolean, isMatchReady: Boolean = isReady()) {
        // A fresh UUID on each `prepare` gives every show request its own `seq` in the reports,
        // even for the same ad object.
        location = config.location
        seq = UUID.randomUUID().toString()
        putProperties(
            mapOf("tag" to config.tag, "ad_load_location" to config.location, "ad_match_cache" to isCache, "ad_match_ready" to isMatchReady)
        )
    }

    /**
     * Duplicates are kept, so a listener added twice is called twice, and each remove drops one
     * copy.
     */
    fun addRequestListener(listener: AdRequestListenerBase) {
        requestListeners.add(listener)
    }

    fun removeRequestListener(listener: AdRequestListenerBase) {
        requestListeners.remove(listener)
    }

    fun addShowListener(listener: AdShowListenerBase) {
        showListeners.add(listener)
    }

    fun removeShowListener(listener: AdShowListenerBase) {
        showListeners.remove(listener)
    }

    fun addListener(listener: AdEventListener) {
        eventListeners.add(listener)
    }

    fun removeListener(listener: AdEventListener) {
        eventListeners.remove(listener)
    }

    /**
     * The callback joins `eventListeners`, so calling this twice registers it twice.
     */
    fun setAdListener(listener: AdEventCallback) = addListener(listener)

    /** Starts loading on the main thread, unless the ad is loading or loaded already. */
    fun load(context: Context, config: IaaAdConfig) {
        // A second call while loading or loaded does nothing. After FAILURE, DESTROYED or INITIAL
        // a new load starts.
        if (state == IaaAdState.LOADING || isReady()) return
        state = IaaAdState.LOADING
        // Zeroing the count gives each new load the full retry budget.
        retryCount = 0
        loadStartTime = System.currentTimeMillis()
        AnalyticsProvider.tracker()?.reportAdLoadBegin(this)
        // Posting means `load` returns before `loadAd` runs, even when called on the main thread.
        // If `loadAd` never calls a notify method, `state` stays LOADING and every later `load` is
        // refused.
        Handler(Looper.getMainLooper()).post { loadAd(context) }
    }

    /** A shown ad whose show failed in a way that allows another try is ready again. */
    fun reset() {
        // Sets SUCCESS whatever the current state is, so `isReady` is true again afterwards.
        error = null
        state = IaaAdState.SUCCESS
    }

    protected abstract fun loadAd(context: Context)

    internal fun setBaseInfo(placementId: String, platform: IaaAdPlatform) {
        this.placementId = placementId
        this.platform = platform
    }

    internal fun notifyLoaded() {
        state = IaaAdState.SUCCESS
        loadEndTime = System.currentTimeMillis()
        AnalyticsProvider.tracker()?.reportAdLoadEnd(this, null)
        // Only request listeners hear load results; event listeners do not.
        requestListeners.forEach { it.onAdLoaded() }
    }

    /** Retries up to the unit's maxRetryCount, then fails. */
    internal fun notifyLoadFailed(context: Context, error: IaaAdError) {
        // Example with a budget of 2: the first two failures raise `retryCount` to 1 and then 2
        // and reload on the caller's thread without any report. The third failure finds 2 < 2
        // false and ends the load as FAILURE.
        if (retryCount < maxRetryCount) {
            retryCount++
            loadAd(context)
            return
        }
        state = IaaAdState.FAILURE
        loadEndTime = System.currentTimeMillis()
        this.error = error
        AnalyticsProvider.tracker()?.reportAdLoadEnd(this, error)
        requestListeners.forEach { it.onAdLoadFailed() }
    }

    internal fun notifyShowed() {
        // SHOWING makes `isReady` false, so a second `show` of the same ad reports a failed show.
        state = IaaAdState.SHOWING
        AnalyticsProvider.tracker()?.reportAdShow(this)
        showListeners.forEach { it.onAdShowed() }
        eventListeners.forEach { it.onAdShowed() }
    }

    /**
     * Leaves `state` unchanged, so an ad that was ready stays ready.
     */
    internal fun notifyShowFailed(error: IaaAdError) {
        this.error = error
        AnalyticsProvider.tracker()?.reportAdShowFailed(this, error)
        showListeners.forEach { it.onAdShowFailed(error) }
        eventListeners.forEach { it.onAdFailed(error) }
    }

    internal fun notifyClicked() {
        AnalyticsProvider.tracker()?.reportAdClick(this)
        eventListeners.forEach { it.onAdClicked() }
    }

    internal fun notifyDismissed() {
        // DESTROYED lets `load` start again on this same object.
        state = IaaAdState.DESTROYED
        AnalyticsProvider.tracker()?.reportAdClose(this)
        eventListeners.forEach { it.onAdDismissed() }
    }

    internal fun notifyRewarded() {
        AnalyticsProvider.tracker()?.reportAdRewarded(this)
        eventListeners.forEach { it.onRewarded() }
    }

    /**
     * Stores the values on the ad before reporting, because the tracker reads them from the ad. No
     * listener hears this event.
     */
    internal fun notifyPaid(revenue: Double, precision: String, currency: String) {
        this.revenue = revenue
        this.precision = precision
        this.currency = currency
        AnalyticsProvider.tracker()?.reportAdPaid(this)
    }
}
