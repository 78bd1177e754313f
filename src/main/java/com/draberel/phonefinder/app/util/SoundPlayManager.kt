/*
 * Plays an alert made of sound, vibration and flashlight according to the stored settings, and can
 * stop it automatically. The playing flag blocks any new start until stop(true) clears it. start
 * picks the audio source, triggers each enabled output and, when a duration is set, schedules a
 * Timer task that calls stop().
 */
package com.draberel.phonefinder.app.util

import android.content.Context
import com.draberel.phonefinder.ui.enums.SoundTypeEnum
import com.draberel.phonefinder.ui.helper.AlertPlayer
import com.draberel.phonefinder.ui.helper.AnalyticsHelper
import com.draberel.phonefinder.ui.service.FlashController
import java.util.Timer
import java.util.TimerTask
import me.hgj.jetpackmvvm.base.appContext
import network.FileDownloader

object SoundPlayManager {

    /**
     * Obtained once with the application context, when the object is first used.
     */
    private val flashController = FlashController.getInstance(appContext)
    private var playing = false
    private var stopTimer: Timer? = null
    private var startTimeMillis = 0L


    fun start(context: Context) {

        // A second call made while an alert is playing does nothing at all.
        if (playing) return
        startTimeMillis = System.currentTimeMillis()

        val soundType = AppSettingsStore.soundType
        val memeSound = AppSettingsStore.memeSound
        val soundTime = AppSettingsStore.soundTime.valueMillis
        val isSound = AppSettingsStore.isSound
        val isVibration = AppSettingsStore.isVibration
        val isFlashLight = AppSettingsStore.isFlashLight

        var fileName = ""
        var soundResId = 0
        // 根据铃声类型确定音频文件路径
        when (soundType) {
            // Only one of fileName and soundResId is set here. The other keeps its empty or zero
            // default.
            SoundTypeEnum.CUSTOM -> {
                val outputFileName = "custom/sound.mp3"
                fileName = outputFileName
            }

            SoundTypeEnum.MEME -> {
                fileName = FileDownloader.buildFileName(memeSound.sound)
            }

            else -> {
                soundResId = soundType.soundRes
            }
        }

        playing = true
        if (isVibration) {
            // 震动
            AlertPlayer.vibrate(appContext)
        }
        if (isSound) {
            // 播放声音
            AlertPlayer.playSound(appContext, soundResId, fileName, true, true)
        }
        if (isFlashLight) {
            flashController.startPattern()
        }
        // With a soundTime of zero or less there is no auto-stop, and the alert runs until stop is
        // called.
        if (soundTime > 0) {
            stopTimer = Timer()
            // The Timer runs the task on its own background thread after soundTime milliseconds.
            stopTimer?.schedule(StopSoundTimerTask(), soundTime)

        }

        // Reports only the time that start itself took to set up.
        AnalyticsHelper.reportOpenInterval(context, System.currentTimeMillis() - startTimeMillis)

        if (!playing) {
            stop(true)
        }
    }

    /**
     * Without release, only the sound stops. Vibration and the flash keep running, and playing
     * stays true, so start stays blocked.
     */
    fun stop(release: Boolean = false) {
        stopTimer?.cancel()
        stopTimer = null

        AlertPlayer.stopSound()


        if (release) {

            playing = false
            AlertPlayer.cancelVibration(appContext)
            flashController.stop()

        }
    }

    /**
     * Calls stop() without release, so after the timeout vibration, the flash and the playing flag
     * are left as they were.
     */
    class StopSoundTimerTask : TimerTask() {
        override fun run() {
            // 处理停止播放的逻辑
            stop()
        }
    }

}
