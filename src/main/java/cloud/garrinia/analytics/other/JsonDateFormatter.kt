/*
 * Deep-copies org.json arrays and objects while turning java.util.Date values into "yyyy-MM-dd
 * HH:mm:ss.SSS" strings in the given zone, recursing between the array and object walkers. The
 * input structures are read only; results go into new containers, or into the caller's dest for
 * copyFormattedDates. Also provides a random 16-hex-digit string and a zone's offset in hours.
 */
package cloud.garrinia.analytics.other

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone

object JsonDateFormatter {

    private fun formatDate(date: Date, timeZone: TimeZone?): String {
        // A new formatter per call shares no formatter state between threads; a null zone leaves
        // the device default.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA)
        timeZone?.let { sdf.timeZone = it }
        return sdf.format(date)
    }

    @Suppress("unused")
    fun formatDatesInArray(jsonArr: JSONArray, timeZone: TimeZone?): JSONArray {
        val newJsonArr = JSONArray()
        for (i in 0..<jsonArr.length()) {
            // Null slots are skipped, so the result can be shorter than the input and later
            // indexes shift.
            val value = jsonArr.opt(i) ?: continue
            if (value is Date) {
                newJsonArr.put(formatDate(value, timeZone))
            } else if (value is JSONArray) {
                newJsonArr.put(formatDatesInArray(value, timeZone))
            } else if (value is JSONObject) {
                newJsonArr.put(formatDatesInObject(value, timeZone))
            } else {
                newJsonArr.put(value)
            }
        }
        return newJsonArr
    }

    @Suppress("unused")
    fun formatDatesInObject(jsonObject: JSONObject, timeZone: TimeZone?): JSONObject {
        val newJsonObj = JSONObject()
        val keysIterator = jsonObject.keys()
        while (keysIterator.hasNext()) {
            val key = keysIterator.next()
            // A key whose value cannot be read is silently left out of the copy.
            try {
                val value = jsonObject.get(key)
                if (value is Date) {
                    newJsonObj.put(key, formatDate(value, timeZone))
                } else if (value is JSONArray) {
                    newJsonObj.put(key, formatDatesInArray(value, timeZone))
                } else if (value is JSONObject) {
                    newJsonObj.put(key, formatDatesInObject(value, timeZone))
                } else {
                    newJsonObj.put(key, value)
                }
            } catch (_: JSONException) {
            }
        }
        return newJsonObj
    }

    /**
     * Each access builds a new string of 16 digits, each from nextInt(16) in base 16, for example
     * 11 becomes "b".
     */
    val randomHexString: String
        get() {
            val sb = StringBuilder()
            repeat(16) {
                sb.append(Random().nextInt(16).toString(16))
            }
            return sb.toString()
        }

    fun getTimeZoneOffsetHours(time_ms: Long, timeZone: TimeZone?): Double {
        val tz = timeZone ?: TimeZone.getDefault()
        // getOffset includes daylight saving at that instant; 19_800_000 ms gives 5.5 hours.
        val offset = tz.getOffset(time_ms)
        // 将毫秒转换为小时
        return offset / 3600000.0
    }

    /**
     * Writes into dest, replacing keys it already has; a JSONException stops the loop and leaves
     * dest partly filled.
     */
    @Suppress("unused")
    @Throws(JSONException::class)
    fun copyFormattedDates(source: JSONObject, dest: JSONObject, timeZone: TimeZone?) {
        val keysIterator = source.keys()
        while (keysIterator.hasNext()) {
            val key = keysIterator.next()
            val value = source.get(key)
            if (value is Date) {
                dest.put(key, formatDate(value, timeZone))
            } else if (value is JSONArray) {
                dest.put(key, formatDatesInArray(value, timeZone))
            } else if (value is JSONObject) {
                dest.put(key, formatDatesInObject(value, timeZone))
            } else {
                dest.put(key, value)
            }
        }
    }
}
