/*
 * Exercises choosing the alarm sound: home's grid for paid and unpaid users, with its interstitial
 * and rewarded ads, a user-picked audio file, meme sounds locked behind a rewarded ad, and the
 * preview page's playback, settings and save. overrideRemote sets the remote values a test needs
 * and routes ad events into a list, which the tests poll with runUntil while the ad SDK works on
 * its own threads. Grid rows are found by SoundTypeEnum ordinal, and the preview's sound is read
 * from its arguments. tearDown closes the screens, then clears the overrides and restores the
 * default tracker, so neither activities nor remote values carry into the next test.
 */
package com.draberel.phonefinder.ui.screens

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.ui.enums.SoundTypeEnum
import com.draberel.phonefinder.ui.fragment.HomeFragment
import com.draberel.phonefinder.ui.helper.AdHelper
import com.draberel.phonefinder.ui.fragment.MemeSoundsFragment
import com.draberel.phonefinder.ui.fragment.SoundTypePreviewFragment
import com.google.android.material.slider.Slider
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import server.ReplacementServerRule

/** Choosing the alarm's sound: home's grid, my own file, meme sounds, and the preview page that applies one. */
@RunWith(RobolectricTestRunner::class)
class SoundTypeTest {
    @get:Rule
    val server = ReplacementServerRule()

    @After
    fun tearDown() {
        closeScreens()
        clearRemoteOverrides()
    }

    /**
     * The preview receives its sound as a Parcelable under "item" in its arguments; this gives
     * null if none was passed.
     */
    private fun shownItem(page: Fragment) = page.requireArguments().getParcelable<SoundTypeEnum>("item")

    @Test
    fun paidUsersOpenAGridSoundStraightInThePreview() {
        // DOG is listed for a rewarded unlock, but with isPay set the click must reach the preview
        // without any ad dialog.
        overrideRemote("sound_type_reward_ads" to """["DOG"]""")
        AppSettingsStore.isPay = true
        val (_, current) = openScreen(R.id.homeFragment)
        row(current(), R.id.sounds_rv, SoundTypeEnum.DOG.ordinal).performClick()
        idle()
        assertTrue(current() is SoundTypePreviewFragment)
        assertEquals(SoundTypeEnum.DOG, shownItem(current()))
    }

    @Test
    fun unpaidUsersGetListedSoundsThroughTheInterstitialOrTheRewardedUnlock() {
        // The ad configs map placements to ad unit ids, and the recorded events take the form
        // "loadEnd:", "show:" or "rewarded:" followed by that id, as the checks below expect.
        val events = overrideRemote(
            "sound_type_interstitial_ads" to """["ALARM"]""", "sound_type_reward_ads" to """["DOG"]""",
            // home preloads its clap interstitial; the grid's shares its ad unit
            "__int_ad_admob_config" to """{"homeClapOpen":{"adUnitIds":["int-grid"]},"homeSoundTypeGet":{"adUnitIds":["int-grid"]}}""",
            "__rewarded_ad_admob_config" to """{"homeSoundType":{"adUnitIds":["rewarded-sound"]}}""",
        )
        // Sets AdHelper's interstitial count to 0 before home opens, so the test starts from a
        // known count.
        AdHelper.setInterstitialCount(0)
        val (activity, current) = openScreen(R.id.homeFragment)
        // Both ads load on the SDK's threads; this waits until both report loadEnd, and fails
        // after 20 s.
        runUntil { events.contains("loadEnd:int-grid") && events.contains("loadEnd:rewarded-sound") }
        // ALARM is listed for the interstitial, so the click shows it and then opens the preview
        // on ALARM.
        row(current(), R.id.sounds_rv, SoundTypeEnum.ALARM.ordinal).performClick()
        idle()
        assertTrue(events.contains("show:int-grid"))
        assertEquals(SoundTypeEnum.ALARM, shownItem(current()))
        activity.onBackPressedDispatcher.onBackPressed()
        idle()

        // DOG needs the rewarded unlock: the click stays on home and shows the unlock dialog.
        row(current(), R.id.sounds_rv, SoundTypeEnum.DOG.ordinal).performClick()
        idle()
        assertTrue(current() is HomeFragment)
        clickInDialog(R.id.watch_button)
        // The preview opens only after the reward arrives from the SDK's thread, so the looper is
        // run until it does.
        runUntil { current() is SoundTypePreviewFragment }
        assertTrue(events.contains("rewarded:rewarded-sound"))
        // Earning the reward already stores DOG as the sound type, before any save.
        assertEquals(SoundTypeEnum.DOG, AppSettingsStore.soundType)
        assertEquals(SoundTypeEnum.DOG, shownItem(current()))
    }

    @Test
    fun myOwnAudioIsAskedForUntilPickedThenCopiedPlayedAndApplied() {
        val app = RuntimeEnvironment.getApplication()
        // Granted in advance, so choosing CUSTOM goes straight to the system picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val picked = File(app.cacheDir, "picked.mp3").apply { writeText("my sound") }
        // Recording starts before home opens, so the preview's player is caught.
        val players = recordMediaPlayers()
        val (activity, current) = openScreen(R.id.homeFragment)
        row(current(), R.id.sounds_rv, SoundTypeEnum.CUSTOM.ordinal).performClick()
        idle()
        // the picker is left without a file: the preview has none to play or apply
        val pickerFromHome = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pickerFromHome.intent.action)
        // Cancelling returns RESULT_CANCELED with no data, which leaves the preview on CUSTOM with
        // no file.
        shadowOf(activity).receiveResult(pickerFromHome.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals(SoundTypeEnum.CUSTOM, shownItem(current()))
        // Saving asks first, and tv_yes confirms.
        save(current())
        clickInDialog(R.id.tv_yes)
        // no file yet: the exit dialog; its "yes" picks one
        clickInDialog(R.id.tv_yes)
        val picker = shadowOf(activity).nextStartedActivityForResult
        // This time the picker answers RESULT_OK with the file's URI as data.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        idle()
        // The picked file is copied to custom/sound.mp3 under filesDir, keeping its bytes.
        assertEquals("my sound", File(app.filesDir, "custom/sound.mp3").readText())
        // single() also checks that exactly one player was created, and that one is playing.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.single()).state)
        save(current())
        clickInDialog(R.id.tv_yes)
        assertEquals(SoundTypeEnum.CUSTOM, AppSettingsStore.soundType)
        assertTrue(current() is HomeFragment)
    }

    @Test
    fun aLockedMemeSoundIsUnlockedByItsAdThenPreviewedAndApplied() {
        // the ad's loading time limit (which would play the sound without it) is left far off
        val events = overrideRemote("__rewarded_ad_admob_config" to """{"memeSoundGet":{"adUnitIds":["rewarded-meme"]}}""", "reward_loading_max_time" to "60")
        val (_, current) = openScreen(R.id.homeFragment)
        row(current(), R.id.sounds_rv, SoundTypeEnum.MEME.ordinal).performClick()
        idle()
        assertTrue(current() is MemeSoundsFragment)
        // The meme list loads asynchronously; this waits for its three items.
        runUntil { current().requireView().requireViewById<RecyclerView>(R.id.meme_sounds_rv).adapter?.itemCount == 3 }
        // The third meme is locked: tapping it shows a dialog, and its tv_retry leads, once the
        // reward arrives, to the preview.
        row(current(), R.id.meme_sounds_rv, 2).performClick()
        clickInDialog(R.id.tv_retry)
        runUntil { current() is SoundTypePreviewFragment }
        assertTrue(events.contains("rewarded:rewarded-meme"))
        save(current())
        clickInDialog(R.id.tv_yes)
        assertEquals(SoundTypeEnum.MEME, AppSettingsStore.soundType)
        // The applied meme is the third item, named Whistle.
        assertEquals("Whistle", AppSettingsStore.memeSound.name)
        assertEquals(app().getString(R.string.applied_successfully), toastText())
    }

    @Test
    fun thePreviewPlaysAndStopsTheSound() {
        val players = recordMediaPlayers()
        val (_, current) = openScreen(R.id.homeFragment)
        row(current(), R.id.sounds_rv, SoundTypeEnum.DOG.ordinal).performClick()
        idle()
        // The play counter is read before the first tap, so the test needs no known starting
        // value.
        val played = AppSettingsStore.soundTypeNum
        current().click(R.id.ic_play)
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.single()).state)
        // The first tap starts the one player and adds exactly one to the counter.
        assertEquals(played + 1, AppSettingsStore.soundTypeNum)
        // Waits as Screens.click does, so the second tap is taken as a new click.
        Thread.sleep(510)
        current().click(R.id.ic_play)
        // The second tap stops the sound and leaves the player in END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.single()).state)
    }

    @Test
    fun thePreviewsSliderAndSwitchesAreSavedAtOnce() {
        val (_, current) = openScreen(R.id.homeFragment)
        row(current(), R.id.sounds_rv, SoundTypeEnum.DOG.ordinal).performClick()
        idle()
        val page = current().requireView()
        // The slider saves on change, with no save button: 100f is stored as 100 and shows the
        // high-sensitivity tip.
        page.requireViewById<Slider>(R.id.slider).value = 100f
        assertEquals(100L, AppSettingsStore.soundSensitivityValue)
        assertEquals(app().getString(R.string.sound_sensitivity_high_tips), toastText())
        // Each pair is a switch and the stored flag it controls; a click must invert that flag,
        // whatever its value before.
        for ((switch, saved) in listOf(
            R.id.switch_button_sound to { AppSettingsStore.isSound },
            R.id.switch_button_flash to { AppSettingsStore.isFlashLight },
            R.id.switch_button_vibration to { AppSettingsStore.isVibration },
        )) {
            val button = page.requireViewById<CompoundButton>(switch)
            val before = saved()
            button.performClick()
            assertEquals(!before, saved())
        }
    }

    @Test
    fun savingAPreviewedSoundAsksThenAppliesItAndGoesBackAlongTheCallersRoute() {
        val (_, current) = openScreen(R.id.homeFragment)
        row(current(), R.id.sounds_rv, SoundTypeEnum.ALARM.ordinal).performClick()
        idle()
        save(current())
        // Answering tv_no keeps the preview open and applies nothing.
        clickInDialog(R.id.tv_no)
        assertTrue(current() is SoundTypePreviewFragment)
        // Waits past the click window again before the second save.
        Thread.sleep(510)
        save(current())
        clickInDialog(R.id.tv_yes)
        assertEquals(SoundTypeEnum.ALARM, AppSettingsStore.soundType)
        assertTrue(current() is HomeFragment)

        // opened from the uninstall page's tips, saving leads home
        val (_, fromTips) = openScreen(R.id.deleteTipsFragment)
        // tv_sensitivity on the tips page, then the dialog's tv_ok, lead to the preview that holds
        // the save action.
        fromTips().click(R.id.tv_sensitivity)
        clickInDialog(R.id.tv_ok)
        save(fromTips())
        clickInDialog(R.id.tv_yes)
        // Home, not the tips page it came from.
        assertTrue(fromTips() is HomeFragment)
    }

    private fun app() = RuntimeEnvironment.getApplication()
}
