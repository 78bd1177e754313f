/*
 * Decides where the app goes at launch, then acts on any extras the launching intent carries. The
 * monitoring service starts only if notification permission is already granted. A stored
 * first-launch flag sends first runs to language selection. Otherwise a remotely configured guide
 * count is compared with a locally incremented counter to choose between the guide screens and
 * home. Only when home is reached through that comparison does handleLaunchIntent read the
 * activity's extras, which can change the stored function, publish a page to the shared app view
 * model, navigate further and report analytics.
 */
package com.draberel.phonefinder.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsManager
import com.blankj.utilcode.util.NotificationUtils
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.ViewModels
import com.draberel.phonefinder.app.ext.navigateFromFragment
import com.draberel.phonefinder.app.util.ActionHelper
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.ui.helper.AnalyticsHelper
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper
import com.draberel.phonefinder.ui.service.MonitoringService
import me.hgj.jetpackmvvm.ext.nav
import com.hjq.permissions.XXPermissions

class StartFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_start, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 启动监控服务
        if (XXPermissions.isGranted(requireContext(), "android.permission.POST_NOTIFICATIONS")) {
            // This screen never asks for the permission, so without an earlier grant the monitor
            // is not started here.
            MonitoringService.startIfNotRunning(requireContext())
        }
        // 检查是否是首次启动应用
        if (AppSettingsStore.isFirst) {
            // The flag is cleared before navigating, so the language screen appears only on the
            // very first launch.
            AppSettingsStore.isFirst = false
            this@StartFragment.navigateFromFragment(R.id.languageFirstOpenFragment)
        } else {
            // 检查用户是否已完成引导层
            val storedShowGuideCount = RemoteConfigHelper.storedShowGuideCount
            val showGuideCount = AppSettingsStore.showGuideCount
            // A stored count of -1 shows a guide on every launch. The counter is neither compared
            // nor incremented, and this path never reaches home or launch-intent handling.
            if (storedShowGuideCount == -1){
                // Remote guide switch 2 selects guideFragment1. Any other value, or a missing
                // config, selects guideFragment.
                if (RemoteConfigHelper.guideTypeConfigFromStore.value?.switch == 2) {
                    this@StartFragment.navigateFromFragment(R.id.guideFragment1)
                } else {
                    this@StartFragment.navigateFromFragment(R.id.guideFragment)
                }
            }else{
                // Worked example, starting from a counter of 0 with a stored count of 2: launches
                // where showGuideCount is 0, 1 and 2 show the guide and raise it to 1, 2 and 3.
                // From the launch where it is 3 onward, home opens. The guide therefore appears
                // storedShowGuideCount + 1 times.
                if (showGuideCount > storedShowGuideCount){
                    this@StartFragment.navigateFromFragment(R.id.homeFragment)
                    // Launch extras are handled only on this path, after home has been requested,
                    // so any further navigation they trigger lands on top of home.
                    handleLaunchIntent()
                } else {
                    AppSettingsStore.showGuideCount = showGuideCount + 1
                    if (RemoteConfigHelper.guideTypeConfigFromStore.value?.switch == 2) {
                        this@StartFragment.navigateFromFragment(R.id.guideFragment1)
                    } else {
                        this@StartFragment.navigateFromFragment(R.id.guideFragment)
                    }
                }
            }
        }
    }

    /**
     * Reads three optional string extras from the hosting activity's intent: jump_page,
     * shortcut_click and type. They are handled independently in that order, so one intent can
     * cause several settings changes and navigations.
     */
    private fun handleLaunchIntent() {
        // 处理快捷方式启动
        // esame-phonefinder://home/pocket
        // esame-phonefinder://home/touch
        // esame-phonefinder://home/clap
        // esame-phonefinder://home/sound
        // esame-phonefinder://home/battery
        val intent = requireActivity().intent ?: return
        val extras = intent.extras ?: return
        val jumpPage = extras.getString("jump_page")
        val shortcutClick = extras.getString("shortcut_click")
        val typeVal = extras.getString("type")
        // An absent type extra leaves type null, which skips the whole notification section below.
        val type = typeVal?.toInt()
        if (jumpPage != null) {
            // Known deep links map to function indexes 1 to 5. Any other link falls back to the
            // function currently stored.
            val page = when (jumpPage) {
                "esame-phonefinder://home/pocket" -> 1
                "esame-phonefinder://home/touch" -> 2
                "esame-phonefinder://home/clap" -> 3
                "esame-phonefinder://home/sound" -> 4
                "esame-phonefinder://home/battery" -> 5
                else -> AppSettingsStore.function
            }
            // A page of 6 or more only opens home. Lower values are first published to
            // appViewModel.currentFunction so home can select that function.
            if (page >= 6) {
                // Navigation is attempted only while the nav controller has a current destination.
                if (this.nav().currentDestination != null) {
                    this@StartFragment.navigateFromFragment(R.id.homeFragment)
                }
            } else {
                if (this.nav().currentDestination != null) {
                    ViewModels.appViewModel.currentFunction.value = page
                    this@StartFragment.navigateFromFragment(R.id.homeFragment)
                }
            }
        }
        if (shortcutClick != null) {
            // Shortcut names set stored function 1 to 5, the same numbering as the deep links.
            // Uninstall instead opens home and then the deletion tips screen on top of it. Unknown
            // names change nothing.
            when (shortcutClick) {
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
                    this@StartFragment.navigateFromFragment(R.id.homeFragment)
                    this@StartFragment.navigateFromFragment(R.id.deleteTipsFragment)
                }
            }
            // Every non-null shortcut value is reported, whether recognised or not.
            AnalyticsHelper.reportTablePopupClick(
                requireContext(),
                "tablePopupClick",
                shortcutClick
            )
        }

        // Types with no matching case keep this initial value, and it is still passed to
        // trackNotificationClick below.
        var fromType = ""

        // Maps each notification type to an analytics label. Types 1 to 4 and 13 leave
        // notifications alone, while 5 to 12, 14 and 15 also cancel the notification with id 3.
        when (type) {
            1 -> {
                fromType = "alive_notice_function_pocket"
            }

            2 -> {
                fromType = "alive_notice_function_touch"
            }

            3 -> {
                fromType = "alive_notice_clap"
            }

            4 -> {
                fromType = "alive_notice_function_voice"
            }

            5 -> {
                NotificationUtils.cancel(3)
                fromType = "notice_clap"
            }

            6 -> {
                NotificationUtils.cancel(3)
                fromType = "notice_touch"
            }


            7 -> {
                fromType = "notice_morning_anti_theft_click"
                NotificationUtils.cancel(3)
            }

            12 -> {
                fromType = "notice_evening_anti_theft_click"
                NotificationUtils.cancel(3)
            }

            8 -> {
                NotificationUtils.cancel(3)
                fromType = "notice_lock_ai_addTime"
            }

            9 -> {
                NotificationUtils.cancel(3)
                fromType = "notice_lock_ai_tryNow"
            }

            10 -> {
                NotificationUtils.cancel(3)
                fromType = "notice_soundType"
            }

            11 -> {
                NotificationUtils.cancel(3)
                fromType = "notice_FindPhone_dark"
            }

            13 -> {
                fromType = "alive_notice_battery_notifier"
            }

            14 -> {
                NotificationUtils.cancel(3)
                fromType = "notice_battery_not_set_click"
            }

            15 -> {
                NotificationUtils.cancel(3)
                fromType = "notice_battery_set_click"
            }
        }

        if (type != null) {
            AnalyticsManager.trackNotificationClick(fromType)
            if (this.nav().currentDestination != null) {
                // Branches are tested in order. Any type up to 4, including zero or negatives,
                // becomes the stored function as is. Types 13 to 16 map to function 5. Types 5, 7
                // and 12 map to 1, type 6 to 2, and types 9 and 11 to 3. Type 10 opens home
                // without changing the function, and types above 16 do nothing.
                when (type) {
                    in Int.MIN_VALUE..4 -> {
                        AppSettingsStore.function = type
                        this@StartFragment.navigateFromFragment(R.id.homeFragment)
                    }
                //低电量通知
                    in 13..16 -> {
                        AppSettingsStore.function = 5
                        this@StartFragment.navigateFromFragment(R.id.homeFragment)
                    }
                    5 -> {
                        AppSettingsStore.function = 1
                        this@StartFragment.navigateFromFragment(R.id.homeFragment)
                    }

                    6 -> {
                        AppSettingsStore.function = 2
                        this@StartFragment.navigateFromFragment(R.id.homeFragment)
                    }
                    //早晚安全守护
                    7,
                    12 -> {
                        AppSettingsStore.function = 1
                        this@StartFragment.navigateFromFragment(R.id.homeFragment)
                    }
                    //AI智能锁
                    8-> {
                        // Type 8 opens the AI mode screen only when that screen is not already
                        // current and the device supports it. Otherwise it opens home with
                        // function 3.
                        if (this.nav().currentDestination!!.id != R.id.aiModeFragment && ActionHelper.isAiModeSupported()) {
                            this@StartFragment.navigateFromFragment(R.id.aiModeFragment)
                        }else{
                            AppSettingsStore.function = 3
                            this@StartFragment.navigateFromFragment(R.id.homeFragment)
                        }
                    }
                    9-> {
                         AppSettingsStore.function = 3
                        this@StartFragment.navigateFromFragment(R.id.homeFragment)
                    }
                    10 -> {
                        this@StartFragment.navigateFromFragment(R.id.homeFragment)
                    }
                    //暗夜模式
                    11 -> {
                        AppSettingsStore.function = 3
                        this@StartFragment.navigateFromFragment(R.id.homeFragment)
                    }
                }
            }
        }
    }
}
