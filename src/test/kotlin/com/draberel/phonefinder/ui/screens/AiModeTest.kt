/*
 * Tests the AI mode screen as reached from home through the shared screen helpers: openScreen
 * returns the activity and a function giving the fragment currently shown, click and clickInDialog
 * act on views, and idle and runUntil let posted work run. tearDown closes the screens and clears
 * remote overrides, so each test starts without the previous one's screens or config. The
 * countdown test resets the remaining time itself, in a finally block.
 */
package com.draberel.phonefinder.ui.screens

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.app.util.CountDownManager
import com.draberel.phonefinder.ui.bean.AiModeData
import com.draberel.phonefinder.ui.enums.AiModeTypeEnum
import com.draberel.phonefinder.ui.fragment.AiModeDataListToken
import com.draberel.phonefinder.ui.fragment.AiModeFragment
import com.google.gson.Gson
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AiModeTest {

    @After
    fun tearDown() {
        closeScreens()
        clearRemoteOverrides()
    }

    @Test
    fun homesAiIconUnlocksAndOpensAiMode() {
        // current is a function, so each call returns the fragment shown at that moment.
        val (_, current) = openScreen(R.id.homeFragment)
        current().click(R.id.ic_ai)
        assertTrue(current() is AiModeFragment)
        // Opening from home's icon must both store the AI mode as checked and show the switch on.
        assertTrue(AppSettingsStore.isAiModeChecked)
        assertTrue(current().requireView().requireViewById<CompoundButton>(R.id.ai_switch_button).isChecked)
    }

    @Test
    fun aLockedSoundTypeSwitchesOnAfterItsRewardedAdAndIsSaved() {
        // Marks Whistling as needing a rewarded ad and gives the aiSoundType scene an ad unit.
        val events = overrideRemote("sound_ai_type_reward_ads" to """["Whistling"]""", "__rewarded_ad_admob_config" to
            """{"aiAddTime":{"adUnitIds":["rewarded-ai"]},"aiSoundType":{"adUnitIds":["rewarded-ai"]}}""")
        val (activity, current) = openScreen(R.id.homeFragment)
        current().click(R.id.ic_ai)
        runUntil { "loadEnd:rewarded-ai" in events }
        // The switch in the second row of rv_ai; the dialog's yes button then starts the rewarded
        // ad.
        row(current(), R.id.rv_ai, 1).requireViewById<View>(R.id.switch_ai).performClick()
        clickInDialog(R.id.tv_yes)
        runUntil { "rewarded:rewarded-ai" in events }
        // Leaving the screen comes before reading aiModeList, which is then parsed with Gson.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val saved: List<AiModeData> = Gson().fromJson(AppSettingsStore.aiModeList, AiModeDataListToken().type)
        assertTrue(saved.single { it.name == AiModeTypeEnum.Whistling.name }.switch)
        assertFalse(AppSettingsStore.isAiTypeUnwatched(AiModeTypeEnum.Whistling))
    }

    @Test
    fun theCountdownShowsTheTimeLeftAndTurnsAiModeOffAtZero() {
        val (_, current) = openScreen(R.id.homeFragment)
        // Set before the AI screen opens, so the screen starts from 3 s.
        CountDownManager.remainingMillis = 3_000
        try {
            current().click(R.id.ic_ai)
            val page = current()
            // Any of 1 to 3 s left is accepted, since some time may pass before the text is read.
            assertTrue(page.requireView().requireViewById<TextView>(R.id.tv_time).text.matches(Regex("00:00:0[1-3]")))
            // Three seconds of posted work take the countdown to zero.
            idle(3000)
            assertFalse(page.requireView().requireViewById<CompoundButton>(R.id.ai_switch_button).isChecked)
            assertFalse(AppSettingsStore.isAiModeChecked)
        } finally {
            CountDownManager.resetRemainingMillis()
        }
    }
}
