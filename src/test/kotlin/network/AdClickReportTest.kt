/*
 * Checks that a push click is reported to the server that ReplacementServerRule provides. Once
 * AnalyticsManager hands out its id, the callback passes it to EventViewModel.getClick. The test
 * then idles the main looper for up to 10 s until a click arrives and compares its fields.
 */
package network

import android.os.Looper
import app.analytics.AnalyticsManager
import cloud.garrinia.analytics.core.PropertyManager
import com.draberel.phonefinder.app.event.EventViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ReplacementServerRule

@RunWith(RobolectricTestRunner::class)
class AdClickReportTest {
    @get:Rule
    val serverRule = ReplacementServerRule()
    private val server get() = serverRule.server

    @Test
    fun pushClickIsReportedWithTheAnalyticsId() {
        val app = RuntimeEnvironment.getApplication()
        AnalyticsManager.init(app)
        // The id given to the callback is what getClick receives, along with click id 42 and
        // platform "xiaomi".
        AnalyticsManager.registerDataTowerIdCallback { EventViewModel().getClick(it, 42, "xiaomi") }

        val end = System.currentTimeMillis() + 10_000
        while (server.adClicks().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // The click id must arrive as the string "42".
        assertEquals(
            mapOf("deviceId" to PropertyManager.getNexId(), "pack" to app.packageName, "clickId" to "42", "platform" to "xiaomi"),
            server.adClicks().single()
        )
        // A non-empty id keeps the deviceId comparison above from passing on an empty value.
        assertTrue(PropertyManager.getNexId().isNotEmpty())
    }
}
