/*
 * Drives the phone's alert output: looping vibration in one of three patterns, and one shared
 * MediaPlayer for sound that can be routed to the speaker in communication mode. All sound state
 * lives in the object's two fields, so only one sound plays at a time. playSound always stops the
 * previous sound first, and stopSound undoes any speaker routing that playSound set up. Vibration
 * runs on its own and ends only through cancelVibration.
 */
package com.draberel.phonefinder.ui.helper

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.app.util.FileUtils

object AlertPlayer {
    /**
     * Holds the single active player; it is null when nothing is playing or after a failure.
     */
    private var player: MediaPlayer? = null
    /**
     * Non-null only while a playInCall route is active; restoreAudioRoute treats it as the sign
     * that there is something to undo.
     */
    private var routedAudioManager: AudioManager? = null
    /**
     * Durations are in ms, alternating off and on, starting with off. Single is 0 ms off then 10 s
     * on. Heartbeat is 500 off, 500 on. Ticktock is 1000 off, 1000 on.
     */
    private val patternSingle = longArrayOf(0,10_000)
    private val patternHeartbeat = longArrayOf(500,500)
    private val patternTicktock = longArrayOf(1000,1000)
    /**
     * 开启震动
     */
    fun vibrate(context: Context) {
        val vibrator = getVibrator(context)
        // vibrationMode 0, 1 and 2 pick the patterns above; any other value falls back to the
        // single pattern.
        val pattern = when (AppSettingsStore.vibrationMode) {
            0 -> patternSingle
            1 -> patternHeartbeat
            2 -> patternTicktock
            else -> patternSingle
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Repeat index 0 makes the waveform loop from its start until cancelVibration, so even
            // the single pattern keeps vibrating without a pause.
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, 0))
        } else {
            vibrator.vibrate(pattern, 0)
        }
    }
    /**
     * 开启提示音
     */
    fun playSound(
        context: Context,
        rawId: Int = 0,
        path: String = "",
        isLoop: Boolean = false,
        playInCall: Boolean = false,
        onCompletion: () -> Unit = {}
    ) {
        try {
            // Stopping first also restores any earlier call route, so it must come before
            // configureAudioRoute; in the other order the new route would be undone at once.
            stopSound()
            configureAudioRoute(context, playInCall)

            // A raw resource wins over path when both are given; with neither, the route is still
            // configured but nothing plays.
            if (rawId != 0) {
                player = MediaPlayer.create(context, rawId).apply {
                    isLooping = isLoop
                    setOnCompletionListener { onCompletion() }
                    start()
                }
            } else if (!path.isNullOrEmpty()){
                player = MediaPlayer()
                player?.apply {
                    isLooping = isLoop
                    setDataSource(FileUtils.getFilePath(context, path))
                    setOnCompletionListener { onCompletion() }
                    prepare()
                    start()
                }
            }
        } catch (e: Exception) {
            // Any failure is logged and the unfinished player released; the caller gets no signal.
            e.printStackTrace()
            player?.release()
            player = null
        }
    }
    /**
     * 结束提示音
     */
    fun stopSound() {
        try {
            player?.stop()
            player?.release()
            player = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        restoreAudioRoute()
    }
    /**
     * 结束震动
     */
    fun cancelVibration(context: Context) {
        val vibrator = getVibrator(context)
        vibrator.cancel()
    }
    /**
     * 获取手机震动器对象
     */
    private fun getVibrator(context: Context): Vibrator {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION") context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }
    /**
     * 配置音频路由
     */
    private fun configureAudioRoute(context: Context, playInCall: Boolean) {
        val audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // soundVolume is a percentage of the music stream maximum, truncated: a max of 15 at 60
        // gives 9, and at 33 gives 4.95, so 4. It is applied only in the in-call branch.
        val targetVolume = (maxVolume * AppSettingsStore.soundVolume / 100f).toInt()
        if (playInCall) {
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            // Stored before the volume and speaker steps, so a later stopSound still resets the
            // mode if one of them fails.
            routedAudioManager = audioManager
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Every built-in speaker listed is set in turn; if none is listed, the
                // communication device is left as it was.
                audioManager.availableCommunicationDevices.forEach { device ->
                    if (device.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) {
                        audioManager.setCommunicationDevice(device)
                    }
                }
            } else {
                @Suppress("DEPRECATION")
                audioManager.isSpeakerphoneOn = true
            }
        } else {
            // Outside call mode no volume is set and no route is stored, so restoreAudioRoute will
            // do nothing.
            audioManager.mode = AudioManager.MODE_NORMAL
        }
    }
    /**
     * 恢复音频路由
     */
    private fun restoreAudioRoute() {
        val audioManager = routedAudioManager ?: return
        routedAudioManager = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            audioManager.clearCommunicationDevice()
        } else {
            @Suppress("DEPRECATION")
            audioManager.isSpeakerphoneOn = false
        }
        audioManager.mode = AudioManager.MODE_NORMAL
    }
}
