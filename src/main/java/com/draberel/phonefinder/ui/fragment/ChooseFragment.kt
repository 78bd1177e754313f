/*
 * Shows the speech choice page, where a toolbar and three tappable views each lead to a different
 * destination. Once ads are ready, a remote config string picks whether the soundChoose native ad
 * or the soundChoose banner ad is loaded. initView sets up the toolbar first and then wires the
 * three views. The voice and text entries navigate directly, while the usage screen goes through
 * navigateWhenResumed with an argument bundle.
 */
package com.draberel.phonefinder.ui.fragment

import android.os.Bundle
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseAdFragment1
import com.draberel.phonefinder.app.ext.navigateFromFragment
import com.draberel.phonefinder.app.ext.navigateWhenResumed
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.app.ext.setupToolbar
import com.draberel.phonefinder.databinding.FragmentChooseBinding
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

class ChooseFragment : BaseAdFragment1<BaseViewModel, FragmentChooseBinding>() {

    override fun createPageTag(): String = "ChooseFragment"

    override fun onAdsInitialized() {
        // Remote config decides whether this page shows a native or a banner ad
        val adType = RemoteConfigHelper.chooseAdType
        // Only the exact values "native" and "banner" load an ad. Any other value, including null,
        // leaves both ad views uninitialized.
        if (adType == "native") {
            initNativeAd(RemoteConfigHelper.nativeAdConfig.soundChoose, binding.nativeAdView)
        } else if (adType == "banner") {
            initBannerAd(RemoteConfigHelper.bannerAdConfig.soundChoose, binding.bannerAdView)
        }
    }

    override fun initView(bundle: Bundle?) {
        initToolbar()
        initCards()
    }

    private fun initToolbar() {
        binding.toolbar.toolbar.setupToolbar(
            tag = pageTag,
            titleStr = getString(R.string.speech),
            navIcon = R.drawable.ic_back,
            onNavigationClick = { navigateBack() },
        )
    }

    private fun navigateBack() {
        // Pops back to the previous destination on the navigation stack. This is the toolbar's
        // only action.
        nav().navigateUp()
    }

    private fun initCards() {
        binding.cardViewSound.setThrottledClick(
            tag = pageTag,
            onClickListener = { openVoiceInput() }
        )
        binding.lineChat.setThrottledClick(
            tag = pageTag,
            onClickListener = { openTextInput() }
        )
        binding.tvUse.setThrottledClick(
            tag = pageTag,
            onClickListener = { openUseScreen() }
        )
    }

    private fun openVoiceInput() = navigateFromFragment(R.id.voiceInputFragment)
    private fun openTextInput() = navigateFromFragment(R.id.textInputFragment)
    /**
     * Unlike the other two entries, this one passes a Bundle whose int "type" is set to 4.
     */
    private fun openUseScreen() = navigateWhenResumed(
        R.id.useFragment,
        Bundle().apply {
            putInt("type", 4)
        })
}
