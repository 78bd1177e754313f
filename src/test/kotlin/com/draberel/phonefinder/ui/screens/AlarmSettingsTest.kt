/*
 * Drives the alarm's sound and flashlight settings pages and home's quick settings sheet through
 * their views under Robolectric. It then checks the values stored in AppSettingsStore and what
 * SoundPlayManager does with them when the alarm starts. The page tests reach their page through
 * openFromHome, and `current` is a function, so every call reads whichever fragment is on top at
 * that moment. Settings, playback, the flash controller and the LightModeEnum flags are
 * process-wide, so tearDown stops playback, closes the screens and resets the enum flags after
 * every test.
 */
package com.draberel.phonefinder.ui.screens

import android.content.Context
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.app.util.SoundPlayManager
import com.draberel.phonefinder.ui.enums.LightModeEnum
import com.draberel.phonefinder.ui.enums.SoundTimeEnum
import com.draberel.phonefinder.ui.fragment.FlashLightFragment
import com.draberel.phonefinder.ui.fragment.HomeFragment
import com.draberel.phonefinder.ui.fragment.SettingsFragment
import com.draberel.phonefinder.ui.fragment.SoundFragment
import com.draberel.phonefinder.ui.service.FlashController
import com.google.android.material.slider.Slider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaPlayer

/** The alarm's sound and flashlight pages and home's quick settings sheet: what they save is what the alarm uses. */
@RunWith(RobolectricTestRunner::class)
class AlarmSettingsTest {
    /**
     * The Robolectric application; SoundPlayManager.start and the audio and camera services below
     * are all reached through it.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Playback started by a test would otherwise carry into the next one; stop(true) runs here
        // whether or not the test got as far as starting the alarm.
        SoundPlayManager.stop(true)
        closeScreens()
        // the page marks the chosen mode on the shared enum constants
        LightModeEnum.entries.forEach { it.default = it == LightModeEnum.Default }
    }

    /** Opens a home shortcut's quick settings sheet and its setting button's page. */
    private fun openFromHome(shortcut: Int): () -> Fragment {
        // Returns the accessor rather than a fragment, because each click navigates and a fragment
        // captured here would go stale.
        val (_, current) = openScreen(R.id.homeFragment)
        current().click(shortcut)
        clickInDialog(R.id.tv_setting)
        return current
    }

    @Test
    fun theSoundPageSavesItsSwitchDurationAndVolumeThatTheAlarmPlaysWith() {
        val players = recordMediaPlayers()
        // Starting from off means the single switch click below must turn sound on, so the later
        // isSound check shows the switch itself was saved.
        AppSettingsStore.isSound = false
        val current = openFromHome(R.id.tv_sound)
        val page = current()
        assertTrue(page is SoundFragment)
        page.requireView().requireViewById<CompoundButton>(R.id.switch_button).performClick()
        // Picks the row by the enum's ordinal, so this holds only while the list shows
        // SoundTimeEnum entries in declaration order.
        row(page, R.id.radios_rv, SoundTimeEnum.SIXTY.ordinal).performClick()
        page.requireView().requireViewById<Slider>(R.id.slider).value = 60f
        save(page)
        // Saving leaves the page and lands back on home.
        assertTrue(current() is HomeFragment)
        assertTrue(AppSettingsStore.isSound)
        assertEquals(SoundTimeEnum.SIXTY, AppSettingsStore.soundTime)
        assertEquals(60, AppSettingsStore.soundVolume)

        SoundPlayManager.start(app)
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The volume is a percent of the music stream's maximum, taken with integer division: with
        // a maximum of 15, a setting of 60 gives 15 * 60 / 100 = 9.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 60 / 100, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        // single() also requires that starting the alarm created exactly one MediaPlayer since
        // recording began.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.single()).state)
    }

    @Test
    fun theFlashlightPageTestsItsModeOnTheTorchAndTheAlarmBlinksInIt() {
        // Reads the CameraManager out of the FlashController singleton itself, so the torch state
        // checked below is the one that controller sets.
        val cameras = FlashController::class.java.getDeclaredField("cameraManager").apply { isAccessible = true }
            .get(FlashController.getInstance(app)) as CameraManager
        // With no camera reported there is no torch to switch; camera "0" is added only in that
        // case, and the torch lambda always reads that id.
        if (cameras.cameraIdList.isEmpty()) shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        val torch = { shadowOf(cameras).getTorchMode("0") == true }
        AppSettingsStore.isFlashLight = false
        val current = openFromHome(R.id.tv_flash)
        val page = current()
        assertTrue(page is FlashLightFragment)
        page.requireView().requireViewById<CompoundButton>(R.id.switch_button).performClick()
        row(page, R.id.light_time_rv, LightModeEnum.SOS.ordinal).performClick()
        idle()
        val test = page.requireView().requireViewById<View>(R.id.test_button)
        test.performClick()
        // The test button lights the torch in the chosen mode, and 100 ms of idling lets the first
        // on step run; the second tap turns it off again.
        idle(100)
        assertTrue(torch())
        test.performClick()
        idle(100)
        assertFalse(torch())
        save(page)
        assertEquals(LightModeEnum.SOS.type, AppSettingsStore.lightMode)
        assertTrue(AppSettingsStore.isFlashLight)

        // With sound off, the alarm start leaves only the flashlight to check.
        AppSettingsStore.isSound = false
        SoundPlayManager.start(app)
        // In SOS mode the torch is on 100 ms after the alarm starts and off again 300 ms later.
        idle(100)
        assertTrue(torch())
        idle(300)
        assertFalse(torch())
    }

    @Test
    fun theQuickSettingsSheetSavesAtOnceAndItsButtonOpensSettings() {
        // The sheet writes each change straight to AppSettingsStore, with no save button: the
        // switch flips isVibration and the slider sets the sensitivity.
        val (_, current) = openScreen(R.id.homeFragment)
        current().click(R.id.tv_vibration)
        // Read first because the switch toggles the value, whatever earlier tests left it at.
        val vibration = AppSettingsStore.isVibration
        inDialog<CompoundButton>(R.id.switch_button).performClick()
        assertEquals(!vibration, AppSettingsStore.isVibration)
        clickInDialog(R.id.image_close)

        current().click(R.id.tv_sensitivity)
        inDialog<Slider>(R.id.slider).value = 30f
        // The slider's float 30 is stored as the Long 30.
        assertEquals(30L, AppSettingsStore.soundSensitivityValue)
        clickInDialog(R.id.tv_setting)
        assertTrue(current() is SettingsFragment)
    }
}
