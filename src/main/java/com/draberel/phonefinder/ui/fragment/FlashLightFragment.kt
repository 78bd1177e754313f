/*
 * Edits flashlight settings: an on/off switch, a single-choice list of light modes and a test
 * button that runs FlashController's pattern. Nothing is stored until the save menu item is
 * pressed; saveSettings writes the switch state and the chosen mode to AppSettingsStore, then
 * leaves. Both leaving paths show the interstitial that lazyLoad loaded and navigate up; the back
 * icon leaves without saving. The test state lives in flashOn, so onDestroyView can turn the flash
 * off if a test is still running.
 */
package com.draberel.phonefinder.ui.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseAdFragment1
import com.draberel.phonefinder.app.ext.setupToolbar
import com.draberel.phonefinder.app.ext.setAdapterItemClick
import com.draberel.phonefinder.app.ext.setClickTracked
import com.draberel.phonefinder.app.ext.setupRecyclerView
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.databinding.FragmentFlashlightBinding
import com.draberel.phonefinder.ui.adapter.LightTimeAdapter
import com.draberel.phonefinder.ui.enums.LightModeEnum
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper
import com.draberel.phonefinder.ui.service.FlashController
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class FlashLightFragment : BaseAdFragment1<BaseViewModel, FragmentFlashlightBinding>() {

    /**
     * Created lazily on first use in setupLightTimeList.
     */
    private val lightTimeAdapter by lazy { createAdapter() }
    /**
     * True while the test pattern is running; only toggleTestFlash changes it.
     */
    private var flashOn = false

    override fun createPageTag() = "FlashlightFragment"

    override fun onAdsInitialized() {
        val adConfig = RemoteConfigHelper
        when (adConfig.flashlightAdType) {
            "native" -> initNativeAd(
                adConfig = adConfig.nativeAdConfig.flashLight,
                container = binding.nativeAdView
            )

            "banner" -> initBannerAd(
                adConfig = adConfig.bannerAdConfig.flashLight,
                container = binding.bannerAdView
            )
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // Preloads the interstitial that saveAndNavigateBack shows later.
        loadInterstitialAd(RemoteConfigHelper.interstitialAdConfig.flashLight)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupToolbar()
        initSwitch()
        setupLightTimeList()
        binding.testButton.setClickTracked(pageTag) {
            toggleTestFlash()
        }
    }

    private fun setupToolbar() {
        binding.layoutToolbar.toolbar.setupToolbar(
            tag = pageTag,
            titleStr = getString(R.string.flash_light),
            navIcon = R.drawable.ic_back,
            menuId = R.menu.menu_save,
            onNavigationClick = { saveAndNavigateBack() },
            onMenuClick = { menuItem ->
                when (menuItem.itemId) {
                    // Returning true marks the menu click as handled.
                    R.id.save -> {
                        saveSettings()
                        true
                    }

                    else -> false
                }
            }
        )
    }

    private fun initSwitch() {
        val isFlash = AppSettingsStore.isFlashLight
        binding.layoutFlashSwitch.apply {
            switchButton.isChecked = isFlash
            iconIv.setImageResource(
                if (isFlash) R.drawable.ic_setting_flash_light
                else R.drawable.ic_setting_flash_light_off
            )
            // Only the icon follows the switch here; the value is persisted only in saveSettings.
            switchButton.setOnCheckedChangeListener { _, isChecked ->
                iconIv.setImageResource(
                    if (isChecked) R.drawable.ic_setting_flash_light
                    else R.drawable.ic_setting_flash_light_off
                )
            }
        }
    }

    private fun setupLightTimeList() {
        // The enum's default flags are mutable state on shared constants, so a selection made here
        // stays on those constants after the screen closes.
        val lightModes = LightModeEnum.values().toList()
        // A stored mode of 0 leaves the enum's default flags as they are; otherwise only the entry
        // whose type matches is marked, e.g. stored 2 marks just the entry with type 2, and no
        // entry is marked if none matches.
        if (AppSettingsStore.lightMode != 0) {
            lightModes.forEach {
                it.default = false
                if (it.type == AppSettingsStore.lightMode) {
                    it.default = true
                }
            }
        }
        lightTimeAdapter.apply {
            submitList(lightModes)
            setAdapterItemClick(pageTag) { _, position ->
                val selectedItem = getItem(position)
                // Single choice: every row is cleared, then the tapped one is marked, and
                // notifyDataSetChanged redraws all rows.
                items.forEach { it.default = false }
                selectedItem!!.default = true
                lightTimeAdapter.notifyDataSetChanged()
            }
        }

        binding.lightTimeRv.setupRecyclerView(LinearLayoutManager(context), lightTimeAdapter, false)
    }

    // ------------------ Flash Test Logic -------------------
    private fun toggleTestFlash() {
        val controller = FlashController.getInstance(requireContext())
        // The flag flips first, so the call and the button UI both follow the new state.
        flashOn = !flashOn
        if (flashOn) {
            controller.startPattern()
        } else {
            controller.stop()
        }
        updateTestButtonUI()
    }

    private fun updateTestButtonUI() {
        val button = binding.testButton
        // While the pattern runs, the button reads "stop" on blue; otherwise it shows the test
        // label on the primary color.
        val textRes = if (flashOn) R.string.stop else R.string.test_flashlight
        val colorRes = if (flashOn) R.color.colorBlue800 else R.color.colorPrimary
        button.text = button.context.getString(textRes)
        button.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(button.context, colorRes))
    }

    private fun saveSettings() {
        AppSettingsStore.isFlashLight = binding.layoutFlashSwitch.switchButton.isChecked
        // 保存闪烁时间
        val selectedItem =
            (lightTimeAdapter.items as List<LightModeEnum>).filter { it.default }
        // Each marked entry overwrites lightMode, so the last one wins; with none marked, the
        // stored mode stays unchanged.
        selectedItem.forEach {
            AppSettingsStore.lightMode = it.type
        }

        saveAndNavigateBack()
    }

    private fun saveAndNavigateBack() {
        showInterstitialAd(RemoteConfigHelper.interstitialAdConfig.flashLight)
        findNavController().navigateUp()
    }

    override fun onDestroyView() {
        // 释放资源
        if (flashOn) FlashController.getInstance(requireContext()).stop()
        super.onDestroyView()
    }

    private fun createAdapter() = LightTimeAdapter()
}
