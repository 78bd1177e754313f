/*
 * Exercises the analytics pipeline under Robolectric: the event store's row cap and its rejection
 * of altered rows, clock calibration against the rule's server, the upload of a screen view once
 * the app leaves the foreground, and events kept while that server is stopped. Most tests go
 * through initAnalytics first. The store is shared by the whole process, so assertions look for
 * ids or values a test created itself rather than counting rows. Storing and uploading finish
 * asynchronously, so results are polled through waitFor.
 */
package cloud.garrinia.analytics

import app.analytics.AnalyticsManager
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.ui.screens.appLeavesTheForeground
import com.draberel.phonefinder.ui.screens.closeScreens
import com.draberel.phonefinder.ui.screens.openScreen
import cloud.garrinia.analytics.core.EventUploadManager
import cloud.garrinia.analytics.data.EventDataAdapter
import cloud.garrinia.analytics.data.EventStore
import cloud.garrinia.analytics.data.room.AnalyticsDB
import cloud.garrinia.analytics.other.SignHelper
import cloud.garrinia.analytics.other.TimeCalibration
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import server.ReplacementServerRule
import java.time.Duration
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class NexAnalyticsTest {
    private val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val serverRule = ReplacementServerRule()
    /**
     * A getter, so each use asks the rule for its server at that moment.
     */
    private val server get() = serverRule.server

    /**
     * Polls the condition every 50 ms for up to 10 s, then asserts it once more, so a timeout
     * fails the test instead of returning quietly; the condition runs many times and should have
     * no side effects.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(50)
        assertTrue(condition())
    }

    private fun initAnalytics() {
        AnalyticsManager.init(app)
        waitFor { NexAnalytics.isInitialized() }
    }

    /**
     * Blocks on the deferred read of up to 5000 stored rows; the !! turns a null result into an
     * exception.
     */
    private fun storedEvents(): String = runBlocking { EventDataAdapter.readEventsDataFromDb(5000).await() }!!

    @Test
    fun storeCapsRowsAndDropsTamperedOnes() = runBlocking {
        val store = EventStore(app)
        repeat(5000) { store.insertEvent(JSONObject().put("n", it), "syn$it") }
        store.insertEvent(JSONObject().put("n", 5000), "syn5000")
        // Worked numbers: after the 5001st insert 2501 rows remain, so the 2500 oldest (n = 0 to
        // 2499) were removed and the oldest left is n = 2500.
        assertEquals(2501, store.count)
        assertEquals(2500, JSONArray(store.readEvents(1)).getJSONObject(0).getInt("n"))

        // The second argument of insertEvent is what the checksum column holds; only row 2501's
        // data is rewritten, directly in SQL, and a read of three rows then yields just two,
        // leaving that row out.
        AnalyticsDB.getInstance(app).writableDatabase.execSQL("UPDATE events SET data = replace(data, '\"n\":2501', '\"n\":9') WHERE checksum = 'syn2501'")
        val events = JSONArray(store.readEvents(3))
        assertEquals(listOf(2500, 2502), List(events.length()) { events.getJSONObject(it).getInt("n") })
    }

    @Test
    fun calibratesTimeAgainstTheServer() {
        initAnalytics()
        TimeCalibration.startVerification()
        waitFor { TimeCalibration.getServerTime() != 0L }
        assertTrue(abs(TimeCalibration.getCalibratedTime() - System.currentTimeMillis()) < 60_000)

        // The calibrated time runs on the device's elapsed clock, not its wall clock.
        val before = TimeCalibration.getCalibratedTime()
        ShadowSystemClock.advanceBy(Duration.ofHours(1))
        assertEquals(before + 3_600_000, TimeCalibration.getCalibratedTime())
    }

    /** The event ids of the stored HomeFragment screen views. */
    private fun homeScreenViews(): List<String> = JSONArray(storedEvents()).let { rows -> List(rows.length()) { rows.getJSONObject(it) } }
        .map { it.optJSONObject("body") ?: it }.filter { it.toString().contains("HomeFragment") }.map { it.getString("eventSyn") }

    @Test
    fun aScreenViewIsUploadedCorrectedAndSignedWhenTheAppLeavesTheForegroundThenRemoved() {
        initAnalytics()
        // the store is process-wide: earlier tests' screen views may still stand in it
        val earlier = homeScreenViews()
        AppSettingsStore.isFirst = false
        openScreen(R.id.homeFragment)
        waitFor { (homeScreenViews() - earlier.toSet()).isNotEmpty() }
        // If several new views were stored, first() takes one; every later check follows this id.
        val syn = (homeScreenViews() - earlier.toSet()).first()
        closeScreens()
        appLeavesTheForeground()

        waitFor { server.batches().any { it.contains(syn) } }
        val batch = JSONArray(server.batches().first { it.contains(syn) })
        val event = List(batch.length()) { batch.getJSONObject(it) }.first { it.getString("eventSyn") == syn }
        val time = event.getLong("eventTime")
        // the screen's time on the server's clock, taken when it opened
        assertTrue(time in TimeCalibration.getCalibratedTime() - 60_000..TimeCalibration.getCalibratedTime())
        assertEquals("pageStart", event.getString("eventName"))
        // The signature input is the package name, the event name, the id and the time, joined
        // with no separator, in that order.
        assertEquals(SignHelper.sign(app.packageName + "pageStart" + syn + time), event.getString("sign"))
        assertTrue(event.getString("nexId").isNotEmpty())
        // The upload counts as complete only once the event is gone from the store.
        waitFor { !storedEvents().contains(syn) }
    }

    @Test
    fun keepsEventsStoredWhileTheServerIsDown() {
        server.stop()
        initAnalytics()
        AnalyticsManager.trackClick(tag = "home", value = "offlineButton")
        waitFor { storedEvents().contains("offlineButton") }
        EventUploadManager.upload()
        // A fixed one-second wait, not a condition: it shows the row is still stored after the
        // upload attempt has had that long.
        Thread.sleep(1000)
        assertTrue(storedEvents().contains("offlineButton"))
    }
}
