/*
 * Drives the detection services with Robolectric shadows that feed them fake input: microphone
 * samples, gyroscope events, speech results, battery broadcasts and screen-off broadcasts. The
 * tests check which LiveEventBus keys get posted and whether the alarm fires. setUp registers one
 * observer per watched key, each appending its key to posted, and turns vibration on and the
 * flashlight off, so a running vibrator is the sign that the alarm sounded. tearDown unregisters
 * those observers, stops any sound and removes the fake audio source. Every test sets the
 * AppSettingsStore values it relies on before creating a service, because those settings are
 * shared static state.
 */
package com.draberel.phonefinder.ui.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.BatteryManager
import android.os.Bundle
import android.os.Looper
import android.os.Vibrator
import android.speech.SpeechRecognizer
import androidx.lifecycle.Observer
import androidx.work.Data
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.app.util.CountDownManager
import com.draberel.phonefinder.app.util.SoundPlayManager
import com.draberel.phonefinder.ui.bean.AiModeData
import com.draberel.phonefinder.ui.enums.AiModeTypeEnum
import com.draberel.phonefinder.ui.screens.startedServices
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import java.text.SimpleDateFormat
import java.util.Calendar
import java.time.Duration
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.PI
import kotlin.math.sin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSpeechRecognizer

@RunWith(RobolectricTestRunner::class)
class DetectServicesTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    /**
     * Keys in the order they were posted, duplicates kept; tests clear it between scenarios that
     * reuse the same service type.
     */
    private val posted = mutableListOf<String>()
    private val observers = mutableMapOf<String, Observer<String>>()

    @Before
    fun setUp() {
        DetectService.running.clear()

        AppSettingsStore.isVibration = true
        AppSettingsStore.isFlashLight = false
        // These are the only keys recorded; posts on any other key are not seen.
        listOf("ClapFindSuccessFragment", "toTouch", "Battery", "Commuting").forEach { key ->
            observers[key] = Observer<String> { posted.add(key) }.also { LiveEventBus.get<String>(key).observeForever(it) }
        }
    }

    @After
    fun tearDown() {
        observers.forEach { (key, o) -> LiveEventBus.get<String>(key).removeObserver(o) }
        SoundPlayManager.stop(true)
        ShadowAudioRecord.clearSource()
    }

    /**
     * This works as the alarm signal only because setUp switched vibration on.
     */
    private fun alarmOn() = shadowOf(app.getSystemService(Vibrator::class.java)).isVibrating

    /** The microphone hears sound(n) at its n-th sample (44100 a second) for up to 3 seconds: does the alarm sound? */
    private fun listenTo(sound: (Int) -> Int): Boolean {
        var n = 0
        // Every read the detector makes is answered from sound, so the test fully controls what
        // the microphone hears.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(data: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                // Each read takes at least 2 ms of real time, so the detector thread cannot race
                // through the 3 seconds before the main looper is idled.
                Thread.sleep(2)
                // n keeps counting across reads, so sound sees one continuous timeline, and each
                // read fills exactly the size asked for.
                for (i in offset until offset + size) data[i] = sound(n++).toShort()
                return size
            }
        })
        // Sensitivity is fixed at 50 for every listen, so only the sound differs between cases.
        AppSettingsStore.soundSensitivityValue = 50
        // Cleared so an event from an earlier listen in the same test is not counted.
        posted.clear()
        val service = Robolectric.buildService(PhoneFinderService::class.java).create()
        // the detector reads on its own thread: the wait is for the 3 seconds heard (or the clap), however slow it runs
        val end = System.currentTimeMillis() + 20_000
        // The loop stops at the first clap event, once more than 3 × 44100 = 132300 samples have
        // been read, or after 20 seconds of real time.
        while ("ClapFindSuccessFragment" !in posted && n <= 3 * 44100 && System.currentTimeMillis() < end) {
            // Runs what the detector thread posted to the main thread, which is where the bus
            // event and the alarm start are delivered.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A last pass delivers anything posted after the loop's final check.
        shadowOf(Looper.getMainLooper()).idle()
        // Both are required: the event without the vibration, or the reverse, counts as not fired.
        val fired = "ClapFindSuccessFragment" in posted && alarmOn()
        service.destroy()
        // its last read heard out before the next settings
        Thread.getAllStackTraces().keys.filter { it.name == "ClapDetector" }.forEach { it.join(1000) }
        return fired
    }

    /** Quiet chatter for a fifth of a second, then [loud] from then on, or for [millis]. */
    private fun afterChatter(millis: Int = 3000, loud: (Int) -> Int): (Int) -> Int =
        { n -> if (n < 8820 || n >= 8820 + millis * 441 / 10) 300 else loud(n) }

    @Test
    fun aClapFiresTheAlarmAndQuietInputOrALastingHumDoesNot() {
        // A steady 300 throughout is quiet input.
        assertFalse(listenTo { 300 })
        // A 20 ms burst at 30000 between the chatter is a clap.
        assertTrue(listenTo(afterChatter(20) { 30000 }))
        // 26000 held from 0.2 s to the end is a lasting hum.
        assertFalse(listenTo(afterChatter { 26000 }))
    }

    @Test
    fun aiModeHearsAWhistleOnlyWhileOnWithWhistlingSwitchedOn() {
        // A 2000 Hz sine of amplitude 25000, sampled at 44100 per second.
        val whistle = afterChatter { n -> (25000 * sin(2 * PI * 2000 * n / 44100)).toInt() }
        // The list holds every AiModeTypeEnum entry, with only Whistling's flag true, and only
        // when on is true.
        fun whistling(on: Boolean) = Gson().toJson(AiModeTypeEnum.values().map {
            AiModeData(it.name, it.imageRes, it.titleRes, on && it == AiModeTypeEnum.Whistling)
        })
        // The AI mode time is set an hour ahead, so it stays in force through all three listens.
        AppSettingsStore.setAiModeTime(System.currentTimeMillis() + 3_600_000)
        AppSettingsStore.isAiModeChecked = true
        AppSettingsStore.aiModeList = whistling(true)
        assertTrue(listenTo(whistle))
        AppSettingsStore.aiModeList = whistling(false)
        // Same whistle, Whistling switched off in the list: no alarm.
        assertFalse(listenTo(whistle))
        AppSettingsStore.aiModeList = whistling(true)
        AppSettingsStore.isAiModeChecked = false
        // Whistling on but AI mode unchecked: no alarm.
        assertFalse(listenTo(whistle))
    }

    @Test
    fun motionFiresPocketModeAndStillnessDoesNot() {
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        val gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE)
        // The gyroscope must be added before the service is created so the service finds one.
        sensors.addSensor(gyroscope)
        Robolectric.buildService(GyroscopeService::class.java).create()
        // Rates of (0.1, 0.2, 0) are expected to post nothing; (2, 0.5, 0) below must post
        // "toTouch".
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(gyroscope, floatArrayOf(0.1f, 0.2f, 0f)).build())
        assertFalse("toTouch" in posted)
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(gyroscope, floatArrayOf(2f, 0.5f, 0f)).build())
        assertTrue("toTouch" in posted)
    }

    @Test
    fun spokenPasscodeMatchesAndAnotherPhraseDoesNot() {
        AppSettingsStore.speechText = "Find me now"
        // The shadow exposes the recognizer the service created as the latest one.
        Robolectric.buildService(SoundService::class.java).create()
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        // Each call delivers one recognition result holding just text.
        fun hear(text: String) = recognizer.triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text))
        })
        hear("where is my phone")
        assertFalse(alarmOn())
        // This differs from the stored "Find me now" in case and in the missing space, yet must
        // still fire.
        hear("please findme now")
        assertTrue(alarmOn())
    }

    @Test
    fun eachBatteryRuleFiresAtItsThreshold() {
        // Sends a sticky battery broadcast with the given level out of 100 and the given plug
        // state, where 0 means unplugged.
        fun battery(level: Int, plugged: Int) = app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
        )
        // rule, then the battery before and at its threshold
        val cases = listOf(
            """{"type":1}""" to listOf(50 to 0, 50 to BatteryManager.BATTERY_PLUGGED_AC),
            """{"type":2}""" to listOf(50 to BatteryManager.BATTERY_PLUGGED_USB, 50 to 0),
            """{"type":3,"aboveProgress":80}""" to listOf(79 to 0, 80 to 0),
            """{"type":4,"belowProgress":20}""" to listOf(21 to 0, 20 to 0),
        )
        // Each rule is tried on its own: the first state must not fire it, the second must. Type 1
        // expects AC plugging, type 2 unplugging from USB, type 3 reaching 80, and type 4 falling
        // to 20.
        for ((rule, states) in cases) {
            AppSettingsStore.batteryList = """{"list":[$rule]}"""
            // Sent sticky before the service is created, so this state already holds when the
            // service registers and must not count as the trigger.
            battery(states[0].first, states[0].second)
            val service = Robolectric.buildService(BatteryService::class.java).create()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(rule, "Battery" in posted)
            battery(states[1].first, states[1].second)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(rule, "Battery" in posted)
            // Destroying the service and clearing posted keeps one rule's service and events out
            // of the next case.
            service.destroy()
            posted.clear()
        }
    }

    @Test
    fun commuteWindowArmsTheStoredModeAtItsStart() {
        AppSettingsStore.function = 3
        AppSettingsStore.isCommuteMode = true
        val minute = SimpleDateFormat("HH:mm", Locale.getDefault())
        // the guard reads the wall clock's minute: a try that the minute turns during is made again, afresh
        while (true) {
            val now = Calendar.getInstance()
            AppSettingsStore.isActive = false
            // The window starts at the current HH:mm on today's day of the week, so creating the
            // service falls inside it.
            AppSettingsStore.morningFrom = minute.format(now.time)
            AppSettingsStore.morningListDay = "[${now[Calendar.DAY_OF_WEEK]}]"
            val service = Robolectric.buildService(MonitoringService::class.java).create()
            shadowOf(Looper.getMainLooper()).idle()
            // If the minute turned while the service was created, the try is thrown away and
            // repeated.
            if (minute.format(Date()) == AppSettingsStore.morningFrom) break
            service.destroy()
            posted.clear()
            startedServices()
        }
        assertTrue(AppSettingsStore.isActive)
        assertTrue("Commuting" in posted)
        // Besides the flags, exactly one service must have been started: PhoneFinderService.
        assertEquals(listOf(PhoneFinderService::class.java.name), startedServices())
    }

    @Test
    fun appStartSchedulesTheWorkerThatRestartsTheStoppedServiceOfTheActiveMode() {
        // Exactly one unique work named "checkService" must exist, with no test code having
        // scheduled it; get waits at most 10 seconds.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("checkService").get(10, TimeUnit.SECONDS).size)
        AppSettingsStore.function = 5
        AppSettingsStore.isActive = true
        // The service is created with function 5 active; the worker below is expected to start
        // BatteryService for it.
        Robolectric.buildService(MonitoringService::class.java).create()
        // WorkerParameters' constructor is WorkManager's own; the worker reads none of what is null here.
        val params = WorkerParameters::class.java.constructors.single { it.parameterCount == 12 }.newInstance(
            UUID.randomUUID(), Data.EMPTY, emptyList<String>(), WorkerParameters.RuntimeExtras(), 0, 0,
            Executor { it.run() }, EmptyCoroutineContext, null, null, null, null
        ) as WorkerParameters
        // doWork runs synchronously on the test thread, so its service starts are recorded before
        // the check.
        CheckServiceWorker(app, params).doWork()
        assertEquals(listOf(BatteryService::class.java.name), startedServices())
    }

    @Test
    fun screenOffShowsTheReminderOfTheStoredModeAndTheAiCountdownItsAddTimeReminder() {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        AppSettingsStore.function = 1
        AppSettingsStore.isActive = false
        // The mode is stored as function 1 but inactive, and screen off must show notification 3
        // whose intent carries type "5".
        Robolectric.buildService(MonitoringService::class.java).create()
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("5", notifications.getNotification(3).contentIntent.let { shadowOf(it).savedIntent.getStringExtra("type") })
        // A 60-second countdown is started, and after 2 virtual seconds notification 3 must carry
        // type "8" instead.
        CountDownManager.remainingMillis = 60_000
        CountDownManager.startCountDown({}, {})
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("8", notifications.getNotification(3).contentIntent.let { shadowOf(it).savedIntent.getStringExtra("type") })
    }
}
