/*
 * Loads, shows and tracks banner, native and rewarded ads for a fragment whose view binding comes
 * from BaseFragment1. Each load runs in the fragment's lifecycleScope, stores the returned ad in a
 * list, and then checks isBindingNull, because the view may have been destroyed while the load was
 * suspended. clearAds destroys every stored ad and runs from onDestroyView, so ads do not outlive
 * the view. Native ads also toggle adClickEnabled: it goes false when one is shown, and
 * NativeAdClickCallback sets it back to true on a click.
 */
package com.draberel.phonefinder.app.base

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import ad.mediation.AdMediationManager
import ads.BannerAd
import ads.InterstitialAd
import ads.NativeAd2
import com.draberel.phonefinder.ui.bean.NativeAdParamsBean
import com.draberel.phonefinder.ui.helper.AdHelper
import com.solralin.ad.core.config.IaaAdConfig
import com.solralin.ad.core.config.IaaNativeAdConfig
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseAdFragment1<VM : BaseViewModel, VB : ViewBinding> : BaseFragment1<VM, VB>() {

    /**
     * Every ad returned by a load is kept here until clearAds destroys it; nothing else in this
     * class removes entries.
     */
    private val nativeAds = mutableListOf<NativeAd2>()
    private val bannerAds = mutableListOf<BannerAd>()
    private val rewardedAds = mutableListOf<InterstitialAd>()
    private val nativeAdParams = mutableSetOf<NativeAdParamsBean?>()
    /**
     * Internal so that NativeAdClickCallback can reset it; false means a native ad was shown and
     * has not been clicked since.
     */
    internal var adClickEnabled = true
    private val adSupported: Boolean = true

    /**
     * Each ad is destroyed before the lists are emptied, so no live ad is dropped; a second call
     * finds empty lists and does nothing.
     */
    fun clearAds() {
        nativeAds.forEach { it.destroy() }
        bannerAds.forEach { it.destroy() }
        rewardedAds.forEach { it.destroy() }
        bannerAds.clear()
        nativeAds.clear()
        rewardedAds.clear()
        nativeAdParams.clear()
    }

    open fun onAdsInitialized() {
        // 子类可以重写此方法以执行特定操作
    }

    /**
     * 初始化横幅广告
     */
    fun initBannerAd(
        adConfig: IaaAdConfig,
        container: ViewGroup,
        onAdCompleted: () -> Unit = {},
        onAdFailed: () -> Unit = {}
    ) {
        lifecycleScope.launch {
            val bannerAd = AdHelper.getBannerAd(
                requireContext(),
                adConfig,
                container
            )
            // Runs as soon as loading ends, even when no ad came back, so a failed load reports
            // onAdCompleted and then onAdFailed.
            onAdCompleted.invoke()
            if (bannerAd == null) {
                onAdFailed.invoke()
                return@launch
            }
            // The ad is added before the binding check so that clearAds below destroys it as well.
            bannerAds.add(bannerAd)
            if (isBindingNull()) {
                // 页面已经销毁，取消时重置状态
                clearAds()
                return@launch
            }
            bannerAd.show(requireContext(), container)
        }
    }

    /**
     * 加载原生广告
     */
    fun initNativeAd(
        adConfig: IaaNativeAdConfig,
        container: ViewGroup,
        onAdCompleted: () -> Unit = {},
        onAdFailed: () -> Unit = {},
        onAdClicked: (Boolean) -> Unit = {}
    ) {
        lifecycleScope.launch {
            // With the default isAdSupported of true, this branch is skipped. Only when a subclass
            // returns false, no click has happened since the last show and an ad is cached does it
            // reshow the first cached ad instead of loading a new one, without invoking any
            // callback.
            if (!isAdSupported() && !adClickEnabled && nativeAds.isNotEmpty()) {
                container.visibility = View.VISIBLE
                val latestNativeAd = nativeAds.firstOrNull()
                latestNativeAd?.show(
                    requireContext(),
                    adConfig,
                    container
                )
                return@launch
            }
            val nativeAd = AdHelper.getNativeAd(
                requireContext(),
                adConfig,
                container
            )
            onAdCompleted.invoke()
            if (nativeAd == null) {
                onAdFailed.invoke()
                return@launch
            }
            nativeAds.add(nativeAd)
            nativeAdParams.add(NativeAdParamsBean(container, adConfig))
            if (isBindingNull()) {
                // 页面已经销毁，取消时重置状态
                clearAds()
                return@launch
            }
            // Keeps the reuse branch above available until the callback registered on the next
            // line reports a click.
            adClickEnabled = false
            nativeAd.setClickCallback(NativeAdClickCallback(this@BaseAdFragment1, onAdClicked))
            nativeAd.show(
                context = requireContext(),
                adConfig = adConfig,
                container = container
            )
        }
    }

    open fun isAdSupported(): Boolean = adSupported

    /**
     * 加载插页广告
     */
    fun loadInterstitialAd(adConfig: IaaAdConfig) {
        AdMediationManager.preloadInterstitialAd(
            requireContext(),
            adConfig
        )
    }

    /**
     * 加载开屏广告
     */
    fun loadAppOpenAd(adConfig: IaaAdConfig) {
        AdMediationManager.preloadAppOpenAd(
            requireContext(),
            adConfig
        )
    }

    /**
     * Prefers the top activity from ActivityUtils, falls back to this fragment's activity, and
     * returns without showing if both are null.
     */
    fun showInterstitialAd(adConfig: IaaAdConfig, isPreload: Boolean = false) {
        AdHelper.showInterstitialAd(
            ActivityUtils.getTopActivity() ?: activity ?: return,
            adConfig,
            isPreload
        )
    }

    /**
     * 显示激励视频广告
     */
    fun showRewardedAd(adConfig: IaaAdConfig, onAdRewarded: () -> Unit) {
        AdHelper.showRewardedAd(
            ActivityUtils.getTopActivity() ?: activity ?: return,
            adConfig,
            onAdRewarded
        )
    }

    /**
     * 加载激励视频广告
     */
    fun getRewardedAd(
        adConfig: IaaAdConfig,
        onAdGet: (InterstitialAd) -> Unit,
        onAdRewarded: () -> Unit,
        onAdFailed: () -> Unit
    ) {
        lifecycleScope.launch {
            val rewardedAd = AdHelper.getRewardedAd(
                requireContext(),
                adConfig,
                onAdLoaded = onAdGet,
                onAdRewarded = onAdRewarded,
                onAdFailed = onAdFailed
            )
            if (rewardedAd == null) {
                return@launch
            }
            rewardedAds.add(rewardedAd)
            // Unlike the banner and native paths, nothing is shown here; if the view is gone, the
            // ad is simply destroyed with the others.
            if (isBindingNull()) {
                // 页面已经销毁，取消时重置状态
                clearAds()
            }
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The ad hook runs only while the view still exists.
        if (isBindingNull()) return
        onAdsInitialized()
    }

    override fun onDestroyView() {
        // Ads are destroyed before super.onDestroyView, which in BaseFragment1 sets the binding to
        // null.
        clearAds()
        super.onDestroyView()
    }

}
