package cloud.garrinia.analytics.core

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cloud.garrinia.analytics.NexAnalytics
import org.json.JSONObject

/**
 * Follows the app to the foreground and back (ProcessLifecycleOwner): session_start, then time calibration or
 * upload, on coming to the foreground; session_end and an upload on leaving it.
 */
class AppLifecycleEventObserver : DefaultLifecycleObserver {
    @Volatile
    private var foreground = false

    override fun onStart(owner: LifecycleOwner) {
        foreground = true
        resume()
    }

    override fun onStop(owner: LifecycleOwner) {
        foreground = false
        if (NexAnalytics.isInitialized()) {
            NexAnalytics.dispatchEvent("session_end", false, JSONObject())
            EventUploadManager.upload()
        }
    }

    /** Starts the session once the SDK is initialized, if the app is in the foreground by then. */
    fun resume() {
        if (foreground && NexAnalytics.isInitialized()) {
            NexAnalytics.dispatchEvent("session_start", false, JSONObject())
            EventUploadManager.upload()
        }
    }
}
