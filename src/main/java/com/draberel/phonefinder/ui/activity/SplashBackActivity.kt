/*
 * Hot-start splash that gives BaseSplashAdActivity the HOT_START mode, the back app-open config
 * and the spBack interstitial config. Each is read from RemoteConfigHelper on first use and then
 * cached by lazy. Unlike the cold splash, it does no shortcut, billing or countdown work; it only
 * launches the ad from initView.
 */
package com.draberel.phonefinder.ui.activity

import android.os.Bundle
import android.widget.FrameLayout
import com.draberel.phonefinder.app.base.BaseSplashAdActivity
import com.draberel.phonefinder.databinding.ActivitySplashBackBinding
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper
import com.solralin.ad.core.config.IaaDefaultAdConfig
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class SplashBackActivity : BaseSplashAdActivity<BaseViewModel, ActivitySplashBackBinding>() {

    override fun provideScreenName(): String = "SplashBackActivity"

    companion object {
        private fun loadBackConfig(): IaaDefaultAdConfig {
            return RemoteConfigHelper.appOpenAdConfig.back
        }

        private fun loadSpBackConfig(): IaaDefaultAdConfig {
            return RemoteConfigHelper.interstitialAdConfig.spBack
        }

        private fun loadHotDelay(): Long {
            // splashLoadingTime goes to launchAd as it is, without the times-1000 scaling the cold
            // splash applies to its delay.
            return RemoteConfigHelper.splashLoadingTime
        }

        private fun getHotStartMode(): AdMode {
            return AdMode.HOT_START
        }
    }

    private val backDelay: Long by lazy {
        loadHotDelay()
    }

    private val adModeProvider: AdMode by lazy {
        getHotStartMode()
    }

    private val backConfigProvider: IaaDefaultAdConfig by lazy {
        loadBackConfig()
    }

    private val spBackConfigProvider: IaaDefaultAdConfig by lazy {
        loadSpBackConfig()
    }

    private val adContainer: FrameLayout by lazy {
        mViewBind.splashAdContainer
    }

    override fun getAdMode(): AdMode = adModeProvider

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        // The ad is launched from initView, after the base class has finished its own setup.
        launchAd(loadingTime = getSplashDelay())
    }

    override fun getInterstitialAdConfig(): IaaDefaultAdConfig = spBackConfigProvider

    override fun getAppOpenAdConfig(): IaaDefaultAdConfig = backConfigProvider

    /**
     * Returns the cached backDelay, so the remote value is read once per instance.
     */
    private fun getSplashDelay(): Long = backDelay
}
