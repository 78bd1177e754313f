/*
 * Blinks the camera torch in repeating on/off timing patterns, through a single shared instance
 * whose steps run on the main-thread handler. startPattern picks a timing array from
 * AppSettingsStore.lightMode and posts blinkStep, which switches the torch and schedules
 * advanceStep after that step's duration. advanceStep calls startPattern with the next index, so
 * the chain keeps going until stop clears the handler queue and turns the torch off. Only the
 * first camera id is used, and torch calls are skipped when it reports no flash.
 */
package com.draberel.phonefinder.ui.service

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper
import com.draberel.phonefinder.app.util.AppSettingsStore
import kotlin.random.Random

class FlashController(
    context: Context
) {
    companion object {
        @Volatile
        private var instance: FlashController? = null

        fun getInstance(context: Context): FlashController {
            return instance ?: synchronized(this) {
                instance ?: FlashController(context).also { instance = it }
            }
        }
    }

    private val cameraManager =
    context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    private val handler = Handler(Looper.getMainLooper())

    private var torchOn = false
    private var hasFlash = true

    /**
     * Entries are step durations in milliseconds: even indices are on, odd indices are off. This
     * pattern is on for 5000 ms and then moves on at once.
     */
    private val shortPattern = longArrayOf(5000, 0)

    private val longPattern = longArrayOf(
        300,300,300,300,300,300,900,300,900,300,900,300,300,300,300,300,300,2000
    )

    /**
     * If the characteristic is missing or the lookup throws, hasFlash stays true and setTorch
     * still tries.
     */
    init {
        try {
            val cameraId = cameraManager.cameraIdList[0]
            val chars = cameraManager.getCameraCharacteristics(cameraId)
            hasFlash =
                chars.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) ?: true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setTorch(on: Boolean) {
        torchOn = on
        try {
            if (hasFlash) {
                val cameraId = cameraManager.cameraIdList[0]
                cameraManager.setTorchMode(cameraId, on)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun blinkStep(pattern: LongArray, index: Int) {
        // The index parity sets the state: 0, 2, 4 turn the torch on and 1, 3, 5 turn it off.
        torchOn = index % 2 == 0
        setTorch(torchOn)

        handler.postDelayed({
            advanceStep(index)
        }, pattern[index])
    }

    private fun advanceStep(index: Int) {
        val nextIndex = index + 1
        startPattern(nextIndex)
    }

    /**
     * The pattern is chosen again on every step, so a lightMode change applies from the next step.
     * In mode 3 each cycle gets a fresh on time of 100 to 500 ms, for example 300 ms on and then
     * 300 ms off.
     */
    fun startPattern(startIndex: Int = 0) {
        // Blink timings depend on the configured light mode
        val pattern = when (AppSettingsStore.lightMode) {
            2 -> longPattern
            3 -> {
                val longOn = (1..5).random() * 100L
                longArrayOf(longOn, 300)
            }
            else -> shortPattern
        }
        // Past the end, the index wraps to 0, so the pattern loops. The 18-entry long pattern ends
        // with a 2000 ms off step at index 17, and then index 18 starts over at 0.
        val index = if (startIndex >= pattern.size) 0 else startIndex

        handler.post {
            blinkStep(pattern, index)
        }
    }

    fun stop() {
        // Each step is scheduled by the one before it, so removing all pending callbacks ends the
        // chain.
        handler.removeCallbacksAndMessages(null)
        setTorch(false)
    }
}
