/*
 * Shows and dismisses a loading popup from an Activity or a Fragment through one module-level
 * reference. Each show first dismisses the previous popup. It then builds a new XPopup around
 * LoadingClapDialog that a touch outside cannot dismiss, and starts a timer in the caller's
 * lifecycleScope that closes the popup after a fixed delay. The dismiss functions both dismiss and
 * clear the reference, so an older timer finds nothing to close.
 */
package com.draberel.phonefinder.app.ext

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ColorUtils
import com.draberel.phonefinder.R
import com.draberel.phonefinder.ui.widget.LoadingClapDialog
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.lxj.xpopup.XPopup

/**
 * One popup reference shared by every Activity and Fragment. Each show dismisses the one before
 * and takes its place.
 */
private var loadingPopup: BasePopupView? = null

/**
 * Activity 显示 Loading 弹窗
 */
fun AppCompatActivity.showLoadingExt(message: String) {
    // A finishing Activity gets no popup at all.
    if (!isFinishing) {
        loadingPopup?.dismiss()
        val popup = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .asCustom(LoadingClapDialog(this))
            .show()
        loadingPopup = popup
        loadingPopup?.show()
        // 45 秒后自动关闭
        this.lifecycleScope.launch {
            delay(45000)
            // The identity check keeps an old timer from closing a newer popup. Popup A is shown
            // at 0 s and B at 10 s. At 45 s, A's timer sees B and does nothing, and B closes at 55
            // s.
            if (loadingPopup === popup) dismissLoadingForActivity()
        }
    }
}

fun Activity.dismissLoadingForActivity() {
    loadingPopup?.dismiss()
    loadingPopup = null
}

/**
 * Fragment 显示 Loading 弹窗
 */
fun Fragment.showLoadingExt(message: String = "请求网络中") {
    // Both an attached Activity and a non-finishing one are required; requireContext below would
    // throw if the Fragment were detached.
    if (activity != null && !activity!!.isFinishing) {
        loadingPopup?.dismiss()
        val popup = XPopup.Builder(requireContext())
            .dismissOnTouchOutside(false)
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .asCustom(LoadingClapDialog(requireContext()))
            .show()
        loadingPopup = popup
        loadingPopup?.show()
        // 45 秒后自动关闭
        this.lifecycleScope.launch {
            delay(45000)
            if (loadingPopup === popup) dismissLoadingForFragment()
        }
    }
}

fun Fragment.dismissLoadingForFragment() {
    loadingPopup?.dismiss()
    loadingPopup = null
}
