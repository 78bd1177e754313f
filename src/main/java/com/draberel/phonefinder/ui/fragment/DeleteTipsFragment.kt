/*
 * Shows the uninstall tips page with a native or banner ad chosen by remote config, plus two
 * actions. Sensitivity opens the sensitivity dialog and, from its callback, the sound preview page
 * for the currently stored sound. Uninstall shows the interstitial preloaded in lazyLoad and moves
 * to the uninstall page. Toolbar back only navigates up, with no ad.
 */
package com.draberel.phonefinder.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseAdFragment1
import com.draberel.phonefinder.app.ext.setupToolbar
import com.draberel.phonefinder.app.ext.navigateFromFragment
import com.draberel.phonefinder.app.ext.navigateWhenResumed
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.databinding.FragmentDeletetipsBinding
import com.draberel.phonefinder.ui.enums.SoundTypeEnum
import com.draberel.phonefinder.ui.helper.DialogHelper
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

/**
 * 卸载提示页
 */
class DeleteTipsFragment : BaseAdFragment1<BaseViewModel, FragmentDeletetipsBinding>() {


    override fun createPageTag() = "UninstallPage_DeleteTipsFragment"

    /**
     * The same remote-config switch as on the other ad pages: only "native" or "banner" places an
     * ad.
     */
    override fun onAdsInitialized() {
        val adType = RemoteConfigHelper.deleteTipsAdType
        when (adType) {
            "native" -> {
                val content = RemoteConfigHelper.nativeAdConfig.deleteTips
                initNativeAd(content, binding.nativeAdView)
            }
            "banner" -> {
                val content = RemoteConfigHelper.bannerAdConfig.deleteTips
                initBannerAd(content, binding.bannerAdView)
            }
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // Loads the uninstall interstitial that onUninstallClick shows later.
        loadInterstitialAd(RemoteConfigHelper.interstitialAdConfig.uninstall)

        // Sensitivity → 灵敏度弹窗后进入声音类型预览
        binding.tvSensitivity.setThrottledClick(pageTag, isPopup = true, onClickListener = ::onSensitivityClick)

        // Uninstall → 卸载流程
        binding.tvUninstall.setThrottledClick(pageTag, isPopup = true, onClickListener = ::onUninstallClick)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupToolbar()
    }


    private fun setupToolbar() {
        binding.layoutToolbar.toolbar.setupToolbar(
            pageTag,
            "",
            R.drawable.ic_back,
            null,
            ::onToolbarBack,
            null,
            true
        )
    }

    /**
     * Unlike the uninstall path, back shows no interstitial and pops one step.
     */
    private fun onToolbarBack(toolbar: Toolbar) {
        this.nav().navigateUp()
    }

    private fun onSensitivityClick(view: View) {
        // openSoundPreview runs only from the dialog's callback.
        DialogHelper.showSensitivityDialog(requireContext()) {
            openSoundPreview()
        }
    }

    private fun openSoundPreview() {
        val bd = Bundle()
        // The bundle carries either memeSound or item, never both, chosen by the stored sound
        // type. The tag key is set in both cases.
        val soundType = AppSettingsStore.soundType
        bd.putString("tag", pageTag)
        // MEME 用 memeSound，其它用 item
        if (soundType == SoundTypeEnum.MEME){
            bd.putParcelable("memeSound", AppSettingsStore.memeSound)
        }else bd.putParcelable("item", AppSettingsStore.soundType)
        navigateWhenResumed(R.id.soundTypePreviewFragment, bd)
    }

    /** Uninstall 按钮：显示插屏广告后进入卸载页 */
    private fun onUninstallClick(view: View) {
        // 插屏广告
        val adConfig = RemoteConfigHelper.interstitialAdConfig.uninstall
        // Shown before navigating to uninstallFragment, using the config preloaded in lazyLoad.
        showInterstitialAd(adConfig)
        navigateFromFragment(R.id.uninstallFragment)
    }
}
