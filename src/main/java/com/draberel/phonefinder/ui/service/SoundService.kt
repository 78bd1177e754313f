/*
 * Keeps a platform speech recognizer listening in a loop while the service lives, and sounds the
 * alarm when a result matches the passcode. onCreate builds the recognizer and starts the first
 * session. Each session ends in onResults or onError, and both start the next one; the error path
 * waits half a second on a main-thread handler first. onDestroy tears down the handler, the
 * recognizer and the alarm.
 */
package com.draberel.phonefinder.ui.service

import android.app.Notification
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.app.util.SoundPlayManager
import com.draberel.phonefinder.ui.helper.NotificationHelper

/**
 * Voice passcode: listens for speech over and over while it runs. When what is heard holds the
 * stored passcode (SpeechText; case and spaces aside), the alarm sounds, and a tap on the
 * service's notification stops it (notification_click_Sound_flag); so does stopping the service.
 */
class SoundService : DetectService(4, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE), RecognitionListener {

    private val handler = Handler(Looper.getMainLooper())
    private var recognizer: SpeechRecognizer? = null

    override fun createNotification(): Notification = NotificationHelper.createServiceNotification(this, 3)

    override fun onCreate() {
        super.onCreate()
        // The listener is set before the first listen() so that session's results and errors reach
        // this service.
        recognizer = SpeechRecognizer.createSpeechRecognizer(this).also { it.setRecognitionListener(this) }
        listen()
    }

    private fun listen() {
        recognizer?.startListening(
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, packageName)
        )
    }

    /**
     * Strips all whitespace and lowercases, so "Find My Phone" and "findmyphone" both become
     * "findmyphone"; null becomes empty.
     */
    private fun normalize(text: String?) = text.orEmpty().replace("\\s".toRegex(), "").lowercase()

    override fun onResults(results: Bundle?) {
        val passcode = normalize(AppSettingsStore.speechText)
        val heard = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION).orEmpty()
        // An empty passcode is contained in every string, so it is ruled out first. Any one of the
        // recognizer's alternative transcriptions is enough to match.
        if (passcode.isNotEmpty() && heard.any { normalize(it).contains(passcode) }) {
            SoundPlayManager.start(this)
            tapStopsAlarm("notification_click_Sound_flag")
        }
        // Listening restarts whether or not there was a match, so sounding the alarm does not end
        // detection.
        listen()
    }

    override fun onError(error: Int) {
        // Errors such as no match or a speech timeout also end a session. Retrying after 500 ms
        // rather than at once keeps a failing recognizer from being restarted in a tight loop.
        handler.postDelayed({ listen() }, 500)
    }

    override fun onReadyForSpeech(params: Bundle?) {}
    override fun onBeginningOfSpeech() {}
    override fun onRmsChanged(rmsdB: Float) {}
    override fun onBufferReceived(buffer: ByteArray?) {}
    override fun onEndOfSpeech() {}
    override fun onPartialResults(partialResults: Bundle?) {}
    override fun onEvent(eventType: Int, params: Bundle?) {}

    override fun onDestroy() {
        // Pending retries are removed first, so a queued listen() cannot run against a destroyed
        // recognizer.
        handler.removeCallbacksAndMessages(null)
        recognizer?.destroy()
        recognizer = null
        SoundPlayManager.stop(true)
        super.onDestroy()
    }

    companion object : DetectServiceControl(SoundService::class.java, 4)
}
