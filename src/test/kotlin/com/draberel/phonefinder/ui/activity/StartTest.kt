/*
 * Launches the app the way the system would and checks where it lands and what MainActivity shows
 * afterwards: first and later runs, notification, deep link, push and shortcut arguments, the
 * update dialog, the network-loss dialog, the back ad and the exit dialog. launch sets up
 * SplashActivity with a launcher intent, takes the intent the splash started for MainActivity and
 * sets that activity up, then lets posted work run for a second. Tests set AppSettingsStore values
 * before launching because the route taken depends on them. Every controller is kept so that
 * closeLaunched destroys those still alive, and remote overrides are cleared in finally blocks.
 */
package com.draberel.phonefinder.ui.activity

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.ViewModels
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.ui.screens.appComesBackToTheForeground
import com.draberel.phonefinder.ui.screens.appLeavesTheForeground
import com.draberel.phonefinder.ui.screens.clearRemoteOverrides
import com.draberel.phonefinder.ui.screens.click
import com.draberel.phonefinder.ui.screens.modeTabs
import com.draberel.phonefinder.ui.screens.overrideRemote
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.ReplacementServerRule
import start.StartRun
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val serverRule = ReplacementServerRule()

    /**
     * Every MainActivity controller this test created, in launch order, for closeLaunched.
     */
    private val launched = mutableListOf<ActivityController<MainActivity>>()

    /** The launcher intent with [args] (as the start command takes them) through the splash to MainActivity. */
    private fun launch(args: String = ""): ActivityController<MainActivity> {
        // The splash is set up only to produce its forwarding intent; nextStarted returns it, and
        // the !! fails the test if the splash started no MainActivity.
        Robolectric.buildActivity(SplashActivity::class.java, StartRun.launchIntent(args)).setup()
        val controller = Robolectric.buildActivity(MainActivity::class.java, StartRun.nextStarted(MainActivity::class.java)!!).setup()
        StartRun.idle(Duration.ofSeconds(1))
        return controller.also { launched += it }
    }

    /** A MainActivity left running would make the next test's launch a warm one (the splash forwards to it). */
    @After
    fun closeLaunched() = launched.filterNot { it.get().isDestroyed }.forEach { it.destroy() }

    /**
     * Null when the controller has no current destination.
     */
    private fun screen(controller: ActivityController<MainActivity>) =
        controller.get().findNavController(R.id.host_fragment).currentDestination?.id

    /**
     * With these values a launch skips the language page and the guide and reaches home, as the
     * first test shows.
     */
    private fun laterRun() {
        AppSettingsStore.isFirst = false
        AppSettingsStore.showGuideCount = 100
    }

    @Test
    fun firstRunOpensTheLanguagePageLaterRunsTheGuideThenHome() {
        AppSettingsStore.isFirst = true
        AppSettingsStore.showGuideCount = 0
        ViewModels.appViewModel.currentFunction.value = 0
        val first = launch()
        // A first run with no guide shown yet lands on the first-open language page.
        assertEquals(R.id.languageFirstOpenFragment, screen(first))
        first.pause().stop().destroy()
        val second = launch()
        // The second launch keeps the same settings and reaches either guide screen.
        assertTrue(screen(second) in listOf(R.id.guideFragment, R.id.guideFragment1))
        second.pause().stop().destroy()
        laterRun()
        assertEquals(R.id.homeFragment, screen(launch()))
    }

    @Test
    fun notificationDeepLinkAndPushLandOnTheirFunction() {
        laterRun()
        // The launch argument type=6 is expected to end on home with function 2.
        val notified = launch("type=6")
        assertEquals(R.id.homeFragment, screen(notified))
        assertEquals(2, AppSettingsStore.function)
        notified.pause().stop().destroy()

        launch("esame-phonefinder://home/battery").pause().stop().destroy()
        assertEquals(5, AppSettingsStore.function)

        // A push carries both the link and a notice id; the id must reach the server as the click
        // id.
        val pushed = launch("jump_page=esame-phonefinder://home/sound noticeId=77")
        assertEquals(R.id.homeFragment, screen(pushed))
        assertEquals(4, AppSettingsStore.function)
        // Polls up to 100 times, each time sleeping 50 ms and running 100 ms of posted work, until
        // the server has recorded an ad click; single() then requires exactly one.
        repeat(100) { if (serverRule.server.adClicks().isEmpty()) { Thread.sleep(50); StartRun.idle(Duration.ofMillis(100)) } }
        assertEquals("77", serverRule.server.adClicks().single()["clickId"])
    }

    /** Home shows the mode's [title], and its big button arms that mode (the guard screen of [armed]). */
    private fun homeShowsAndArms(controller: ActivityController<MainActivity>, title: Int, armed: String) {
        // Looked up on the passed controller, so it works for any launched MainActivity.
        val nav = controller.get().findNavController(R.id.host_fragment)
        val home = controller.get().supportFragmentManager.findFragmentById(R.id.host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        assertEquals(controller.get().getString(title), home.requireView().requireViewById<TextView>(R.id.tv_title).text.toString())
        // Clicking the big button must navigate to the guard screen with the mode in its "type"
        // argument.
        home.click(R.id.active_view)
        assertEquals(R.id.dontTouchPhoneFragment, nav.currentDestination?.id)
        assertEquals(armed, nav.currentBackStackEntry!!.arguments!!.getString("type"))
    }

    @Test
    fun aColdShortcutOpensHomeOnItsMode() {
        laterRun()
        // A stored function of 3 is set first, so the shortcut has to override it.
        AppSettingsStore.function = 3
        homeShowsAndArms(launch("shortcut_click=Pocket_Mode"), R.string.anti_theft, "pocket")
    }

    @Test
    fun aPushLinkOpensHomeOnItsMode() {
        laterRun()
        AppSettingsStore.function = 3
        homeShowsAndArms(launch("jump_page=esame-phonefinder://home/touch noticeId=7"), R.string.dont_touch, "touch")
    }

    @Test
    fun aTabPickedAfterANotificationLaunchStaysWhenHomeReturns() {
        laterRun()
        AppSettingsStore.function = 5
        val main = launch("type=3")
        // Looked up anew on each call, so after returning from settings it gives whichever
        // fragment is primary then.
        val home = { main.get().supportFragmentManager.findFragmentById(R.id.host_fragment)!!.childFragmentManager.primaryNavigationFragment!! }
        modeTabs(home())[1].performClick()
        home().click(R.id.ic_setting)
        assertEquals(R.id.settingsFragment, screen(main))
        main.get().onBackPressedDispatcher.onBackPressed()
        StartRun.idle(Duration.ofSeconds(1))
        assertEquals(R.id.homeFragment, screen(main))
        assertEquals(main.get().getString(R.string.dont_touch), home().requireView().requireViewById<TextView>(R.id.tv_title).text.toString())
        // The tab at index 1 is the one expected to store function 2 and the dont_touch title,
        // over the function the notification chose.
        assertEquals(2, AppSettingsStore.function)
    }

    @Test
    fun shortcutAndNotificationReachARunningMainActivity() {
        laterRun()
        val main = launch()
        // A second splash while MainActivity runs; its forwarding intent goes to the running
        // activity through newIntent rather than a new one.
        Robolectric.buildActivity(SplashActivity::class.java, StartRun.launchIntent("shortcut_click=Battery_Notifier")).setup()
        main.newIntent(StartRun.nextStarted(MainActivity::class.java)!!)
        StartRun.idle(Duration.ofSeconds(1))
        assertEquals(5, AppSettingsStore.function)
        Robolectric.buildActivity(SplashActivity::class.java, StartRun.launchIntent("type=1")).setup()
        main.newIntent(StartRun.nextStarted(MainActivity::class.java)!!)
        StartRun.idle(Duration.ofSeconds(1))
        assertEquals(1, AppSettingsStore.function)
        assertEquals(R.id.homeFragment, screen(main))
    }

    /**
     * The last AlertDialog shown so far, so after the second launch it is the newer dialog.
     */
    private fun updateDialog() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last()

    @Test
    fun theMinimumVersionDialogIsForcedOrNot() {
        laterRun()
        try {
            // A minimum version code of 999999 with force true; override values replace the remote
            // config until cleared.
            overrideRemote("app_update_config" to """{"minVersionCode":999999,"force":true,"link":""}""")
            launch().pause().stop().destroy()
            val forced = updateDialog()
            assertTrue(forced.isShowing)
            // The negative button must be absent or hidden on the forced dialog.
            assertNull(forced.getButton(AlertDialog.BUTTON_NEGATIVE)?.takeIf { it.isShown })
            overrideRemote("app_update_config" to """{"minVersionCode":999999,"force":false,"link":""}""")
            launch()
            val optional = updateDialog()
            // On the optional dialog the negative button closes it once posted work has run.
            optional.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(optional.isShowing)
        } finally {
            clearRemoteOverrides()
        }
    }

    @Test
    fun networkLossShowsTheDialogAndRetryClosesItOnceBack() {
        laterRun()
        val main = launch().get()
        val manager = main.getSystemService(ConnectivityManager::class.java)!!
        val network = manager.activeNetwork!!
        val connectivity = shadowOf(manager)
        // Empty capabilities together with onLost on every registered callback make the network
        // appear gone.
        connectivity.setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance())
        connectivity.networkCallbacks.forEach { it.onLost(network) }
        StartRun.idle(Duration.ofSeconds(1))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tv_retry)!!.performClick()
        StartRun.idle(Duration.ofSeconds(1))
        // Retry while still offline leaves the dialog open.
        assertTrue(dialog.isShowing)
        // The network comes back; a real 600 ms pause follows before the second retry, which must
        // close the dialog.
        StartRun.online()
        Thread.sleep(600)
        dialog.findViewById<View>(R.id.tv_retry)!!.performClick()
        StartRun.idle(Duration.ofSeconds(1))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun backFromTheBackgroundShowsTheBackAd() {
        laterRun()
        try {
            // Gives the back scene an ad unit and sets splash_ad_interval to 0.
            overrideRemote("__open_ad_admob_config" to """{"back":{"adUnitIds":["open-back"]}}""", "splash_ad_interval" to "0")
            val main = launch()
            main.pause().stop()
            appLeavesTheForeground()
            StartRun.idle(Duration.ofSeconds(2))
            main.start()
            appComesBackToTheForeground()
            // Coming back to the foreground must start SplashBackActivity.
            assertNotNull(StartRun.nextStarted(SplashBackActivity::class.java))
        } finally {
            clearRemoteOverrides()
        }
    }

    @Test
    fun backOnHomeOffersTheExitDialogWhoseYesCloses() {
        laterRun()
        val main = launch().get()
        main.onBackPressedDispatcher.onBackPressed()
        StartRun.idle(Duration.ofSeconds(1))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tv_yes)!!.performClick()
        StartRun.idle(Duration.ofSeconds(1))
        // Yes in the exit dialog finishes MainActivity.
        assertTrue(main.isFinishing)
    }
}
