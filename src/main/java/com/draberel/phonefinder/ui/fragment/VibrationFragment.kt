/*
 * Lets the user pick one vibration mode from a list and store it as the app's vibration setting.
 * initList marks the currently stored mode, and item clicks move the single selected flag. The
 * save menu item writes the flagged mode's type to AppSettingsStore and then leaves. Either way
 * out first shows an interstitial ad, which lazyLoad preloads. The native or banner ad is chosen
 * by a remote setting once ads are ready.
 */
package com.draberel.phonefinder.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseAdFragment1
import com.draberel.phonefinder.app.ext.setupRecyclerView
import com.draberel.phonefinder.app.ext.setAdapterItemClick
import com.draberel.phonefinder.app.ext.setupToolbar
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.databinding.FragmentVibrationBinding
import com.draberel.phonefinder.ui.adapter.VibrationAdapter
import com.draberel.phonefinder.ui.enums.VibrationModeEnum
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

class VibrationFragment : BaseAdFragment1<BaseViewModel, FragmentVibrationBinding>() {


    /**
     * Created on first access through getAdapter, so the list setup and the save handler share one
     * instance.
     */
    private val adapterLazy = lazy {
        VibrationAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initToolbar()
        initList()
    }

    override fun onAdsInitialized() {
        when (RemoteConfigHelper.vibrationAdType) {
            "native" -> {
                initNativeAd(RemoteConfigHelper.nativeAdConfig.vibration, binding.nativeAdView)
            }

            "banner" -> {
                initBannerAd(RemoteConfigHelper.bannerAdConfig.vibration, binding.bannerAdView)
            }
        }
    }

    override fun createPageTag(): String {
        return "VibrationFragment"
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // Preloads the interstitial that saveAndNavigateBack later shows with the same config.
        loadInterstitialAd(RemoteConfigHelper.interstitialAdConfig.flashLight)
    }

    private fun initToolbar() {
        binding.layoutToolbar.toolbar.setupToolbar(
            pageTag,
            getString(R.string.vibration),
            R.drawable.ic_back,
            R.menu.menu_save,
            onNavigationClick = { toolbar ->
                saveAndNavigateBack()
            },
            onMenuClick = { menuItem ->
                if (menuItem.itemId == R.id.save) {
                    // Consumes the menu event; any other item returns false so it can be handled
                    // elsewhere.
                    saveSelectedModes()
                    true
                } else {
                    false
                }
            }
        )
    }

    private fun getAdapter(): VibrationAdapter {
        return adapterLazy.value
    }

    private fun initList() {
        val list = VibrationModeEnum.values().toMutableList()
        // A stored value of 0 keeps each constant's own default flag; otherwise only the constant
        // whose type equals the stored mode stays marked.
        if (AppSettingsStore.vibrationMode != 0) {
            list.forEach {
                // The flags live on the enum constants themselves, so changes made here and on
                // click stay on them for the life of the process.
                it.default = false
                if (it.type == AppSettingsStore.vibrationMode) {
                    it.default = true
                }
            }
        }
        getAdapter().apply {
            submitList(list)
            setAdapterItemClick(pageTag) { _: View, i: Int ->
                val item = getItem(i)
                // Clearing every item first leaves exactly one item flagged after a click.
                getAdapter().items.forEach {
                    it.default = false
                }
                item!!.default = true
                // A whole-list refresh redraws both the old and the new selection.
                getAdapter().notifyDataSetChanged()
            }
        }

        binding.lightTimeRv.setupRecyclerView(
            LinearLayoutManager(context),
            getAdapter(),
            false
        )
    }

    private fun saveAndNavigateBack() {
        // The back arrow reaches here directly, so leaving that way writes nothing to settings.
        showInterstitialAd(RemoteConfigHelper.interstitialAdConfig.flashLight)
        this.nav().navigateUp()
    }

    private fun saveSelectedModes() {
        // If several items were flagged, the last one wins; if none are flagged, the stored mode
        // is left as it was.
        getAdapter().items.forEach {
            if (it.default) {
                AppSettingsStore.vibrationMode = it.type
            }
        }
        saveAndNavigateBack()
    }
}
