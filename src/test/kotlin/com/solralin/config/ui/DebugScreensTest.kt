/*
 * Tests the debug config screens. DebugConfigDetailModel loads a key, takes an edited value and
 * saves it as a local override. DebugConfigModel lists and resets keys, DebugModel switches
 * AdLogger, and DebugConfigDetailActivity loads the key named in its intent. setUp fetches in
 * debug mode, waits for the callback, then sets Firebase defaults for two test keys and polls
 * until the interval key reads 30. tearDown clears the FirebaseApp instances so each test starts
 * from a fresh setup.
 */
package com.solralin.config.ui

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.draberel.phonefinder.R
import com.google.firebase.FirebaseApp
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.solralin.config.RemoteAdConfig
import com.solralin.config.ui.activity.DebugConfigDetailActivity
import com.solralin.config.ui.model.DebugConfigDetailModel
import com.solralin.config.ui.model.DebugConfigModel
import com.solralin.config.ui.model.DebugModel
import logging.AdLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DebugScreensTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val interval = "__test_interval"
    private val json = "__test_config"

    @Before
    fun setUp() {
        // Debug mode, with an XML of no entries as the app's defaults; the remote values stand in Firebase.
        // Its defaults are set in the background: the fetch (offline here) ends after, so the test's are set then.
        var fetched = false
        RemoteAdConfig.fetchConfig(app, R.xml.merged_backup_rules, debug = true) { fetched = true }
        // Waits up to 200 × 50 ms = 10 s for the callback, idling the main looper each time.
        repeat(200) { if (!fetched) Thread.sleep(50).also { shadowOf(Looper.getMainLooper()).idle() } }
        Firebase.remoteConfig.setDefaultsAsync(mapOf(interval to 30L, json to "{\"a\":1}"))
        // Polls up to 5 s for the default to become readable; the assert below fails if it never
        // does.
        repeat(100) { if (RemoteAdConfig.getLong(interval) != 30L) Thread.sleep(50) }
        assertEquals(30L, RemoteAdConfig.getLong(interval))
    }

    @After
    fun tearDown() = FirebaseApp.clearInstancesForTest()

    /**
     * Runs the detail model's load, edit and save in that order and returns save's result.
     */
    private fun edit(key: String, value: String) = DebugConfigDetailModel(app).run {
        load(key)
        valueState().value = value
        save()
    }

    @Test
    fun editedValueIsWhatRemoteAdConfigReturns() {
        assertTrue(edit(interval, "45"))
        assertEquals(45L, RemoteAdConfig.getLong(interval))
        assertTrue(edit(json, "{\"a\":2}"))
        // The map holds the JSON number as a Double, so 2.0 is compared, not 2.
        assertEquals(2.0, RemoteAdConfig.getMap(json)!!["a"])
        val list = DebugConfigModel(app)
        // The upper-case query matches the lower-case key.
        list.updateQuery("INTERVAL")
        // single() also requires that the query matches no other key.
        val (key, value, local) = list.items.value!!.single()
        assertEquals(listOf(interval, "45", true), listOf(key, value, local))
    }

    @Test
    fun invalidValueIsRefused() {
        val detail = DebugConfigDetailModel(app)
        detail.load(interval)
        // A decimal value is refused for a key whose value is a Long.
        detail.valueState().value = "4.5"
        assertFalse(detail.save())
        assertNotNull(detail.errorState().value)
        assertFalse(edit(json, "{\"a\":"))
        // After both refusals, the interval still reads its default of 30.
        assertEquals(30L, RemoteAdConfig.getLong(interval))
    }

    @Test
    fun resetRestoresTheRemoteValue() {
        assertTrue(edit(interval, "45"))
        val list = DebugConfigModel(app)
        // Reset drops the local override, so the remote default of 30 shows again and the row is
        // no longer marked local.
        list.reset()
        assertEquals(30L, RemoteAdConfig.getLong(interval))
        assertFalse(list.items.value!!.first { it.key == interval }.local)
    }

    @Test
    fun logSwitchTurnsTheAdLogOnAndOff() {
        val model = DebugModel()
        model.setLogEnabled(true)
        assertTrue(AdLogger.isEnabled() && model.logEnabledState().value)
        model.setLogEnabled(false)
        assertFalse(AdLogger.isEnabled() || model.logEnabledState().value)
    }

    @Test
    fun detailScreenEditsTheKeyOfItsIntent() {
        assertTrue(edit(interval, "45"))
        val intent = Intent(app, DebugConfigDetailActivity::class.java).putExtra("selectedKey", interval)
        val activity = Robolectric.buildActivity(DebugConfigDetailActivity::class.java, intent).setup().get()
        // ViewModelProvider on the activity returns the same model instance the screen uses, so
        // its value reflects the key from the intent.
        assertEquals("45", ViewModelProvider(activity)[DebugConfigDetailModel::class.java].valueState().value)
    }
}
