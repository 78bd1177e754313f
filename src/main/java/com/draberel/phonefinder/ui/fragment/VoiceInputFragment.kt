/*
 * Records a spoken phrase and saves it as the app's speech text. initView sets up the
 * SpeechRecognizer and an initial view state with the text field disabled, and lazyLoad wires the
 * microphone and save buttons. When the device is online, a microphone tap starts listening, and
 * the recognizer's callback fills the text field with the result. The save button stores the
 * trimmed text and returns to the home screen. The recognizer is released in onDestroyView, and
 * the help menu opens UseFragment with type 4.
 */
package com.draberel.phonefinder.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.TextUtils
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.NetworkUtils
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseAdFragment1
import com.draberel.phonefinder.app.ext.navigateFromFragment
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.app.ext.setupToolbar
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.databinding.FragmentSoundChatBinding
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper

import speech.RecognitionListener
import speech.SpeechRecognizer

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

class VoiceInputFragment : BaseAdFragment1<BaseViewModel, FragmentSoundChatBinding>() {


    /**
     * Read when the fragment is constructed, so later remote-config changes do not reach this
     * instance.
     */
    private val nativeAdConfig = RemoteConfigHelper.nativeAdConfig.voiceInput
    private val bannerAdConfig = RemoteConfigHelper.bannerAdConfig.voiceInput

    override fun initView(savedInstanceState: Bundle?) {
        initToolbar()
        // Must run before getInstance is used in startVoiceRecognition and onDestroyView.
        SpeechRecognizer.initialize(requireContext(), requireContext().packageName)
        binding.tvSound.visibility = View.VISIBLE
        binding.lineChat.visibility = View.GONE
        // The field cannot be typed into, so only recognition results fill it.
        binding.edChat.isEnabled = false

    }

    override fun onAdsInitialized() {
        // Any other value attaches no ad.
        when (RemoteConfigHelper.soundChatAdType) {
            "native" -> {
                initNativeAd(nativeAdConfig, binding.nativeAdView)
            }

            "banner" -> {
                initBannerAd(bannerAdConfig, binding.bannerAdView)
            }
        }
    }

    override fun createPageTag(): String {
        return "VoiceInputFragment"
    }

    override fun lazyLoad() {

        // Clicks are wired here rather than in initView, so the buttons respond only after the
        // base class runs lazyLoad.
        binding.tvSound.setThrottledClick(pageTag) {
            onVoiceButtonClick(this)

        }

        binding.cardViewSave.setThrottledClick(pageTag) {
            onSaveButtonClick(this)
        }
    }

    private fun initToolbar() {
        binding.toolbar.toolbar.setupToolbar(
            pageTag,
            getString(R.string.voice),
            R.drawable.ic_back,
            R.menu.menu_help_choose,
            onNavigationClick = { toolbar ->
                onToolbarNavigate(this, toolbar)
            },
            onMenuClick = { menuItem ->
                onMenuItemSelected(this, menuItem)
            }
        )
    }

    private fun onToolbarNavigate(fragment: VoiceInputFragment, toolbar: Toolbar) {
        fragment.nav().navigateUp()
    }

    private fun onMenuItemSelected(fragment: VoiceInputFragment, menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.how_to_use) {
            val bundle = Bundle().apply {
                // UseFragment maps type 4 to tab 2, the voice passcode help page.
                putInt("type", 4)
            }
            fragment.navigateFromFragment(R.id.useFragment, bundle)
            return true
        }
        return false
    }

    private fun onVoiceButtonClick(fragment: VoiceInputFragment) {
        // When NetworkUtils.isConnected() is false, the network toast is shown and recognition is not started.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(fragment.getString(R.string.network))
            return
        }
        fragment.startVoiceRecognition()
    }

    private fun onSaveButtonClick(fragment: VoiceInputFragment) {
        val speechText = fragment.binding.edChat.text.toString()
        // The check runs before trimming, so text made only of spaces passes and is stored as an
        // empty string.
        if (TextUtils.isEmpty(speechText)) {
            return
        }
        AppSettingsStore.speechText = speechText.trim()
        fragment.navigateFromFragment(R.id.homeFragment)
    }

    private fun startVoiceRecognition() {
        val packageManager = this.requireContext().packageManager
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        // Flag 0 applies no extra filtering; an empty result means no app handles speech
        // recognition, and the tips toast is shown instead of listening.
        val recognitionActivities = packageManager.queryIntentActivities(intent, 0)
        if (recognitionActivities.isNotEmpty()) {
            try {
                //启动语音输入
                SpeechRecognizer.getInstance().startListening(
                    object : RecognitionListener {
                        override fun onResult(result: String) {
                            binding.icSound.visibility = View.GONE
                            binding.lineChat.visibility = View.VISIBLE
                            // Removes every whitespace character, so "find my phone" becomes
                            // "findmyphone".
                            val speechText = result.replace("\\s".toRegex(), "")
                            binding.edChat.setText(speechText)
                        }

                        override fun onVolumeChanged(value: Float) {
                        }

                        override fun onListening() {
                            // Shows the microphone indicator while listening; onResult hides it
                            // again.
                            binding.icSound.visibility = View.VISIBLE
                        }

                        override fun onResultList(results: List<String>) {
                        }
                    }
                )
            } catch (e: Exception) {
                // A failure to start listening shows the same tips toast as having no recognizer.
                ToastUtils.showShort(getString(R.string.text_tips))
            }
        } else {
            ToastUtils.showShort(getString(R.string.text_tips))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        //关闭语音
        try {
            // Errors from release are caught and ignored, so view teardown carries on.
            SpeechRecognizer.getInstance().release()
        } catch (e: Exception) {
        }
    }
}
