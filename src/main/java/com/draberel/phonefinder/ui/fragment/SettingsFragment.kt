/*
 * Shows the settings menu, with one list row per SettingEnum value. Each tap is routed by its
 * constant to another screen, a dialog or an outside action. The rating flow spans two callbacks:
 * the star count picked in the rating dialog is kept in ratingStars, and the next onResume shows
 * the share dialog if the remote flag is on and the count is 4 or more. The count is then reset to
 * 0, so one rating triggers the share dialog at most once.
 */
package com.draberel.phonefinder.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseAdFragment1
import com.draberel.phonefinder.app.ext.setupToolbar
import com.draberel.phonefinder.app.ext.dpToPx
import com.draberel.phonefinder.app.ext.navigateFromFragment
import com.draberel.phonefinder.app.ext.setAdapterItemClick
import com.draberel.phonefinder.app.ext.setupRecyclerView
import com.draberel.phonefinder.app.util.ActionHelper
import com.draberel.phonefinder.databinding.FragmentSettingsBinding
import com.draberel.phonefinder.ui.adapter.SettingAdapter
import com.draberel.phonefinder.ui.enums.SettingEnum
import com.draberel.phonefinder.ui.helper.DialogHelper
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper
import com.draberel.phonefinder.ui.widget.BottomFilingItemDecoration
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

class SettingsFragment : BaseAdFragment1<BaseViewModel, FragmentSettingsBinding>() {

    override fun createPageTag(): String = "SettingsFragment"

    /**
     * A remote config string picks a native or banner ad, and any other value leaves both ad views
     * unused.
     */
    override fun onAdsInitialized() {
        when (RemoteConfigHelper.settingAdType) {
            "native" -> initNativeAd(RemoteConfigHelper.nativeAdConfig.settings, binding.nativeAdView)
            "banner" -> initBannerAd(RemoteConfigHelper.bannerAdConfig.setting, binding.bannerAdView)
        }
    }

    /**
     * 评分结果
     */
    private var ratingStars = 0

    /**
     * Built once on first access and then shared by setupList and the item click handler.
     */
    private val adapterLazy by lazy { createAdapter() }
    private val adapter : SettingAdapter
        get() = adapterLazy

    override fun initView(savedInstanceState: Bundle?) {
        setupToolbar()
        setupList()
    }

    override fun onResume() {
        super.onResume()
        // 需要弹窗
        if (RemoteConfigHelper.isShareDialogShown && ratingStars >= 4) {
            // Example: picking 5 stars and then resuming shows the dialog and resets the count to
            // 0. Picking 3 leaves the count at 3 and shows nothing.
            DialogHelper.showShareOrAdDialog(requireContext(), 1) {
                onFeedbackRequested(it)
            }
            // 清空评分结果
            ratingStars = 0
        }
    }

    private fun setupToolbar() {
        binding.toolbar.toolbar.setupToolbar(pageTag, getString(R.string.settings), R.drawable.ic_back,
            onNavigationClick = {
                onToolbarNavigate(it)
            }
        )
    }

    private fun onToolbarNavigate(toolbar: Toolbar) {
        // Goes back one destination in the navigation graph without showing any ad.
        nav().navigateUp()
    }

    private fun setupList() {
        val list = SettingEnum.values().toList()
        adapter.run {
            submitList(list)
            // The handler indexes the same list that was submitted, so a position maps straight to
            // its SettingEnum constant.
            setAdapterItemClick(pageTag) { view, position ->
                onSettingClick(list, view, position)
            }
        }

        binding.settingsRv.run {
            // Done in initView, not in onResume, because each addItemDecoration call stacks
            // another decoration on the list. The 10dp spacing is converted to pixels first.
            addItemDecoration(BottomFilingItemDecoration(10f.dpToPx()))
            setupRecyclerView(
                layoutManager = LinearLayoutManager(context),
                adapter = this@SettingsFragment.adapter,
                false
            )
        }
    }

    private fun onSettingClick(list: List<SettingEnum>, view: View, position: Int) {
        // Every SettingEnum constant has its own branch here, so a new constant needs a branch to
        // do anything when it is tapped.
        when (list[position]) {
            SettingEnum.Commute -> navigateFromFragment(R.id.commuteModeFragment)
            SettingEnum.Notification -> navigateFromFragment(R.id.notificationFragment)
            SettingEnum.SOUND -> navigateFromFragment(R.id.soundFragment)
            SettingEnum.FLASH_LIGHT -> navigateFromFragment(R.id.flashLightFragment)
            SettingEnum.Vibration -> navigateFromFragment(R.id.vibrationFragment)
            SettingEnum.LANGUAGE -> navigateFromFragment(R.id.languageFragment)
            // The rating dialog reports back twice. The dismiss callback does nothing, while the
            // star callback stores the score that onResume later compares with 4.
            SettingEnum.RATING -> DialogHelper.showRatingDialog(requireContext(), 0,
                onDismissListener = {
                    // 点击了评分
                    onRatingConfirmed(it)
                },
                onRatingScoreListener = {
                    // 选择星标
                    onRatingSelected(it)
                })
            SettingEnum.TERMS -> ActionHelper.openTerms(requireContext())
            SettingEnum.PRIVACY -> ActionHelper.openPrivacy(requireContext())
            SettingEnum.SHARE -> ActionHelper.shareApp(requireContext())
            SettingEnum.ABOUT -> navigateFromFragment(R.id.aboutFragment)
        }
    }

    /**
     * 评分点击的确认
     */
    private fun onRatingConfirmed(it: Boolean) {
        // 无操作
    }

    /**
     * 选择星标
     */
    private fun onRatingSelected(it: Int) {
        // 记录评分
        ratingStars = it
    }

    /**
     * 反馈点击
     */
    private fun onFeedbackRequested(it: Int) {
        // 跳转
        ActionHelper.openFeedback(requireContext())
    }

    /**
     * SettingAdapter takes no arguments; pageTag reaches the item clicks through
     * setAdapterItemClick instead.
     */
    private fun createAdapter() = SettingAdapter()
}
