package com.draberel.phonefinder.ui.screens

import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.ui.activity.MainActivity
import com.draberel.phonefinder.ui.bean.CreateServiceList
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

private val openScreens = mutableListOf<ActivityController<MainActivity>>()

/**
 * Destroys the activities a test opened, so their screens stop observing the app-wide state, once the app's remote
 * config fetch has answered (its callback would otherwise land in the next test).
 */
fun closeScreens() {
    repeat(40) { if (!AppSettingsStore.isRemoteConfigActivated) { Thread.sleep(10); idle(50) } }
    openScreens.forEach { it.pause().stop().destroy() }
    openScreens.clear()
}

/** Opens the app's MainActivity and navigates as the app does; the shown fragment is the nav host's current one. */
fun openScreen(destination: Int): Pair<MainActivity, () -> Fragment> {
    Utils.init(RuntimeEnvironment.getApplication())
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    openScreens.add(controller)
    val activity = controller.get()
    activity.findNavController(R.id.host_fragment).navigate(destination)
    idle()
    val host = activity.supportFragmentManager.findFragmentById(R.id.host_fragment)!!
    return activity to { host.childFragmentManager.primaryNavigationFragment!! }
}

fun idle(millis: Long = 1500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

fun Fragment.click(id: Int) {
    idle()
    requireView().requireViewById<android.view.View>(id).performClick()
    idle()
}

/** Clicks a view of the popup shown last (XPopup shows each popup in a Dialog). */
fun clickInDialog(id: Int) {
    idle()
    org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView.requireViewById<android.view.View>(id).performClick()
    idle()
}

/** The text of the last toast, as ToastUtils shows it in its own view. */
fun toastText(): String? = ShadowToast.getLatestToast()?.view?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()
    ?: ShadowToast.getTextOfLatestToast()

@RunWith(RobolectricTestRunner::class)
class BatteryNotifierTest {

    @After
    fun tearDown() = closeScreens()

    @Test
    fun aRuleIsCreatedListedAndRemoved() {
        val (_, current) = openScreen(R.id.batteryNotifierFragment)
        current().click(R.id.battery_notifier_add)
        val create = current()
        create.click(R.id.save)
        assertEquals(create.getString(R.string.create_service_tips), toastText())
        create.requireView().requireViewById<EditText>(R.id.ed_name).setText("Charged")
        create.click(R.id.tv_connected)
        create.click(R.id.save)
        val stored = GsonUtils.fromJson(AppSettingsStore.batteryList, CreateServiceList::class.java).list
        assertEquals("Charged" to 1, stored.single().name to stored.single().type)

        val list = current().requireView().requireViewById<RecyclerView>(R.id.rv_list)
        idle()
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.getChildAt(0).performLongClick()
        idle()
        clickInDialog(R.id.tv_remove)
        idle()
        assertEquals(0, list.adapter!!.itemCount)
    }
}
