/*
 * Page shown after a clap find succeeds. The close icon is its only exit because system back is
 * blocked. Tapping close stops the shared ClapDetector instance, shows the interstitial that
 * lazyLoad preloaded, and navigates to ClapCloseFragment.
 */
package com.draberel.phonefinder.ui.fragment

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseAdFragment1
import com.draberel.phonefinder.app.ext.navigateFromFragment
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.databinding.FragmentClapsuccessBinding
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper
import com.draberel.phonefinder.ui.service.ClapDetector
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ClapFindSuccessFragment : BaseAdFragment1<BaseViewModel, FragmentClapsuccessBinding>() {

    override fun createPageTag(): String = "ClapFindSuccessFragment"

    override fun onAdsInitialized() {
        initNativeAd(RemoteConfigHelper.nativeAdConfig.clapFindSuccessClose, binding.nativeAdView)
    }

    override fun lazyLoad() {
        loadInterstitialAd(RemoteConfigHelper.interstitialAdConfig.clapFindSuccessClose)
    }

    override fun initView(bundle: Bundle?) {
        // Detection is stopped before the ad is shown and before leaving the page. This way
        // listening has ended by the time the interstitial or the close page appears.
        binding.ivClose.setThrottledClick(
            tag = pageTag,
            onClickListener = { _ ->
                ClapDetector.getInstance(requireContext()).stop()
                showInterstitialAd(RemoteConfigHelper.interstitialAdConfig.clapFindSuccessClose)
                navigateFromFragment(R.id.ClapCloseFragment)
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
