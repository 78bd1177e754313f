// Stand-in for the speech wrapper library the app imports as `speech` (not served): one instance that drives
// Android's SpeechRecognizer for listening and TextToSpeech for speaking, with the wrapper's listeners.
package speech

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.speech.SpeechRecognizer as AndroidRecognizer
import android.speech.RecognitionListener as AndroidListener

interface RecognitionListener {
    fun onListening()
    fun onVolumeChanged(value: Float)
    fun onResult(result: String)
    fun onResultList(results: List<String>)
}

interface SpeechListener {
    fun onStart()
    fun onDone()
    fun onError()
}

class SpeechRecognizer private constructor(private val context: Context, private val packageName: String) {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var recognizer: AndroidRecognizer? = null
    private var ttsReady: Boolean? = null
    private var pending: Pair<String, SpeechListener>? = null
    private val tts = TextToSpeech(context) { status ->
        ttsReady = status == TextToSpeech.SUCCESS
        pending?.let { (text, listener) -> speak(text, listener) }
        pending = null
    }

    fun startListening(listener: RecognitionListener) {
        val recognizer = recognizer ?: AndroidRecognizer.createSpeechRecognizer(context).also { recognizer = it }
        recognizer.setRecognitionListener(object : AndroidListener {
            override fun onReadyForSpeech(params: Bundle?) = listener.onListening()
            override fun onRmsChanged(rmsdB: Float) = listener.onVolumeChanged(rmsdB)
            override fun onResults(results: Bundle?) {
                val texts = results?.getStringArrayList(AndroidRecognizer.RESULTS_RECOGNITION).orEmpty()
                listener.onResultList(texts)
                texts.firstOrNull()?.let { listener.onResult(it) }
            }
            override fun onBeginningOfSpeech() {}
            override fun onBufferReceived(buffer: ByteArray?) {}
            override fun onEndOfSpeech() {}
            override fun onError(error: Int) {}
            override fun onPartialResults(partialResults: Bundle?) {}
            override fun onEvent(eventType: Int, params: Bundle?) {}
        })
        recognizer.startListening(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, packageName))
    }

    /** Speaks once the engine is up; the listener hears back on the main thread. */
    fun speak(text: String, listener: SpeechListener) {
        when (ttsReady) {
            null -> pending = text to listener
            false -> mainHandler.post { listener.onError() }
            true -> {
                tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                    override fun onStart(utteranceId: String?) { mainHandler.post { listener.onStart() } }
                    override fun onDone(utteranceId: String?) { mainHandler.post { listener.onDone() } }
                    @Deprecated("Deprecated in Java")
                    override fun onError(utteranceId: String?) { mainHandler.post { listener.onError() } }
                })
                if (tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, text) != TextToSpeech.SUCCESS) {
                    mainHandler.post { listener.onError() }
                }
            }
        }
    }

    fun release() {
        recognizer?.destroy()
        recognizer = null
        tts.shutdown()
    }

    companion object {
        private var instance: SpeechRecognizer? = null

        fun initialize(context: Context, packageName: String) {
            instance = SpeechRecognizer(context.applicationContext, packageName)
        }

        fun getInstance(): SpeechRecognizer = checkNotNull(instance) { "SpeechRecognizer.initialize was not called" }
    }
}
