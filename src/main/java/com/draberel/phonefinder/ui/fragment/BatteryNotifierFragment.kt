/*
 * Lists saved battery notifier entries, lets the user delete one with a long press and a
 * confirmation, and opens the create-service screen from the add button. Entries are loaded from
 * AppSettingsStore.batteryList in lazyLoad. In onStop the adapter's current items are written back
 * to that key, and a BatteryStart event is then posted on LiveEventBus. Leaving through the
 * toolbar shows the interstitial requested in lazyLoad before navigating up.
 */
package com.draberel.phonefinder.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseAdFragment1
import com.draberel.phonefinder.app.ext.setClickTracked
import com.draberel.phonefinder.app.ext.setupToolbar
import com.draberel.phonefinder.app.ext.navigateFromFragment
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.databinding.FragmentBatteryBinding
import com.draberel.phonefinder.ui.adapter.BatteryAdapter
import com.draberel.phonefinder.ui.bean.CreateServiceData
import com.draberel.phonefinder.ui.bean.CreateServiceList
import com.draberel.phonefinder.ui.helper.DialogHelper
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

class BatteryNotifierFragment : BaseAdFragment1<BaseViewModel, FragmentBatteryBinding>() {

    private val adapter: BatteryAdapter by lazy { createAdapter() }

    private fun createAdapter(): BatteryAdapter = BatteryAdapter()

    override fun createPageTag(): String = "BatteryNotifierFragment"

    override fun onAdsInitialized() {
        // 按远程配置加载原生或横幅广告
        val adType = RemoteConfigHelper.batteryAdType
        if (adType == "native") {
            initNativeAd(RemoteConfigHelper.nativeAdConfig.batteryNotifier, binding.nativeAdView)
        } else if (adType == "banner") {
            initBannerAd(RemoteConfigHelper.bannerAdConfig.batteryNotifier, binding.bannerAdView)
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()

        // 加载插屏广告
        loadInterstitialAd(RemoteConfigHelper.interstitialAdConfig.batteryNotifierBack)

        // 初始化RecyclerView
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter

        // 加载已保存的电池列表
        val batteryJson = AppSettingsStore.batteryList
        val list = GsonUtils.fromJson(batteryJson, CreateServiceList::class.java)
        // If parsing yields null, the safe call passes null to submitList.
        adapter.submitList(list?.list)

        // 设置长按删除事件
        adapter.setOnItemLongClickListener { adapter, view, position ->
            onItemLongClick(adapter, view, position)
            // Returning true consumes the long press so no further click handling runs for it.
            return@setOnItemLongClickListener true
        }

        // 添加按钮点击事件
        binding.batteryNotifierAdd.setClickTracked(
            tag = pageTag,
            onClickListener = { onAddClick(it) },
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupToolbar()
    }

    /**
     * The interstitial for the same config entry loaded in lazyLoad is shown, and navigation
     * happens right after in the same call.
     */
    private fun exitWithAd() {
        // 显示插屏广告
        showInterstitialAd(RemoteConfigHelper.interstitialAdConfig.batteryNotifierBack)

        // 导航返回
        nav().navigateUp()
    }

    private fun setupToolbar() {
        with(binding.toolbar.toolbar) {
            setupToolbar(
                tag = pageTag,
                titleStr = getString(R.string.battery_notifier),
                navIcon = R.drawable.ic_back,
                onNavigationClick = { toolbar -> onToolbarBack(toolbar) },
            )
        }
    }

    private fun onToolbarBack(toolbar: Toolbar) {
        exitWithAd()
    }

    private fun onItemLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The item is taken from the fragment's own adapter at press time, so the later removal
        // targets that object rather than a position that may have shifted.
        val bean = this.adapter.items[position]
        DialogHelper.showRemoveDialog(requireContext()) {
            deleteService(bean)
        }
    }

    private fun deleteService(bean: CreateServiceData) {
        // Only the adapter changes here; the stored list is updated when onStop saves the items.
        adapter.remove(bean)
    }

    private fun onAddClick(v: View) {
        this.navigateFromFragment(R.id.createServiceFragment)
    }

    override fun onStop() {
        super.onStop()
        // This runs on every stop, so deletions are saved whichever way the user leaves, including
        // through the add button.
        val toJson = Gson().toJson(CreateServiceList().apply {
            list.addAll(adapter.items)
        })
        AppSettingsStore.batteryList = toJson
        // The event is posted after saving, so BatteryStart observers can read the updated list
        // from the store.
        LiveEventBus.get<String>("BatteryStart").post("")
    }
}
