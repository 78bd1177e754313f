/*
 * Runs a new user's first screens: the first-run language page, its tips dialog after leaving
 * while a native ad showed, the two guides chosen by remote config, and the permission page that
 * ends at home. Screens() with no destination starts where a first launch starts, and go() jumps
 * straight to a page. Language choices are checked both in AppSettingsStore and in
 * AppCompatDelegate's application locales. tearDown closes the screens and drops remote overrides.
 */
package com.draberel.phonefinder.ui.screens

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.ui.enums.LanguageEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A new user's first screens. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    @After
    fun tearDown() {
        Screens.closeAll()
        clearRemoteOverrides()
    }

    @Test
    fun theFirstRunPicksALanguageAndAppliesIt() {
        val s = Screens()
        // A fresh run opens on the language page.
        assertEquals(R.id.languageFirstOpenFragment, s.nav.currentDestination!!.id)
        // Row 1 is Brazilian Portuguese, which continue applies as locale "pt".
        row(s.fragment(), R.id.languages_rv, 1).performClick()
        s.idle()
        s.click(R.id.tv_continue)
        assertEquals(LanguageEnum.BRAZIL, AppSettingsStore.language)
        assertEquals("pt", AppCompatDelegate.getApplicationLocales()[0]!!.language)
    }

    @Test
    @Config(qualifiers = "b+fil+PH")
    fun aPhoneInALanguageTheAppLacksStartsInEnglish() {
        // The device locale is Filipino (Philippines); continuing without a pick lands on English.
        val s = Screens()
        s.click(R.id.tv_continue)
        assertEquals(LanguageEnum.ENGLISH, AppSettingsStore.language)
    }

    @Test
    fun theGuideLeadsThroughThePermissionPageHome() {
        val s = Screens().go(R.id.guideFragment)
        // Taps forward while still on the guide, at most 10 times, so a guide of up to 10 pages
        // reaches the permission page and a longer one fails the check below.
        repeat(10) { if (s.nav.currentDestination!!.id == R.id.guideFragment) s.click(R.id.forward_iv) }
        assertEquals(R.id.permissionFragment, s.nav.currentDestination!!.id)
        // Measured with unspecified specs and laid out so that row 0's holder exists.
        val row = s.view<RecyclerView>(R.id.permission_rv).also { it.measure(0, 0); it.layout(0, 0, 1080, 2000) }
            .findViewHolderForAdapterPosition(0)!!.itemView
        row.requireViewById<View>(R.id.switch_action).performClick()
        s.idle()
        val request = shadowOf(s.activity).lastRequestedPermission
        // Row 0 asks for the microphone.
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0])
        shadowOf(s.activity).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Robolectric records the request without answering it, so the grant result is delivered
        // to the activity by hand.
        s.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        s.idle()
        assertTrue(row.requireViewById<CompoundButton>(R.id.switch_button).isChecked)
        // Once the permission is granted, the warning is hidden but keeps its space.
        assertEquals(View.INVISIBLE, s.view<View>(R.id.permission_warn_tv).visibility)
        s.click(R.id.continue_button)
        assertEquals(R.id.homeFragment, s.nav.currentDestination!!.id)
    }

    /** The first-run language page with Portuguese picked, back after the user left it once its native ad showed. */
    private fun languageTipsShown(): Screens {
        // Only the native ad on the first-open language page is configured, and the events list
        // records its lifecycle.
        val events = overrideRemote("__native_ad_admob_config" to """{"languageFirstOpen":{"adUnitIds":["native-language"]}}""")
        val s = Screens()
        runUntil { "show:native-language" in events }
        row(s.fragment(), R.id.languages_rv, 1).performClick()
        // Leaving and returning after the ad showed brings up the language tips dialog.
        s.leaveAndComeBack()
        return s
    }

    @Test
    fun theLanguageTipsContinueAppliesTheChosenLanguage() {
        languageTipsShown()
        clickInDialog(R.id.tv_continue)
        assertEquals(LanguageEnum.BRAZIL, AppSettingsStore.language)
        assertEquals("pt", AppCompatDelegate.getApplicationLocales()[0]!!.language)
    }

    @Test
    fun theLanguageTipsSwitchAnswerStaysToChooseAgain() {
        val s = languageTipsShown()
        clickInDialog(R.id.tv_switch_language)
        assertEquals(R.id.languageFirstOpenFragment, s.nav.currentDestination!!.id)
        // Tapping a row alone does not store the language; only continue does.
        assertNotEquals(LanguageEnum.BRAZIL, AppSettingsStore.language)
    }

    @Test
    fun skippingTheGuideWithTheMicrophoneAllowedGoesHome() {
        val s = Screens().go(R.id.guideFragment)
        // With the microphone granted, skip is visible and leads home.
        shadowOf(s.activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        assertEquals(View.VISIBLE, s.view<View>(R.id.tv_skip).visibility)
        s.click(R.id.tv_skip)
        assertEquals(R.id.homeFragment, s.nav.currentDestination!!.id)
    }

    @Test
    fun theRemoteSwitchPicksTheSecondGuideWhoseLastPageLeadsToThePermissionPage() {
        // Switch 2 in the remote guide config chooses the second guide, guideFragment1.
        overrideRemote("guide_type_config" to """{"value":{"switch":2}}""")
        AppSettingsStore.isFirst = false // the language was chosen on an earlier run
        val s = Screens()
        assertEquals(R.id.guideFragment1, s.nav.currentDestination!!.id)
        val pager = s.view<ViewPager2>(R.id.view_pager)
        // Every page is stepped through by its own forward button, and the last one leads to the
        // permission page.
        val pages = pager.adapter!!.itemCount
        repeat(pages) { page ->
            assertEquals(page, pager.currentItem)
            // ViewPager2 keeps its pages in an inner RecyclerView, its first child.
            val holder = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(page)!!
            // Waits 510 ms of real time before each tap, because idling the looper does not move
            // the wall clock.
            Thread.sleep(510)
            holder.itemView.requireViewById<View>(R.id.forward_iv).performClick()
            s.idle()
        }
        assertEquals(R.id.permissionFragment, s.nav.currentDestination!!.id)
    }

    @Test
    fun aRefusedMicrophoneLeadsToTheAppSettingsAndContinueStillGoesHome() {
        val s = Screens().go(R.id.permissionFragment)
        val row = s.view<RecyclerView>(R.id.permission_rv).also { it.measure(0, 0); it.layout(0, 0, 1080, 2000) }
            .findViewHolderForAdapterPosition(0)!!.itemView
        row.requireViewById<View>(R.id.switch_action).performClick()
        s.idle()
        val request = shadowOf(s.activity).lastRequestedPermission
        // The denial is also delivered by hand; the switch stays off and the app details settings
        // screen is opened.
        s.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        s.idle()
        assertFalse(row.requireViewById<CompoundButton>(R.id.switch_button).isChecked)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(s.activity).nextStartedActivity.action)
        // Continue goes home even without the permission.
        s.click(R.id.continue_button)
        assertEquals(R.id.homeFragment, s.nav.currentDestination!!.id)
    }
}
