/*
 * Checks that DeprecatedParamFilter drops what Facebook's app settings mark as deprecated: listed
 * parameters of a named event, and whole events flagged as deprecated. The test serves the rules
 * directly to FetchedAppSettingsManager's parser first, and only after that enables the filter.
 */
package app.analytics2

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEvent
import com.facebook.internal.FetchedAppSettingsManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Robolectric provides the Application that sdkInitialize needs.
 */
@RunWith(RobolectricTestRunner::class)
class DeprecatedParamFilterTest {

    /** The app settings that Facebook's server would send, with their deprecation rules; no fetch runs. */
    private fun serveRules(rules: JSONObject) {
        // An executor that ignores every task keeps the SDK's background work from running during
        // the test.
        FacebookSdk.setExecutor { }
        FacebookSdk.setApplicationId("1234")
        FacebookSdk.setClientToken("token")
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        // The parser is internal, so it is reached by reflection under its module-suffixed JVM
        // name. The rules are passed as a JSON string under restrictive_data_filter_params.
        FetchedAppSettingsManager::class.java
            .getMethod("parseAppSettingsFromJSON\$facebook_core_release", String::class.java, JSONObject::class.java)
            .invoke(FetchedAppSettingsManager, "1234", JSONObject().put("restrictive_data_filter_params", rules.toString()))
    }

    @Test
    fun dropsTheServersDeprecatedParamsAndEvents() {
        serveRules(
            JSONObject()
                .put("purchase", JSONObject().put("deprecated_param", org.json.JSONArray().put("coupon").put("note")))
                .put("old_event", JSONObject().put("is_deprecated_event", true))
        )
        DeprecatedParamFilter.enable()

        val purchase = mutableMapOf<String, Any?>("coupon" to "X", "note" to "n", "value" to 3)
        DeprecatedParamFilter.filterParams(purchase, "purchase")
        // Both listed params are removed from the purchase map in place, leaving only value.
        assertEquals(mapOf("value" to 3), purchase)
        val other = mutableMapOf<String, Any?>("coupon" to "X")
        DeprecatedParamFilter.filterParams(other, "signup")
        // Rules apply per event: signup has none, so its coupon stays.
        assertEquals(mapOf("coupon" to "X"), other)

        val events = mutableListOf(event("old_event"), event("purchase"))
        DeprecatedParamFilter.filterEvents(events)
        // old_event is removed from the list in place, while purchase is kept even though some of
        // its params are deprecated.
        assertEquals(listOf("purchase"), events.map { it.name })
    }

    private fun event(name: String) = AppEvent("test", name, null, null, false, false, null)
}
