/*
 * Runs the guide screen: it pages through GuidePageEnum entries in a ViewPager2, drives a page
 * indicator with forward and skip controls, and then hands off to the home or permission screen.
 * Before the pager is built, initView reads the launching activity's intent extras (jump_page,
 * shortcut_click, type). From these it may store a function in AppSettingsStore or ViewModels and
 * navigate home. Ads come in through BaseAdFragment1 hooks: onAdsInitialized picks a native or
 * banner slot, and lazyLoad preloads the interstitial that checkPermissionAndNavigate later shows.
 * Remote config and a persisted display counter govern skip visibility, and skipShown latches it
 * visible for the fragment's lifetime.
 */
package com.draberel.phonefinder.ui.fragment

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.analytics.AnalyticsManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.NotificationUtils
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.ViewModels
import com.draberel.phonefinder.app.base.BaseAdFragment1
import com.draberel.phonefinder.app.ext.navigateFromFragment
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.app.util.ActionHelper
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.databinding.FragmentGuideBinding
import com.draberel.phonefinder.ui.adapter.GuideAdapter
import com.draberel.phonefinder.ui.enums.GuidePageEnum
import com.draberel.phonefinder.ui.enums.PermissionEnum
import com.draberel.phonefinder.ui.helper.AdHelper
import com.draberel.phonefinder.ui.helper.AnalyticsHelper
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

/**
 * 引导页Fragment
 * 继承自BaseAdFragment1，提供广告功能支持
 */
class GuideFragment : BaseAdFragment1<BaseViewModel, FragmentGuideBinding>() {

    /**
     * Built on first access, which is the submitList call in setupViewPager; that same instance is
     * then attached to the pager.
     */
    private val adapter by lazy { createAdapter() }

    /**
     * Latch set when the skip control becomes visible; every hide path in updateSkipVisibility
     * checks it, so once shown the control stays visible on this instance even if the user pages
     * back below the threshold page.
     */
    private var skipShown = false

    override fun createPageTag(): String = "GuideFragment"

    /**
     * Only the values native and banner load an ad; any other guideAdType leaves both ad views
     * untouched.
     */
    override fun onAdsInitialized() {
        // 根据配置加载原生广告或横幅广告
        when (RemoteConfigHelper.guideAdType) {
            "native" -> initNativeAd(RemoteConfigHelper.nativeAdConfig.guide, binding.nativeAdView)
            "banner" -> initBannerAd(RemoteConfigHelper.bannerAdConfig.guide, binding.bannerAdView)
        }
    }

    /**
     * super.lazyLoad runs first. Then the guideGo interstitial is preloaded so
     * checkPermissionAndNavigate can show it when the guide ends, and the permission guide is
     * shown last.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        // 加载插页广告
        loadInterstitialAd(RemoteConfigHelper.interstitialAdConfig.guideGo)
        // 显示权限引导
        AdHelper.showPermissionGuide(requireContext())
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The extras are handled in three independent blocks (jump_page, shortcut_click, type), so
        // a bundle carrying several keys runs each in turn. None of them stops setupViewPager from
        // running below, and with no intent or no extras all three are skipped.
        requireActivity().intent?.extras?.let { bundle ->
            if (bundle.getString("jump_page") != null) {
                var function = when (bundle.getString("jump_page")) {
                    "esame-phonefinder://home/pocket" -> 1
                    "esame-phonefinder://home/touch" -> 2
                    "esame-phonefinder://home/clap" -> 3
                    "esame-phonefinder://home/sound" -> 4
                    "esame-phonefinder://home/battery" -> 5
                    else -> AppSettingsStore.function
                }
                // Known deep links map to 1 to 5; any other link falls back to the stored
                // function. Only values below 6 are posted to currentFunction before going home.
                if (function >= 6) {
                    // Navigation is attempted only while the nav controller reports a current
                    // destination; otherwise the link has no effect.
                    if (this.nav().currentDestination != null) {
                        navigateFromFragment(R.id.homeFragment)
                    }
                } else {
                    if (this.nav().currentDestination != null) {
                        ViewModels.appViewModel.currentFunction.value = function
                        navigateFromFragment(R.id.homeFragment)
                    }
                }
            }

            val shortcutId = bundle.getString("shortcut_click")
            if (shortcutId != null) {
                // Each feature shortcut only stores its function number in AppSettingsStore and
                // does not navigate. Uninstall instead navigates to home and then to
                // deleteTipsFragment, leaving the stored function unchanged.
                when (shortcutId) {
                    "Pocket_Mode" -> {
                        AppSettingsStore.function = 1
                    }
                    "Don't_Touch" -> {
                        AppSettingsStore.function = 2
                    }
                    "Clap_to_Find" -> {
                        AppSettingsStore.function = 3
                    }
                    "Voice_Passcode" -> {
                        AppSettingsStore.function = 4
                    }
                    "Battery_Notifier" -> {
                        AppSettingsStore.function = 5
                    }

                    "Uninstall" -> {
                        navigateFromFragment(R.id.homeFragment)
                        navigateFromFragment(R.id.deleteTipsFragment)
                    }
                }

                // Every non-null shortcut id is reported, including ids that matched no branch
                // above.
                AnalyticsHelper.reportTablePopupClick(
                    requireContext(),
                    "tablePopupClick",
                    shortcutId
                )
            }


            // The type extra arrives as a string and is converted with toInt; a missing extra
            // yields null, which skips both the analytics event and the navigation below.
            val function = bundle.getString("type")?.toInt()
            // This when only chooses the analytics event for each notification type; navigation
            // for the same type is decided separately in the when further down.
            var mEventName = when (function) {

                1 -> {
                    "alive_notice_function_pocket"
                }

                2 -> {
                    "alive_notice_function_touch"
                }

                3 -> {
                    "alive_notice_clap"
                }

                4 -> {
                    "alive_notice_function_voice"

                }

                5 -> {
                    // NotificationUtils.cancel(3) runs for 5 to 12, 14 and 15, never for 1 to 4 or 13.
                    NotificationUtils.cancel(3)
                    "notice_clap"
                }

                6 -> {
                    NotificationUtils.cancel(3)
                    "notice_touch"
                }

                7, 12 -> {
                    // Types 7 and 12 share cancellation and navigation and differ only in the
                    // event key: 7 reports the morning key, 12 the evening one.
                    var key = if (function == 7) {
                        "notice_morning_anti_theft_click"
                    } else {
                        "notice_evening_anti_theft_click"
                    }

                    NotificationUtils.cancel(3)
                    key
                }

                8 -> {
                    NotificationUtils.cancel(3)
                    "notice_lock_ai_addTime"
                }

                9 -> {
                    NotificationUtils.cancel(3)
                    "notice_lock_ai_tryNow"
                }

                10 -> {
                    NotificationUtils.cancel(3)
                    "notice_soundType"
                }

                11 -> {
                    NotificationUtils.cancel(3)
                    "notice_FindPhone_dark"
                }

                13 -> {
                    "alive_notice_battery_notifier"
                }

                14 -> {
                    NotificationUtils.cancel(3)
                    "notice_battery_not_set_click"
                }

                15 -> {
                    NotificationUtils.cancel(3)
                    "notice_battery_set_click"
                }

                else -> {
                    ""
                }
            }
            // Every non-null type is tracked before the destination check, so the event is sent
            // even when no navigation follows.
            if (function != null) {
                AnalyticsManager.trackNotificationClick(mEventName)
                if (this.nav().currentDestination != null) {
                    // Values below 5 are stored as the function directly, so type 3 stores 3 and
                    // goes home. From 5 upward each type maps to a fixed function: type 6 stores 2
                    // and type 14 stores 5. A value of 5 or more with no branch, such as 17,
                    // neither stores a function nor navigates.
                    if (function >= 5) {
                        when (function) {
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
                                // The !! relies on the currentDestination check above. If AI mode
                                // is already current, the user goes home with function 3 rather
                                // than reopening it. Otherwise AI mode opens only when
                                // ActionHelper.isAiModeSupported is true, and falls back to home
                                // with function 3.
                                if (this.nav().currentDestination!!.id == R.id.aiModeFragment) {
                                    AppSettingsStore.function = 3
                                    navigateFromFragment(R.id.homeFragment)
                                } else {
                                    if (ActionHelper.isAiModeSupported()) {
                                        navigateFromFragment(R.id.aiModeFragment)
                                    } else {
                                        AppSettingsStore.function = 3
                                        navigateFromFragment(R.id.homeFragment)
                                    }
                                }

                            }

                            9 -> {
                                AppSettingsStore.function = 3
                                navigateFromFragment(R.id.homeFragment)
                            }

                            // Type 10 navigates home without changing the stored function.
                            10 -> {
                                navigateFromFragment(R.id.homeFragment)
                            }

                            11 -> {
                                AppSettingsStore.function = 3
                                navigateFromFragment(R.id.homeFragment)
                            }

                            // Type 16 falls to the else branch of the event table above but still
                            // lands here and stores function 5.
                            13, 14, 15, 16 -> {
                                AppSettingsStore.function = 5
                                navigateFromFragment(R.id.homeFragment)
                            }
                        }
                    } else {
                        AppSettingsStore.function = function
                        navigateFromFragment(R.id.homeFragment)
                    }
                }
            }

        }


        //设置底部间距
        binding.rlMarginBottom.layoutParams = (binding.rlMarginBottom.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // marginBottom is taken as dp; for example 24 becomes 48 px on a screen where dp2px
            // doubles dp values.
            bottomMargin = SizeUtils.dp2px(RemoteConfigHelper.marginBottom.toFloat())
        }
        // The pager is configured after the intent handling, so it is set up even when a
        // navigation above has already been requested.
        setupViewPager()
    }

    private fun createAdapter(): GuideAdapter {
        return GuideAdapter()
    }

    private fun setupViewPager() {
        // 获取页面列表，仅当存在可用页面时才进行过滤
        val isNetworkConnected = NetworkUtils.isConnected()
        // The filter applies only when NetworkUtils.isConnected() is true and some page is available; otherwise every
        // page is shown, so the list is never emptied by filtering.
        val pageList = if (isNetworkConnected && GuidePageEnum.values().any { it.isAvailable }) {
            GuidePageEnum.values().filter { it.isAvailable }
        } else {
            GuidePageEnum.values().toList()
        }
        // pageList is captured by the callbacks below, so the last-page checks and the indicator
        // size use the filtered count rather than the full enum.
        adapter.submitList(pageList)

        // 设置ViewPager
        binding.viewPager.adapter = adapter

        // 设置指示器
        val indicatorView = binding.indicatorView

        if (ActionHelper.isRtl(requireContext())) {
            indicatorView.setRotation(180f) // Flip the indicatorView for RTL
        } else {
            indicatorView.setRotation(0f) // Ensure the indicatorView is normal for LTR
        }

        // Sizes are written in dp and converted to pixel floats, the unit the indicator setters
        // take.
        indicatorView.setSliderWidth(
            SizeUtils.dp2px(11f).toFloat(),
            SizeUtils.dp2px(22f).toFloat()
        )
        indicatorView.setSliderHeight(SizeUtils.dp2px(11f).toFloat())
        indicatorView.setSliderGap(SizeUtils.dp2px(8.0f).toFloat())
        indicatorView.setSlideMode(0)
        indicatorView.setIndicatorStyle(4)
        indicatorView.setSliderColor(Color.parseColor("#80FFFFFF"), ColorUtils.getColor(R.color.colorBlue500))
        // The indicator's page count must match pageList so its dots line up with the pager after
        // filtering.
        indicatorView.setPageSize(pageList.size)
        indicatorView.notifyDataChanged()

        // 监听页面变化
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Scroll offsets are forwarded so the indicator slider follows the drag instead of
                // jumping only on selection.
                binding.indicatorView.onPageScrolled(
                    position,
                    positionOffset, positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.indicatorView.onPageSelected(position)
                // Skip visibility is re-evaluated on each page change, because the threshold page
                // from remote config is compared with the current item.
                updateSkipVisibility()
                // Example with three pages: positions 0 and 1 show the rotated arrow, while
                // position 2, the last, shows the go image and paints both indicator colors blue.
                if (position < pageList.size - 1) {
                    binding.forwardIv.rotation = 180f
                    binding.forwardIv.setImageResource(R.drawable.ic_arrow_circle)
                    binding.indicatorView.setNormalColor(Color.parseColor("#80FFFFFF"))
                    binding.indicatorView.setCheckedColor(ColorUtils.getColor(R.color.colorBlue500))
                } else {
                    binding.forwardIv.rotation = 0f
                    binding.forwardIv.setImageResource(R.drawable.go)
                    binding.indicatorView.setNormalColor(ColorUtils.getColor(R.color.colorBlue500))
                    binding.indicatorView.setCheckedColor(ColorUtils.getColor(R.color.colorBlue500))
                }
            }
        })


        // 设置下一步按钮点击事件
        binding.forwardIv.setThrottledClick(pageTag) {
            // Before the last page the button only advances one page; on the last page it ends the
            // guide through checkPermissionAndNavigate.
            if (binding.viewPager.currentItem < pageList.size - 1) {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
            } else {
                checkPermissionAndNavigate()
            }
        }
        // When skipColor is empty the text keeps the color set in the layout.
        val skipColor = RemoteConfigHelper.skipColor
        if (!TextUtils.isEmpty(skipColor))
            binding.tvSkip.setTextColor(Color.parseColor(skipColor))
        binding.tvSkip.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // 设置跳过按钮点击事件
        binding.tvSkip.setThrottledClick(createPageTag()) {
            // The skip interstitial is requested before navigating. If recording permission is
            // granted and the permission page is not skipped, checkPermissionAndNavigate requests
            // the guideGo interstitial as well.
            showInterstitialAd(RemoteConfigHelper.interstitialAdConfig.guideSkip)
            checkPermissionAndNavigate()
        }
    }

    /**
     * guideSkipShowNum selects the policy. With -1, skip shows from guideSkipShowPage onward with
     * no cap, and with 0 it is never shown. Any other value limits how many fragment instances may
     * show it, counted in AppSettingsStore.skipShowNum. When isGuideSkipShow is false the control
     * stays hidden.
     */
    private fun updateSkipVisibility() {
        if (RemoteConfigHelper.isGuideSkipShow) {
            when (RemoteConfigHelper.guideSkipShowNum) {
                -1 -> {
                    if (binding.viewPager.currentItem >= RemoteConfigHelper.guideSkipShowPage) {
                        binding.tvSkip.visibility = View.VISIBLE
                        skipShown = true
                    } else {
                        if (!skipShown) {
                            binding.tvSkip.visibility = View.GONE
                        }
                    }
                }
                0 -> {
                    if (!skipShown) {
                        binding.tvSkip.visibility = View.GONE
                    }
                }

                else -> {
                    // Example: guideSkipShowNum 2, guideSkipShowPage 1 and a stored count of 1.
                    // Selecting page 1 shows skip and raises the count to 2, so in later instances
                    // 2 < 2 fails and skip stays hidden.
                    if (AppSettingsStore.skipShowNum < RemoteConfigHelper.guideSkipShowNum) {
                        if (binding.viewPager.currentItem >= RemoteConfigHelper.guideSkipShowPage) {
                            binding.tvSkip.visibility = View.VISIBLE
                            // The persisted count rises once per instance, on the first display,
                            // not on every later page change.
                            if (!skipShown) {
                                AppSettingsStore.skipShowNum = AppSettingsStore.skipShowNum + 1
                                skipShown = true
                            }
                        } else {
                            if (!skipShown) {
                                binding.tvSkip.visibility = View.GONE
                            }
                        }
                    } else {
                        if (!skipShown) {
                            binding.tvSkip.visibility = View.GONE
                        }
                    }
                }
            }
        } else {
            if (!skipShown) {
                binding.tvSkip.visibility = View.GONE
            }
        }
    }

    /**
     * The remote isSkipPermissionPage flag is checked first and bypasses both the permission state
     * and the interstitial. Only when it is off does RECORDING permission choose between home with
     * the guideGo interstitial and permissionFragment.
     */
    private fun checkPermissionAndNavigate() {
        val permission = PermissionEnum.RECORDING
        val isAlreadyGranted = permission.isGranted(requireContext())
        if (RemoteConfigHelper.isSkipPermissionPage) {
            navigateFromFragment(R.id.homeFragment)
        } else if (isAlreadyGranted) {
            showInterstitialAd(RemoteConfigHelper.interstitialAdConfig.guideGo)
            navigateFromFragment(R.id.homeFragment)
        } else {
            navigateFromFragment(R.id.permissionFragment)
        }
    }
}
