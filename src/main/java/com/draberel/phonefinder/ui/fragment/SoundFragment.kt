/*
 * Edits the sound alert settings: an on/off switch, a duration picked from SoundTimeEnum radios
 * and a 0–100 volume slider. initView restores each control from AppSettingsStore. Nothing is
 * written back until the save menu item runs saveSettings, so leaving with the navigation button
 * discards any changes. An interstitial ad is loaded in lazyLoad and shown in navigateBack, which
 * ends both the back path and the save path.
 */
package com.draberel.phonefinder.ui.fragment

import android.os.Bundle
import android.view.MenuItem
import android.widget.CompoundButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseAdFragment1
import com.draberel.phonefinder.app.ext.setupToolbar
import com.draberel.phonefinder.app.ext.setupRecyclerView
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.databinding.FragmentSoundBinding
import com.draberel.phonefinder.databinding.LayoutSoundSwitchBinding
import com.draberel.phonefinder.ui.adapter.SoundTimeAdapter
import com.draberel.phonefinder.ui.enums.SoundTimeEnum
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

class SoundFragment : BaseAdFragment1<BaseViewModel, FragmentSoundBinding>() {

    override fun createPageTag(): String = "SoundFragment"

    /**
     * A remote config string picks a native or banner ad, and any other value shows none.
     */
    override fun onAdsInitialized() {
        when (RemoteConfigHelper.soundAdType) {
            "native" -> initNativeAd(RemoteConfigHelper.nativeAdConfig.sound, binding.nativeAdView)
            "banner" -> initBannerAd(RemoteConfigHelper.bannerAdConfig.sound, binding.bannerAdView)
        }
    }

    /**
     * Loads the interstitial ahead of time so that navigateBack has one to show when the user
     * leaves.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        // 加载插页
        loadInterstitialAd(RemoteConfigHelper.interstitialAdConfig.sound)
    }

    private val adapterLazy by lazy { createAdapter() }
    private val adapter: SoundTimeAdapter
        get() = adapterLazy

    override fun initView(savedInstanceState: Bundle?) {
        setupToolbar()
        setupSwitch()
        setupRadios()
        setupSlider()
    }

    /**
     * Shows the interstitial before navigating up. Both exits pass through here, whether or not
     * the settings were saved.
     */
    private fun navigateBack() {
        // 展示 插页
        showInterstitialAd(RemoteConfigHelper.interstitialAdConfig.sound)
        nav().navigateUp()
    }

    private fun setupToolbar() {
        binding.toolbar.toolbar.setupToolbar(pageTag, getString(R.string.setting_sound), R.drawable.ic_back,
            R.menu.menu_save, onNavigationClick = {
                onNavigationClick(it)
            }, onMenuClick = {
                onMenuItemClick(it)
            }
        )
    }

    /**
     * 导航按钮点击
     */
    private fun onNavigationClick(toolbar: Toolbar) {
        navigateBack()
    }

    /**
     * 菜单项点击
     */
    private fun onMenuItemClick(menuItem: MenuItem): Boolean {
        // Returns true only for save, which tells the toolbar the click was handled; any other
        // item returns false.
        when (menuItem.itemId) {
            R.id.save -> {
                saveSettings()
                return true
            }
            else -> return false
        }
    }

    private fun setupSwitch() {
        // The icon is set to match the stored state before the listener is attached. The listener
        // only swaps the icon, and AppSettingsStore.isSound changes only in saveSettings.
        val isOpen = AppSettingsStore.isSound
        val layoutBinding = binding.layoutSoundSwitch
        layoutBinding.switchButton.run {
            // 恢复保存
            isChecked = isOpen
            layoutBinding.iconIv.setImageResource(
                if (isOpen) R.drawable.ic_setting_sound
                else R.drawable.ic_setting_sound_off
            )

            // 监听
            setOnCheckedChangeListener { compoundButton, b ->
                // 切换图标
                updateSwitchIcon(layoutBinding, compoundButton, b)
            }
        }
    }

    /**
     * switch 开关切换时
     */
    private fun updateSwitchIcon(
        layoutBinding: LayoutSoundSwitchBinding,
        compoundButton: CompoundButton,
        open: Boolean
    ) {
        layoutBinding.iconIv.setImageResource(
            if (open) R.drawable.ic_setting_sound
            else R.drawable.ic_setting_sound_off
        )
    }

    private fun setupRadios() {
        val list = SoundTimeEnum.values().toList()
        val value = AppSettingsStore.soundTime
        // indexOf gives -1 when the stored soundTime matches no constant, and that -1 is passed to
        // setSelectedPosition unchanged.
        val index = list.indexOf(value)

        adapter.run {
            submitList(list)

            // 默认数据
            setSelectedPosition(index)
        }

        // Two columns, so the radio options fill the grid row by row.
        binding.layoutSoundTime.radiosRv.setupRecyclerView(
            layoutManager = GridLayoutManager(requireContext(), 2),
            adapter = adapter,
            false
        )
    }

    private fun setupSlider() {
        val value = AppSettingsStore.soundVolume
        binding.layoutSoundVolume.slider.run {
            // 恢复数据
            valueFrom = 0f
            valueTo = 100f
            stepSize = 1f
            this.value = value.toFloat()
            setLabelFormatter {
                formatSliderLabel(it)
            }
        }
    }

    /**
     * 格式化标签
     */
    private fun formatSliderLabel(it: Float): String {
        // Truncates toward zero. With a step of 1 the values are whole, so 42.0 shows as "42".
        return it.toInt().toString()
    }

    /**
     * 保存设置
     */
    private fun saveSettings() {
        // 读取 Switch
        val isOpen = binding.layoutSoundSwitch.switchButton.isChecked
        // Each setting is read from the control's state at save time, not tracked through the
        // listeners.
        AppSettingsStore.isSound = isOpen

        // 读取
        val soundTime = adapter.getSelectedItem()
        // The item currently selected in the adapter is stored as the sound time.
        AppSettingsStore.soundTime = soundTime

        // 读取
        val soundVolume = binding.layoutSoundVolume.slider.value.toInt()
        // With a step of 1 the slider holds whole numbers, so toInt keeps the shown value; for
        // example, 65.0 is saved as 65.
        AppSettingsStore.soundVolume = soundVolume

        // 返回
        navigateBack()
    }

    /**
     * The adapter gets pageTag, the same tag this screen passes to its toolbar setup.
     */
    private fun createAdapter() = SoundTimeAdapter(pageTag)
}
