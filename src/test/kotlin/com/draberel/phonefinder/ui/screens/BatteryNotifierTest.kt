/*
 * Covers battery rules end to end: creating, listing and removing one on its page, and the
 * BatteryService that sounds the alarm when a sticky battery broadcast meets a saved rule. Rules
 * are stored as JSON in AppSettingsStore.batteryList and read back with GsonUtils as a
 * CreateServiceList. Robolectric only records startService calls, so the tests that need the
 * service running create one themselves with Robolectric.buildService after checking that it was
 * asked for. The alarm counts as on while the Vibrator is vibrating, and the tests that sound it
 * stop SoundPlayManager in a finally block.
 */
package com.draberel.phonefinder.ui.screens

import android.Manifest
import android.content.Intent
import android.os.BatteryManager
import android.os.Vibrator
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.app.util.SoundPlayManager
import com.draberel.phonefinder.ui.bean.CreateServiceList
import com.draberel.phonefinder.ui.service.BatteryService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BatteryNotifierTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Sends a sticky ACTION_BATTERY_CHANGED at half charge (level 50 of scale 100) with the given
     * plug state, where 0 means unplugged; because it is sticky, it also reaches receivers
     * registered later.
     */
    private fun battery(plugged: Int) = app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, plugged))

    private fun alarmOn() = shadowOf(app.getSystemService(Vibrator::class.java)).isVibrating

    @After
    fun tearDown() = closeScreens()

    @Test
    fun aRuleIsCreatedListedAndRemoved() {
        val (_, current) = openScreen(R.id.batteryNotifierFragment)
        current().click(R.id.battery_notifier_add)
        val create = current()
        // An empty name is refused with the first tip toast; a name without a condition gets the
        // second.
        create.click(R.id.save)
        assertEquals(create.getString(R.string.create_service_tips), toastText())
        create.requireView().requireViewById<EditText>(R.id.ed_name).setText("Charged")
        create.click(R.id.save)
        assertEquals(create.getString(R.string.create_service_tips1), toastText())
        create.click(R.id.tv_connected)
        create.click(R.id.save)
        // Choosing tv_connected stores the rule with type 1.
        val stored = GsonUtils.fromJson(AppSettingsStore.batteryList, CreateServiceList::class.java).list
        assertEquals("Charged" to 1, stored.single().name to stored.single().type)

        val list = current().requireView().requireViewById<RecyclerView>(R.id.rv_list)
        idle()
        // The list is measured and laid out by hand so that it has a child at position 0 to
        // long-click.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.getChildAt(0).performLongClick()
        idle()
        clickInDialog(R.id.tv_remove)
        idle()
        // Removing the only rule empties the adapter.
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun aRuleMadeFromHomeStartsTheBatteryServiceWhichSoundsTheAlarmWhenItIsMet() {
        // Unplugged from the start, so plugging in later is a change the service can see.
        battery(0)
        val (activity, current) = openScreen(R.id.homeFragment)
        current().click(R.id.cardView_battery)
        current().click(R.id.battery_notifier_add)
        val create = current()
        create.requireView().requireViewById<EditText>(R.id.ed_name).setText("Charger in")
        create.click(R.id.tv_connected)
        create.click(R.id.save)
        // Going back from the list to home is what starts the service.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val started = startedServices()
        assertTrue(started.toString(), BatteryService::class.java.name in started)
        // Robolectric records the start without running the service, so the test creates an
        // instance itself for the broadcast below to reach.
        Robolectric.buildService(BatteryService::class.java).create()
        try {
            battery(BatteryManager.BATTERY_PLUGGED_AC)
            idle()
            assertTrue(alarmOn())
        } finally {
            SoundPlayManager.stop(true)
        }
    }

    @Test
    fun disarmingStopsTheAlarmOfAMetRuleAndTheNextMetRuleSoundsItAgain() {
        // A rule of type 1 (the kind tv_connected creates) and function 5 (the battery tab, as
        // HomeTest shows) are saved before launch, so home opens on the battery mode with a rule
        // ready.
        AppSettingsStore.batteryList = """{"list":[{"name":"Charger in","type":1}]}"""
        AppSettingsStore.function = 5
        battery(0)
        val s = Screens.fromLauncher()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        /** Home arms the mode; the service it starts sees the charger plugged in. */
        fun armAndPlugIn() = Robolectric.buildService(BatteryService::class.java).also {
            s.click(R.id.active_view)
            assertTrue(AppSettingsStore.isActive)
            it.create()
            // Unplugging and then plugging again gives the new instance a transition to react to,
            // even though the sticky state was already unplugged.
            battery(0)
            battery(BatteryManager.BATTERY_PLUGGED_AC)
            s.idle()
        }
        try {
            val service = armAndPlugIn()
            assertTrue(alarmOn())
            // Read and dropped here, so that the check after disarming looks at services stopped
            // from this point on.
            stoppedServices()
            s.click(R.id.active_view)
            assertFalse(AppSettingsStore.isActive)
            assertTrue(BatteryService::class.java.name in stoppedServices())
            // Robolectric only records stopService, so the instance is destroyed by hand; that is
            // what silences its alarm.
            service.destroy()
            assertFalse(alarmOn())
            // two seconds pass: home drops a met rule within 2 s (of the wall clock) of the last
            Thread.sleep(2_000)
            idle(2_000)
            // Rearming creates a fresh service instance, because the earlier one is already
            // destroyed.
            armAndPlugIn()
            assertTrue(alarmOn())
        } finally {
            SoundPlayManager.stop(true)
        }
    }
}
