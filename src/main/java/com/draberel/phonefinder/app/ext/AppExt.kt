/*
 * Extension helpers for unit conversion, lifecycle-gated callbacks and Navigation jumps. Both
 * navigation paths build the same slide-animation options. The Fragment helpers get their
 * NavController through nav() and pass it to those builders. navigateWhenResumed first waits in
 * launchWhenResumed, so the jump runs only once the Fragment is at least RESUMED.
 */
package com.draberel.phonefinder.app.ext

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.blankj.utilcode.util.SizeUtils
import com.draberel.phonefinder.R
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.nav

/**
 * dp 转 px
 */
fun Float.dpToPx(): Float {
    // SizeUtils.dp2px returns a whole-pixel Int, so the Float version is rounded before it is
    // turned back into a Float.
    return SizeUtils.dp2px(this).toFloat()
}

// dp 转 px
fun Int.dpToPx(): Int {
    return SizeUtils.dp2px(this.toFloat())
}

/**
 * 仅在至少处于 RESUMED 状态时执行 callback，页面已销毁时不会执行。
 */
fun Fragment.launchWhenResumed(callback: () -> Unit) {
    lifecycleScope.launch {
        // The coroutine lives in the Fragment's lifecycleScope, not the view's, so the wait spans
        // the Fragment's whole lifecycle.
        lifecycle.withResumed {
            callback()
        }
    }
}

fun NavController.navigateWithSlideAnim(@IdRes resId: Int, args: Bundle? = null) {
    val options = NavOptions.Builder()
        .setEnterAnim(R.anim.slide_in_right)
        .setExitAnim(R.anim.slide_out_left)
        .setPopEnterAnim(R.anim.slide_in_left)
        .setPopExitAnim(R.anim.slide_out_right)
        .setPopUpTo(resId, false, true)
        .build()
    navigate(resId, args, options)
}

/**
 * 从当前 Fragment 跳转至下个 Fragment（带滑动动画）
 */
fun Fragment.navigateFromFragment(@IdRes resId: Int, args: Bundle? = null) {
    nav().navigateWithSlideAnim(resId, args)
}

/**
 * 仅在 RESUMED 状态时，使用 Navigation 跳转至下个 Fragment（带滑动动画）
 */
fun Fragment.navigateWhenResumed(@IdRes resId: Int, args: Bundle? = null) {
    // Navigation is deferred to avoid navigating while the Fragment is paused or stopped.
    launchWhenResumed {
        // 使用带动画的自定义导航方法
        this.nav().navigateNowWithSlideAnim(resId, args)
    }
}

fun NavController.navigateNowWithSlideAnim(@IdRes resId: Int, args: Bundle?) {
    val options = NavOptions.Builder()
        .setEnterAnim(R.anim.slide_in_right)
        .setExitAnim(R.anim.slide_out_left)
        .setPopEnterAnim(R.anim.slide_in_left)
        .setPopExitAnim(R.anim.slide_out_right)
        .setPopUpTo(resId, false, true)
        .build()
    navigate(resId, args, options)
}
