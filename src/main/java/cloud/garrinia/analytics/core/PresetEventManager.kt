package cloud.garrinia.analytics.core

import android.content.Context
import cloud.garrinia.analytics.NexAnalytics
import cloud.garrinia.analytics.data.EventDataAdapter
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

/** The events the SDK tracks by itself. */
object PresetEventManager {
    /** The first initialization of an installation tracks app_install, once. */
    fun onInitialized(context: Context) {
        runBlocking {
            if (!EventDataAdapter.isAppInstallInserted().await()) {
                NexAnalytics.dispatchEvent("app_install", false, JSONObject().put("bundleId", context.packageName))
                EventDataAdapter.setIsAppInstallInserted(true).await()
            }
        }
    }
}
