/*
 * A regular language settings screen that shares BaseLanguageFragment's list and its
 * changeLanguage flow. When ads are initialized, it loads a native or banner ad chosen by
 * languageAdType. lazyLoad preloads the interstitial. onLanguageChanged shows that interstitial
 * and then navigates up, and the toolbar back arrow calls it too, so leaving by back or by Save
 * takes the same path.
 */
package com.draberel.phonefinder.ui.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseLanguageFragment
import com.draberel.phonefinder.app.ext.setupToolbar
import com.draberel.phonefinder.databinding.FragmentLanguageBinding
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

/**
 * 普通语言选择页面
 */
class LanguageFragment : BaseLanguageFragment<BaseViewModel, FragmentLanguageBinding>() {

    override fun createPageTag(): String {
        return "LanguageFragment"
    }

    override fun onAdsInitialized() {
        // 按配置的广告类型加载原生或横幅广告
        val configHelper = RemoteConfigHelper
        // No success or failure callbacks are passed here, so this page has no tips dialog. An
        // unrecognized type loads no ad.
        when (configHelper.languageAdType) {
            "native" -> {
                val nativeId = configHelper.nativeAdConfig.language
                initNativeAd(nativeId, binding.nativeAdView)
            }

            "banner" -> {
                val bannerId = configHelper.bannerAdConfig.language
                initBannerAd(bannerId, binding.bannerAdView)
            }
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()

        // 加载插屏广告
        val interstitialId = RemoteConfigHelper.interstitialAdConfig.language
        // Preloading here lets the ad be ready when onLanguageChanged shows it on exit.
        loadInterstitialAd(interstitialId)
    }

    override fun createRecyclerView(): RecyclerView = binding.languagesRv

    override fun initListViews() {
        // 隐藏继续按钮
        binding.tvContinue.visibility = View.GONE

        // 设置toolbar
        binding.layoutToolbar.toolbar.setupToolbar(
            pageTag,
            getString(R.string.setting_language),
            R.drawable.ic_back,
            R.menu.menu_save,
            { onLanguageChanged() }, // 返回键的事件
            { menuItem ->
                when (menuItem.itemId) {
                    R.id.save -> {
                        changeLanguage()
                        true
                    }

                    else -> false
                }
            }
        )
    }

    override fun onLanguageChanged() {
        // 显示插屏广告
        val interstitialId = RemoteConfigHelper.interstitialAdConfig.language
        // The ad is requested before navigateUp, while this fragment is still the current
        // destination.
        showInterstitialAd(interstitialId)

        // 返回上一页
        nav().navigateUp()
    }
}
