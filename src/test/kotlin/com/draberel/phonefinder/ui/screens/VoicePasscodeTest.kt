/*
 * Tests the voice passcode screens: typing one, speaking one, hearing a typed one read aloud, and,
 * after a launcher start, the running service hearing it and sounding the alarm. Screens starts
 * MainActivity, navigates and clicks, waiting before each click and running the looper after it.
 * Speech recognition and text-to-speech become available once a ResolveInfo for their intents is
 * registered with the shadow package manager. tearDown destroys every activity these tests opened.
 */
package com.draberel.phonefinder.ui.screens

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.os.Vibrator
import android.speech.tts.TextToSpeech
import android.widget.EditText
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.ui.activity.MainActivity
import com.draberel.phonefinder.app.util.SoundPlayManager
import com.draberel.phonefinder.ui.service.SoundService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech
import start.StartRun

/** The voice passcode screens, opened as home opens them. */
@RunWith(RobolectricTestRunner::class)
class VoicePasscodeTest {

    @After
    fun tearDown() = Screens.closeAll()

    @Test
    fun aTypedPasscodeIsSavedAndLeadsHome() {
        // line_chat leads to typed entry.
        val s = Screens().go(R.id.chooseFragment).click(R.id.line_chat)
        assertEquals(R.id.textInputFragment, s.nav.currentDestination!!.id)
        s.click(R.id.cardView_save)
        // an empty passcode is not saved
        assertEquals(R.id.textInputFragment, s.nav.currentDestination!!.id)
        // The spaces around the text are trimmed: " find me " is saved as "find me".
        s.view<EditText>(R.id.ed_chat).setText(" find me ")
        s.click(R.id.cardView_save)
        assertEquals("find me", AppSettingsStore.speechText)
        assertEquals(R.id.homeFragment, s.nav.currentDestination!!.id)
    }

    @Test
    fun aSpokenPasscodeIsHeardAndSaved() {
        val s = Screens().go(R.id.chooseFragment).click(R.id.cardView_sound)
        assertEquals(R.id.voiceInputFragment, s.nav.currentDestination!!.id)
        // Registers an activity for ACTION_RECOGNIZE_SPEECH, so the package manager reports a
        // recognizer.
        shadowOf(s.activity.packageManager).addResolveInfoForIntent(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.voice"; name = "Recognizer" } })
        s.click(R.id.tv_sound)
        val heard = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("open sesame")) }
        // Delivers the result to the recognizer that the tv_sound click created.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard)
        s.idle()
        // The spoken "open sesame" is shown with its space removed.
        assertEquals("opensesame", s.view<EditText>(R.id.ed_chat).text.toString())
        s.click(R.id.cardView_save)
        assertEquals("opensesame", AppSettingsStore.speechText)
        assertEquals(R.id.homeFragment, s.nav.currentDestination!!.id)
    }

    @Test
    fun aTypedPasscodeIsPlayedBackAloud() {
        val s = Screens().go(R.id.chooseFragment).click(R.id.line_chat)
        shadowOf(s.activity.packageManager).addResolveInfoForIntent(Intent(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA),
            ResolveInfo().apply { isDefault = true; activityInfo = ActivityInfo().apply { packageName = "com.example.tts"; name = "CheckData" } })
        val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The engine is made ready by calling its init listener with SUCCESS directly.
        engine.onInitListener.onInit(TextToSpeech.SUCCESS)
        s.view<EditText>(R.id.ed_chat).setText("find me")
        s.click(R.id.line_play)
        assertEquals("find me", engine.lastSpokenText)
    }

    @Test
    fun theHeardPasscodeSoundsTheAlarmUntilTheServiceNotificationIsTappedThenTheNextOneSoundsAgain() {
        // The passcode and function are stored before the launcher start, so home reads them when
        // it opens.
        AppSettingsStore.speechText = "find me"
        AppSettingsStore.function = 4
        val s = Screens.fromLauncher()
        val app = s.activity.application
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.voice"; name = "Recognizer" } })
        // The alarm counts as on while the vibrator vibrates.
        fun alarmOn() = shadowOf(app.getSystemService(Vibrator::class.java)).isVibrating
        /** Home arms the mode; the service it starts hears the passcode. */
        fun armAndSayIt() = Robolectric.buildService(SoundService::class.java).also {
            s.click(R.id.active_view)
            assertTrue(AppSettingsStore.isActive)
            it.create()
            val heard = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("please find me")) }
            shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard)
            s.idle()
        }
        try {
            val service = armAndSayIt()
            assertTrue(alarmOn())
            // Drains the stops recorded so far, so the check below sees only those after the tap.
            stoppedServices()
            // Sending notification 4's content intent starts MainActivity; StartRun.nextStarted
            // takes that intent, and newIntent delivers it to the running activity.
            shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(4).contentIntent.send()
            s.controller.newIntent(StartRun.nextStarted(MainActivity::class.java)!!)
            s.idle()
            assertFalse(AppSettingsStore.isActive)
            assertTrue(SoundService::class.java.name in stoppedServices())
            // Destroying the service must end the vibration.
            service.destroy()
            assertFalse(alarmOn())
            // A second arming must hear the passcode and sound the alarm again.
            armAndSayIt()
            assertTrue(alarmOn())
        } finally {
            // Runs even when an assertion fails, so no playback is left running into the next
            // test.
            SoundPlayManager.stop(true)
        }
    }
}
