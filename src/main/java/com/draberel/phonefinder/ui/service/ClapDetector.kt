package com.draberel.phonefinder.ui.service

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.app.util.SoundPlayManager
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.concurrent.thread
import kotlin.math.abs

/**
 * Listens to the microphone for a clap: a loud peak right after quieter input. The stored
 * sensitivity (10 to 100) sets how loud: the higher it is, the lower the peak that counts. A clap
 * sounds the alarm and posts "ClapFindSuccessFragment"; listening ends there.
 */
class ClapDetector private constructor(private val context: Context) {
    companion object {
        private const val SAMPLE_RATE = 44100

        @Volatile
        private var instance: ClapDetector? = null

        fun getInstance(context: Context): ClapDetector {
            return instance ?: synchronized(this) {
                instance ?: ClapDetector(context.applicationContext).also { instance = it }
            }
        }
    }

    private val handler = Handler(Looper.getMainLooper())

    /** The recording being listened to; null when not listening. */
    @Volatile
    private var current: AudioRecord? = null

    @SuppressLint("MissingPermission")
    fun start() {
        if (current != null) return
        val size = maxOf(
            AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 2048
        )
        val record = AudioRecord(
            MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size
        )
        if (record.state != AudioRecord.STATE_INITIALIZED) {
            record.release()
            return
        }
        val sensitivity = AppSettingsStore.soundSensitivityValue.coerceIn(0L, 100L)
        val threshold = (Short.MAX_VALUE * (110 - sensitivity) / 100).toInt()
        current = record
        record.startRecording()
        thread(name = "ClapDetector") { listen(record, ShortArray(size / 2), threshold) }
    }

    private fun listen(record: AudioRecord, buffer: ShortArray, threshold: Int) {
        var quiet = false
        while (current === record) {
            val read = record.read(buffer, 0, buffer.size)
            if (read < 0) break
            if (read == 0) continue
            var peak = 0
            for (i in 0 until read) peak = maxOf(peak, abs(buffer[i].toInt()))
            if (peak >= threshold && quiet) {
                current = null
                handler.post { onClap() }
            }
            quiet = peak < threshold
        }
        record.stop()
        record.release()
    }

    private fun onClap() {
        SoundPlayManager.start(context)
        LiveEventBus.get<String>("ClapFindSuccessFragment").post("")
    }

    /**
     * Stops listening and the alarm.
     */
    fun stop() {
        current = null
        handler.removeCallbacksAndMessages(null)
        SoundPlayManager.stop(true)
    }
}
