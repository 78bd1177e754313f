/*
 * Lets the user pick one of three notification styles and saves the choice to AppSettingsStore
 * from the toolbar's save action. A remote JSON array decides which feature labels are visible.
 * The remote ad type decides whether a banner or a native ad is shown. The stored style is
 * highlighted on open, but only a tap changes selectedType, and that value is what saveSelection
 * writes.
 */
package com.draberel.phonefinder.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseAdFragment1
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.app.ext.setupToolbar
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.databinding.FragmentNotificationBinding
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper
import com.google.gson.Gson
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

class NotificationFragment : BaseAdFragment1<BaseViewModel, FragmentNotificationBinding>() {

    override fun createPageTag(): String = "NotificationFragment"

    /**
     * 0 means nothing was tapped on this screen, and 1 to 3 match notification1 to notification3.
     */
    private var selectedType = 0

    override fun onAdsInitialized() {
        RemoteConfigHelper.run {
            // Any soundAdType other than "banner" or "native" leaves both ad views uninitialised.
            when(soundAdType) {
                "banner" -> {
                    val config = bannerAdConfig.sound
                    initBannerAd(config, binding.bannerAdView)
                }
                "native" -> {
                    val config = nativeAdConfig.sound
                    initNativeAd(config, binding.nativeAdView)
                }
            }
        }

    }

    override fun lazyLoad() {
        super.lazyLoad()

        RemoteConfigHelper.run {
            // When the config string is empty, the labels keep their layout visibility. Otherwise
            // each label is visible only if its exact English name is in the parsed array, for
            // example ["Pocket Mode"] shows just tvPocketMode.
            if (!TextUtils.isEmpty(functionNotificationShow)) {
                val show: Array<String> = Gson().fromJson(functionNotificationShow, Array<String>::class.java)
                val list = show.toList()
                binding.tvClapToFind.visibility = if (list.contains("Clap to Find")) View.VISIBLE else View.GONE
                binding.tvTouch.visibility = if (list.contains("Don't Touch")) View.VISIBLE else View.GONE
                binding.tvPocketMode.visibility = if (list.contains("Pocket Mode")) View.VISIBLE else View.GONE
                binding.tvVoicePasscode.visibility = if (list.contains("Voice Passcode")) View.VISIBLE else View.GONE
                binding.tvBatteryNotifier.visibility = if (list.contains("Battery Notifier")) View.VISIBLE else View.GONE
            }
        }



        // Each click handler clears the other two views so that exactly one option looks selected
        // after any tap.
        binding.notification1.setThrottledClick(pageTag) {
            binding.notification1.isSelected = true
            binding.notification2.isSelected = false
            binding.notification3.isSelected = false
            selectedType = 1
        }
        binding.notification2.setThrottledClick(pageTag) {
            binding.notification1.isSelected = false
            binding.notification2.isSelected = true
            binding.notification3.isSelected = false
            selectedType = 2
        }
        binding.notification3.setThrottledClick(pageTag) {
            binding.notification1.isSelected = false
            binding.notification2.isSelected = false
            binding.notification3.isSelected = true
            selectedType = 3
        }
        // A stored value outside 1 to 3 highlights nothing. This step marks the view only, so
        // selectedType stays 0 until the user taps.
        when (AppSettingsStore.notification) {
            1 -> binding.notification1.isSelected = true
            2 -> binding.notification2.isSelected = true
            3 -> binding.notification3.isSelected = true
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initToolbar()
    }

    private fun initToolbar() {
        binding.toolbar.toolbar.setupToolbar(
            tag = pageTag,
            titleStr = getString(R.string.setting_notification),
            navIcon = R.drawable.ic_back,
            menuId = R.menu.menu_save,
            onNavigationClick = { nav().navigateUp() },
            onMenuClick = {
                when (it.itemId) {
                    R.id.save -> {
                        saveSelection()
                        // Returning true marks the save item as handled, and other menu items fall
                        // through as unhandled.
                        true
                    }
                    else -> false
                }
            }
        )
    }

    private fun saveSelection() {
        // Writes the tapped option, or keeps the stored value if nothing was tapped on this screen.
        if (selectedType != 0) AppSettingsStore.notification = selectedType
        nav().navigateUp()
    }
}
