package com.draberel.phonefinder.ui.screens

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.draberel.phonefinder.R
import com.draberel.phonefinder.ui.activity.MainActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import com.blankj.utilcode.util.Utils
import androidx.navigation.findNavController
import com.draberel.phonefinder.app.util.AppSettingsStore
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The app's main activity started as a user starts it, and the screen its navigation shows. */
class Screens(intent: android.content.Intent? = null) {
    val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { openScreens += it }
    val activity: MainActivity = controller.get()
    val nav: NavController = Navigation.findNavController(activity, R.id.host_fragment)

    fun go(id: Int) = apply { nav.navigate(id); idle() }

    fun fragment(): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    fun <T : View> view(id: Int): T = fragment().requireView().requireViewById<T>(id)

    /** A click as a user gives it: after the debouncing window of the last one. */
    fun click(id: Int) = apply { Thread.sleep(510); view<View>(id).performClick(); idle() }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    companion object {
        /** The app started by its launcher intent: the splash, then MainActivity on home (for a returning user). */
        fun fromLauncher(): Screens {
            AppSettingsStore.isFirst = false
            AppSettingsStore.showGuideCount = 100
            com.draberel.phonefinder.app.ViewModels.appViewModel.currentFunction.value = 0
            Robolectric.buildActivity(com.draberel.phonefinder.ui.activity.SplashActivity::class.java, start.StartRun.launchIntent("")).setup()
            return Screens(start.StartRun.nextStarted(MainActivity::class.java)!!).also { it.idle() }
        }

        /** Ends the test's activities, so their screens stop observing the app-wide events and models. */
        fun closeAll() = closeScreens()
    }
}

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

/** The class names of the services started, or stopped, since the last look (each look drains them). */
fun startedServices() = drainServices { it.nextStartedService }
fun stoppedServices() = drainServices { it.nextStoppedService }
private fun drainServices(next: (org.robolectric.shadows.ShadowApplication) -> android.content.Intent?) =
    generateSequence { next(shadowOf(RuntimeEnvironment.getApplication())) }.map { it.component!!.className }.toList()

/** Home's mode tabs, in their order on its indicator. */
fun modeTabs(home: Fragment): List<View> {
    val found = mutableListOf<View>()
    fun walk(v: View) {
        if (v is net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView) found += v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(home.requireView().requireViewById(R.id.magic_indicator))
    return found
}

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

/**
 * Remote values saved over the remote ones, as the app's debug screens save them (the scenes' ad units, the
 * switches); the ad events go to the returned list. Tests that use it call [clearRemoteOverrides] in @After.
 */
fun overrideRemote(vararg values: Pair<String, String>): MutableList<String> {
    val events = java.util.Collections.synchronizedList(mutableListOf<String>())
    app.provider.AnalyticsProvider.setTracker(app.provider.RecordingTracker(events))
    com.solralin.config.RemoteAdConfig.setDebugEnabled(true)
    com.solralin.config.RemoteAdConfig.setLocalOverride(true)
    localRemoteJson().edit().apply { values.forEach { (key, value) -> putString(key, value) } }.commit()
    return events
}

fun clearRemoteOverrides() {
    localRemoteJson().edit().clear().commit()
    com.solralin.config.RemoteAdConfig.setDebugEnabled(false)
    com.solralin.config.RemoteAdConfig.setLocalOverride(false)
    app.provider.AnalyticsProvider.setTracker(app.provider.NexAdTracker)
}

private fun localRemoteJson() = RuntimeEnvironment.getApplication()
    .getSharedPreferences(app.util.AdUnitIdUtils.LOCAL_JSON_PREFS, android.content.Context.MODE_PRIVATE)

/**
 * Runs the main looper until the condition holds: the ad SDK loads and shows on its own threads. The looper's clock
 * moves no faster than the wall clock (so its timers don't outrun those threads on a loaded machine), up to 10 s; the
 * wait ends after 20 s of the wall clock.
 */
fun runUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    var steps = 0
    while (!condition() && System.currentTimeMillis() < end) {
        idle(if (steps++ < 1000) 10 else 0)
        Thread.sleep(10)
    }
    org.junit.Assert.assertTrue("timed out", condition())
}

/** The user leaves the app for a while and comes back to it. */
fun Screens.leaveAndComeBack() {
    openScreens.first { it.get() === activity }.pause().stop().restart().resume()
    idle()
}

/** The item view at [position] of a page's list, laid out as on a tall screen. */
fun row(page: Fragment, list: Int, position: Int): View {
    val rv = page.requireView().requireViewById<androidx.recyclerview.widget.RecyclerView>(list)
    rv.measure(0, 0); rv.layout(0, 0, 1000, 10000)
    return rv.findViewHolderForAdapterPosition(position)!!.itemView
}

/** The save action of a page's toolbar. */
fun save(page: Fragment) {
    page.requireView().requireViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.save, 0)
    idle()
}

/** A view of the popup shown last. */
fun <T : View> inDialog(id: Int): T = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView.requireViewById(id)

/** The media players the app creates from now on, each playing a 60-second sound. */
fun recordMediaPlayers(): List<android.media.MediaPlayer> {
    val players = mutableListOf<android.media.MediaPlayer>()
    org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { _ -> org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60_000, 0) }
    org.robolectric.shadows.ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
    return players
}

/**
 * The process lifecycle as ProcessLifecycleOwner moves it when the app's last activity stops, or one starts again
 * (under Robolectric it stays with the first test's application, in whatever state that test left it).
 */
fun appLeavesTheForeground() = processLifecycle().run {
    handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START)
    handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)
}

fun appComesBackToTheForeground() = processLifecycle().handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START)

private fun processLifecycle() = androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle as androidx.lifecycle.LifecycleRegistry
