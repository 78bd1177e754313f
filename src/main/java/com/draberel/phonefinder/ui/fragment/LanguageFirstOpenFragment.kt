/*
 * A first-launch language picker built on the BaseLanguageFragment hooks. Once ads are
 * initialized, it loads a native or banner ad chosen by remote config. A successful native load
 * sets needShowAd, which onResume uses to show a tips dialog, and picking index 1 there shows the
 * interstitial and applies the language. lazyLoad decides whether Continue is shown and preloads
 * the interstitial. Continue and toolbar Save both call changeLanguage, after which
 * onLanguageChanged navigates up.
 */
package com.draberel.phonefinder.ui.fragment

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseLanguageFragment
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.app.ext.setupToolbar
import com.draberel.phonefinder.databinding.FragmentLanguageBinding
import com.draberel.phonefinder.ui.helper.AdHelper
import com.draberel.phonefinder.ui.helper.DialogHelper
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

/**
 * 首次打开应用的语言选择页面
 */
class LanguageFirstOpenFragment : BaseLanguageFragment<BaseViewModel, FragmentLanguageBinding>() {

    /**
     * Set only by the native ad callbacks below, and cleared by onResume once the tips dialog has
     * been requested.
     */
    private var needShowAd = false

    override fun createPageTag(): String {
        return "LanguageFirstOpenFragment"
    }

    override fun onAdsInitialized() {
        // 按配置的广告类型加载原生或横幅广告
        val configHelper = RemoteConfigHelper
        val adType = configHelper.languageFirstOpenAdType

        // Any ad type other than these two loads no ad here and leaves needShowAd false.
        when (adType) {
            "native" -> {
                val nativeId = configHelper.nativeAdConfig.languageFirstOpen
                // Only this native path touches needShowAd, so the tips dialog can follow a native
                // ad but never a banner.
                initNativeAd(nativeId, binding.nativeAdView, onAdCompleted = { needShowAd = true }, onAdFailed = { needShowAd = false })
            }

            "banner" -> {
                val bannerId = configHelper.bannerAdConfig.languageFirstOpen
                initBannerAd(bannerId, binding.bannerAdView)
            }
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()

        // 设置继续按钮的显示
        val configHelper = RemoteConfigHelper
        // When languageFirstSave is true, Continue is hidden and only the toolbar Save applies the
        // selection.
        binding.tvContinue.visibility =
            if (configHelper.languageFirstSave) View.GONE else View.VISIBLE

        AdHelper.showGuides(requireContext())

        // 加载插屏广告
        val interstitialId = configHelper.interstitialAdConfig.language
        // Preloads the same interstitial id that onResume shows later when the dialog returns
        // index 1.
        loadInterstitialAd(interstitialId)
    }

    override fun createRecyclerView(): RecyclerView = binding.languagesRv

    override fun initListViews() {
        // 设置toolbar
        binding.layoutToolbar.toolbar.setupToolbar(
            pageTag,
            getString(R.string.setting_language),
            menuId = R.menu.menu_save_large,
            onMenuClick = { menuItem ->
                when (menuItem.itemId) {
                    R.id.save -> {
                        changeLanguage()
                        true
                    }

                    else -> false
                }
            }
        )

        // 设置toolbar标题样式为超大
        binding.layoutToolbar.toolbar.setTitleTextAppearance(
            requireContext(),
            R.style.TitleSuperLarge
        )
        binding.layoutToolbar.toolbar.setTitleTextColor(
            ContextCompat.getColor(requireContext(), R.color.colorBlue500)
        )

        // 设置继续按钮的点击事件
        binding.tvContinue.setThrottledClick(pageTag) {
            // Runs the same action as the toolbar Save item, with clicks throttled under pageTag.
            changeLanguage()
        }
    }

    override fun onResume() {
        super.onResume()

        // 检查是否需要显示语言提示对话框
        if (needShowAd) {
            // The interstitial is requested before changeLanguage runs. Any index other than 1
            // does nothing in this callback.
            DialogHelper.showLanguageTipsDialog(requireContext()) { index ->
                if (index == 1) {
                    // 显示插屏广告
                    val interstitialId =
                        RemoteConfigHelper.interstitialAdConfig.language
                    showInterstitialAd(interstitialId)
                    // 同时切换语言
                    changeLanguage()
                }
            }
            // The flag is cleared right after the dialog is requested, not when it closes, so a
            // later onResume cannot open a second dialog for the same ad load.
            needShowAd = false
        }
    }

    override fun onLanguageChanged() {
        // 返回上一页
        nav().navigateUp()
    }
}
