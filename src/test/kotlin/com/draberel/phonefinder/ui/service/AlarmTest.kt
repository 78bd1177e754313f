/*
 * Checks two alarm paths under Robolectric. The sound that SoundPlayManager starts must end on its
 * own after the configured duration. A touch on TraActivity must post "TouchEvent", finish the
 * activity, clear AppSettingsStore.isActive and open MainActivity. Each test writes the static
 * settings it depends on before acting.
 */
package com.draberel.phonefinder.ui.service

import android.content.Context
import android.os.Looper
import android.view.MotionEvent
import androidx.lifecycle.Observer
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.app.util.SoundPlayManager
import com.draberel.phonefinder.ui.activity.MainActivity
import com.draberel.phonefinder.ui.activity.TraActivity
import com.draberel.phonefinder.ui.enums.SoundTimeEnum
import com.jeremyliao.liveeventbus.LiveEventBus
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import com.draberel.phonefinder.ui.screens.recordMediaPlayers

@RunWith(RobolectricTestRunner::class)
class AlarmTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    @Test
    fun alarmSoundStopsAfterItsDuration() {
        // players.single() below passes only if start creates exactly one player.
        val players = recordMediaPlayers()
        AppSettingsStore.isSound = true
        // TEN is paired with the check below that at least 10,000 ms pass before the player ends.
        AppSettingsStore.soundTime = SoundTimeEnum.TEN
        val start = System.currentTimeMillis()
        SoundPlayManager.start(app)
        val shadow = shadowOf(players.single())
        assertEquals(ShadowMediaPlayer.State.STARTED, shadow.state)
        // its stop timer runs on the wall clock: the sound plays its ten seconds, and stops before twenty
        while (shadow.state != ShadowMediaPlayer.State.END && System.currentTimeMillis() - start < 20_000) Thread.sleep(20)
        // This fails if the player ended early, even though it did end.
        assertTrue(System.currentTimeMillis() - start >= 10_000)
        // This fails if the loop stopped at the 20-second cap rather than at END.
        assertEquals(ShadowMediaPlayer.State.END, shadow.state)
        // The manager is stopped even though the player has already ended, so no later test
        // inherits a playing alarm.
        SoundPlayManager.stop(true)
    }

    @Test
    fun touchOnTheOverlayFiresDontTouch() {
        var touched = false
        // Any value posted on the key sets the flag; the payload is ignored.
        val observer = Observer<String> { touched = true }
        LiveEventBus.get<String>("TouchEvent").observeForever(observer)
        AppSettingsStore.isActive = true
        // setup() runs the activity through create, start and resume, so it is in the state it
        // would be in when touched.
        val activity = Robolectric.buildActivity(TraActivity::class.java).setup().get()
        // The event is a single ACTION_DOWN at (10, 10), with down time, event time and meta state
        // all 0.
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // The main looper is advanced by 200 ms of virtual time, so work the activity posts with a
        // delay up to that long also runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(touched)
        assertTrue(activity.isFinishing)
        assertFalse(AppSettingsStore.isActive)
        // This reads the intent the shadow recorded; component!! throws if the started intent
        // named no explicit class.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Unregisters so later tests on the bus are not counted here; it is skipped if an
        // assertion above fails.
        LiveEventBus.get<String>("TouchEvent").removeObserver(observer)
    }
}
