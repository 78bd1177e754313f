/*
 * Walks home's mode tabs 0 to 4 through arming and disarming under Robolectric, checking the
 * stored function number, the page each mode navigates to, and the service it starts or stops. Tab
 * positions and stored numbers differ: tab 0 stores 3, tab 1 stores 2, tab 2 stores 5, tab 3
 * stores 1 and tab 4 stores 4. Screens drives the activity and its nav controller. startedServices
 * and stoppedServices are called once before an action with the result dropped, then called again
 * to check what that action did. tearDown closes the screens and clears remote overrides; the tip
 * test resets DialogHelper's tip itself.
 */
package com.draberel.phonefinder.ui.screens

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.speech.RecognizerIntent
import android.widget.EditText
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.ui.activity.TraActivity
import com.draberel.phonefinder.ui.helper.DialogHelper
import com.draberel.phonefinder.ui.service.BatteryService
import com.draberel.phonefinder.ui.service.SoundService
import com.draberel.phonefinder.ui.service.GyroscopeService
import com.draberel.phonefinder.ui.service.PhoneFinderService
import com.draberel.phonefinder.ui.widget.ClapTipPopDialog
import com.draberel.phonefinder.ui.widget.GooglePayDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Home: its mode tabs, arming each mode, and the pages a mode leads to. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @After
    fun tearDown() {
        Screens.closeAll()
        clearRemoteOverrides()
    }

    /**
     * The tab views of whatever fragment is current, indexed in the order modeTabs returns them.
     */
    private fun tabs(s: Screens) = modeTabs(s.fragment())

    @Test
    fun thePocketTabArmsAGuardThatCountsDownThenWatchesAndIsDeactivatedHome() {
        val s = Screens().go(R.id.homeFragment)
        // Tab 3 selects the pocket guard, stored as function 1 with the anti-theft title.
        tabs(s)[3].performClick()
        s.idle()
        assertEquals(s.activity.getString(R.string.anti_theft), s.view<TextView>(R.id.tv_title).text.toString())
        assertEquals(1, AppSettingsStore.function)
        // Arming this mode also opens the don't-touch page.
        s.click(R.id.active_view)
        assertEquals(R.id.dontTouchPhoneFragment, s.nav.currentDestination!!.id)
        assertTrue(AppSettingsStore.isActive)
        startedServices()
        // The gyroscope service is checked only after 30 s of idling, not at arming.
        idle(30_000)
        assertTrue(GyroscopeService::class.java.name in startedServices())
        s.click(R.id.tv_tap_to_deactivated)
        assertEquals(R.id.homeFragment, s.nav.currentDestination!!.id)
    }

    @Test
    fun clapIsArmedThenFoundThenClosedHome() {
        val s = Screens().go(R.id.homeFragment)
        // Clap needs the microphone and notifications, so both are granted before arming.
        shadowOf(s.activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        tabs(s)[0].performClick()
        s.idle()
        assertEquals(3, AppSettingsStore.function)
        startedServices()
        s.click(R.id.active_view)
        assertTrue(AppSettingsStore.isActive)
        assertEquals(R.id.ClapOpenFragment, s.nav.currentDestination!!.id)
        assertTrue(PhoneFinderService::class.java.name in startedServices())
        s.click(R.id.tv_back_to_home)
        assertEquals(R.id.homeFragment, s.nav.currentDestination!!.id)
        // Returning home from the clap page shows a dialog, which is dismissed so that later
        // clicks reach home.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        // the service reports a clap
        LiveEventBus.get<String>("ClapFindSuccessFragment").post("")
        s.idle()
        // The posted event alone moves navigation to the found page.
        assertEquals(R.id.ClapFindSuccessFragment, s.nav.currentDestination!!.id)
        s.click(R.id.iv_close)
        stoppedServices()
        // Closing the found page stops the finder service and opens the closing page.
        assertEquals(R.id.ClapCloseFragment, s.nav.currentDestination!!.id)
        // The toolbar's navigation button is found as its first ImageButton child.
        s.fragment().requireView().requireViewById<Toolbar>(R.id.toolbar).let { t ->
            (0 until t.childCount).map { t.getChildAt(it) }.first { it is ImageButton }.performClick()
        }
        s.idle()
        assertEquals(R.id.homeFragment, s.nav.currentDestination!!.id)
        // Leaving the closing page disarms the mode.
        assertFalse(AppSettingsStore.isActive)
        assertTrue(PhoneFinderService::class.java.name in stoppedServices())
    }

    @Test
    fun theClapTipClosedWithBackShowsAgainAlsoOverTheReopenedApp() {
        // The tip is the showing dialog whose content root is a ClapTipPopDialog; the result is
        // null when none is showing.
        fun tip() = ShadowDialog.getShownDialogs().firstOrNull {
            it.isShowing && it.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) is ClapTipPopDialog
        }
        // Back is sent straight to the dialog as a key-up event.
        fun closeTipWithBack() = tip()!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        // a fresh process: DialogHelper keeps no tip yet (earlier tests' activities may still listen for home's return)
        DialogHelper::class.java.getDeclaredField("clapTipDialog").apply { isAccessible = true }.set(DialogHelper, null)
        val s = Screens().go(R.id.homeFragment)
        shadowOf(s.activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        // home back from the clap page, twice: the tip closed with Back shows again
        repeat(2) {
            DialogHelper.showClapTipDialog(s.activity) {}
            s.idle()
            closeTipWithBack()
            assertEquals(null, tip())
        }
        // Only the screens close here; DialogHelper is not reset as it was at the start.
        Screens.closeAll()
        // reopened: the tip shows over the new activity, not the closed one
        val again = Screens().go(R.id.homeFragment)
        DialogHelper.showClapTipDialog(again.activity) {}
        again.idle()
        assertTrue(ShadowDialog.getShownDialogs().any {
            // An identity check: the tip must belong to the new activity.
            it.isShowing && (it.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as? ClapTipPopDialog)?.context === again.activity
        })
    }

    @Test
    fun dontTouchCountsDownThenATouchShowsTheFoundStateAndDeactivates() {
        val s = Screens().go(R.id.homeFragment)
        tabs(s)[1].performClick()
        s.idle()
        assertEquals(2, AppSettingsStore.function)
        s.click(R.id.active_view)
        assertEquals(R.id.dontTouchPhoneFragment, s.nav.currentDestination!!.id)
        // After the 30 s countdown, the page launches TraActivity.
        idle(30_000)
        val overlay = shadowOf(s.activity).nextStartedActivity
        assertEquals(TraActivity::class.java.name, overlay.component!!.className)
        // Robolectric does not launch started activities, so TraActivity is built from the very
        // intent home sent.
        val tra = Robolectric.buildActivity(TraActivity::class.java, overlay).setup().get()
        // A single down event at (1, 1) is the touch.
        tra.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        s.idle()
        // The touch disarms the mode, and home's fragment shows the found title with its
        // deactivate button.
        assertFalse(AppSettingsStore.isActive)
        assertEquals(s.activity.getString(R.string.found_your_phone), s.view<TextView>(R.id.tv_title).text.toString())
        assertEquals(View.VISIBLE, s.view<View>(R.id.tv_tap_to_deactivated).visibility)
        s.click(R.id.tv_tap_to_deactivated)
        assertEquals(R.id.homeFragment, s.nav.currentDestination!!.id)
    }

    @Test
    fun thePayIconOpensThePremiumScreen() {
        val s = Screens().go(R.id.homeFragment)
        s.click(R.id.image_pay)
        // The latest dialog must be the one the pay icon opened.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.window!!.decorView.let { d -> findPay(d) })
    }

    /**
     * A depth-first search of the view tree that is true as soon as any view is a GooglePayDialog.
     */
    private fun findPay(v: View): Boolean =
        v is GooglePayDialog || (v is ViewGroup && (0 until v.childCount).any { findPay(v.getChildAt(it)) })

    private fun back(s: Screens) {
        // Uses the same toolbar navigation button as the clap test, then idles so the navigation
        // lands.
        s.view<Toolbar>(R.id.toolbar).let { t -> (0 until t.childCount).map { t.getChildAt(it) }.first { it is ImageButton }.performClick() }
        s.idle()
    }

    @Test
    fun aLockedModeIsUnlockedByWatchingTheRewardedAd() {
        // Locks the pocket mode behind a rewarded ad and preloads that ad on home; the returned
        // events list is what the waits below poll.
        val events = overrideRemote("isRewardAd_pocket_mode" to "true",
            "__rewarded_ad_admob_config" to """{"homeIcon":{"adUnitIds":["rewarded-home"]}}""",
            "__preload_admob_config" to """{"value":{"HomeFragment":["REWARDED:homeIcon"]}}""")
        val s = Screens().go(R.id.homeFragment)
        // The ad must finish loading before the tab is tapped.
        runUntil { "loadEnd:rewarded-home" in events }
        tabs(s)[3].performClick()
        s.idle()
        // A locked tab does not switch the mode; it asks first.
        assertNotEquals(1, AppSettingsStore.function)
        clickInDialog(R.id.tv_yes)
        // Only after the reward event does the mode switch to 1.
        runUntil { "rewarded:rewarded-home" in events }
        s.idle()
        assertEquals(1, AppSettingsStore.function)
        assertEquals(s.activity.getString(R.string.anti_theft), s.view<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun theBatteryTabLeadsANewUserToSetARuleThenArmsAndDisarmsTheBatteryService() {
        val s = Screens().go(R.id.homeFragment)
        shadowOf(s.activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        tabs(s)[2].performClick()
        s.idle()
        assertEquals(5, AppSettingsStore.function)
        s.click(R.id.active_view)
        // With no rule yet, arming sends a new user to the rules list instead.
        assertEquals(R.id.batteryNotifierFragment, s.nav.currentDestination!!.id)
        s.click(R.id.battery_notifier_add)
        s.view<EditText>(R.id.ed_name).setText("Charged")
        // click returns the Screens, so calls chain.
        s.click(R.id.tv_connected).click(R.id.save)
        startedServices()
        // Going back from the list arms the mode and starts the battery service.
        back(s)
        assertEquals(R.id.homeFragment, s.nav.currentDestination!!.id)
        assertTrue(AppSettingsStore.isActive)
        assertTrue(BatteryService::class.java.name in startedServices())
        s.click(R.id.active_view)
        assertFalse(AppSettingsStore.isActive)
        assertTrue(BatteryService::class.java.name in stoppedServices())
    }

    @Test
    fun theVoiceTabAsksForAPasscodeFirstThenArmsTheVoiceService() {
        val s = Screens().go(R.id.homeFragment)
        shadowOf(s.activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        // Registers an activity that answers the speech recognition intent, so the device can
        // resolve a recognizer.
        shadowOf(s.activity.packageManager).addResolveInfoForIntent(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.voice"; name = "Recognizer" } })
        tabs(s)[4].performClick()
        s.idle()
        assertEquals(4, AppSettingsStore.function)
        s.click(R.id.active_view)
        // Without a passcode, arming opens the choice page first.
        assertEquals(R.id.chooseFragment, s.nav.currentDestination!!.id)
        s.click(R.id.line_chat)
        s.view<EditText>(R.id.ed_chat).setText("find me")
        s.click(R.id.cardView_save)
        // Saving the passcode returns home; a second tap on the arm button then arms the mode and
        // starts the voice service.
        assertEquals(R.id.homeFragment, s.nav.currentDestination!!.id)
        startedServices()
        s.click(R.id.active_view)
        assertTrue(AppSettingsStore.isActive)
        assertTrue(SoundService::class.java.name in startedServices())
    }
}
