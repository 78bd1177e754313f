/*
 * Hosts the app's navigation graph and routes notification taps, launcher shortcuts and bus events
 * to screens, mostly by setting the shared current-function value before moving to the home
 * screen. Along the way it runs the flexible Play in-app update flow, shows an update dialog
 * driven by remote config, watches connectivity, and shows an app-open ad when the whole process
 * returns from the background. A process-wide lifecycle observer sets the inBackground flag. The
 * clap-success handler and onResume both read that flag to defer a navigation until the activity
 * is visible again. The update manager, network callback and observer registered during setup are
 * released in onDestroy.
 */
package com.draberel.phonefinder.ui.activity

import android.app.ActivityOptions
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.findNavController
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.TimeUtils
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.ViewModels
import com.draberel.phonefinder.app.base.BaseActivity1
import com.draberel.phonefinder.app.event.EventViewModel
import com.draberel.phonefinder.app.ext.dpToPx
import com.draberel.phonefinder.app.ext.navigateWithSlideAnim
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.app.util.ActionHelper
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.databinding.ActivityMainBinding
import com.draberel.phonefinder.ui.helper.AdHelper
import com.draberel.phonefinder.ui.helper.AnalyticsHelper
import com.draberel.phonefinder.ui.helper.DialogHelper
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import ad.mediation.AdMediationManager
import app.analytics.AnalyticsManager
import me.hgj.jetpackmvvm.network.manager.NetState
import com.jeremyliao.liveeventbus.LiveEventBus

class MainActivity : BaseActivity1<EventViewModel, ActivityMainBinding>() {
    /**
     * Starts at construction time, so the first back ad can appear only after adInterval has
     * passed since this activity was created.
     */
    private var lastBackTime = System.currentTimeMillis()
    /**
     * Read once when the activity is constructed, so a remote config change takes effect only for
     * a new instance.
     */
    private val adInterval = RemoteConfigHelper.splashAdIntervalMillis
    /**
     * Written only by ApplicationObserver: true after the process stops and false again on its
     * next start.
     */
    private var inBackground = false
    /**
     * Observes the whole process lifecycle through ProcessLifecycleOwner, not this activity, so
     * leaving for another activity of the app does not count as going to the background.
     */
    private var applicationObserver = ApplicationObserver()
    private var connectivityManager: ConnectivityManager? = null

    /**
     * Set when a clap-success event arrives while the app is in the background; onResume then
     * performs the navigation and clears it.
     */
    private var pendingClapSuccess = false
    /**
     * Assigned only in checkAppUpdate, which may not run at all, so onDestroy checks isInitialized
     * before using it.
     */
    lateinit var appUpdateManager: AppUpdateManager
    /**
     * Any result other than RESULT_OK from the update flow stores the current time, which restarts
     * the seven-day wait that initView applies before checking again.
     */
    private val intentSenderLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result: ActivityResult ->
        if (result.resultCode!= RESULT_OK) {
            AppSettingsStore.time = TimeUtils.getNowMills()
        }
    }
    private val installStateCallback = object : InstallStateUpdatedListener
    {
        override fun onStateUpdate(state: InstallState) {
            handleInstallState(state)
        }
        // Runs for each state change of the flexible update download registered in checkAppUpdate.
        private fun handleInstallState(installState: InstallState) {
            when (installState.installStatus() ) {
                InstallStatus.DOWNLOADING ->
                    {
                    installState.bytesDownloaded()// bytesDownloaded
                    installState.totalBytesToDownload() // totalBytesToDownload

                    }
                InstallStatus.DOWNLOADED ->
                    {
                    // The listener is removed before completeUpdate so that later state changes
                    // during the install are not handled again.
                    appUpdateManager.unregisterListener(this)

                    // The update has been downloaded. Start the update to the latest version.
                    appUpdateManager.completeUpdate()
                    }
                InstallStatus.CANCELED ->
                    {
                    // A cancelled download restarts the seven-day wait, in the same way a declined
                    // update flow does in intentSenderLauncher.
                    AppSettingsStore.time = TimeUtils.getNowMills()}
            }
        }
    }
    private fun registerAppObserver() {
        // Removing first keeps a single registration of the observer if this method is ever called
        // more than once.
        unregisterAppObserver()
        ProcessLifecycleOwner.get().lifecycle.addObserver(applicationObserver)
    }

    /**
     * Checks for in-app updates and prompts the user to update the app if a newer version is available.
     */
    private  fun checkAppUpdate() {
        // A new manager is created on each call, and the listener is registered on that instance.
        appUpdateManager = AppUpdateManagerFactory.create(this)

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // The update flow starts only when an update is available and the flexible type is
        // allowed; in every other case nothing happens and the stored time is left unchanged.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                try {
                    // The listener is registered before the flow starts so that no download state
                    // is missed.
                    appUpdateManager.registerListener(installStateCallback)
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        intentSenderLauncher,
                        AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
                    )
                } catch (e: Exception) {
                    // A failure is only printed, and the listener stays registered until onDestroy
                    // removes it.
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * Displays an update dialog if a new app version is available.
     */
    private  fun showUpdateDialog() {
        val data = RemoteConfigHelper.appUpdateConfig
        // The dialog appears only while the installed version code is at or below the configured
        // minimum; for example, with a minimum of 40, version 40 sees it and version 41 returns
        // here.
        if (ActionHelper.getVersionCode(this) > data.minVersionCode) {
            return
        }
        val builder = AlertDialog.Builder(this, R.style.CustomAlertDialogStyle)
        builder.setTitle(getString(R.string.version_update))
        builder.setMessage(getString(R.string.version_update_content))
        // No listener is passed here. A click handler is attached after show, which replaces the
        // default behavior that would dismiss the dialog, so a forced dialog stays open after the
        // link is opened.
        builder.setPositiveButton(getString(R.string.version_update_btn), null)

        // A forced update gets no cancel button and cannot be dismissed with back or an outside
        // tap.
        if (data.force) {
            builder.setCancelable(false)
        } else {
            builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
        }

        val dialog = builder.create()
        // The window and buttons exist only once the dialog is shown, so all styling and the click
        // handler are applied in this listener.
        dialog.setOnShowListener {
            dialog.window?.apply {
                setBackgroundDrawable(
                    ColorDrawable(
                        ColorUtils.getColor(R.color.colorWhite)
                    )
                )
            }

            // The width is fixed at 320 dp converted to pixels, and the height wraps the content.
            dialog.window?.setLayout(
                320.dpToPx(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(Color.BLACK)
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(Color.BLACK)

            // Clicks are throttled and tagged with this screen's name, and each click opens the
            // configured link.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setThrottledClick(getScreenName()) {
                ActionHelper.openLink(this, data.link)
            }
        }

        dialog.show()
    }


    /**
     * Registers a network connectivity listener to show an error dialog when the network is lost.
     */
    private  fun registerNetworkListener() {
        // When the remote flag is off, connectivityManager stays null and onDestroy has nothing to
        // unregister.
        if (RemoteConfigHelper.isNetworkErrorPop) {
            val networkRequest = NetworkRequest.Builder().build()
            connectivityManager = getSystemService(ConnectivityManager::class.java)
            connectivityManager?.apply {
                // The capabilities are read before the callback is registered and decide the
                // dialog's first state; the callback then handles later changes.
                val networkCapabilities = getNetworkCapabilities(activeNetwork)
                registerNetworkCallback(networkRequest, networkCallback)

                if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    // Network is connected
                    DialogHelper.dismissPopup(this@MainActivity)
                } else {
                    // No network access, show dialog
                    DialogHelper.showNetworkErrorDialog(this@MainActivity)
                }
            }
        }
    }

    /**
     * Shows the back ad screen when it is enabled by remote configuration and an ad is ready.
     */
    private  fun showBackAd() {
        val data = RemoteConfigHelper.appOpenAdConfig.back
        if (data.show) {
            // The ad screen starts only when the mediation debug check returns exactly true and an
            // ad for the back configuration is ready; a null result counts as false.
            if (AdMediationManager.getDebugCheck().invoke() == true && AdMediationManager.isAdReady(data)) {
                val intent = Intent(this, SplashBackActivity::class.java).apply {
                    // The activity is started with FLAG_ACTIVITY_NEW_TASK, and a fade-in and
                    // fade-out custom animation is applied.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                val options = ActivityOptions.makeCustomAnimation(
                    this@MainActivity,
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
                startActivity(intent, options.toBundle())
            }
        }
    }

    /**
     * ConnectivityManager delivers these callbacks on its own thread, so each dialog change is
     * posted to the UI thread.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback()
    {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            runOnUiThread {
                DialogHelper.dismissPopup(this@MainActivity)
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // The network being lost is excluded, so the check looks only at some other active
            // network.
            val active = connectivityManager?.activeNetwork
            val caps = if (active != null && active != network) connectivityManager?.getNetworkCapabilities(active) else null
            // For example, when Wi-Fi drops while cellular data with internet is still active, no
            // error dialog is shown.
            if (caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return
            }
            runOnUiThread {
                DialogHelper.showNetworkErrorDialog(this@MainActivity)
            }
        }
    }

    /**
     * Handles intents from notification clicks, including deep link events.
     */
    private fun handleNotificationIntent(intent: Intent?) {
        var functionChanged = false
        var notification_click_flag  = false
        var notification_click_Sound_flag = false
        var notification_click_Gyroscope_flag = false
        if (intent == null) return

        val extrasBundle  = intent.extras
        // True when a function other than 0 is selected in the shared view model and it differs
        // from the stored function setting; this alone is enough to force the move to home at the
        // end.
        functionChanged = (ViewModels.appViewModel.currentFunction.value != 0 && ViewModels.appViewModel.currentFunction.value != AppSettingsStore.function)

        if (extrasBundle  != null) {
            // A non-numeric noticeId or type throws here and is caught below, which skips both the
            // notification routing and the jump-page routing. The click flags after the catch are
            // still read.
            try {
                val jumpPage = extrasBundle .getString("jump_page")
                val noticeId = extrasBundle .getString("noticeId")?.toLong()
                val noticeType = extrasBundle.getString("type")?.toInt()

                // Stays empty for types outside 1 to 15, and the empty key is still passed to
                // trackNotificationClick.
                var noticeKey = ""
                if (noticeType != null) {
                    when (noticeType) {
                        1 -> noticeKey = "alive_notice_function_pocket"
                        2 -> noticeKey = "alive_notice_function_touch"
                        3 -> noticeKey = "alive_notice_clap"
                        4 -> noticeKey = "alive_notice_function_voice"
                        5 -> {
                            noticeKey = "notice_clap"//点击拍手定位通知
                            // Most types from 5 upward cancel the notification with id 3; types 1
                            // to 4 and 13 leave it.
                            NotificationUtils.cancel(3)
                        }
                        6 -> {
                            noticeKey = "notice_touch"//点击不要碰我通知
                            NotificationUtils.cancel(3)
                        }
                        7 -> {
                            noticeKey="notice_morning_anti_theft_click"//点击防盗清晨通知 留着不动
                            NotificationUtils.cancel(3)
                        }
                        8 -> {
                            noticeKey = "notice_lock_ai_addTime"//点击锁屏增加锁屏时间通知
                            NotificationUtils.cancel(3)
                        }
                        9 -> {
                            noticeKey = "notice_lock_ai_tryNow"//点击锁屏尝试功能通知
                            NotificationUtils.cancel(3)
                        }
                        10 -> {
                            noticeKey = "notice_soundType"//点击锁屏选择声音类型 ai弹窗通知
                            NotificationUtils.cancel(3)
                        }
                        11 -> {
                            noticeKey = "notice_FindPhone_dark"//点击黑暗环境使用功能通知
                            NotificationUtils.cancel(3)
                        }
                        12 -> {
                            noticeKey = "notice_evening_anti_theft_click"//点击防盗夜晚通知 留着不动
                            NotificationUtils.cancel(3)
                        }
                        13 -> {
                            noticeKey = "alive_notice_battery_notifier"
                        }
                        14 -> {
                            noticeKey = "notice_battery_not_set_click"//点击未选择电池定位通知
                            NotificationUtils.cancel(3)
                        }
                        15 -> {
                            noticeKey = "notice_battery_set_click"//点击选择电池定位通知
                            NotificationUtils.cancel(3)
                        }
                    }
                }

                // Throws if the host fragment is not found, and the catch below swallows it.
                val navController = findNavController(R.id.host_fragment)

                if (noticeType != null) {
                    AnalyticsManager.trackNotificationClick(noticeKey)
                    if (navController.currentDestination != null) {
                        // Types 1 to 4 become the current function unchanged, so type 3 selects
                        // function 3. Higher types are mapped: 5, 7 and 12 to 1; 6 to 2; 9 and 11
                        // to 3; 13 to 16 to 5. Type 10 only navigates home.
                        if (noticeType >=5) {
                            if (noticeType ==5){
                                ViewModels.appViewModel.currentFunction.value  = 1
                                navController.navigateWithSlideAnim(R.id.homeFragment)
                            }else if (noticeType == 6){
                                ViewModels.appViewModel.currentFunction.value  = 2
                                navController.navigateWithSlideAnim(R.id.homeFragment)
                            }else if (noticeType ==7|| noticeType==12){
                                ViewModels.appViewModel.currentFunction.value  = 1
                                navController.navigateWithSlideAnim(R.id.homeFragment)
                            }else if (noticeType ==8){//点击锁屏设置 默认跳主页
                                // Type 8 opens the AI mode screen when that mode is supported and
                                // the user is not already on it; otherwise it selects function 3
                                // on home.
                                if (navController.currentDestination!!.id != R.id.aiModeFragment && ActionHelper.isAiModeSupported()){
                                    navController.navigateWithSlideAnim(R.id.aiModeFragment)
                                }else{
                                    ViewModels.appViewModel.currentFunction.value=3
                                    navController.navigateWithSlideAnim(R.id.homeFragment)
                                }
                            }else if (noticeType ==9){//点击锁屏设置 默认跳主页
                                ViewModels.appViewModel.currentFunction.value=3
                                navController.navigateWithSlideAnim(R.id.homeFragment)
                            }else if (noticeType ==10){//点击锁屏设置 默认跳主页
                                navController.navigateWithSlideAnim(R.id.homeFragment)
                            }else if (noticeType ==11){//点击锁屏设置 默认跳主页
                                ViewModels.appViewModel.currentFunction.value=3
                                navController.navigateWithSlideAnim(R.id.homeFragment)
                            }else if (noticeType ==13){
                                ViewModels.appViewModel.currentFunction.value=5
                                navController.navigateWithSlideAnim(R.id.homeFragment)
                            }else if (noticeType ==14){
                                ViewModels.appViewModel.currentFunction.value=5
                                navController.navigateWithSlideAnim(R.id.homeFragment)
                            }else if (noticeType ==15 || noticeType ==16){
                                ViewModels.appViewModel.currentFunction.value=5
                                navController.navigateWithSlideAnim(R.id.homeFragment)
                            }
                        }else{
                            ViewModels.appViewModel.currentFunction.value  = noticeType
                            navController.navigateWithSlideAnim(R.id.homeFragment)
                        }

                    }
                }

                // Track deep link click
                jumpPage?.let {
                    // The click is reported only once the analytics ID callback fires, with 0 used
                    // when no noticeId was given.
                    AnalyticsManager.registerDataTowerIdCallback {
                        mViewModel.getClick(it, noticeId ?: 0, "xiaomi")
                    }
                }
                // This runs after the type routing, so when an intent carries both extras, the
                // function chosen here is the one left in place.
                jumpPage?.let { // 模块点击处理
                    val defaultP: Int
                    when (it) {
                        "esame-phonefinder://home/clap" -> {
                            defaultP = 3
                        }

                        "esame-phonefinder://home/touch" -> {
                            defaultP = 2
                        }

                        "esame-phonefinder://home/pocket" -> {
                            defaultP = 1
                        }

                        "esame-phonefinder://home/sound" -> {
                            defaultP = 4
                        }

                        "esame-phonefinder://home/battery" -> {
                            defaultP = 5
                        }

                        else -> {
                            // An unrecognised link falls back to the stored function setting.
                            defaultP = AppSettingsStore.function
                        }
                    }
                    // A value of 6 or more goes home without changing the current function; for
                    // example, a stored value of 7 only navigates.
                    if (defaultP >= 6) {
                        if (navController.currentDestination != null) {
                            navController.navigateWithSlideAnim(R.id.homeFragment)
                        }
                    } else {
                        if (navController.currentDestination != null) {
                            ViewModels.appViewModel.currentFunction.value = defaultP
                            navController.navigateWithSlideAnim(R.id.homeFragment)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A missing flag reads as false, and false is still posted. Each stop event therefore
            // receives a value on every intent that has extras.
            notification_click_flag = extrasBundle.getBoolean("notification_click_flag",false)
            ViewModels.appViewModel.stopPhoneFinderEvent.value = notification_click_flag
            notification_click_Sound_flag = extrasBundle.getBoolean("notification_click_Sound_flag",false)
            //点击声音通知
            ViewModels.appViewModel.stopSoundEvent.value = notification_click_Sound_flag
            notification_click_Gyroscope_flag = extrasBundle.getBoolean("notification_click_Gyroscope_flag",false)
            //点击陀螺仪通知
            ViewModels.appViewModel.stopGyroscopeEvent.value = notification_click_Gyroscope_flag
        }
        // The move to home is skipped when the user is already there, so no duplicate home entry
        // is pushed.
        if (( notification_click_flag || notification_click_Sound_flag || notification_click_Gyroscope_flag) || functionChanged) {
            try {
                val navController = findNavController(R.id.host_fragment)
                if (navController.currentDestination != null) {
                    if (navController.currentDestination!!.id != R.id.homeFragment) {
                        navController.navigateWithSlideAnim(R.id.homeFragment)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Handles shortcut intents from launcher icon and navigates based on tag.
     */
    private fun handleShortcutIntent(intent: Intent?) {
        // Called only from onNewIntent, so a shortcut that starts the activity from scratch is not
        // routed here.
        if (intent == null) return

        intent.extras?.let {
            try {
                val shortcutClick = it.getString("shortcut_click")
                val navController = findNavController(R.id.host_fragment)

                // Known tags select function 1 to 5 before going home, while Uninstall opens the
                // delete-tips screen. Any tag, known or not, is reported to analytics.
                shortcutClick?.let { shortcut ->
                    when (shortcut) {
                        "Don't_Touch" -> {
                            ViewModels.appViewModel.currentFunction.value = 2
                            navController.navigateWithSlideAnim(R.id.homeFragment)
                        }
                        "Pocket_Mode" -> {
                            ViewModels.appViewModel.currentFunction.value = 1
                            navController.navigateWithSlideAnim(R.id.homeFragment)
                        }
                        "Voice_Passcode" -> {
                            ViewModels.appViewModel.currentFunction.value = 4
                            navController.navigateWithSlideAnim(R.id.homeFragment)
                        }
                        "Clap_to_Find" -> {
                            ViewModels.appViewModel.currentFunction.value = 3
                            navController.navigateWithSlideAnim(R.id.homeFragment)
                        }
                        "Battery_Notifier" -> {
                            ViewModels.appViewModel.currentFunction.value = 5
                            navController.navigateWithSlideAnim(R.id.homeFragment)
                        }
                        "Uninstall" -> {
                            navController.navigateWithSlideAnim(R.id.deleteTipsFragment)
                        }
                    }
                    AnalyticsHelper.reportTablePopupClick(this@MainActivity, "tablePopupClick", shortcut)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The process observer is registered before the launch intent is handled; shortcuts are not
     * handled on this path.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerAppObserver()
        handleNotificationIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // App is already running and an intent is sent to it.
        handleNotificationIntent(intent)
        // 处理启动器快捷键
        handleShortcutIntent(intent)
    }


    /**
     * Unregisters the global application lifecycle observer.
     */
    private fun unregisterAppObserver() {
        // Removing an observer that was never added has no effect, so registerAppObserver can call
        // this on first use.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(applicationObserver)
    }

    /**
     * Preloads an interstitial ad in the background.
     */
    private fun loadInterstitialAd() {
        AdMediationManager.preloadInterstitialAd(this, RemoteConfigHelper.interstitialAdConfig.spBack)
    }
    override fun initView(savedInstanceState: Bundle?) {
        // Display update prompt if needed
        showUpdateDialog()

        // Preload interstitial ad
        loadInterstitialAd()

        // -1 is treated as having no stored time. For the first run, now is stored and the check
        // runs at once.
        if (AppSettingsStore.time != -1L)
        {
            // 1000 * 60 * 60 * 24 is 86,400,000 ms per day. For example, a time stored 8.5 days
            // ago gives 8 whole days, which passes the seven-day check.
            val intervalDays = ((TimeUtils.getNowMills() - AppSettingsStore.time)/(1000 * 60 * 60 * 24)).toInt()
            if (intervalDays >= 7) {
                checkAppUpdate()
            }
        }else{
            // Check timestamp and trigger app update if necessary
            AppSettingsStore.time = TimeUtils.getNowMills()
            checkAppUpdate()
        }

        // Handle system back button press
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                try {
                    val navController = findNavController(R.id.host_fragment)
                    if (navController.currentDestination != null) {
                        // On the guide or home screen, or when there is no destination, back does
                        // not finish the activity; it posts an empty string on the
                        // showAiModeDialog bus channel instead.
                        if (navController.currentDestination!!.id != R.id.guideFragment && navController.currentDestination!!.id != R.id.homeFragment) {
                            // Navigate back if not on first screen
                            navController.navigateUp()
                            return
                        }
                    }

                    // Otherwise ask for the AI mode dialog
                    val eventType = "showAiModeDialog"
                    val event = LiveEventBus.get(eventType, String::class.java)
                    event.post("")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        // Handle home navigation event
        LiveEventBus.get("toHome", String::class.java)
            .observe(this) { _: String ->
            val navController = findNavController(R.id.host_fragment)
            navController.navigateWithSlideAnim(R.id.homeFragment)
        }

        // Handle clap detection success event
        (LiveEventBus.get("ClapFindSuccessFragment", String::class.java)
            ).observe(this) { _: String ->
                if (!inBackground) {
                    val navController = findNavController(R.id.host_fragment)
                    navController.navigateWithSlideAnim(R.id.ClapFindSuccessFragment)
                    pendingClapSuccess = false
                } else {
                    pendingClapSuccess = true
                }
            }

        // Register for connectivity changes
        registerNetworkListener()
    }

    override fun onResume() {
        super.onResume()
        // Ensure deferred clap success screen is shown when resuming
        if (pendingClapSuccess) {
            // This performs the clap-success navigation deferred by the bus observer in initView.
            val navController = findNavController(R.id.host_fragment)
            navController.navigateWithSlideAnim(R.id.ClapFindSuccessFragment)
            pendingClapSuccess = false
        }
    }

    /**
     * Every network state change reported by the base class shows a short toast with the
     * application context.
     */
    override fun onNetworkStateChanged(netState: NetState) {
        super.onNetworkStateChanged(netState)
        if (netState.isSuccess) { // internet available
            Toast.makeText(applicationContext, "Network available", Toast.LENGTH_SHORT).show()
        } else { // no internet
            Toast.makeText(applicationContext, "Network Unavailable", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The process lifecycle reports ON_START and ON_STOP only when the first activity starts and
     * some time after the last one stops, so moving between this app's activities does not trigger
     * a back ad.
     */
    inner class ApplicationObserver : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            val currentTime = System.currentTimeMillis()

            when (event) {
                Lifecycle.Event.ON_START -> {
                    if (inBackground) {
                        AnalyticsManager.trackEvent("start_app_back")
                        val isAdCompleted = AdHelper.isAdCompleted()

                        // Show back ad if valid and eligible
                        if (!isAdCompleted && currentTime - lastBackTime > adInterval) {
                            showBackAd()
                            lastBackTime = currentTime
                        }
                    }
                    // The completed flag is cleared on every start, so it can block at most one
                    // back ad.
                    inBackground = false
                    AdHelper.setAdCompleted(false)
                }

                Lifecycle.Event.ON_STOP -> {
                    inBackground = true
                    // Preload back ad if splash preloading is enabled
                    if (RemoteConfigHelper.isSplashAdPreload) {
                        // The app-open ad is preloaded while the app is away, so that it can be
                        // ready when showBackAd checks on return.
                        AdMediationManager.preloadAppOpenAd(this@MainActivity, RemoteConfigHelper.appOpenAdConfig.back)
                    }
                }

                else -> { }
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        unregisterAppObserver()
        // Unregister connectivity listener
        connectivityManager?.unregisterNetworkCallback(networkCallback)
        // The update manager exists only when checkAppUpdate ran during this activity's life.
        if (::appUpdateManager.isInitialized) {
            appUpdateManager.unregisterListener(installStateCallback)
        }
    }

    /**
     * Overrides the screen name for analytics tracking.
     */
    override fun provideScreenName(): String {
        // A fixed name that the base class uses for analytics and that the throttled update button
        // uses as its tag.
        return "MainActivity"
    }
}
