package network

import android.os.Looper
import app.analytics.AnalyticsManager
import cloud.garrinia.analytics.core.PropertyManager
import com.draberel.phonefinder.app.event.EventViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class AdClickReportTest {
    private lateinit var server: ReplacementServer
    private val savedSettings = mutableMapOf<String, String?>()

    @Before
    fun startServer() {
        server = ReplacementServer.start()
        server.settings().forEach { (key, value) -> savedSettings[key] = System.setProperty(key, value) }
    }

    @After
    fun stopServer() {
        server.stop()
        savedSettings.forEach { (key, value) -> if (value == null) System.clearProperty(key) else System.setProperty(key, value) }
    }

    @Test
    fun pushClickIsReportedWithTheAnalyticsId() {
        val app = RuntimeEnvironment.getApplication()
        AnalyticsManager.init(app)
        AnalyticsManager.registerDataTowerIdCallback { EventViewModel().getClick(it, 42, "xiaomi") }

        val end = System.currentTimeMillis() + 10_000
        while (server.adClicks().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(
            mapOf("deviceId" to PropertyManager.getNexId(), "pack" to app.packageName, "clickId" to "42", "platform" to "xiaomi"),
            server.adClicks().single()
        )
        assertTrue(PropertyManager.getNexId().isNotEmpty())
    }
}
