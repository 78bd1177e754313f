package cloud.garrinia.analytics.core

import android.os.SystemClock
import cloud.garrinia.analytics.data.EventDataAdapter
import cloud.garrinia.analytics.other.CommonProps
import cloud.garrinia.analytics.other.TimeCalibration
import org.json.JSONObject
import java.util.UUID

/**
 * Builds each event and stores it. An event stores its body with the time it happened: already the server's
 * time when the clock was calibrated (timeCalibrated), else the elapsed time, corrected before upload
 * (EventTimeCorrector). The direct path adds the common properties now, the indirect one at upload.
 */
object EventSender {
    private var started = false

    /** Events sent before start (the store is not open yet). */
    private val waiting = mutableListOf<Pair<JSONObject, String>>()

    @Synchronized
    fun start() {
        started = true
        waiting.forEach { (event, eventSyn) -> EventDataAdapter.addJSON(event, eventSyn) }
        waiting.clear()
    }

    fun sendDirect(eventKey: String?, eventTime: Long, properties: JSONObject) = send(eventKey, eventTime, properties, false)

    fun sendIndirect(eventKey: String?, eventTime: Long, properties: JSONObject) = send(eventKey, eventTime, properties, true)

    @Synchronized
    private fun send(eventKey: String?, eventTime: Long, properties: JSONObject, delayCommon: Boolean) {
        if (eventKey.isNullOrEmpty()) return
        val eventSyn = UUID.randomUUID().toString()
        val calibratedNow = TimeCalibration.getCalibratedTime()
        val elapsedSince = SystemClock.elapsedRealtime() - eventTime
        val body = JSONObject()
            .put("eventName", eventKey)
            .put("eventType", "track")
            .put("eventSyn", eventSyn)
            .put("eventTime", if (calibratedNow != 0L) calibratedNow - elapsedSince else eventTime)
            // A copy: callers may go on changing their object (adClick's becomes adConversion's).
            .put("properties", JSONObject(properties.toString()))
        if (!delayCommon) CommonProps.apply(body)
        val event = JSONObject()
            .put("timeCalibrated", calibratedNow != 0L)
            .put("timeDevice", System.currentTimeMillis() - elapsedSince)
            .put("timeSessionId", TimeCalibration.getSessionId())
            .put("body", body)
        if (delayCommon) event.put("tempExtraDelayInsertCommon", true)
        if (started) EventDataAdapter.addJSON(event, eventSyn) else waiting.add(event to eventSyn)
    }
}
