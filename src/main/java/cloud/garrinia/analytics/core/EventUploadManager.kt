package cloud.garrinia.analytics.core

import cloud.garrinia.analytics.data.EventDataAdapter
import cloud.garrinia.analytics.network.HttpMethod
import cloud.garrinia.analytics.other.EventTimeCorrector
import cloud.garrinia.analytics.other.TimeCalibration
import config.AnalyticsConfig
import http.HttpRequest
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import java.util.concurrent.atomic.AtomicBoolean

/** Uploads the stored events to the report server, batch by batch. */
object EventUploadManager {
    private const val BATCH_SIZE = 200
    private val uploading = AtomicBoolean(false)

    fun getSyncUrl(): String = AnalyticsConfig.getServerUrl().trimEnd('/') + "/sync"

    private fun getReportUrl(): String = AnalyticsConfig.getServerUrl().trimEnd('/') + "/report"

    /**
     * Until the time is calibrated this starts the calibration, which uploads when it succeeds. Else, on a
     * thread of its own, each batch is corrected and signed, sent, and its rows removed once the server
     * took it; a failed send leaves them stored.
     */
    fun upload() {
        if (TimeCalibration.getServerTime() == 0L) {
            TimeCalibration.startVerification()
            return
        }
        if (!uploading.compareAndSet(false, true)) return
        Thread {
            try {
                while (uploadBatch()) {
                }
            } finally {
                uploading.set(false)
            }
        }.start()
    }

    /** True when a whole batch went up, so more may be waiting. */
    private fun uploadBatch(): Boolean {
        val data = runBlocking { EventDataAdapter.readEventsDataFromDb(BATCH_SIZE).await() } ?: return false
        var sent = 0
        EventTimeCorrector.processBatch(data) { corrected ->
            val events = if (corrected.isEmpty()) JSONArray() else JSONArray(corrected)
            if (events.length() == 0) return@processBatch
            val response = HttpRequest.Builder(HttpMethod.POST_SYNC, url = getReportUrl()).body(corrected).retry(2).build()
            if (response.isSuccess()) {
                val eventSyns = List(events.length()) { events.getJSONObject(it).optString("eventSyn") }
                runBlocking { EventDataAdapter.cleanupBatchEvents(eventSyns).await() }
                sent = events.length()
            }
        }
        return sent == BATCH_SIZE
    }
}
