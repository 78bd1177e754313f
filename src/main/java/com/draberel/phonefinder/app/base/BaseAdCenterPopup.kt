/*
 * Center popup base that loads banner and native ads into the containers it is given and tracks
 * each shown ad so that releaseAds or onDestroy can destroy them all at once. Loads run as
 * coroutines on the popup's lifecycle scope. A null result ends the coroutine quietly, and a null
 * binding makes it destroy the fresh ad and every tracked ad instead of showing anything. After
 * onShow, the onPopupReady hook gives subclasses a point to call the init methods.
 */
package com.draberel.phonefinder.app.base

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.draberel.phonefinder.ui.helper.AdHelper
import com.solralin.ad.core.config.IaaAdConfig
import com.solralin.ad.core.config.IaaNativeAdConfig
import kotlinx.coroutines.launch
import ads.BannerAd
import ads.NativeAd2

abstract class BaseAdCenterPopup<VB : ViewBinding> : BaseCenterPopupView<VB> {
    
    /**
     * Each list holds only ads that were actually shown, and it is emptied solely through
     * releaseAds.
     */
    private val nativeAds = mutableListOf<NativeAd2>()
    private val bannerAds = mutableListOf<BannerAd>()

    constructor(context: Context) : super(context) {
    }

    override fun onShow() {
        super.onShow()
        // Subclass hook, called only after super.onShow() returns.
        onPopupReady()
    }

    /**
     * Destroying comes before clearing, so a repeated call meets empty lists and has no effect.
     */
    fun releaseAds() {
        nativeAds.forEach { it.destroy() }
        bannerAds.forEach { it.destroy() }
        nativeAds.clear()
        bannerAds.clear()
    }

    open fun onPopupReady() {

    }

    fun initBannerAd(adConfig: IaaAdConfig,container: ViewGroup){
        // Launched in lifecycleScope, so an unfinished load is cancelled when the popup's
        // lifecycle ends.
        lifecycleScope.launch {
            val bannerAd = AdHelper.getBannerAd(
                context, adConfig, container
            ) ?: return@launch
            if(isBindingNull()){
                bannerAd.destroy()
                releaseAds()
                return@launch
            }
            bannerAd.show(context, container)
            bannerAds.add(bannerAd)
        }
    }

    fun initNativeAd(adConfig: IaaNativeAdConfig,container: ViewGroup) {
        lifecycleScope.launch {
            val nativeAd = AdHelper.getNativeAd(
                context, adConfig, container
            ) ?: return@launch
            // A null binding after the load means this ad is destroyed and the tracked ads are
            // released instead of shown.
            if(isBindingNull()){
                nativeAd.destroy()
                releaseAds()
                return@launch
            }
            nativeAd.show(context, adConfig, container)
            nativeAds.add(nativeAd)
        }
    }

    override fun onDestroy() {
        releaseAds()
        super.onDestroy()
    }
}
