/*
 * Page shown after the clap feature is turned on, with a native ad and a single "back to home"
 * button. lazyLoad preloads the backToHome interstitial, and the button shows it. The button then
 * pops back up the stack and, depending on a stored setting, posts a delayed "tvBackToHome" event.
 * The system back button is swallowed, so the button is the only exit.
 */
package com.draberel.phonefinder.ui.fragment

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.draberel.phonefinder.app.base.BaseAdFragment1
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.databinding.FragmentClapopenBinding
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

class ClapOpenFragment : BaseAdFragment1<BaseViewModel, FragmentClapopenBinding>() {

    override fun createPageTag(): String = "ClapOpenFragment"

    override fun onAdsInitialized() {
        initNativeAd(RemoteConfigHelper.nativeAdConfig.homeClapOpen, binding.nativeAdView)
    }

    override fun lazyLoad() {
        loadInterstitialAd(RemoteConfigHelper.interstitialAdConfig.backToHome)
    }

    override fun initView(bundle: Bundle?) {
        binding.tvBackToHome.setThrottledClick(
            tag = pageTag,
            onClickListener = { _ ->
                showInterstitialAd(RemoteConfigHelper.interstitialAdConfig.backToHome)
                nav().navigateUp()
                if (!AppSettingsStore.isClapTipPopDialog) {
                    // This event is sent only while AppSettingsStore.isClapTipPopDialog is false.
                    // Its 100 ms delay means it goes out after navigateUp has run.
                    LiveEventBus.get<String>("tvBackToHome").postDelay("", 100L)
                }
            }
        )
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Swallow system back presses on this page
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = Unit
        })
    }
}
