/*
 * Shows a centered popup that may carry an ad chosen by remote config. Tapping yes dismisses it
 * and passes 1 to onDismissListener, while tapping resume only dismisses it and never calls the
 * listener.
 */
package com.draberel.phonefinder.ui.widget

import android.content.Context
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseAdCenterPopup
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.databinding.DialogExitBinding
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper

class ExitDialog(context: Context, var onDismissListener: (Int) -> Unit) :
    BaseAdCenterPopup<DialogExitBinding>(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_exit
    }

    override fun onCreate() {
        super.onCreate()
        binding?.apply {
            tvYes.setThrottledClick(getPopupTag()) {
                dismiss()
                onDismissListener.invoke(1)
            }
            tvResume.setThrottledClick(getPopupTag()) {
                dismiss()
            }
        }
    }

    override fun getPopupTagName(): String = "ExitDialog"

    override fun onPopupReady() {
        binding?.apply {
            // A value of "native" fills nativeAdView and "banner" fills bannerAdView, using each
            // config's exitPopup entry. Any other value loads no ad.
            when (RemoteConfigHelper.exitPopupAdType) {
                "native" -> initNativeAd(RemoteConfigHelper.nativeAdConfig.exitPopup, nativeAdView)
                "banner" -> initBannerAd(RemoteConfigHelper.bannerAdConfig.exitPopup, bannerAdView)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Later binding?. accesses in this class find null and do nothing.
        binding = null
    }
}
