/*
 * Runs the home screen, where the user picks one of five numbered modes from a tab strip and turns
 * the chosen mode on or off by tapping the central image. Two fields, mode and isActive, carry the
 * state. Tab taps and external events write them, refreshModeUi persists the mode and stops other
 * modes' services, and updateActiveLayout draws the on or off look and persists isActive. Starting
 * a mode runs a chain of permission requests whose callbacks start MonitoringService and then the
 * mode's own service. Switching modes, picking sound types and opening AI mode are gated by
 * rewarded or interstitial ads chosen by RemoteConfigHelper flags.
 */
package com.draberel.phonefinder.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.draberel.phonefinder.R
import ad.mediation.AdMediationManager
import app.analytics.AnalyticsManager
import com.draberel.phonefinder.app.ViewModels
import com.draberel.phonefinder.app.base.BaseAdFragment1
import com.draberel.phonefinder.app.ext.navigateFromFragment
import com.draberel.phonefinder.app.ext.setupRecyclerView
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.app.util.ActionHelper
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.app.util.CountDownManager
import com.draberel.phonefinder.app.util.DateTimeUtils
import com.draberel.phonefinder.app.util.FileUtils
import com.draberel.phonefinder.app.util.SoundPlayManager
import com.draberel.phonefinder.databinding.FragmentHomeBinding
import com.draberel.phonefinder.ui.adapter.SoundTypeSmAdapter
import com.draberel.phonefinder.ui.bean.CreateServiceList
import com.draberel.phonefinder.ui.bean.CustomNativeAdConfig
import com.draberel.phonefinder.ui.enums.PermissionEnum
import com.draberel.phonefinder.ui.enums.SoundTypeEnum
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper
import com.draberel.phonefinder.ui.helper.AdHelper
import com.draberel.phonefinder.ui.helper.DialogHelper
import com.draberel.phonefinder.ui.helper.PermissionHelper
import com.draberel.phonefinder.ui.service.BatteryService
import com.draberel.phonefinder.ui.service.GyroscopeService
import com.draberel.phonefinder.ui.service.MonitoringService
import com.draberel.phonefinder.ui.service.PhoneFinderService
import com.draberel.phonefinder.ui.service.SoundService
import com.draberel.phonefinder.ui.widget.RatingBarView
import com.google.gson.Gson
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import com.blankj.utilcode.util.ClickUtils
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * lazyLoad, lazyLoadData, initView, createPageTag, onAdsInitialized and the ad calls such as
 * showInterstitialAd, showRewardedAd, loadInterstitialAd, initBannerAd and initNativeAd are not
 * defined in this class.
 */
class HomeFragment : BaseAdFragment1<BaseViewModel, FragmentHomeBinding>() {

    /**
     * A getter rather than a stored copy, so every access reads the binding the base class holds
     * at that moment.
     */
    private val viewBinding get() = binding

    /**
     * Shared by onBattery and onToTouch, so a sound played by either starts a 2000 ms window in
     * which the other one is silent too.
     */
    private var lastClickTime: Long = 0
    /**
     * Created on first access with pageTag. setupSoundList, the audio picker callback and
     * getSoundTypeAdapter all use this one instance.
     */
    private val soundTypeAdapterLazy by lazy {
        SoundTypeSmAdapter(pageTag)
    }
    /**
     * Read from the store once, when the fragment object is built. initView passes it to
     * refreshModeUi and refreshActiveState, which may clear it.
     */
    private var isActive = AppSettingsStore.isActive

    // 1 pocket, 2 don't touch, 3 clap, 4 voice passcode, 5 battery notifier
    private var mode = AppSettingsStore.function
    /**
     * Holds a single placeholder until initView fills in five titles. Their order fixes the tab
     * indices: clap 0, don't touch 1, battery 2, pocket 3, voice 4. These indices differ from the
     * mode numbers, so mode 1 (pocket) selects tab 3.
     */
    private var tabTitles: Array<String> = arrayOf("")

    /**
     * Moves the tab indicator through handlePageSelected. Both tab clicks and refreshModeUi call
     * it.
     */
    private var indicatorHelper = FragmentContainerHelper()

    /**
     * Observers on the view-model fields and on showAiModeDialog follow the view's lifecycle. The
     * other bus keys are tied to the fragment itself, so they stay registered while the view is
     * gone. All bus handlers ignore the string payload.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        // Each of the three stop flags is a Boolean. Its handler sets it back to false before
        // acting, so the true value that LiveData hands again to a newly registered observer is
        // not acted on twice.
        ViewModels.appViewModel.stopPhoneFinderEvent.observe(viewLifecycleOwner) { onStopPhoneFinder(it) }
        ViewModels.appViewModel.stopSoundEvent.observe(viewLifecycleOwner) { onStopSound(it) }
        ViewModels.appViewModel.stopGyroscopeEvent.observe(viewLifecycleOwner) { onStopGyroscope(it) }
        ViewModels.appViewModel.currentFunction.observe(viewLifecycleOwner) { onFunctionChanged(it) }
        LiveEventBus.get("closeClap", String::class.java).observe(this, Observer<String> { onClapEvent(it) })
        LiveEventBus.get("tvBackToHome", String::class.java).observe(this, Observer<String> { onBackToHome(it) })
        LiveEventBus.get("finish", String::class.java).observe(this, Observer<String> { onFinish(it) })
        LiveEventBus.get("toTouch", String::class.java).observe(this, Observer<String> { onToTouch(it) })
        LiveEventBus.get("showAiModeDialog", String::class.java).observe(viewLifecycleOwner, Observer<String> { onShowAiMode(it) })
        LiveEventBus.get("Commuting", String::class.java).observe(this, Observer<String> { onCommuting(it) })
        LiveEventBus.get("Battery", String::class.java).observe(this, Observer<String> { onBattery(it) })
        LiveEventBus.get("BatteryStart", String::class.java).observe(this, Observer<String> { onBatteryStart(it) })
    }

    /**
     * Requests the native ad on every resume when the remote type is "native". If it fails,
     * onNativeAdResult sets up a banner in its place.
     */
    override fun onResume() {
        super.onResume()
        val inst = RemoteConfigHelper
        if (inst.homeAdType == "native") {
            val nc = inst.nativeAdConfig.home
            initNativeAd(nc, viewBinding.nativeAdView, onAdFailed = { onNativeAdResult(nc, false) })
        }
    }

    /**
     * The page tag goes to analytics calls, to the throttled click helpers and to the sound
     * adapter.
     */
    override fun createPageTag(): String = "HomeFragment"

    /**
     * Each interstitial config loaded here is one that loadModeAd or startClapFindAfterGrant later
     * passes to showInterstitialAd. The rewarded config is the one selectHomeSoundType shows.
     */
    override fun lazyLoadData() {
        val interstitial = RemoteConfigHelper
        AdMediationManager.preloadRewardedAd(requireContext(), interstitial.rewardAdConfig.homeSoundType)
        loadInterstitialAd(interstitial.interstitialAdConfig.pocketMode)
        loadInterstitialAd(interstitial.interstitialAdConfig.dontTouch)
        loadInterstitialAd(interstitial.interstitialAdConfig.clapFindPhone)
        loadInterstitialAd(interstitial.interstitialAdConfig.voicePasscode)
        loadInterstitialAd(interstitial.interstitialAdConfig.batteryNotifier)
        loadInterstitialAd(interstitial.interstitialAdConfig.homeClapOpen)
    }

    /**
     * Order matters. setupTabs must run before refreshModeUi, because refreshModeUi moves the
     * indicator that setupTabs attaches. The mode must be re-read before refreshModeUi and
     * refreshActiveState, which both act on it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.tvUse.apply {
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
        }
        // The AI icon shows its on image only when AI mode is both active and checked. Either one
        // alone gives the off image.
        if (ActionHelper.isAiModeActive() && AppSettingsStore.isAiModeChecked) {
            viewBinding.icAi.setImageResource(R.drawable.ic_ai_on)
        } else {
            viewBinding.icAi.setImageResource(R.drawable.ic_ai_off)
        }
        // The view called view is hidden when either the AI-mode flag or the paid flag is set.
        if (AppSettingsStore.isAiMode || AppSettingsStore.isPay) {
            viewBinding.view.visibility = View.GONE
        } else {
            viewBinding.view.visibility = View.VISIBLE
        }

        // Filled before setupTabs, whose adapter reads the array's size and its entries.
        tabTitles = arrayOf(requireContext().getString(R.string.clap_to_find), requireContext().getString(R.string.dont_touch),
            requireContext().getString(R.string.battery_notifier), requireContext().getString(R.string.pocket_mode),
            requireContext().getString(R.string.voice_passcode))
        // Each view gets a new helper, and setupTabs attaches it to that view's indicator.
        indicatorHelper = FragmentContainerHelper()
        setupTabs()
        setupSettingsIcon()
        // The stored mode, as it is now: a cold start's shortcut stores it after this fragment is made.
        mode = AppSettingsStore.function
        refreshModeUi()
        refreshActiveState()
        setupSoundList()
        // Passing false means the bar only shows when the day check in showRatingBar also passes.
        showRatingBar(false)
        bindClickListeners()
        // Passing 1 takes the first-visit path of checkModeAccess. The showAiModeDialog event
        // passes 2.
        checkModeAccess(1)
    }

    /**
     * The first test reads as (launchCount < 2 && activateCount < 3) || isAiMode, because && binds
     * tighter than ||. In that branch, num 2 shows the exit dialog and num 1 does nothing.
     * Otherwise num 1 shows the AI dialog unless it was shown before, and num 2 shows it while AI
     * mode is off. Example: launchCount 5, activateCount 0, isAiMode false and the dialog not yet
     * shown, with num 1, opens the AI dialog. With the remote flag off, only num 2 does anything,
     * and it shows the exit dialog.
     */
    private fun checkModeAccess(num: Int) {
        if (RemoteConfigHelper.isHomeAimodeDialogAdShow) {
            val setting = AppSettingsStore
            if (setting.launchCount < 2 && setting.activateCount < 3 || setting.isAiMode) {
                if (num != 2) return
                showExitDialog()
            } else {
                if (num == 1) {
                    if (setting.isShowAiModeDialog) return
                    DialogHelper.showAiModeDialog(requireContext()) { onFirstUseResult(it) }
                } else {
                    if (!setting.isAiMode) {
                        DialogHelper.showAiModeDialog(requireContext()) { onAiGuideResult(it) }
                    } else {
                        showExitDialog()
                    }
                }
            }
        } else if (num == 2) {
            showExitDialog()
        }
    }

    /**
     * The shown flag is set whatever the answer, so the first-visit dialog is not offered again.
     * Only result 1 goes on to open AI mode.
     */
    private fun onFirstUseResult(result: Int) {
        AppSettingsStore.isShowAiModeDialog = true
        if (result == 1) {
            openAiModeOrGuide()
        }
    }

    /**
     * When the remote flag asks for a rewarded ad, everything else waits for the ad's callback.
     * The other path requests an interstitial and then stores the time, sets the flag and
     * navigates straight away, without waiting for the ad.
     */
    private fun openAiModeOrGuide() {
        val config = RemoteConfigHelper
        if (config.homeAimodeDialogAdType) {
            showRewardedAd(config.rewardAdConfig.aiGuideIcon) { openAiModeDirect() }
            return
        }
        showInterstitialAd(config.interstitialAdConfig.aiGuideGet, true)
        AppSettingsStore.setAiModeTime(ActionHelper.calcAiModeTime(config.aiModeTime))
        AppSettingsStore.isAiModeChecked = true
        navigateFromFragment(R.id.aiModeFragment)
    }

    /**
     * Runs the same three steps as the end of openAiModeOrGuide, with no interstitial.
     */
    private fun openAiModeDirect() {
        val config = RemoteConfigHelper
        AppSettingsStore.setAiModeTime(ActionHelper.calcAiModeTime(config.aiModeTime))
        AppSettingsStore.isAiModeChecked = true
        navigateFromFragment(R.id.aiModeFragment)
    }

    /**
     * Result 2 means the exit dialog. Any other result, including an unexpected one, tries to open
     * AI mode.
     */
    private fun onAiGuideResult(result: Int) {
        if (result == 2) {
            showExitDialog()
        } else {
            openAiModeOrGuide()
        }
    }

    /**
     * Only result 1 finishes the hosting activity. Any other result leaves the screen as it is.
     */
    private fun showExitDialog() {
        DialogHelper.showExitDialog(requireContext()) { result ->
            if (result == 1) {
                activity?.finish()
            }
        }
    }

    private fun setupTabs() {
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // Read when the navigator builds its views, so tabTitles must already hold its five
            // titles at that point.
            override fun getCount(): Int = tabTitles.size

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context).apply {
                    // The underline is 2 dp high, with 2 dp rounded ends, converted to pixels.
                    lineHeight = SizeUtils.dp2px(2.0f).toFloat()
                    roundRadius = SizeUtils.dp2px(2.0f).toFloat()
                    setColors(ColorUtils.getColor(R.color.colorPrimary))
                }
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ClipPagerTitleView(context).apply {
                    // Unselected text is grey. As the indicator passes over a title, it is painted
                    // in the primary color.
                    text = tabTitles[index]
                    setTextColor(Color.parseColor("#6E6E6E"))
                    setClipColor(ColorUtils.getColor(R.color.colorPrimary))
                    textSize = SizeUtils.dp2px(14.0f).toFloat()
                    // The tapped index picks the matching activator, and the indicator then moves
                    // to that index. refreshModeUi selects the same index for the resulting mode.
                    setOnClickListener {
                        when (index) {
                            0 -> {
                                AnalyticsManager.trackClick(pageTag, "image_clapHands")
                                activateClapMode()
                            }
                            1 -> {
                                AnalyticsManager.trackClick(pageTag, "image_touch")
                                activateTouchMode()
                            }
                            2 -> {
                                AnalyticsManager.trackClick(pageTag, "image_battery")
                                activateBatteryMode()
                            }
                            3 -> {
                                AnalyticsManager.trackClick(pageTag, "image_pocket")
                                activatePocketMode()
                            }
                            4 -> {
                                AnalyticsManager.trackClick(pageTag, "image_sound")
                                activateSoundMode()
                            }
                        }
                        indicatorHelper.handlePageSelected(index)
                    }
                }
                return titleView
            }
        }
        // The navigator must be set on the view before the helper is attached to it.
        viewBinding.magicIndicator.navigator = commonNavigator
        indicatorHelper.attachMagicIndicator(viewBinding.magicIndicator)
    }

    /**
     * This gating is shared by all five activators. With the remote reward flag on, switching
     * needs a rewarded ad until the per-mode counter reaches rewardAdNum, and after that it is
     * free. Example: with rewardAdNum 2 and "clap_on" at 0, the first two switches each go through
     * the dialog and the ad, and the third switches at once. With the flag off, every switch shows
     * an interstitial.
     */
    private fun activateClapMode() {
        val config = RemoteConfigHelper
        if (config.isRewardAdClapToFind) {
            val current = AppSettingsStore.getIntValue("clap_on")
            if (current < config.rewardAdNum) {
                DialogHelper.showShareOrAdDialog(requireContext(), 2) { onClapIconShown(it) }
                return
            }
            // isActive is cleared before refreshModeUi, because refreshModeUi only stops the other
            // services when isActive is false.
            mode = 3
            isActive = false
            refreshModeUi()
        } else {
            mode = 3
            isActive = false
            // mode is set first because loadModeAd picks its interstitial from it.
            loadModeAd()
            refreshModeUi()
        }
    }

    /**
     * The dialog's result is ignored, so any answer leads on to the rewarded ad. The mode only
     * changes inside the ad's callback.
     */
    private fun onClapIconShown(result: Int) {
        showRewardedAd(RemoteConfigHelper.rewardAdConfig.homeIcon) { onClapModeCommitted() }
    }

    /**
     * The counter is raised only here, after the rewarded ad's callback, so a dialog that is
     * closed without the ad does not count.
     */
    private fun onClapModeCommitted() {
        val next = AppSettingsStore.getIntValue("clap_on") + 1
        AppSettingsStore.setIntValue(next, "clap_on")
        mode = 3
        isActive = false
        refreshModeUi()
    }

    /**
     * Same gating as activateClapMode, with the "pocket_on" counter and mode 1.
     */
    private fun activatePocketMode() {
        val config = RemoteConfigHelper
        if (config.isRewardAdPocketMode) {
            val current = AppSettingsStore.getIntValue("pocket_on")
            if (current < config.rewardAdNum) {
                DialogHelper.showShareOrAdDialog(requireContext(), 2) { onPocketIconShown(it) }
                return
            }
            mode = 1
            isActive = false
            refreshModeUi()
        } else {
            mode = 1
            isActive = false
            loadModeAd()
            refreshModeUi()
        }
    }

    private fun onPocketIconShown(result: Int) {
        showRewardedAd(RemoteConfigHelper.rewardAdConfig.homeIcon) { onPocketModeCommitted() }
    }

    private fun onPocketModeCommitted() {
        val next = AppSettingsStore.getIntValue("pocket_on") + 1
        AppSettingsStore.setIntValue(next, "pocket_on")
        mode = 1
        isActive = false
        refreshModeUi()
    }

    /**
     * Same gating as activateClapMode, with the "touch_on" counter and mode 2.
     */
    private fun activateTouchMode() {
        val config = RemoteConfigHelper
        if (config.isRewardAdDontTouch) {
            val current = AppSettingsStore.getIntValue("touch_on")
            if (current < config.rewardAdNum) {
                DialogHelper.showShareOrAdDialog(requireContext(), 2) { onTouchIconShown(it) }
                return
            }
            mode = 2
            isActive = false
            refreshModeUi()
        } else {
            mode = 2
            isActive = false
            loadModeAd()
            refreshModeUi()
        }
    }

    private fun onTouchIconShown(result: Int) {
        showRewardedAd(RemoteConfigHelper.rewardAdConfig.homeIcon) { onTouchModeCommitted() }
    }

    private fun onTouchModeCommitted() {
        val next = AppSettingsStore.getIntValue("touch_on") + 1
        AppSettingsStore.setIntValue(next, "touch_on")
        mode = 2
        isActive = false
        refreshModeUi()
    }

    /**
     * Same gating as activateClapMode, with the "battery_on" counter and mode 5.
     */
    private fun activateBatteryMode() {
        val config = RemoteConfigHelper
        if (config.isRewardAdBatteryNotifier) {
            val current = AppSettingsStore.getIntValue("battery_on")
            if (current < config.rewardAdNum) {
                DialogHelper.showShareOrAdDialog(requireContext(), 2) { onBatteryIconAdShown(it) }
                return
            }
            mode = 5
            isActive = false
            refreshModeUi()
        } else {
            mode = 5
            isActive = false
            loadModeAd()
            refreshModeUi()
        }
    }

    private fun onBatteryIconAdShown(result: Int) {
        showRewardedAd(RemoteConfigHelper.rewardAdConfig.homeIcon) { onBatteryModeCommitted() }
    }

    private fun onBatteryModeCommitted() {
        val next = AppSettingsStore.getIntValue("battery_on") + 1
        AppSettingsStore.setIntValue(next, "battery_on")
        mode = 5
        isActive = false
        refreshModeUi()
    }

    /**
     * Same gating as activateClapMode, with the "sound_on" counter and mode 4.
     */
    private fun activateSoundMode() {
        val config = RemoteConfigHelper
        if (config.isRewardAdVoicePasscode) {
            val current = AppSettingsStore.getIntValue("sound_on")
            if (current < config.rewardAdNum) {
                DialogHelper.showShareOrAdDialog(requireContext(), 2) { onSoundIconShown(it) }
                return
            }
            mode = 4
            isActive = false
            refreshModeUi()
        } else {
            mode = 4
            isActive = false
            loadModeAd()
            refreshModeUi()
        }
    }

    private fun onSoundIconShown(result: Int) {
        showRewardedAd(RemoteConfigHelper.rewardAdConfig.homeIcon) { onSoundModeCommitted() }
    }

    private fun onSoundModeCommitted() {
        val next = AppSettingsStore.getIntValue("sound_on") + 1
        AppSettingsStore.setIntValue(next, "sound_on")
        mode = 4
        isActive = false
        refreshModeUi()
    }

    /**
     * Restarts all four mode services whatever the current mode. startServicesFromAll starts
     * MonitoringService separately before this runs.
     */
    private fun restartAllServices() {
        PhoneFinderService.restart(requireContext())
        SoundService.restart(requireContext())
        GyroscopeService.restart(requireContext())
        BatteryService.restart(requireContext())
    }

    /**
     * The first-visit flag is cleared before the permission request. The notification permission
     * is then asked for once, and MonitoringService is started only from the request's callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsManager.trackEvent("arriveHomePage")
        if (AppSettingsStore.isFirstToHomePage) {
            AppSettingsStore.isFirstToHomePage = false
            PermissionHelper.requestNotificationPermission(requireContext()) {
                MonitoringService.start(requireContext())
            }
        }
    }

    private fun setupSettingsIcon() {
        viewBinding.icSetting.setThrottledClick(pageTag) { _ ->
            openSettingsFragment()
        }
        // Focus and selection on the title are what a TextView needs for a marquee ellipsize to
        // scroll, if its layout sets one.
        viewBinding.tvTitle.requestFocus()
        viewBinding.tvTitle.isSelected = true
    }

    /**
     * In battery mode, an active state is dropped when the stored list parses but has no item
     * switched on. Example: three items, all with switch false, give an empty filter, so
     * BatteryService is stopped. A list that fails to parse leaves the state active. If still
     * active, the notification, monitoring and record-audio chain ends in restartAllServices.
     */
    private fun refreshActiveState() {
        if (isActive && mode == 5) {
            val config = GsonUtils.fromJson(AppSettingsStore.batteryList, CreateServiceList::class.java)
            val active = config?.list?.filter { it.switch }
            if (active != null && active.isEmpty()) {
                isActive = false
                BatteryService.stop(requireContext())
            }
        }
        updateActiveLayout()
        if (isActive) {
            PermissionHelper.requestNotificationPermission(requireContext()) {
                startServicesFromAll()
            }
        }
    }

    /**
     * First step of the voice-passcode start chain: notification permission, then
     * MonitoringService, then record-audio permission. The chain ends in
     * startVoicePasswordService.
     */
    private fun startVoicePasscodeWithPermission() {
        PermissionHelper.requestNotificationPermission(requireContext()) { startMonitoringThenVoicePassword() }
    }

    private fun startMonitoringThenVoicePassword() {
        MonitoringService.start(requireContext())
        PermissionHelper.requestRecordAudioPermission(requireContext()) { startVoicePasswordService() }
    }

    /**
     * Marks the mode active before starting SoundService, so the layout and the stored flag
     * already show it as on.
     */
    private fun startVoicePasswordService() {
        isActive = true
        if (isVisible) {
            updateActiveLayout()
        }
        SoundService.start(requireContext())
    }

    /**
     * Updates the state and the layout before stopping the service. refreshModeUi also calls this
     * when leaving clap mode, which persists isActive as a side effect.
     */
    private fun stopClapService() {
        isActive = false
        updateActiveLayout()
        PhoneFinderService.stop(requireContext())
    }

    /**
     * Only shows the clap tip dialog. Its callback does nothing.
     */
    private fun onBackToHome(msg: String?) {
        DialogHelper.showClapTipDialog(requireContext()) {}
    }

    /**
     * Throttles the alarm sound to once per 2000 ms. Example: events at 0, 1500 and 2100 ms play
     * at 0 and 2100 ms.
     */
    private fun onBattery(msg: String?) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= 2000) {
            SoundPlayManager.start(requireContext())
            lastClickTime = now
        }
    }

    /**
     * Starts battery monitoring only when nothing is active. It also needs at least one enabled
     * item, and isNullOrEmpty covers a list that fails to parse. The mode number is not changed
     * here.
     */
    private fun onBatteryStart(msg: String?) {
        if (!isActive) {
            val config = GsonUtils.fromJson(AppSettingsStore.batteryList, CreateServiceList::class.java)
            val enabled = config?.list?.filter { it.switch }
            if (!enabled.isNullOrEmpty()) {
                isActive = true
                if (isVisible) {
                    updateActiveLayout()
                }
                BatteryService.start(requireContext())
            }
        }
    }

    /**
     * Takes the mode from the store and forces it active. Because isActive is true, refreshModeUi
     * stops no services, and updateActiveLayout then replaces its off image with the on image.
     */
    private fun onCommuting(msg: String?) {
        mode = AppSettingsStore.function
        isActive = true
        refreshModeUi()
        updateActiveLayout()
    }

    /**
     * Throttled by 2 s. When AppUtils.isAppForeground fails, the sound plays but lastClickTime isn't updated, so no
     * throttle window starts.
     */
    private fun onToTouch(msg: String?) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= 2000) {
            if (!AppUtils.isAppForeground(requireContext().packageName)) {
                SoundPlayManager.start(requireContext())
                return
            }
            SoundPlayManager.start(requireContext())
            // The TouchEvent key is posted 100 ms later, and the screen opened here always gets
            // type "pocket", whatever the current mode.
            LiveEventBus.get<String>("TouchEvent").postDelay("", 100L)
            navigateFromFragment(R.id.dontTouchPhoneFragment, Bundle().apply {
                putString("type", "pocket")
            })
            lastClickTime = now
        }
    }

    private fun onShowAiMode(msg: String?) {
        checkModeAccess(2)
    }

    private fun onClapEvent(msg: String?) {
        stopClapService()
    }

    /**
     * Changes only the state, the layout and the stored flag. No service is stopped here.
     */
    private fun onFinish(msg: String?) {
        isActive = false
        updateActiveLayout()
    }

    private fun openSettingsFragment() {
        navigateFromFragment(R.id.settingsFragment)
    }

    /**
     * The four setting dialogs pass their own numbers, 1 here and 2, 3 and 4 below. Each passes a
     * callback that opens the matching screen.
     */
    private fun openSensitivity(view: View?) {
        DialogHelper.showSettingDialog(requireContext(), 1) { openSettingsFragment() }
    }

    private fun openSoundFragment() {
        navigateFromFragment(R.id.soundFragment)
    }

    private fun openFlashLightFragment() {
        navigateFromFragment(R.id.flashLightFragment)
    }

    private fun openVibrationFragment() {
        navigateFromFragment(R.id.vibrationFragment)
    }

    /**
     * The destination gets the mode number (1 to 5) as "type", not the tab index.
     */
    private fun openUseFragment(view: View?) {
        val tab = mode
        navigateFromFragment(R.id.useFragment, Bundle().apply { putInt("type", tab) })
    }

    /**
     * Both event names are worked out before the toggle, so they describe the state at the moment
     * of the tap. Example: tapping while inactive in mode 3 logs "tapToActive" and
     * "ClapToFind_TapToActive".
     */
    private fun onActiveViewClick(v: View?) {
        val state = if (isActive) "tapToInactive" else "tapToActive"
        val functionState = when (mode) {
            1 -> if (isActive) "PocketMode_TapToInactive" else "PocketMode_TapToActive"
            2 -> if (isActive) "DontTouch_TapToInactive" else "DontTouch_TapToActive"
            3 -> if (isActive) "ClapToFind_TapToInactive" else "ClapToFind_TapToActive"
            4 -> if (isActive) "VoicePasscode_TapToInactive" else "VoicePasscode_TapToActive"
            5 -> if (isActive) "BatteryNotifier_tapToInactive" else "BatteryNotifier_tapToActive"
            else -> ""
        }
        AnalyticsManager.trackEvent(state)
        AnalyticsManager.trackEvent(functionState)

        toggleCurrentMode()
    }

    private fun openSoundSettings(view: View?) {
        DialogHelper.showSettingDialog(requireContext(), 2) { openSoundFragment() }
    }

    private fun openFlashLight(view: View?) {
        DialogHelper.showSettingDialog(requireContext(), 3) { openFlashLightFragment() }
    }

    private fun openVibration(view: View?) {
        DialogHelper.showSettingDialog(requireContext(), 4) { openVibrationFragment() }
    }

    /**
     * The interstitial is requested and the screen changes at once, without waiting for the ad.
     */
    private fun onBatteryNotifierClick(view: View?) {
        showInterstitialAd(RemoteConfigHelper.interstitialAdConfig.setBatteryNotifier, true)
        navigateFromFragment(R.id.batteryNotifierFragment)
    }

    /**
     * While a mode is active, a toast is shown instead of opening the passcode setup.
     */
    private fun onVoicePasscodeClick(view: View?) {
        if (!(isActive)) {
            showInterstitialAd(RemoteConfigHelper.interstitialAdConfig.enterVoicePasscode, true)
            navigateFromFragment(R.id.chooseFragment)
        } else {
            ToastUtils.showShort(getString(R.string.password_tips))
        }
    }

    /**
     * An active AI mode opens its screen directly. Otherwise a remote flag picks between a
     * rewarded ad, behind the share-or-ad dialog, and an interstitial followed at once by starting
     * AI mode.
     */
    private fun onAiIconClick(v: View?) {
        if (ActionHelper.isAiModeActive()) {
            navigateFromFragment(R.id.aiModeFragment)
        } else {
            val config = RemoteConfigHelper
            if (config.homeAimodeAdType) {
                DialogHelper.showShareOrAdDialog(requireContext(), 2) { onAiIconAdShown(it) }
            } else {
                showInterstitialAd(config.interstitialAdConfig.homeAiGet, true)
                AppSettingsStore.setAiModeTime(ActionHelper.calcAiModeTime(config.aiModeTime))
                AppSettingsStore.isAiModeChecked = true
                navigateFromFragment(R.id.aiModeFragment)
            }
        }
    }

    /**
     * The dialog's result is ignored, and AI mode starts only from the rewarded ad's callback.
     */
    private fun onAiIconAdShown(result: Int) {
        showRewardedAd(RemoteConfigHelper.rewardAdConfig.homeAiIcon) { activateAiMode() }
    }

    /**
     * Unlike openAiModeDirect, this path also resets CountDownManager to the new end time.
     */
    private fun activateAiMode() {
        AppSettingsStore.setAiModeTime(ActionHelper.calcAiModeTime(RemoteConfigHelper.aiModeTime))
        CountDownManager.resetRemainingMillis()
        AppSettingsStore.isAiModeChecked = true
        navigateFromFragment(R.id.aiModeFragment)
    }

    /**
     * Uses the activity rather than a plain context, as the dialog helper's parameter asks for.
     */
    private fun openPayment(v: View?) {
        DialogHelper.showGooglePayDialog(requireActivity())
    }

    /**
     * The flag is reset to false before the service is stopped, so the same true value is not
     * handled again.
     */
    private fun onStopPhoneFinder(value: Boolean) {
        if (value) {
            ViewModels.appViewModel.stopPhoneFinderEvent.value = false
            stopClapService()
        }
    }

    private fun onStopSound(value: Boolean) {
        if (value) {
            ViewModels.appViewModel.stopSoundEvent.value = false
            stopSoundService()
        }
    }

    private fun onStopGyroscope(value: Boolean) {
        if (value) {
            ViewModels.appViewModel.stopGyroscopeEvent.value = false
            stopGyroscopeService()
        }
    }

    /**
     * 0 means no change. Any other value is consumed (reset to 0), also when it names the mode
     * already shown. A new mode is shown as a tab switch shows it: inactive, with its title,
     * tab and image, and refreshModeUi stops the other modes' services.
     */
    private fun onFunctionChanged(newMode: Int) {
        if (newMode > 0) {
            ViewModels.appViewModel.currentFunction.value = 0
            if (mode != newMode) {
                mode = newMode
                hideActiveUi()
                refreshModeUi()
            }
        }
    }

    /**
     * Unlike updateActiveLayout, this neither checks isVisible nor writes isActive to the store.
     * In mode 2, refreshModeUi calls nothing that writes it, so the stored flag keeps its earlier
     * value.
     */
    private fun hideActiveUi() {
        isActive = false
        viewBinding.apply {
            lottieRipple.visibility = View.GONE
            lottieClick.visibility = View.VISIBLE
        }
    }

    /**
     * First step of the clap start chain: notification permission, then MonitoringService, then
     * record-audio permission. The chain ends in startClapFindAfterGrant.
     */
    private fun requestPermissionAndStart() {
        PermissionHelper.requestNotificationPermission(requireContext()) {
            startMonitoringAndPhoneFinder()
        }
    }

    private fun startMonitoringAndPhoneFinder() {
        MonitoringService.start(requireContext())
        PermissionHelper.requestRecordAudioPermission(requireContext()) {
            startClapFindAfterGrant()
        }
    }

    /**
     * After the service starts, the interstitial is requested and the clap screen opens straight
     * away.
     */
    private fun startClapFindAfterGrant() {
        isActive = true
        if (isVisible) {
            updateActiveLayout()
        }
        PhoneFinderService.start(requireContext())
        showInterstitialAd(RemoteConfigHelper.interstitialAdConfig.homeClapOpen, true)
        navigateFromFragment(R.id.ClapOpenFragment)
    }

    /**
     * Clears the state and the layout before stopping SoundService. refreshModeUi also calls this
     * when leaving voice mode.
     */
    private fun stopSoundService() {
        isActive = false
        updateActiveLayout()
        SoundService.stop(requireContext())
    }

    /**
     * Only the toggle paths use this. refreshModeUi stops GyroscopeService directly, without
     * touching the state.
     */
    private fun stopGyroscopeService() {
        isActive = false
        updateActiveLayout()
        GyroscopeService.stop(requireContext())
    }

    /**
     * Returns before persisting when the view isn't visible, so isActive is written to the store
     * only from here. The click hint's start margin is -180 on wide layouts and -60 otherwise,
     * passed through SizeUtils.dp2px.
     */
    private fun updateActiveLayout() {
        if (!isVisible) return
        val layoutParams = viewBinding.lottieClick.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart = SizeUtils.dp2px(if (ActionHelper.needsWideMargin(requireContext())) -180.0f else -60.0f)
        viewBinding.lottieClick.layoutParams = layoutParams
        if (isActive) {
            viewBinding.lottieRipple.visibility = View.VISIBLE
            viewBinding.lottieClick.visibility = View.GONE
        } else {
            viewBinding.lottieRipple.visibility = View.GONE
            viewBinding.lottieClick.visibility = View.VISIBLE
        }
        // A mode outside 1 to 5 leaves the image unchanged.
        when (mode) {
            1 -> viewBinding.activeView.setImageResource(if (isActive) R.drawable.ic_pocket_on else R.drawable.ic_pocket_off)
            2 -> viewBinding.activeView.setImageResource(if (isActive) R.drawable.ic_touch_on else R.drawable.ic_touch_off)
            3 -> viewBinding.activeView.setImageResource(if (isActive) R.drawable.ic_clap_on else R.drawable.ic_clap_off)
            4 -> viewBinding.activeView.setImageResource(if (isActive) R.drawable.ic_sound_on else R.drawable.ic_sound_off)
            5 -> if (isActive) viewBinding.activeView.setImageResource(R.drawable.ic_battery_on) else viewBinding.activeView.setImageResource(
                R.drawable.ic_battery_off
            )
        }
        AppSettingsStore.isActive = isActive
    }

    /**
     * Persists the mode first. It always sets the off image, so a caller that is already active
     * must follow with updateActiveLayout, as onCommuting does. Only mode 4 shows the sound card,
     * and only mode 5 shows the battery card.
     */
    private fun refreshModeUi() {
        AppSettingsStore.function = mode
        when (mode) {
            1 -> {
                // Mode 1 maps to tab 3. The stop block below also stops GyroscopeService, the
                // service mode 1's own toggle stops.
                indicatorHelper.handlePageSelected(3)
                viewBinding.apply {
                    activeView.setImageResource(R.drawable.ic_pocket_off)
                    tvTitle.text = getString(R.string.anti_theft)
                    cardViewSound.visibility = View.GONE
                    cardViewBattery.visibility = View.GONE
                }
                if (!isActive) {
                    stopClapService()
                    stopSoundService()
                    GyroscopeService.stop(requireContext())
                    BatteryService.stop(requireContext())
                }
            }

            2 -> {
                // Mode 2 has no stop block, so services started by other modes keep running after
                // a switch to it.
                indicatorHelper.handlePageSelected(1)
                viewBinding.apply {
                    activeView.setImageResource(R.drawable.ic_touch_off)
                    tvTitle.text = getString(R.string.dont_touch)
                    cardViewSound.visibility = View.GONE
                    cardViewBattery.visibility = View.GONE
                }
            }

            3 -> {
                indicatorHelper.handlePageSelected(0)
                viewBinding.apply {
                    activeView.setImageResource(R.drawable.ic_clap_off)
                    tvTitle.text = getString(R.string.clap_to_find)
                    cardViewSound.visibility = View.GONE
                    cardViewBattery.visibility = View.GONE
                }
                // Skipped while active, for example when onCommuting restores a running mode.
                if (!isActive) {
                    stopSoundService()
                    GyroscopeService.stop(requireContext())
                    BatteryService.stop(requireContext())
                }
            }

            4 -> {
                indicatorHelper.handlePageSelected(4)
                viewBinding.apply {
                    activeView.setImageResource(R.drawable.ic_sound_off)
                    tvTitle.text = getString(R.string.voice_passcode)
                    cardViewSound.visibility = View.VISIBLE
                    cardViewBattery.visibility = View.GONE
                }
                if (!isActive) {
                    stopClapService()
                    GyroscopeService.stop(requireContext())
                    BatteryService.stop(requireContext())
                }
            }

            5 -> {
                indicatorHelper.handlePageSelected(2)
                viewBinding.apply {
                    activeView.setImageResource(R.drawable.ic_battery_off)
                    tvTitle.text = getString(R.string.battery_notifier)
                    cardViewSound.visibility = View.GONE
                    cardViewBattery.visibility = View.VISIBLE
                }
                if (!isActive) {
                    stopClapService()
                    stopSoundService()
                    GyroscopeService.stop(requireContext())
                }
            }

        }
    }

    /**
     * activateCount rises on every tap-to-activate, before any permission or network check.
     * checkModeAccess's activateCount < 3 test reads it. Example: the third such tap makes it 3.
     */
    private fun toggleCurrentMode() {
        if (!isActive) {
            AppSettingsStore.activateCount = AppSettingsStore.activateCount + 1
        }
        when (mode) {
            // Modes 1 and 2 start no service here. Activating them opens dontTouchPhoneFragment
            // with type "pocket" or "touch". Turning mode 1 off stops GyroscopeService, and
            // turning mode 2 off stops nothing.
            1 -> {
                if (!isActive) {
                    isActive = true
                    navigateFromFragment(R.id.dontTouchPhoneFragment, Bundle().apply {
                        putString("type", "pocket")
                    })
                    updateActiveLayout()
                } else {
                    isActive = false
                    updateActiveLayout()
                    GyroscopeService.stop(requireContext())
                }
            }

            2 -> {
                if (!isActive) {
                    isActive = true
                    navigateFromFragment(R.id.dontTouchPhoneFragment, Bundle().apply {
                        putString("type", "touch")
                    })
                    updateActiveLayout()
                } else {
                    isActive = false
                    updateActiveLayout()
                }

            }

            3 -> {
                // Without record-audio permission, the request's callback repeats this branch
                // through onClapPermissionGranted, and the current tap does nothing more.
                if (!PermissionEnum.RECORDING.isGranted(requireContext())) {
                    PermissionHelper.requestPermission(requireContext(), "android.permission.RECORD_AUDIO") { onClapPermissionGranted() }
                    return
                }
                if (isActive) {
                    stopClapService()
                } else {
                    requestPermissionAndStart()
                    maybeShowRatingDialog()
                }
            }

            4 -> {
                // Voice passcode requires NetworkUtils.isConnected() and at least one activity answering
                // RECOGNIZE_SPEECH. Otherwise only a toast shows and nothing starts.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(getString(R.string.network))
                    return
                }
                val packages = requireContext().packageManager.queryIntentActivities(Intent("android.speech.action.RECOGNIZE_SPEECH"), 0)
                if (packages.size == 0) {
                    ToastUtils.showShort(getString(R.string.text_tips))
                    return
                }
                // Runs after the network and recognizer checks, so the permission is only asked
                // for when voice passcode could work.
                if (!PermissionEnum.RECORDING.isGranted(requireContext())) {
                    PermissionHelper.requestPermission(requireContext(), "android.permission.RECORD_AUDIO") { startVoicePasscodeFlow() }
                    return
                }
                startVoicePasscodeFlow()
            }

            5 -> {
                // A missing or empty list opens the setup screen instead. Otherwise every item is
                // switched on and saved before the service starts. Example: three items with one
                // on become three on.
                if (!isActive) {
                    val config = GsonUtils.fromJson(AppSettingsStore.batteryList, CreateServiceList::class.java)
                    val items = config?.list
                    if (config == null || items.isNullOrEmpty()) {
                        navigateFromFragment(R.id.batteryNotifierFragment)
                        return
                    }
                    items.forEach { it.switch = true }
                    val json = Gson().toJson(config)
                    AppSettingsStore.batteryList = json
                    isActive = true
                    if (isVisible) {
                        updateActiveLayout()
                    }
                    BatteryService.start(requireContext())
                } else {
                    isActive = false
                    updateActiveLayout()
                    BatteryService.stop(requireContext())
                }
            }
        }
    }

    /**
     * Reads isActive when the permission callback runs, not when the tap happened.
     */
    private fun onClapPermissionGranted() {
        if (isActive) {
            stopClapService()
        } else {
            requestPermissionAndStart()
            maybeShowRatingDialog()
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so without a saved phrase the user is sent to
     * choose one, whatever the active state.
     */
    private fun startVoicePasscodeFlow() {
        if (TextUtils.isEmpty(AppSettingsStore.speechText)) {
            navigateFromFragment(R.id.chooseFragment)
        } else if (isActive) {
            stopSoundService()
        } else {
            startVoicePasscodeWithPermission()
        }
    }

    /**
     * The sound type is applied only from the rewarded ad's callback.
     */
    private fun selectHomeSoundType(
        soundTypeAdapter: SoundTypeSmAdapter,
        item: SoundTypeEnum,
    ) {
        showRewardedAd(RemoteConfigHelper.rewardAdConfig.homeSoundType) {
            applySoundType(item, soundTypeAdapter)
        }
    }

    private fun ignoreSoundSelected(item: SoundTypeEnum) {
    }

    private fun noOpAction() {
    }

    /**
     * The type is stored and the adapter's selection updated before the preview opens.
     */
    private fun applySoundType(item: SoundTypeEnum, soundTypeAdapter: SoundTypeSmAdapter) {
        AppSettingsStore.soundType = item
        soundTypeAdapter.selectType(item)
        navigateFromFragment(R.id.soundTypePreviewFragment, Bundle().apply { putParcelable("item", item) })
    }

    /**
     * Shows the rating dialog, and no ad. The check counter is bumped and
     * saved on every call, before any other test. The dialog needs the app not yet rated and at
     * least 2 checks. After that it depends on the times already shown: 0 always qualifies, 1
     * qualifies any day, 2 needs at least one day since the last showing, and 3 or more need 3
     * days. Example: a first call stores checkCount 1 and shows nothing; the second call with
     * shownCount 0 shows it.
     */
    private fun maybeShowRatingDialog() {
        val now = System.currentTimeMillis()
        val rated = AppSettingsStore.isRated
        val checkCount = AppSettingsStore.ratingDialogCheckCount + 1
        val shownCount = AppSettingsStore.ratingDialogShownCount
        val lastShownTime = AppSettingsStore.ratingDialogShownTime
        val daySinceLast = DateTimeUtils.daysBetween(lastShownTime, now)
        AppSettingsStore.ratingDialogCheckCount = checkCount
        if (!rated && checkCount >= 2 && (shownCount == 0 || (shownCount == 1 && daySinceLast >= 0) || (shownCount == 2 && daySinceLast > 0) || (shownCount > 2 && daySinceLast >= 3))) {
            DialogHelper.showRatingDialog(requireContext()) { num ->
                reshowRatingBar(num)
            }
            AppSettingsStore.ratingDialogShownTime = now
            AppSettingsStore.ratingDialogShownCount = shownCount + 1
        }
    }

    /**
     * The rating value is ignored. Passing true skips showRatingBar's day check.
     */
    private fun reshowRatingBar(num: Int) {
        showRatingBar(true)
    }

    /**
     * The loaded flag is unused. The guard covers an ad callback that arrives after the fragment
     * is detached. The banner is set up with a callback that binds the native ad again.
     */
    private fun onNativeAdResult(config: CustomNativeAdConfig, loaded: Boolean) {
        if (!isAdded || context == null) {
            return
        }
        val inst = RemoteConfigHelper
        initBannerAd(inst.bannerAdConfig.home, viewBinding.bannerAdView) {
            bindNativeAdView(config)
        }
    }

    /**
     * Checks view rather than context, because the next line touches the binding.
     */
    private fun bindNativeAdView(config: CustomNativeAdConfig) {
        if (!isAdded || view == null) {
            return
        }
        AdHelper.loadNativeAd(viewBinding.nativeAdView, requireContext(), pageTag, config)
    }

    /**
     * A mode outside 1 to 5 shows no interstitial.
     */
    private fun loadModeAd() {
        viewBinding.apply {
            when (mode) {
                1 -> {
                    showInterstitialAd(RemoteConfigHelper.interstitialAdConfig.pocketMode, true)
                }

                2 -> {
                    showInterstitialAd(RemoteConfigHelper.interstitialAdConfig.dontTouch, true)

                }

                3 -> {
                    showInterstitialAd(RemoteConfigHelper.interstitialAdConfig.clapFindPhone, true)
                }

                4 -> {
                    showInterstitialAd(RemoteConfigHelper.interstitialAdConfig.voicePasscode, true)
                }

                5 -> {
                    showInterstitialAd(RemoteConfigHelper.interstitialAdConfig.batteryNotifier, true)
                }

            }
        }

    }

    // Copies the picked audio into the custom sound file
    private val audioPickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            val filePath = FileUtils.getFilePath(requireContext(), "custom/sound.mp3")
            // The copy always goes to the same relative path. uri is null when the picker is
            // cancelled, and it is passed on unchanged.
            val copied = FileUtils.copyUriToFile(requireContext(), uri, filePath)
            // The adapter gets whatever the copy returns.
            soundTypeAdapterLazy.selectCustom(copied)
        }

    /**
     * Skips the launch when the fragment is not added, since the picker needs an attached host.
     */
    private fun pickCustomAudioAction() {
        if (isAdded) {
            audioPickerLauncher.launch("audio/*")
        }
    }

    private fun requestMediaAudioPermission() {
        if (!isAdded) return
        // Asks for READ_MEDIA_AUDIO and opens the audio picker from the request's callback.
        PermissionHelper.requestPermission(requireContext(), "android.permission.READ_MEDIA_AUDIO") { pickCustomAudioAction() }
    }

    private fun openMemeSounds() {
        navigateFromFragment(R.id.memeSoundsFragment)
    }

    /**
     * MonitoringService starts before the record-audio request, and the four mode services start
     * only from its callback.
     */
    private fun startServicesFromAll() {
        MonitoringService.start(requireContext())
        PermissionHelper.requestRecordAudioPermission(requireContext()) { restartAllServices() }
    }

    /**
     * Banner ads are set up here. The native type is handled in onResume instead.
     */
    override fun onAdsInitialized() {
        val inst = RemoteConfigHelper
        if (inst.homeAdType == "banner") {
            initBannerAd(inst.bannerAdConfig.home, viewBinding.bannerAdView)
        }
    }

    private fun openSoundPreview(
        adapter: SoundTypeSmAdapter,
        position: Int,
        isSuccess: Boolean,
    ) {
        // The selection is updated before the item is read, and the adapter's success flag is
        // passed on to the preview.
        adapter.updateSelection(position)
        val item = adapter.getItem(position)
        navigateFromFragment(R.id.soundTypePreviewFragment, Bundle().apply {
            putParcelable("item", item)
            putBoolean("isSuccess", isSuccess)
        })
    }

    private fun setupSoundList() {
        val tabTypes = SoundTypeEnum.getList()
        soundTypeAdapterLazy.apply {
            submitList(tabTypes)
            selectType(AppSettingsStore.soundType)
            // Confirming a type goes through a rewarded ad. A request callback goes through an
            // interstitial and then runs the adapter's completion.
            setOnSelectListener { position, isSuccess ->
                openSoundPreview(this, position, isSuccess)
            }
            setOnCustomAction {
                requestMediaAudioPermission()
            }
            setOnMemeAction {
                openMemeSounds()
            }
            setOnItemClick {
                ignoreSoundSelected(it)
            }
            setOnInputAction {
                noOpAction()
            }
            setOnConfirmAction { item, _ ->
                selectHomeSoundType(this, item)
            }
            setOnRequestAction { onInterstitialAdComplete, _ ->
                showInterstitialThen(onInterstitialAdComplete)
            }
        }
        // A three-column grid. getSoundTypeAdapter returns the same lazy instance configured
        // above.
        viewBinding.soundsRv.setupRecyclerView(
            GridLayoutManager(requireContext(), 3),
            getSoundTypeAdapter(),
            false
        )
    }

    /**
     * The completion is called right after the ad is requested, without waiting for the ad.
     */
    private fun showInterstitialThen(onInterstitialAdComplete: () -> Unit) {
        showInterstitialAd(RemoteConfigHelper.interstitialAdConfig.homeSoundTypeGet, true)
        onInterstitialAdComplete()
    }

    private fun bindClickListeners() {
        viewBinding.apply {
            tvSensitivity.setThrottledClick(pageTag) { v ->
                openSensitivity(v)
            }
            tvSound.setThrottledClick(pageTag) { v ->
                openSoundSettings(v)
            }
            tvFlash.setThrottledClick(pageTag) { v ->
                openFlashLight(v)
            }
            tvVibration.setThrottledClick(pageTag) { v ->
                openVibration(v)
            }
            // The title uses a plain click listener, so it is not throttled like its neighbours.
            tvTitle.setOnClickListener { v ->
                openUseFragment(v)
            }
            tvUse.setThrottledClick(pageTag) { v ->
                openUseFragment(v)
            }
            icAi.setThrottledClick(pageTag) { v ->
                onAiIconClick(v)
            }
            imagePay.setThrottledClick(pageTag) { v ->
                openPayment(v)
            }
            cardViewSound.setThrottledClick(pageTag) { v ->
                onVoicePasscodeClick(v)
            }
            cardViewBattery.setThrottledClick(pageTag) { v ->
                onBatteryNotifierClick(v)
            }
            // The central toggle is debounced for 1000 ms, so a double tap cannot switch it on and
            // off at once.
            ClickUtils.applySingleDebouncing(activeView, 1000L) { v ->
                onActiveViewClick(v)
            }
        }

    }

    private fun showRatingBar(isShow: Boolean) {
        val now = System.currentTimeMillis()
        val rated = AppSettingsStore.isRated
        val shownCount = AppSettingsStore.ratingDialogShownCount
        val lastTipsTime = AppSettingsStore.ratingTipsShownTime
        val daysSinceLastTips = DateTimeUtils.daysBetween(lastTipsTime, now)
        // Shown only to users who have already rated and have seen the dialog at least once. It
        // also needs either a forced call or a day count since the last tips time other than 0.
        // Example: tips dismissed earlier today give 0, so initView's call shows nothing.
        if (rated && shownCount > 0 && (isShow || daysSinceLastTips != 0L)) {
            if (!isVisible) return
            viewBinding.layoutRating.apply {
                root.visibility = View.VISIBLE
                ratingBar.setOnRatingListener(object : RatingBarView.OnRatingListener {
                    override fun onRating(i: Int) {
                        // Ratings of 4 or 5 open the store listing and hide the bar. Lower ratings
                        // open the rating dialog, whose callback decides whether the bar stays.
                        if (i >= 4) {
                            ActionHelper.openAppStore(requireContext())
                            root.visibility = View.GONE
                        } else {
                            DialogHelper.showRatingDialog(requireContext(), i,
                                { hide ->
                                    root.visibility = if (hide) View.GONE else View.VISIBLE
                                },
                                { _ ->
                                })
                        }
                    }
                })
                notNowTv.setThrottledClick(pageTag) { _ ->
                    root.visibility = View.GONE
                    // Stores the time captured when the bar was set up, not the time of the click.
                    AppSettingsStore.ratingTipsShownTime = now
                }
            }
        }
    }

    private fun getSoundTypeAdapter(): SoundTypeSmAdapter = soundTypeAdapterLazy
}
