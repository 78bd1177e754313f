package com.draberel.phonefinder.ui.fragment

import android.os.Bundle
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseAdFragment1
import com.draberel.phonefinder.app.ext.navigateTo
import com.draberel.phonefinder.app.ext.navigateWhenResumed
import com.draberel.phonefinder.app.ext.setOnSafeClick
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
        // Any other value, including an empty or missing one, shows no ad on this page.
        if (adType == "native") {
            showNativeAd(RemoteConfigHelper.nativeAdConfig.soundChoose, binding.nativeAdView)
        } else if (adType == "banner") {
            showBannerAd(RemoteConfigHelper.bannerAdConfig.soundChoose, binding.bannerAdView)
        }
    }

    override fun initView(bundle: Bundle?) {
        initToolbar()
        initCards()
    }

    private fun initToolbar() {
        binding.includeToolbar.toolbar.setupToolbar(
            pageTag = pageTag,
            title = getString(R.string.speech),
            backIcon = R.drawable.ic_back,
            onBackClick = { navigateBack() },
        )
    }

    private fun navigateBack() {
        nav().navigateUp()
    }

    private fun initCards() {
        binding.cardViewSound.setOnSafeClick(
            tag = pageTag,
            onClick = { openVoiceInput() }
        )
        binding.lineChat.setOnSafeClick(
            tag = pageTag,
            onClick = { openTextInput() }
        )
        binding.tvUse.setOnSafeClick(
            tag = pageTag,
            onClick = { openUseScreen() }
        )
    }

    private fun openVoiceInput() = navigateTo(R.id.voiceInputFragment)
    private fun openTextInput() = navigateTo(R.id.textInputFragment)
    /**
     * Unlike the two cards above, this uses navigateWhenResumed rather than navigateTo.
     */
    private fun openUseScreen() = navigateWhenResumed(
        R.id.useFragment,
        Bundle().apply {
            // The use screen gets the key "type" set to 4. Any renaming must be made in both
            // places, or the value is not found there.
            putInt("type", 4)
        })
}
