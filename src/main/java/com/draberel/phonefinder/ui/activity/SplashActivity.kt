/*
 * Runs the cold-start splash. Before the base class sets up, it initialises app services once. It
 * then either forwards the launch to an existing MainActivity or continues with the splash. On the
 * splash path, onCreate publishes launcher shortcuts from remote config and handles deep links.
 * initView then sets up the countdown text and the ad launch, and on first run a billing check of
 * past purchases. The overridden getters give the base class its ad mode and ad configs, each read
 * lazily from RemoteConfigHelper. A handler and a CountDownTimer hold pending work that onDestroy
 * cancels.
 */
package com.draberel.phonefinder.ui.activity

import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.App
import com.draberel.phonefinder.app.base.BaseSplashAdActivity
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.databinding.ActivitySplashBinding
import com.draberel.phonefinder.ui.helper.AdHelper
import com.draberel.phonefinder.ui.helper.AnalyticsHelper
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper
import com.google.gson.Gson
import com.solralin.ad.core.config.IaaDefaultAdConfig
import app.analytics.AnalyticsManager
import ad.mediation.AdMediationManager
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Cold-start splash. If ActivityUtils.isActivityExistsInStack reports MainActivity, it forwards to MainActivity and stops.
 * Otherwise it publishes launcher shortcuts, shows the countdown, starts the ad flow, and on first
 * run checks past purchases.
 */
class SplashActivity : BaseSplashAdActivity<BaseViewModel, ActivitySplashBinding>() {

    override fun provideScreenName(): String = "SplashActivity"

    /**
     * Each companion helper is called when its matching lazy field is first touched, so
     * RemoteConfigHelper is read once per instance and later config changes do not reach it.
     */
    companion object {
        private fun loadNormalConfig(): IaaDefaultAdConfig {
            return RemoteConfigHelper.appOpenAdConfig.normal
        }

        private fun loadSpNormalConfig(): IaaDefaultAdConfig {
            return RemoteConfigHelper.interstitialAdConfig.spNormal
        }

        private fun loadSplashDelay2(): Long {
            // Multiplies by 1000, so a splashReservedTime of 3 gives 3000, which setupViews passes
            // to launchAd.
            return RemoteConfigHelper.splashReservedTime * 1000
        }

        private fun getColdStartMode(): AdMode {
            return AdMode.COLD_START
        }

        /**
         * Called from the billing setup callback, so past purchases are queried only after the
         * connection reports a response code of 0.
         */
        private fun onBillingReady(activity: SplashActivity) {
            activity.queryPurchases()
        }

        /**
         * Run from the delayed post in scheduleAd on the first-run path only.
         */
        private fun showSplashAd(activity: SplashActivity) {
            AdHelper.showLanguageGuide(activity)
        }
    }

    private val splashDelay2: Long by lazy {
        loadSplashDelay2()
    }

    /**
     * Guards scheduleAd: getAndSet lets only the first call per instance past that check, so a
     * repeat call cannot post or show a second time.
     */
    private val adRequested = AtomicBoolean(false)
    /**
     * Main-looper handler for the delayed first-run call; onDestroy and the non-first path of
     * scheduleAd clear all its pending callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Created only when the splash text is shown and stays null otherwise, hence the safe call in
     * onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null;
    /**
     * Built only on first run by initBilling; while it is null, queryPurchases does nothing.
     */
    private var billingClient: BillingClient? = null

    private val adModeProvider: AdMode by lazy {
        getColdStartMode()
    }

    /**
     * Resolved on the first call to getAppOpenAdConfig and reused after that.
     */
    private val normalConfigProvider: IaaDefaultAdConfig by lazy {
        loadNormalConfig()
    }

    private val spNormalConfigProvider: IaaDefaultAdConfig by lazy {
        loadSpNormalConfig()
    }

    private val adContainer: FrameLayout by lazy {
        mViewBind.splashAdContainer
    }

    override fun getAdMode(): AdMode = adModeProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so services are initialised before the base class sets up.
        // The flag set here keeps it from running again while isAppOpened stays true.
        if (!AppSettingsStore.isAppOpened) {
            AppSettingsStore.isAppOpened = true
            App.initServices(applicationContext)
        }
        super.onCreate(savedInstanceState)

        // When ActivityUtils.isActivityExistsInStack is true for MainActivity, the splash is skipped. Both extras are forwarded so
        // a shortcut tap still reaches its feature, and the return skips the counter reset, day
        // stamp and deep-link handling.
        if (ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
            val intent = Intent(this@SplashActivity, MainActivity::class.java)
            intent.putExtra("type", getIntent().getStringExtra("type"))
            intent.putExtra("shortcut_click", getIntent().getStringExtra("shortcut_click"))
            startActivity(intent)
            finish()
            return
        } else {
            addShortcuts()
        }
        // Resets the interstitial counter on each cold splash that is not forwarded to
        // MainActivity.
        AdHelper.setInterstitialCount(0)

        // Records the first-launch time once; later starts keep the stored stamp, because only a
        // zero value is overwritten.
        if (AppSettingsStore.dayNowMills == 0L) {
            AppSettingsStore.dayNowMills = TimeUtils.getNowMills()
        }

        handleDeepLink()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Same MainActivity-in-stack check as onCreate, so views, ads and billing are set up only when onCreate
        // did not forward to MainActivity.
        if (!ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
            if (!AppSettingsStore.isAiMode) {
                // nowMills is refreshed on each cold splash unless isAiMode is set, in which case
                // the earlier value stays.
                AppSettingsStore.nowMills = TimeUtils.getNowMills()
            }

            setupViews()

            // Past purchases are queried only while isFirst is true.
            if (AppSettingsStore.isFirst) {
                initBilling()
            }
        }
    }

    override fun getInterstitialAdConfig(): IaaDefaultAdConfig = spNormalConfigProvider

    override fun getAppOpenAdConfig(): IaaDefaultAdConfig = normalConfigProvider

    private fun addShortcuts() {
        // Runs on the IO dispatcher, so JSON parsing and shortcut publishing stay off the main
        // thread.
        lifecycleScope.launch(Dispatchers.IO) {
            // ShortcutInfo and ShortcutManager need API level 25.
            if (Build.VERSION.SDK_INT >= 25) {
                // With an empty shortcutShow nothing is published, and any dynamic shortcuts set
                // earlier stay in place.
                if (!TextUtils.isEmpty(RemoteConfigHelper.shortcutShow)) {
                    // shortcutShow is parsed as a JSON array of strings; pxList holds the display
                    // names that the checks below match.
                    val pxList = Gson().fromJson(
                        RemoteConfigHelper.shortcutShow,
                        Array<String>::class.java
                    ).toList()

                    // Every shortcut reopens SplashActivity with ACTION_VIEW and a shortcut_click
                    // extra. If MainActivity is already in the stack, onCreate forwards that extra
                    // to it.
                    val clapShortcut = ShortcutInfo.Builder(this@SplashActivity, "clap_to_find")
                        .setShortLabel(getString(R.string.clap_to_find))
                        .setLongLabel(getString(R.string.clap_to_find))
                        .setIcon(
                            Icon.createWithResource(
                                this@SplashActivity, R.drawable.ic_shortcut_clap
                            )
                        )
                        .setIntent(
                            Intent(this@SplashActivity, SplashActivity::class.java).also { intent ->
                                intent.action = Intent.ACTION_VIEW
                                intent.putExtra("shortcut_click", "Clap_to_Find")
                            }
                        )
                        .build()

                    val dontTouchShortcut = ShortcutInfo.Builder(this@SplashActivity, "dont_touch")
                        .setShortLabel(getString(R.string.dont_touch))
                        .setLongLabel(getString(R.string.dont_touch))
                        .setIcon(
                            Icon.createWithResource(
                                this@SplashActivity, R.drawable.ic_shortcut_touch
                            )
                        )
                        .setIntent(
                            Intent(this@SplashActivity, SplashActivity::class.java).also { intent ->
                                intent.action = Intent.ACTION_VIEW
                                intent.putExtra("shortcut_click", "Don't_Touch")
                            }
                        )
                        .build()

                    val pocketModeShortcut = ShortcutInfo.Builder(this@SplashActivity, "pocket_mode")
                        .setShortLabel(getString(R.string.pocket_mode))
                        .setLongLabel(getString(R.string.pocket_mode))
                        .setIcon(
                            Icon.createWithResource(
                                this@SplashActivity, R.drawable.ic_shortcut_pocket
                            )
                        )
                        .setIntent(
                            Intent(this@SplashActivity, SplashActivity::class.java).also { intent ->
                                intent.action = Intent.ACTION_VIEW
                                intent.putExtra("shortcut_click", "Pocket_Mode")
                            }
                        )
                        .build()

                    val voicePasscodeShortcut = ShortcutInfo.Builder(this@SplashActivity, "voice_passcode")
                        .setShortLabel(getString(R.string.voice_passcode))
                        .setLongLabel(getString(R.string.voice_passcode))
                        .setIcon(
                            Icon.createWithResource(
                                this@SplashActivity, R.drawable.ic_shortcut_voice
                            )
                        )
                        .setIntent(
                            Intent(this@SplashActivity, SplashActivity::class.java).also { intent ->
                                intent.action = Intent.ACTION_VIEW
                                intent.putExtra("shortcut_click", "Voice_Passcode")
                            }
                        )
                        .build()

                    val batteryNotifyShortcut = ShortcutInfo.Builder(this@SplashActivity, "battery_notifier")
                        .setShortLabel(getString(R.string.battery_notifier))
                        .setLongLabel(getString(R.string.battery_notifier))
                        .setIcon(
                            Icon.createWithResource(
                                this@SplashActivity, R.drawable.ic_shortcut_battery
                            )
                        )
                        .setIntent(
                            Intent(this@SplashActivity, SplashActivity::class.java).also { intent ->
                                intent.action = Intent.ACTION_VIEW
                                intent.putExtra("shortcut_click", "Battery_Notifier")
                            }
                        )
                        .build()

                    val uninstallShortcut = ShortcutInfo.Builder(this@SplashActivity, "uninstall")
                        .setShortLabel(getString(R.string.uninstall))
                        .setLongLabel(getString(R.string.uninstall))
                        .setIcon(
                            Icon.createWithResource(
                                this@SplashActivity, R.drawable.ic_shortcut_uninstall
                            )
                        )
                        .setIntent(
                            Intent(this@SplashActivity, SplashActivity::class.java).also { intent ->
                                intent.action = Intent.ACTION_VIEW
                                intent.putExtra("shortcut_click", "Uninstall")
                            }
                        )
                        .build()

                    val shortcutManager = getSystemService(ShortcutManager::class.java)
                        // Matching is exact on the spaced names, not on the underscore extras. For
                        // example, ["Pocket Mode","Clap to Find"] yields clap, pocket, uninstall:
                        // the order follows the checks, not the array.
                        val shortcutList = ArrayList<ShortcutInfo>()
                        if (pxList.contains("Clap to Find")) {
                            shortcutList.add(clapShortcut)
                        }
                        if (pxList.contains("Don't Touch")) {
                            shortcutList.add(dontTouchShortcut)
                        }
                        if (pxList.contains("Pocket Mode")) {
                            shortcutList.add(pocketModeShortcut)
                        }
                        if (pxList.contains("Voice Passcode")) {
                            shortcutList.add(voicePasscodeShortcut)
                        }
                        if (pxList.contains("Battery Notifier")) {
                            shortcutList.add(batteryNotifyShortcut)
                        }
                        // Uninstall is added whenever the config string is non-empty, whatever
                        // pxList holds.
                        shortcutList.add(uninstallShortcut)
                        if (shortcutManager != null) {
                            // Assigning dynamicShortcuts replaces the whole published set, so a
                            // name dropped from the config removes its shortcut.
                            shortcutManager.dynamicShortcuts = shortcutList
                        }
                }
            }
        }
    }

    private fun handleDeepLink() {
        // Only an intent that carries data is passed, as its full string, to
        // App.navigateToDeepLink; with no data nothing happens.
        val uri = intent?.data
        uri?.let {
            val link = it.toString()
            App.navigateToDeepLink(link)
        }
    }

    private fun scheduleAd() {
        val isFirst = AppSettingsStore.isFirst
        var delay: Long
        // The remote delay is read while remote config is not yet activated; otherwise
        // splashPreloadAdDelay is used.
        if (!AppSettingsStore.isRemoteConfigActivated) {
            delay = RemoteConfigHelper.splashPreloadAdDelayRemote
        } else {
            delay = RemoteConfigHelper.splashPreloadAdDelay
        }
        // A negative delay or a false debugCheck returns here before adRequested is set, so a
        // later call could still go ahead. A delay of 0 passes and posts at once.
        if (!AdMediationManager.debugCheck() || delay < 0) {
            return
        }
        if (adRequested.getAndSet(true)) {
            return
        }
        // On first run it waits delay ms before showSplashAd. On later runs it drops any pending
        // handler callbacks and calls AdHelper.showGuides right away.
        if (isFirst) {
            handler.postDelayed({
                showSplashAd(this);
            }, delay)
        } else {
            handler.removeCallbacksAndMessages(null)
            AdHelper.showGuides(this)
        }
    }

    private fun setupViews() {
        AnalyticsManager.trackEvent("start_app_normal")
        AnalyticsHelper.reportPermissions(this)
        // INVISIBLE rather than GONE keeps the space of both views in the layout.
        mViewBind.policyAndTermsText.setVisibility(View.INVISIBLE)
        mViewBind.beginButton.setVisibility(View.INVISIBLE)
        if (RemoteConfigHelper.isSplashTvShown) {
            mViewBind.splashText.setVisibility(View.VISIBLE)
            // countDownTime goes straight to CountDownTimer as milliseconds, with no scaling.
            val time = RemoteConfigHelper.countDownTime
            countDownTimer = Countdown(mViewBind, this, time);
            countDownTimer!!.start()
        } else {
            mViewBind.splashText.setVisibility(View.GONE)
        }
        mViewBind.splashLottie.setVisibility(View.VISIBLE)

        // 启动广告逻辑
        AdMediationManager.requestConsent(this)
        // launchAd gets splashDelay2, already in milliseconds; scheduleAd then runs its own
        // once-only guide flow.
        launchAd(splashDelay2)
        scheduleAd()
    }

    private fun initBilling() {
        // Purchase updates go to onPurchaseUpdate. The connection is asynchronous, and only a
        // setup response code of 0 leads to queryPurchases.
        billingClient = BillingClient.newBuilder(this)
            .setListener { billingResult, list ->
                onPurchaseUpdate(
                    billingResult,
                    list
                )
            }
            .enablePendingPurchases()
            .build()

        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == 0) {
                    onBillingReady(this@SplashActivity)
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    private fun onPurchaseUpdate(billingResult: BillingResult, list: List<Purchase>?) {

    }

    private fun queryPurchases() {
        // Queries owned INAPP purchases; the result arrives in the callback, not as a return
        // value.
        billingClient?.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        ) { billingResult, list ->
            onPurchaseQueried(
                billingResult,
                list
            )
        }
    }

    private fun onPurchaseQueried(billingResult: BillingResult, list: List<Purchase>?) {
        // Any non-empty successful result sets isPay. An empty or failed result leaves the stored
        // value unchanged, so this path never clears it.
        if (billingResult.responseCode == 0 && list != null && !list.isEmpty()) {
            AppSettingsStore.isPay = true
        }
    }

    /**
     * Ticks every 1000 ms and writes the remaining whole seconds after the splash string.
     */
    private class Countdown(
        private val binding: ActivitySplashBinding,
        private val activity: SplashActivity,
        millisInFuture: Long
    ) : CountDownTimer(millisInFuture, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 4999 ms left shows as (4s).
            val time = millisUntilFinished / 1000
            binding.splashText.text =
                activity.getString(R.string.splash) + "(" + time + "s)"
        }

        override fun onFinish() {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the timer and clearing handler callbacks keeps ticks and the delayed
        // showSplashAd from touching a destroyed activity.
        countDownTimer?.cancel()
        handler.removeCallbacksAndMessages(null)
    }
}
