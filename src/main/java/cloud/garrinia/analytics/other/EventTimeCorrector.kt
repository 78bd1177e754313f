/*
 * Takes a JSON array string of queued events and, for each element in order, applies common
 * properties when flagged, stamps a nexId, then rewrites the event time and signs it, handing the
 * resulting array string to the callback. Time rewriting reads the sync point held by
 * TimeCalibration, so events processed before a sync succeeds are dropped. Marked events come back
 * as their "body" object only, while unmarked ones come back whole. Elements that yield null at
 * any step are left out of the output.
 */
package cloud.garrinia.analytics.other

import android.os.SystemClock
import cloud.garrinia.analytics.core.PropertyManager
import env.SdkEnvironment
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.abs

object EventTimeCorrector {



    // callback中是处理后的事件列表，解析失败时为空字符串
    /**
     * 处理事件时间校准的顺序：
     * 1.填充commonProps
     * 2.填充nexId
     * 3.时间校准
     */
    fun processBatch(data: String, correctFinish: (String) -> Unit) {
        // Any JSONException, from parsing or from one bad element, abandons the whole batch and
        // the callback receives "" instead of a partial array.
        try {
            val inputArray = JSONArray(data)
            val processedArray = JSONArray()
            // An empty input array produces "[]" for the callback.
            for (i in 0..<inputArray.length()) {
                // getJSONObject throws for an element that is not an object, which lands in the
                // catch below.
                var item: JSONObject? = inputArray.getJSONObject(i) ?: continue

                // 应用common属性
                item = applyCommonProps(item!!)

                // 填充nexId
                item = fillNexId(item)

                // A null item (no nexId, or a JSON error while filling it) is skipped, and so is a
                // null from processEvent.
                item?.let {
                    // 处理事件时间校准
                    processEvent(it)?.let { result ->
                        processedArray.put(result)
                    }
                }
            }
            val output = processedArray.toString()
            correctFinish(output)
        } catch (e: JSONException) {
            correctFinish("")
        }
    }

    /**
     * 应用common属性（如需要）
     */
    @Throws(JSONException::class)
    private fun applyCommonProps(item: JSONObject): JSONObject {
        // 检查是否需要应用common属性
        if (item.optBoolean("tempExtraDelayInsertCommon", false)) {
            // 清除临时字段
            item.remove("tempExtraDelayInsertCommon")
            // The temporary flag is removed whatever happens next, but common props go only into a
            // body whose eventType is "track".
            item.optJSONObject("body")?.let {
                if(it.optString("eventType", "") == "track")
                    CommonProps.apply(it)
            }
        }
        return item
    }

    /**
     * 填充nexId
     */
    private fun fillNexId(item: JSONObject): JSONObject? {
        return try {
            val nexId = PropertyManager.getNexId()
            // With no nexId available every item returns null, so the whole batch comes out as
            // "[]".
            if (nexId.isEmpty()) return null

            // 确定目标JsonObject
            val targetEvent: JSONObject? = if (hasCalibrationMarker(item)) {
                item.optJSONObject("body")
            } else {
                item
            }

            targetEvent?.let {
                // 检查是否已有nexId
                if (it.optString("nexId").isEmpty()) {
                    it.put("nexId", nexId)
                }
                // The outer item is returned, so a marker without a body object yields null and
                // drops the event.
                item
            }
        } catch (e: JSONException) {
            null
        }
    }

    /**
     * 处理单个事件，应用时间校准
     */
    private fun processEvent(item: JSONObject): JSONObject? {
        return try {
            // 检查是否需要校准
            if (hasAllTimeFields(item)) {
                correctEventTimeBySession(item)
            } else if (hasCalibrationMarker(item)) {
                correctEventTimeByElapsed(item)
            } else {
                // 没有时间字段，直接返回
                item
            }
        } catch (e: JSONException) {
            null
        }
    }

    private fun hasCalibrationMarker(item: JSONObject): Boolean {
        return item.has("timeCalibrated") && item.has("body")
    }

    private fun hasAllTimeFields(item: JSONObject): Boolean {
        return item.has("timeCalibrated")
                && item.has("body")
                && item.has("timeDevice")
                && item.has("timeSessionId")
    }

    /**
     * 根据会话信息校正事件时间
     */
    @Throws(JSONException::class)
    private fun correctEventTimeBySession(event: JSONObject): JSONObject? {
        val timeDevice = event.optLong("timeDevice", 0)
        val timeSessionId = event.optString("timeSessionId")
        // Events lacking a device time or session id are dropped rather than signed.
        if (timeDevice == 0L || timeSessionId.isEmpty()) return null
        val body = event.optJSONObject("body") ?: return null
        val timeEvent = body.optLong("eventTime", 0)
        val eventName = body.optString("eventName")
        val eventSyn = body.optString("eventSyn")
        val timeCalibrated = event.optBoolean("timeCalibrated")
        // Already-calibrated events keep their eventTime and are only signed; the signed text is
        // prefix + name + syn + time concatenated, so any change to eventTime after this needs a
        // new sign.
        if (timeCalibrated) {
            // 普通事件直接签名并返回
            val sign = SignHelper.sign(SdkEnvironment.getSignPrefix() + eventName + eventSyn + timeEvent)
            body.put("eventTime", timeEvent)
            body.put("sign", sign)
            return body
        }

        // 正常情况逻辑
        val timeService = TimeCalibration.getServerTime()
        val timeVerify = TimeCalibration.getElapsedAtSync()
        // eventTime is handled as a reading on the same clock as elapsedAtSync, so this is how far
        // the event lies before the sync.
        val timeDrift = timeVerify - timeEvent

        if (timeService == 0L || timeVerify == 0L) return null

        // Same session means the event was recorded in this process lifetime, so the elapsed
        // offset applies directly: serverTime S, elapsedAtSync 50_000, eventTime 20_000 gives S -
        // 30_000.
        if (timeSessionId == TimeCalibration.getSessionId()) {
            val actualTime = timeService + (timeEvent - timeVerify)
            val sign = SignHelper.sign(SdkEnvironment.getSignPrefix() + eventName + eventSyn + actualTime)
            body.put("eventTime", actualTime)
            body.put("sign", sign)
            return body
        }

        // Drift between the local wall clock at sync and the event's device time, compared below
        // against the elapsed-based drift.
        val timeOriginDrift = TimeCalibration.getWallClockAtSync() - timeDevice
        val isCalibrationValid = TimeCalibration.isCalibrationValid()
        val actualTime = if (isCalibrationValid) {
            // 策略1：校准有效 + 方向一致 + 偏移阈值内
            if (timeDrift * timeOriginDrift > 0 && abs(timeDrift - timeOriginDrift) < 5 * 60 * 1000) {
                // 漂移阈值（5分钟）
                timeService + (timeEvent - timeVerify)
            } else {
                timeDevice
            }
        } else {
            // 校准失败：校准与原始时间偏移<阈值 && 方向一致 → 使用服务器校准时间
            if (timeDrift * timeOriginDrift <= 0 || abs(timeDrift - timeOriginDrift) >= 5 * 60 * 1000) {
                // 漂移阈值
                body.put("timeTrusted", false)
                timeDevice
            } else {
                timeService + (timeEvent - timeVerify)
            }
        }
        val sign = SignHelper.sign(SdkEnvironment.getSignPrefix() + eventName + eventSyn + actualTime)
        body.put("eventTime", actualTime)
        body.put("sign", sign)
        return body
    }

    /**
     * 根据设备启动时间校正事件时间
     */
    @Throws(JSONException::class)
    private fun correctEventTimeByElapsed(event: JSONObject): JSONObject? {
        val body = event.optJSONObject("body") ?: return null
        // A body without eventTime takes the current elapsedRealtime, which the next steps convert
        // as if recorded now.
        val timeEvent = body.optLong("eventTime", SystemClock.elapsedRealtime())
        val eventName = body.optString("eventName")
        val eventSyn = body.optString("eventSyn")

        // 检查是否已校准
        val timeCalibrated = event.optBoolean("timeCalibrated")
        if (timeCalibrated) {
            // 普通事件直接签名并返回
            val sign = SignHelper.sign(SdkEnvironment.getSignPrefix() + eventName + eventSyn + timeEvent)
            body.put("eventTime", timeEvent)
            body.put("sign", sign)
            return body
        }

        val timeService = TimeCalibration.getServerTime()
        val timeVerify = TimeCalibration.getElapsedAtSync()
        // Without a sync point the event is dropped; otherwise the offset from the sync's elapsed
        // reading is added to server time.
        if (timeService == 0L || timeVerify == 0L) return null
        val actualTime = timeService + (timeEvent - timeVerify)
        val sign = SignHelper.sign(SdkEnvironment.getSignPrefix() + eventName + eventSyn + actualTime)
        body.put("eventTime", actualTime)
        body.put("sign", sign)
        return body
    }
}
