/*
 * Uninstall confirmation screen that collects optional reasons before handing off to the system
 * uninstaller. Three reason labels act as toggles: their checked state lives in fragment fields
 * and is shown by swapping a right-hand drawable. Confirming joins the text of the checked labels,
 * reports it when at least one is checked, requests uninstall of this package and navigates home.
 * Cancelling only navigates home.
 */
package com.draberel.phonefinder.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.ClickUtils
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseAdFragment1
import com.draberel.phonefinder.app.ext.setupToolbar
import com.draberel.phonefinder.app.ext.navigateFromFragment
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.databinding.FragmentUninstallBinding
import com.draberel.phonefinder.ui.helper.AnalyticsHelper
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import com.blankj.utilcode.util.AppUtils

class UninstallFragment : BaseAdFragment1<BaseViewModel, FragmentUninstallBinding>() {

    override fun createPageTag(): String = "UninstallPage_UninstallFragment"

    override fun onAdsInitialized() {
        // The config is read when ads initialise. Types other than native or banner show no ad.
        when (RemoteConfigHelper.uninstallAdType) {
            "native" -> {
                val nativeConfig = RemoteConfigHelper.nativeAdConfig.uninstall
                initNativeAd(nativeConfig, binding.nativeAdView)
            }
            "banner" -> {
                val bannerConfig = RemoteConfigHelper.bannerAdConfig.uninstall
                initBannerAd(bannerConfig, binding.bannerAdView)
            }
        }
    }

    /**
     * Each toggle starts unchecked and changes only through its matching click handler.
     */
    private var notWorkChecked = false
    private var adsChecked = false
    private var notNeedChecked = false

    override fun initView(savedInstanceState: Bundle?) {
        setupToolbar()
    }

    private fun setupToolbar() {
        binding.layoutToolbar.toolbar.setupToolbar(
            pageTag,
            titleStr = "",
            navIcon = R.drawable.ic_back,
            onNavigationClick = { navigateBack(it) },
            isPopup = true
        )
    }

    private fun navigateBack(it: Toolbar) {
        this.nav().navigateUp()
    }
    override fun lazyLoad() {
        super.lazyLoad()
        ClickUtils.applySingleDebouncing(binding.tvNotWork) { onNotWorkClick(it) }
        ClickUtils.applySingleDebouncing(binding.tvAds) { onAdsClick(it) }
        ClickUtils.applySingleDebouncing(binding.tvNotNeedIt) { onNotNeedClick(it) }
        // Only uninstall and cancel report their clicks. The option taps use applySingleDebouncing and are
        // not tracked.
        binding.tvUninstall.setThrottledClick(pageTag, isPopup = true) { onUninstallClick(it) }
        binding.tvCancel.setThrottledClick(pageTag, isPopup = true) { onCancelClick(it) }
    }

    private fun onNotWorkClick(it: View) {
        // Each tap flips the flag and redraws its icon, so a second tap returns the reason to
        // unchecked.
        notWorkChecked = !notWorkChecked
        updateCheckIcon(binding.tvNotWork, notWorkChecked)
    }

    private fun onAdsClick(it: View) {
        adsChecked = !adsChecked
        updateCheckIcon(binding.tvAds, adsChecked)
    }

    private fun onNotNeedClick(it: View) {
        notNeedChecked = !notNeedChecked
        updateCheckIcon(binding.tvNotNeedIt, notNeedChecked)
    }

    private fun onUninstallClick(it: View) {
        // Reasons are collected in a fixed order (not working, ads, not needed) from the visible
        // label text. For example, with ads and not-needed checked, the report is those two
        // trimmed labels joined by a comma. Nothing is reported when no reason is checked.
        val values = mutableListOf<String>()

        if (notWorkChecked) {
            values.add(binding.tvNotWork.text.toString().trim())
        }
        if (adsChecked) {
            values.add(binding.tvAds.text.toString().trim())
        }
        if (notNeedChecked) {
            values.add(binding.tvNotNeedIt.text.toString().trim())
        }
        if (values.isNotEmpty()){
            val show = values.joinToString(",")
            AnalyticsHelper.reportFeedbackTable(show)
        }

        // 执行卸载逻辑
        AppUtils.uninstallApp(requireContext().packageName)
        // Navigation happens right after the uninstall request and does not wait for its outcome.
        this@UninstallFragment.navigateFromFragment(R.id.homeFragment)
    }

    private fun onCancelClick(it: View) {
        this@UninstallFragment.navigateFromFragment(R.id.homeFragment)
    }

    private fun updateCheckIcon(view: AppCompatTextView, isChecked: Boolean) {
        // ic_radio1 marks a checked reason and ic_radio an unchecked one. Only the end drawable is
        // set; passing 0 clears the start, top and bottom drawables.
        if (isChecked) {
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_radio1, 0)
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_radio, 0)
        }
    }
}
