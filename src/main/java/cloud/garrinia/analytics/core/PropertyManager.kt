package cloud.garrinia.analytics.core

import android.content.Context
import cloud.garrinia.analytics.data.EventDataAdapter
import kotlinx.coroutines.runBlocking
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object PropertyManager {
    @Volatile
    private var nexId = ""

    /** The ids the app set, sent with each event (CommonProps). */
    val ids = ConcurrentHashMap<String, String>()

    /**
     * Loads the preset-property disable list and the installation's nexId, made and stored on the first
     * load (the stored one wins).
     */
    fun load(context: Context) {
        PresetPropManager.initialize(context)
        nexId = runBlocking {
            EventDataAdapter.setNexIdIfNeeded(UUID.randomUUID().toString().replace("-", "")).await()
            EventDataAdapter.getNexId().await()
        }
    }

    /** Empty until load has run. */
    fun getNexId(): String = nexId

    fun setUserId(id: String) {
        ids["userId"] = id
    }

    fun setAccountId(id: String) {
        ids["acid"] = id
    }

    fun setDeviceId(id: String) {
        ids["deviceId"] = id
    }
}
