/*
 * Gives the app one place to send analytics through NexAnalytics. `init` starts the SDK with the
 * package name, the server URL and a debug flag. Each track method then calls either a dedicated
 * NexAnalytics method or `trackEvent` with a named event and a `JSONObject` built from a map.
 * `lastScreen` links page views, so each screen is reported with the one shown before it.
 */
package app.analytics

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Handler
import android.os.Looper
import cloud.garrinia.analytics.NexAnalytics
import cloud.garrinia.analytics.core.PropertyManager
import cloud.garrinia.analytics.ext.launchSequential
import org.json.JSONArray
import org.json.JSONObject
import queue.TaskQueue

/**
 * The app's analytics: forwards the app's events to NexAnalytics.
 */
object AnalyticsManager {
    // The report server; the setting phonefinder.analytics_url points it elsewhere (here: the replacement server).
    private const val SERVER_URL = "https://analytics.app-host.example/"

    /**
     * The application context is kept rather than the caller's context, so no activity is held
     * here.
     */
    private var appContext: Context? = null
    /**
     * Empty until the first screen view. Example: viewing A then B reports (A, "") and then (B,
     * "A").
     */
    private var lastScreen = ""

    /** Starts NexAnalytics for the app; the app's start calls it once, on the main thread. */
    fun init(context: Context) {
        appContext = context.applicationContext
        // Debug mode follows the installed app's debuggable flag, read at run time.
        val debug = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        // The property is read only during `init`, so setting it afterwards has no effect.
        val serverUrl = System.getProperty("phonefinder.analytics_url") ?: SERVER_URL
        NexAnalytics.init(context, context.packageName, serverUrl, "google_play", debug)
    }

    fun getAppContext(): Context? = appContext

    /** Gives the analytics id (nexId) on the main thread, once the SDK has loaded it. */
    fun registerDataTowerIdCallback(callback: (String) -> Unit) {
        // Reads the id on the SDK's INIT queue after work queued before it. If the id is still
        // empty at that point, the callback is not called.
        TaskQueue.INIT.launchSequential {
            val nexId = PropertyManager.getNexId()
            if (nexId.isNotEmpty()) Handler(Looper.getMainLooper()).post { callback(nexId) }
        }
    }

    fun trackEvent(eventName: String, properties: Map<String, Any> = emptyMap()) {
        // The map is converted by the `JSONObject(Map)` constructor, so values must be types
        // org.json can hold.
        NexAnalytics.trackEvent(eventName, JSONObject(properties))
    }

    fun trackScreenView(screenName: String) {
        NexAnalytics.trackPageStart(screenName, lastScreen)
        lastScreen = screenName
    }

    fun trackPopup(popupTag: String) {
        NexAnalytics.trackPopup(popupTag)
    }

    fun trackClick(tag: String, value: String) {
        NexAnalytics.trackClick(tag, value)
    }

    fun trackNotificationClick(name: String) {
        trackEvent("notificationClick", mapOf("name" to name))
    }

    fun trackNotificationShow(name: String) {
        trackEvent("notificationShow", mapOf("name" to name))
    }

    fun trackPurchase(orderId: String, productId: String, revenue: Double, currency: String) {
        NexAnalytics.trackIapPurchase(orderId, productId, revenue, currency)
    }

    fun trackAppraise(rating: Int, feedback: String) {
        trackEvent("appraise", mapOf("rating" to rating, "feedback" to feedback))
    }

    fun trackDownload(url: String, duration: Long, error: String? = null) {
        // Success comes from `error` being null. Example: no error gives success=true and
        // error="", while "timeout" gives success=false and error="timeout".
        trackEvent("download", mapOf("url" to url, "duration" to duration, "success" to (error == null), "error" to (error ?: "")))
    }

    fun trackSelfAdShow(location: String?) {
        // A null location is sent as "".
        trackEvent("selfAdShow", mapOf("location" to (location ?: "")))
    }

    fun trackSelfAdClick(location: String?) {
        trackEvent("selfAdClick", mapOf("location" to (location ?: "")))
    }

    fun trackPermissionStatus(permissions: JSONArray) {
        // The array is sent under one "permissions" key instead of going through the map-based
        // `trackEvent`.
        NexAnalytics.trackEvent("permissionStatus", JSONObject().put("permissions", permissions))
    }

    /** Properties of the user, sent as a user_set event. */
    fun reportProperties(properties: JSONObject) {
        // Sent as an ordinary event named `user_set`, with the caller's object as its properties.
        NexAnalytics.trackEvent("user_set", properties)
    }

    fun logLanguage(language: String) {
        trackEvent("language", mapOf("language" to language))
    }
}
