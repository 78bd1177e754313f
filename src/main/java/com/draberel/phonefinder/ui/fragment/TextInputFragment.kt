/*
 * Screen where the user types text to have it spoken aloud or saved as the stored speech text. A
 * remote setting picks the ad slot. The shared speech engine is initialised when the view is built
 * and released when it is destroyed, and click handlers are attached in lazyLoad. Playing needs
 * non-empty text, a network connection and an installed text-to-speech data checker before the
 * engine is asked to speak. Saving stores the trimmed text and returns home.
 */
package com.draberel.phonefinder.ui.fragment

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.tts.TextToSpeech.Engine
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.NetworkUtils
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseAdFragment1
import com.draberel.phonefinder.app.ext.setupToolbar
import com.draberel.phonefinder.app.ext.navigateFromFragment
import com.draberel.phonefinder.app.ext.navigateWhenResumed
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.databinding.FragmentSoundChatBinding
import com.draberel.phonefinder.ui.bean.CustomNativeAdConfig
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper
import com.solralin.ad.core.config.IaaDefaultAdConfig
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import speech.SpeechListener
import speech.SpeechRecognizer

class TextInputFragment : BaseAdFragment1<BaseViewModel, FragmentSoundChatBinding>() {

    /**
     * Both ad configs are read from remote config once, when the fragment instance is constructed.
     */
    private var nativeAdConfig: CustomNativeAdConfig =
        RemoteConfigHelper.nativeAdConfig.textInput
    private var bannerAdConfig: IaaDefaultAdConfig =
        RemoteConfigHelper.bannerAdConfig.textInput

    override fun createPageTag(): String = "TextInputFragment"

    override fun onAdsInitialized() {
        // Only the values native and banner load an ad. Any other type leaves both ad views
        // untouched.
        when (RemoteConfigHelper.soundChatAdType) {
            "native" -> {
                initNativeAd(nativeAdConfig, binding.nativeAdView)
            }
            "banner" -> initBannerAd(bannerAdConfig, binding.bannerAdView)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupToolbar()
        // The engine is released in onDestroyView, so it lives exactly as long as this view;
        // speakText depends on this call having run first.
        SpeechRecognizer.initialize(requireContext(), requireContext().packageName)
        // Puts the sound-chat layout into text-entry mode by hiding the sound label and showing
        // and enabling the editable field.
        binding.tvSound.visibility = View.GONE
        binding.lineChat.visibility = View.VISIBLE
        binding.edChat.isEnabled = true
        binding.edChat.hint = getString(R.string.ed_hint)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Errors during release are ignored so that view teardown always finishes.
        try {
            SpeechRecognizer.getInstance().release()
        } catch (e: Exception) {
        }
    }

    private fun setupToolbar() {
        binding.toolbar.toolbar.setupToolbar(
            pageTag,
            titleStr = getString(R.string.text_to_voice),
            navIcon = R.drawable.ic_back,
            menuId = R.menu.menu_help_choose,
            onNavigationClick = { navigateBack(it) },
            onMenuClick = { onMenuItemClick(it) }
        )
    }

    private fun navigateBack(it: Toolbar) {
        this.nav().navigateUp()
    }

    private fun onMenuItemClick(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.how_to_use) {
            // Returns true only for the how-to-use item, which opens the usage screen with type 4.
            // Other items return false and fall through to default menu handling.
            val bundle = Bundle().apply { putInt("type", 4) }
            navigateWhenResumed(R.id.useFragment, bundle)
            return true
        }
        return false
    }

    override fun lazyLoad() {
        // Both handlers are throttled and tagged with pageTag.
        binding.linePlay.setThrottledClick(pageTag) { onPlayClick(it) }
        binding.cardViewSave.setThrottledClick(pageTag) { onSaveClick(it) }
    }

    private fun onPlayClick(it: View) {
        val inputText = binding.edChat.text.toString()
        if (TextUtils.isEmpty(inputText)) return

        // When NetworkUtils.isConnected() is false, the network toast is shown and nothing is spoken.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(getString(R.string.network))
            return
        }

        speakText(inputText)
    }

    private fun onSaveClick(it: View) {
        val inputText = binding.edChat.text.toString()
        // Empty text is ignored, but whitespace-only text passes this check and is stored as an
        // empty string after trim.
        if (TextUtils.isEmpty(inputText)) return
        // 保存文本逻辑
        AppSettingsStore.speechText = inputText.trim()
        this@TextInputFragment.navigateFromFragment(R.id.homeFragment)
    }

    private fun speakText(text: String) {
        try {
            val pm = requireContext().packageManager
            val intent = Intent()
            // Finding an activity for ACTION_CHECK_TTS_DATA is treated as proof that a speech
            // engine is installed. With none, the tip toast appears instead of speech.
            intent.action = Engine.ACTION_CHECK_TTS_DATA
            val list = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            if (list.isNotEmpty()) {
                // Only onError reacts, and it shows the same tip toast as a missing engine. Start
                // and completion are ignored.
                SpeechRecognizer.getInstance().speak(text, object : SpeechListener {
                    override fun onError() {
                        ToastUtils.showShort(getString(R.string.sound_tips))
                    }

                    override fun onDone() {
                    }

                    override fun onStart() {
                    }
                })
            } else {
                ToastUtils.showShort(getString(R.string.sound_tips))
            }
        } catch (e: Exception) {
            // Exceptions from the package query or the speak call are logged and never shown to
            // the user.
            Log.e("sss", e.message.toString())
        }
    }
}
