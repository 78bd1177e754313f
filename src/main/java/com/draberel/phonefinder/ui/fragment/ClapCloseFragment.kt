/*
 * Exit page for the clap feature, with a native ad and a toolbar whose back icon is the only way
 * out. lazyLoad preloads the clapBack interstitial, and the back handler later shows that same
 * slot. After showing it, the page navigates to home and then posts a "closeClap" event. The
 * system back button does nothing here.
 */
package com.draberel.phonefinder.ui.fragment

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseAdFragment1
import com.draberel.phonefinder.app.ext.navigateFromFragment
import com.draberel.phonefinder.app.ext.setupToolbar
import com.draberel.phonefinder.databinding.FragmentClapcloseBinding
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ClapCloseFragment : BaseAdFragment1<BaseViewModel, FragmentClapcloseBinding>() {

    override fun createPageTag(): String = "ClapCloseFragment"

    override fun onAdsInitialized() {
        initNativeAd(RemoteConfigHelper.nativeAdConfig.clapClose, binding.nativeAdView)
    }

    override fun lazyLoad() {
        loadInterstitialAd(RemoteConfigHelper.interstitialAdConfig.clapBack)
    }

    override fun initView(bundle: Bundle?) {
        initToolbar()
    }

    private fun initToolbar(
    ) = binding.toolbar.toolbar.setupToolbar(
        tag = pageTag,
        titleStr = "",
        navIcon = R.drawable.ic_back,
        onNavigationClick = {
            navigateHomeOnBack()
        }
    )

    private fun navigateHomeOnBack() {
        // This shows the interstitial that lazyLoad loaded earlier. If the back icon is tapped
        // before that load finishes, the ad may not be ready.
        showInterstitialAd(RemoteConfigHelper.interstitialAdConfig.clapBack)
        navigateFromFragment(R.id.homeFragment)
        // The event is posted 100 ms later, so it is sent after navigation to home has been
        // requested.
        LiveEventBus.get<String>("closeClap").postDelay("", 100L)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Swallow system back presses on this page
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = Unit
        })
    }
}
