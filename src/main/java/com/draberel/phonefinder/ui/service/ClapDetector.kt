package com.draberel.phonefinder.ui.service

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import com.draberel.phonefinder.app.util.ActionHelper
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.app.util.SoundPlayManager
import com.draberel.phonefinder.ui.bean.AiModeData
import com.draberel.phonefinder.ui.enums.AiModeTypeEnum
import com.draberel.phonefinder.ui.fragment.AiModeDataListToken
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.concurrent.thread
import kotlin.math.abs

/**
 * Listens to the microphone for a clap: a short loud peak right after quieter input, back below the
 * threshold within a tenth of a second. The stored sensitivity (10 to 100) sets how loud: the higher
 * it is, the lower the peak that counts. While AI mode is on and its time runs, the sound types
 * switched on in it count too ([heard]). A clap or such a sound sounds the alarm and posts
 * "ClapFindSuccessFragment"; listening ends there.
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
        // Read 10 ms at a time, so that a clap's length is measured finer than its tenth of a second.
        thread(name = "ClapDetector") { listen(record, ShortArray(SAMPLE_RATE / 100), threshold) }
    }

    private fun listen(record: AudioRecord, buffer: ShortArray, threshold: Int) {
        var quiet = false
        // The loud part that began after quiet input, in whole reads: its samples (-1 outside one),
        // zero crossings and top level, and AI mode's types as they stood when it began.
        var length = -1
        var types = emptyList<String>()
        var crossings = 0
        var level = 0
        while (current === record) {
            val read = record.read(buffer, 0, buffer.size)
            if (read < 0) break
            if (read == 0) continue
            var peak = 0
            for (i in 0 until read) peak = maxOf(peak, abs(buffer[i].toInt()))
            if (peak >= threshold && quiet) {
                length = 0; crossings = 0; level = 0; types = aiModeTypes()
            }
            if (peak >= threshold && length >= 0) {
                length += read
                level = maxOf(level, peak)
                for (i in 1 until read) if ((buffer[i] < 0) != (buffer[i - 1] < 0)) crossings++
            }
            val ended = peak < threshold && length >= 0
            if (ended && length <= SAMPLE_RATE / 10 || length >= 0 && heard(types, length, crossings, level, ended)) {
                current = null
                handler.post { onClap() }
            }
            if (ended) length = -1
            quiet = peak < threshold
        }
        record.stop()
        record.release()
    }

    /**
     * Stands in for a sound classifier (no model is served here): AI mode's switched-on types told
     * apart by plain rules on the loud part: its length, its pitch (zero crossings a second, twice the
     * frequency) and its top level. Clapping and Fingersnapping are short peaks, which the clap rule
     * hears in any mode.
     */
    private fun heard(types: List<String>, length: Int, crossings: Int, level: Int, ended: Boolean): Boolean {
        val seconds = length.toDouble() / SAMPLE_RATE
        val pitch = crossings / seconds
        return types.any { type ->
            when (type) {
                "Whistling" -> seconds >= 0.3 && pitch in 2000.0..8000.0
                "Shout" -> seconds >= 0.3 && pitch in 200.0..2000.0 && level >= Short.MAX_VALUE * 9 / 10
                "Singing" -> seconds >= 1.0 && pitch in 200.0..2000.0
                "Barking" -> ended && seconds in 0.1..0.4 && pitch in 300.0..3000.0
                else -> false
            }
        }
    }

    /** The types switched on in AI mode (the saved list, else the defaults) while it is on and its time runs. */
    private fun aiModeTypes(): List<String> {
        if (!AppSettingsStore.isAiModeChecked || !ActionHelper.isAiModeActive()) return emptyList()
        val saved = AppSettingsStore.aiModeList ?: return AiModeTypeEnum.values().filter { it.switch }.map { it.name }
        return Gson().fromJson<List<AiModeData>>(saved, AiModeDataListToken().type).filter { it.switch }.map { it.name }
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
