/*
 * Splash screen base that, when the app-open config allows it, loads an app-open ad and an
 * interstitial in parallel, shows at most one of them, then hands off to MainActivity. launchAd
 * starts both loaders and a fallback timer. Each loader records its outcome and, depending on
 * AdMode, either shows its ad or waits for the other. The shared flags adShown and mainLaunched
 * make showing and navigation happen once, whichever path gets there first. Navigation requested
 * while paused is deferred until onResume.
 */
package com.draberel.phonefinder.app.base

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.draberel.phonefinder.R
import com.draberel.phonefinder.ui.activity.MainActivity
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper
import com.gyf.immersionbar.ImmersionBar
import com.solralin.ad.core.config.IaaAdConfig
import com.solralin.base.entity.IaaAdError
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import ad.mediation.AdMediationManager
import app.analytics.AnalyticsManager
import listener.AdEventListener
import ads.ReadyAppOpenAd
import ads.ReadyInterstitialAd

abstract class BaseSplashAdActivity<VM : BaseViewModel, VB : ViewBinding> :
    BaseActivity1<VM, VB>() {

    enum class AdMode { COLD_START, HOT_START }

    /**
     * Set before the finishing check, so any later call from the timer or an ad listener is
     * ignored.
     */
    private var mainLaunched = false
    /**
     * Cleared by onPause and set by onResume; openMainActivity navigates only while it is true,
     * otherwise it sets it and leaves the navigation to onResume.
     */
    private var resumedOnce = false
    /**
     * Shared by both show paths and onDelayElapsed, so only one ad is ever displayed.
     */
    private var adShown = false

    private val handler = Handler(Looper.getMainLooper())
    private val secondaryHandler = Handler(Looper.getMainLooper())

    private var appOpenAd: ReadyAppOpenAd? = null
    private var interstitialAd: ReadyInterstitialAd? = null
    private var appOpenAdFailed = false
    private var interstitialAdFailed = false
    abstract fun getAdMode(): AdMode
    abstract fun getAppOpenAdConfig(): IaaAdConfig
    abstract fun getInterstitialAdConfig(): IaaAdConfig


    /**
     * Read once on first use; a remote timeout of 5 gives 5000 ms.
     */
    private val splashDelay by lazy { loadSplashDelay() }


    private fun releaseAds() {
        appOpenAd?.release()
        interstitialAd?.release()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseAds()
        // Drops the pending timer so onDelayElapsed or a delayed openMainActivity cannot run after
        // destruction.
        handler.removeCallbacksAndMessages(null)
        secondaryHandler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        resumedOnce = false
    }

    override fun onResume() {
        super.onResume()
        // After a pause, the flag can only be true here if openMainActivity ran while paused, for
        // example on ad dismissal, so this completes that pending navigation; the first resume
        // only sets the flag.
        if (resumedOnce) openMainActivity()
        resumedOnce = true
    }


    private fun loadSplashDelay() : Long {
        return RemoteConfigHelper.splashAdTimeout*1000
    }

    fun launchAd( loadingTime: Long = 0, adDelay: Long = 0) {

        val app_open_ad = getAppOpenAdConfig()

        if (app_open_ad.show && AdMediationManager.getDebugCheck().invoke()) {

            // Example: timeout 5, adDelay 0, loadingTime 2000 gives 5000 + 0 + 2000 + 1000 = 8000
            // ms before the fallback runs.
            val mainDelay = splashDelay + adDelay + loadingTime + 1000

            loadAppOpenAd()
            loadInterstitialAd()

            handler.postDelayed({ onDelayElapsed() }, mainDelay)
            return
        }

        // Without ads, a cold start keeps the splash for splashTime, while a hot start moves on at
        // once.
        if (getAdMode() == AdMode.COLD_START) {
            val splashDelay = RemoteConfigHelper.splashTime
            handler.postDelayed({ openMainActivity() }, splashDelay)
            return
        }
        openMainActivity()
    }

    /**
     * Fallback for when the timer fires before either loader shows an ad; it prefers the
     * interstitial in both modes and navigates if neither ad loaded.
     */
    private fun onDelayElapsed() {
        if (adShown) return
        when {
            interstitialAd != null -> showInterstitialAd()
            appOpenAd != null -> showAppOpenAd()
            else -> openMainActivity()
        }
    }

    /**
     * Waits 1000 ms when shouldDelayAd says so, then fetches the ad; its listener navigates on
     * dismissal or failure and detaches itself.
     */
    private fun loadAppOpenAd() {
        lifecycleScope.launch {
            if (AdMediationManager.shouldDelayAd(getAppOpenAdConfig())) {
                delay(1000)
            }
            val ad_config = getAppOpenAdConfig()
            val ad = AdMediationManager.getAppOpenAd(this@BaseSplashAdActivity, ad_config)
            ad?.apply {
                addListener(object : AdEventListener() {
                    override fun onAdDismissed() {
                        openMainActivity()
                        ad.removeListener(this)
                    }

                    override fun onAdFailed(error: IaaAdError) {
                        openMainActivity()
                        ad.removeListener(this)
                    }
                })
            }
            appOpenAd = ad
            // A null result counts as failure; whichever loader finishes second sees both flags.
            appOpenAdFailed = ad == null

            if (isDestroyed) {
                releaseAds()
                return@launch
            }

            // Only the loader that finishes last can see both failures, so this path navigates
            // once.
            if (interstitialAdFailed && appOpenAdFailed) {
                openMainActivity()
                return@launch
            }

            // HOT_START shows app-open right away. COLD_START prefers the interstitial, so
            // app-open is shown only after the interstitial failed; if the interstitial is still
            // loading, its loader or the timer decides.
            when (getAdMode()) {
                AdMode.HOT_START -> {
                    if (appOpenAd != null) showAppOpenAd() else showInterstitialAd()
                }

                AdMode.COLD_START -> {
                    if (interstitialAdFailed) showAppOpenAd()
                }
            }

        }
    }

    /**
     * Mirrors loadAppOpenAd with the roles of the two ads swapped.
     */
    private fun loadInterstitialAd() {
        lifecycleScope.launch {
            if (AdMediationManager.shouldDelayAd(getInterstitialAdConfig())) {
                delay(1000)
            }
            val interstitial_ad_config = getInterstitialAdConfig()
            val ad = AdMediationManager.getInterstitialAd(this@BaseSplashAdActivity, interstitial_ad_config)
            ad?.apply {
                addListener(object : AdEventListener() {
                    override fun onAdDismissed() {
                        openMainActivity()
                        ad.removeListener(this)
                    }

                    override fun onAdFailed(error: IaaAdError) {
                        openMainActivity()
                        ad.removeListener(this)
                    }
                })
            }
            interstitialAd = ad
            interstitialAdFailed = ad == null

            if (isDestroyed) {
                releaseAds()
                return@launch
            }

            if (interstitialAdFailed && appOpenAdFailed) {
                openMainActivity()
                return@launch
            }

            // COLD_START falls back to showAppOpenAd when the interstitial is null, which shows
            // nothing if app-open hasn't loaded yet; HOT_START shows the interstitial only after
            // app-open failed.
            when (getAdMode()) {
                AdMode.COLD_START -> {
                    if (interstitialAd != null) showInterstitialAd() else showAppOpenAd()
                }

                AdMode.HOT_START -> {
                    if (appOpenAdFailed) showInterstitialAd()
                }
            }
        }
    }


    private fun showAppOpenAd() {
        lifecycleScope.launch {
            // Waits until the activity is resumed, so an ad that is ready while in the background
            // is shown on return; the block reruns on each resume, but adShown prevents a second
            // show.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                appOpenAd?.apply {
                    if (!adShown) {
                        adShown = true
                        show(this@BaseSplashAdActivity)
                    }
                }
            }
        }
    }


    private fun showInterstitialAd() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                interstitialAd?.apply {
                    if (!adShown) {
                        adShown = true
                        show(this@BaseSplashAdActivity)
                    }
                }
            }
        }
    }

     fun openMainActivity() {
        // The first call only arms the flag; navigation happens on the next call.
        if (!resumedOnce) {
            resumedOnce = true
            return
        }
        if (mainLaunched) return
        mainLaunched = true

        // Forwards four string extras from the launching intent; absent keys are passed on as
        // null.
        val extras = this.intent?.extras
        val intent = if (extras != null) {
            Intent(this, MainActivity::class.java)
                .putExtra("jump_page", extras.getString("jump_page"))
                .putExtra("noticeId", extras.getString("noticeId"))
                .putExtra("type", extras.getString("type"))
                .putExtra("shortcut_click", extras.getString("shortcut_click"))
        } else {
            Intent(this, MainActivity::class.java)
        }

        val opt = ActivityOptions.makeCustomAnimation(
            this,
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )

        // Skipped when already finishing; mainLaunched is already set, so no retry happens.
        if (!isFinishing && !isDestroyed) {
            startActivity(intent, opt.toBundle())
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Logs the screen view first, then makes the status bar transparent and tints the
        // navigation bar.
        AnalyticsManager.trackScreenView(getScreenName())

        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            navigationBarColor(R.color.colorBlue900)
            init()
        }
    }
}
