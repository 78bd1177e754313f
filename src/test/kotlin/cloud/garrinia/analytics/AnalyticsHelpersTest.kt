/*
 * Tests two analytics helpers. The first is JsonDateFormatter, which rewrites Date values inside
 * nested JSON as timestamp strings in a given zone. The second is PresetPropManager's list of
 * disabled preset properties, which it reads from an app string-array resource. The second test
 * supplies a Context whose Resources answer only the lookups it needs, and it clears the manager's
 * shared disable list both before and after.
 */
package cloud.garrinia.analytics

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import cloud.garrinia.analytics.core.PresetPropManager
import cloud.garrinia.analytics.other.JsonDateFormatter
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class AnalyticsHelpersTest {

    @Test
    fun datesAreFormattedInTheGivenZoneThroughNestedJson() {
        val utc = TimeZone.getTimeZone("UTC")
        // Dates sit at three depths: in the top object, in an array beside null and a number, and
        // in an inner object.
        val source = JSONObject().put("at", Date(0)).put("list", JSONArray().put(Date(1500)).put(JSONObject.NULL).put(3))
            .put("inner", JSONObject().put("at", Date(60_000)))
        val out = JsonDateFormatter.formatDatesInObject(source, utc)
        // Date(0) in UTC is the epoch, formatted with milliseconds.
        assertEquals("1970-01-01 00:00:00.000", out.getString("at"))
        assertEquals("1970-01-01 00:00:01.500", out.getJSONArray("list").getString(0))
        // Entries that are not dates pass through unchanged, so the 3 stays an int.
        assertEquals(3, out.getJSONArray("list").getInt(2))
        assertEquals("1970-01-01 00:01:00.000", out.getJSONObject("inner").getString("at"))
        // Asia/Kolkata is five and a half hours ahead of UTC at time 0, so the offset is 5.5.
        assertEquals(5.5, JsonDateFormatter.getTimeZoneOffsetHours(0, TimeZone.getTimeZone("Asia/Kolkata")), 0.0)
        assertTrue(JsonDateFormatter.randomHexString.matches(Regex("[0-9a-f]{16}")))
    }

    @Test
    fun theAppsDisableListNeverDisablesCoreProperties() {
        val app = RuntimeEnvironment.getApplication()
        val names = arrayOf("os_version", "appId", "sessionId", "carrier")
        val context = object : ContextWrapper(app) {
            // Only the DTDisPresetProperties array lookup resolves, to id 42, and only that id
            // returns the names. Every other lookup is not found.
            override fun getResources(): Resources = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
                override fun getIdentifier(name: String, defType: String, defPackage: String): Int =
                    if (name == "DTDisPresetProperties" && defType == "array") 42 else 0
                override fun getStringArray(id: Int): Array<String> = if (id == 42) names else throw NotFoundException()
            }
        }
        PresetPropManager.getDisableList().clear()
        PresetPropManager.initialize(context as Context)
        // appId and sessionId are left out of the resource's list, so only os_version and carrier
        // end up disabled.
        assertEquals(setOf("os_version", "carrier"), PresetPropManager.getDisableList())

        val map = mutableMapOf<String, Any>("carrier" to "old")
        // After these two puts, carrier keeps its old value, and appId, which is not disabled, is
        // added.
        PresetPropManager.putFiltered(map, "carrier", null)
        PresetPropManager.putFiltered(map, "appId", "id")
        assertEquals(mapOf("carrier" to "old", "appId" to "id"), map)
        PresetPropManager.getUserPropertiesMap().putProperty("os_version", "15")
        // The user properties map also refuses a disabled name.
        assertFalse(PresetPropManager.getUserPropertiesMap().map.containsKey("os_version"))
        // Cleared again because the disable list is shared state that would carry over into other
        // tests.
        PresetPropManager.getDisableList().clear()
    }
}
