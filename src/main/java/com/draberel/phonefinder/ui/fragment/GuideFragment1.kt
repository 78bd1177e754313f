/*
 * Runs the swipeable onboarding guide, and before showing it routes launches that arrive with
 * deep-link, home-screen shortcut or notification extras. initView reads the activity intent's
 * extras and stores or publishes a function index. It logs analytics and may navigate to home or
 * another page, then always builds the pager. Each page change records currentPage, tracks a
 * screen view and re-checks the skip link, whose visibility depends on remote config and a stored
 * show counter. Finishing the last page through nextPage and tapping skip both end in
 * navigateAfterGuide, which chooses between home and the permission screen.
 */
package com.draberel.phonefinder.ui.fragment

import app.analytics.AnalyticsManager
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.NotificationUtils
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.ViewModels
import com.draberel.phonefinder.app.base.BaseAdFragment1
import com.draberel.phonefinder.app.ext.navigateFromFragment
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.app.util.ActionHelper
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.databinding.FragmentGuide1Binding
import com.draberel.phonefinder.ui.adapter.GuideAdapter1
import com.draberel.phonefinder.ui.enums.GuidePageEnum
import com.draberel.phonefinder.ui.enums.PermissionEnum
import com.draberel.phonefinder.ui.helper.AnalyticsHelper
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

/**
 * Builds on the ad-aware base fragment, so the guide can preload an interstitial on lazy load and
 * show interstitials on skip or on completion.
 */
class GuideFragment1 : BaseAdFragment1<BaseViewModel, FragmentGuide1Binding>() {

    /**
     * Created on first use in setupViewPager and constructed with this fragment; nextPage reads
     * its items to detect the last page.
     */
    private val adapter by lazy {
        GuideAdapter1(this@GuideFragment1)
    }

    /**
     * Position last reported by onPageSelected; it stays -1 until the pager selects a page.
     */
    private var currentPage = -1

    /**
     * Set to true the first time the skip link is shown and never reset for this instance. Because
     * of that, later pages below the threshold do not hide the link again, and the stored show
     * count rises at most once per instance.
     */
    private var skipVisible = false

    /**
     * Preloads the interstitial keyed by the guideGo config, which navigateAfterGuide shows when
     * recording permission is already granted.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        loadInterstitialAd(RemoteConfigHelper.interstitialAdConfig.guideGo)
    }

    /**
     * The jump_page, shortcut_click and type extras are handled by three independent blocks. A
     * bundle carrying several of these keys runs each block in turn, and the pager is set up
     * afterwards in every case.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Handle Jump Page
        requireActivity().intent?.let { intent ->
            intent.extras?.let { bundle ->
                if (bundle.getString("jump_page") != null) {
                    // Maps a deep-link URI to a function index, and any other URI falls back to
                    // the stored AppSettingsStore.function; for example home/battery yields 5 and
                    // home/touch yields 2.
                    val function = when (bundle.getString("jump_page")) {
                        "esame-phonefinder://home/pocket" -> 1
                        "esame-phonefinder://home/clap" -> 3
                        "esame-phonefinder://home/battery" -> 5
                        "esame-phonefinder://home/sound" -> 4
                        "esame-phonefinder://home/touch" -> 2
                        else -> AppSettingsStore.function
                    }

                    // Only the stored fallback can produce 6 or more; such values go home without
                    // publishing a function index.
                    if (function >= 6) {
                        // Navigation is attempted only when the controller reports a current
                        // destination, here and in every branch below.
                        if (nav().currentDestination != null) {
                            navigateFromFragment(R.id.homeFragment)
                        }
                    } else if (nav().currentDestination != null) {
                        // Deep links publish the index through the shared appViewModel, whereas
                        // the shortcut and notification paths write it to AppSettingsStore.
                        ViewModels.appViewModel.currentFunction.value = function
                        navigateFromFragment(R.id.homeFragment)
                    }
                }

                // Home screen shortcut: select the matching function page
                bundle.getString("shortcut_click")?.let { linkAction ->
                    when (linkAction) {
                        "Clap_to_Find" -> AppSettingsStore.function = 3
                        "Don't_Touch" -> AppSettingsStore.function = 2
                        "Voice_Passcode" -> AppSettingsStore.function = 4
                        "Battery_Notifier" -> AppSettingsStore.function = 5
                        "Pocket_Mode" -> AppSettingsStore.function = 1
                        "Uninstall" -> {
                            // Uninstall is the only shortcut label that navigates, first to home
                            // and then to the delete tips page; the other labels only change the
                            // stored function.
                            navigateFromFragment(R.id.homeFragment)
                            navigateFromFragment(R.id.deleteTipsFragment)
                        }
                    }

                    // Every shortcut label is reported, including labels that matched no branch
                    // above.
                    AnalyticsHelper.reportTablePopupClick(
                        requireContext(),
                        "tablePopupClick",
                        linkAction
                    )
                }

                // Notification click: log the entry, then open the matching page
                bundle.getString("type")?.toInt()?.let { type ->
                    var actionInfo = ""
                    // The first table labels notification types 1 to 4 and 13, and the second
                    // labels 5 to 12, 14 and 15. The two sets don't overlap, so neither when
                    // overwrites the other.
                    when (type) {
                        1 -> actionInfo = "alive_notice_function_pocket"
                        2 -> actionInfo = "alive_notice_function_touch"
                        3 -> actionInfo = "alive_notice_clap"
                        4 -> actionInfo = "alive_notice_function_voice"
                        13 -> actionInfo = "alive_notice_battery_notifier"
                    }

                    // Each type in this table also cancels the notification with id 3 before its
                    // label is set.
                    when (type) {
                        11 -> {
                            NotificationUtils.cancel(3)
                            actionInfo = "notice_FindPhone_dark"
                        }
                        5 -> {
                            NotificationUtils.cancel(3)
                            actionInfo = "notice_clap"
                        }
                        6 -> {
                            NotificationUtils.cancel(3)
                            actionInfo = "notice_touch"
                        }
                        7, 12 -> {
                            NotificationUtils.cancel(3)
                            actionInfo = if (type == 7) {
                                "notice_morning_anti_theft_click"
                            } else {
                                "notice_evening_anti_theft_click"
                            }
                        }
                        8 -> {
                            NotificationUtils.cancel(3)
                            actionInfo = "notice_lock_ai_addTime"
                        }
                        9 -> {
                            NotificationUtils.cancel(3)
                            actionInfo = "notice_lock_ai_tryNow"
                        }
                        10 -> {
                            NotificationUtils.cancel(3)
                            actionInfo = "notice_soundType"
                        }
                        14 -> {
                            NotificationUtils.cancel(3)
                            actionInfo = "notice_battery_not_set_click"
                        }
                        15 -> {
                            NotificationUtils.cancel(3)
                            actionInfo = "notice_battery_set_click"
                        }
                    }
                    // A type found in neither table, such as 16, is tracked with an empty label.
                    AnalyticsManager.trackNotificationClick(actionInfo)

                    // Types below 5 are used directly as function indexes, while 5 and above are
                    // translated; for example type 6 stores function 2 and type 14 stores function
                    // 5 before going home.
                    if (type >= 5) {
                        if (nav().currentDestination != null) {
                            when (type) {
                                5 -> {
                                    AppSettingsStore.function = 1
                                    navigateFromFragment(R.id.homeFragment)
                                }

                                6 -> {
                                    AppSettingsStore.function = 2
                                    navigateFromFragment(R.id.homeFragment)
                                }

                                7, 12 -> {
                                    AppSettingsStore.function = 1
                                    navigateFromFragment(R.id.homeFragment)
                                }

                                8 -> {
                                    // Type 8 opens the AI mode page only when the device supports
                                    // it and that page is not already current; otherwise it stores
                                    // function 3 and goes home.
                                    if (nav().currentDestination!!.id != R.id.aiModeFragment && ActionHelper.isAiModeSupported()) {
                                        navigateFromFragment(R.id.aiModeFragment)
                                    } else {
                                        AppSettingsStore.function = 3
                                        navigateFromFragment(R.id.homeFragment)
                                    }
                                }

                                9 -> {
                                    AppSettingsStore.function = 3
                                    navigateFromFragment(R.id.homeFragment)
                                }

                                // Type 10 goes home without changing the stored function.
                                10 -> {
                                    navigateFromFragment(R.id.homeFragment)
                                }

                                11 -> {
                                    AppSettingsStore.function = 3
                                    navigateFromFragment(R.id.homeFragment)
                                }

                                13, 14, 15, 16 -> {
                                    AppSettingsStore.function = 5
                                    navigateFromFragment(R.id.homeFragment)
                                }
                            }
                        }
                    } else if (nav().currentDestination != null) {
                        // Types below 5, including zero or negative values, are stored as the
                        // function index unchanged.
                        AppSettingsStore.function = type
                        navigateFromFragment(R.id.homeFragment)
                    }
                }
            }
        }
        // Runs whether or not any extra caused navigation above.
        setupViewPager()
    }

    private fun setupViewPager() {
        // Online, and with at least one available page, only the available pages are shown;
        // offline, or when none are available, every entry is shown.
        val screens: List<GuidePageEnum> =
            if (NetworkUtils.isConnected() && GuidePageEnum.entries.any { it.isAvailable }) {
                GuidePageEnum.entries.filter { it.isAvailable }
            } else {
                GuidePageEnum.entries
            }
        adapter.submitList(screens)
        binding.apply {
            viewPager.adapter = adapter
            // On each page change, the callback records the position and tracks the page's screen
            // name, or an empty name if the position is outside screens. It then re-checks the
            // skip link.
            viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val pageEnum = screens.getOrNull(position)
                    currentPage = position
                    AnalyticsManager.trackScreenView(pageEnum?.screenName ?: "")

                    updateSkipVisibility()
                }
            })

            // A blank skipColor keeps the layout's color. Otherwise the value goes to
            // Color.parseColor, which throws IllegalArgumentException for strings it cannot parse,
            // such as a color without a leading #.
            if (!TextUtils.isEmpty(RemoteConfigHelper.skipColor)) {
                tvSkip.setTextColor(Color.parseColor(RemoteConfigHelper.skipColor))
            }

            // 设置跳过按钮下划线
            tvSkip.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            // 设置点击事件
            tvSkip.setThrottledClick(createPageTag()) {
                // Shows the guideSkip interstitial, then applies the same exit routing as
                // finishing the last page.
                showInterstitialAd(RemoteConfigHelper.interstitialAdConfig.guideSkip)
                navigateAfterGuide()
            }
        }
    }

    /**
     * A guideSkipShowNum of -1 shows the link from guideSkipShowPage on with no limit. A value of
     * 0 never shows it, and a positive value caps the displays counted in
     * AppSettingsStore.skipShowNum. Every hiding branch checks skipVisible first, so once shown
     * the link stays visible. Example: with showPage 2, showNum 3 and a stored count of 1,
     * reaching page 2 shows the link and raises the count to 2.
     */
    private fun updateSkipVisibility() {
        binding.apply {
            if (RemoteConfigHelper.isGuideSkipShow) {
                if (RemoteConfigHelper.guideSkipShowNum == -1) {
                    // Compared against the pager's current item, so guideSkipShowPage is a
                    // zero-based page index.
                    if (viewPager.currentItem >= RemoteConfigHelper.guideSkipShowPage) {
                        tvSkip.isVisible = true
                        skipVisible = true
                    } else {
                        if (!skipVisible) {
                            tvSkip.isVisible = false
                        }
                    }
                } else if (RemoteConfigHelper.guideSkipShowNum == 0) {
                    if (!skipVisible) {
                        tvSkip.isVisible = false
                    }
                } else {
                    if (AppSettingsStore.skipShowNum < RemoteConfigHelper.guideSkipShowNum) {
                        if (viewPager.currentItem >= RemoteConfigHelper.guideSkipShowPage) {
                            tvSkip.isVisible = true
                            if (!skipVisible) {
                                // The count rises only on the first display for this instance, not
                                // on every later page change while the link is visible.
                                AppSettingsStore.skipShowNum += 1
                                skipVisible = true
                            }
                        } else {
                            if (!skipVisible) {
                                tvSkip.isVisible = false
                            }
                        }
                    } else {
                        if (!skipVisible) {
                            tvSkip.isVisible = false
                        }
                    }
                }
            } else {
                if (!skipVisible) {
                    tvSkip.isVisible = false
                }
            }
        }
    }

    /**
     * If remote config skips the permission page, home opens directly without the guideGo
     * interstitial. Otherwise the RECORDING permission decides: if granted, home opens after the
     * ad; if not, the permission screen opens.
     */
    private fun navigateAfterGuide() {
        val isGranted = PermissionEnum.RECORDING.isGranted(requireContext())
        if (RemoteConfigHelper.isSkipPermissionPage) {
            navigateFromFragment(R.id.homeFragment)
        } else {
            if (isGranted) {
                showInterstitialAd(RemoteConfigHelper.interstitialAdConfig.guideGo)
                navigateFromFragment(R.id.homeFragment)
            } else {
                navigateFromFragment(R.id.permissionFragment)
            }
        }
    }

    /**
     * Public entry point for advancing the guide; on the adapter's last index it ends the guide
     * instead. With 4 items, a currentItem of 3 calls navigateAfterGuide.
     */
    fun nextPage() {
        if (binding.viewPager.currentItem < adapter.items.size - 1) {
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        } else {
            navigateAfterGuide()
        }
    }

    /**
     * This tag is also the key passed to the throttled skip click.
     */
    override fun createPageTag(): String = "GuideFragment1"
}
