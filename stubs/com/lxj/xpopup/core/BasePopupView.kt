// Stand-in for XPopup's core popups (BasePopupView, CenterPopupView, BottomPopupView, PopupInfo): the popup
// inflates its layout into itself and shows in a full-screen Dialog over a dimmed background, with XPopup's
// hooks (onCreate once, onShow, onDismiss, onDestroy when the host Activity is destroyed) and lifecycle.
package com.lxj.xpopup.core

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.lxj.xpopup.enums.PopupAnimation

class PopupInfo {
    var dismissOnBackPressed = true
    var dismissOnTouchOutside = true
    var maxWidth = 0
    var navigationBarColor = 0
    var enableDrag = true
    var popupAnimation: PopupAnimation? = null
}

abstract class BasePopupView(context: Context) : FrameLayout(context), LifecycleOwner {
    var popupInfo: PopupInfo? = null
    private val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = lifecycleRegistry
    private var dialog: Dialog? = null
    private var afterDismiss: Runnable? = null

    val popupImplView: View get() = getChildAt(0)

    val isShow: Boolean get() = dialog?.isShowing == true

    open fun getImplLayoutId(): Int = 0

    /** Where the content sits and how wide it may be. */
    protected open fun placeImplView(params: LayoutParams) {}

    /** As XPopup: a popup whose activity is finishing or destroyed is not shown; a dismissed one shows again. */
    fun show(): BasePopupView {
        val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity } as Activity?
        if (dialog?.isShowing == true || activity?.isFinishing == true || activity?.isDestroyed == true) return this
        val info = popupInfo ?: PopupInfo().also { popupInfo = it }
        val window = dialog ?: create(info)
        window.show()
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        if (info.popupAnimation == PopupAnimation.ScaleAlphaFromCenter) {
            popupImplView.apply { alpha = 0f; scaleX = 0.85f; scaleY = 0.85f }.animate().alpha(1f).scaleX(1f).scaleY(1f)
        }
        onShow()
        return this
    }

    private fun create(info: PopupInfo): Dialog {
        val impl = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)
        placeImplView(impl.layoutParams as LayoutParams)
        addView(impl)
        onCreate()
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        (context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) destroy()
        })
        return Dialog(context, android.R.style.Theme_Translucent_NoTitleBar).also {
            it.setContentView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            if (info.navigationBarColor != 0) it.window?.navigationBarColor = info.navigationBarColor
            it.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && info.dismissOnBackPressed) dismiss()
                keyCode == KeyEvent.KEYCODE_BACK
            }
            dialog = it
        }
    }

    /**
     * Closes at once with no exit animation, so onDismiss and the dismissWith runnable run right
     * away, where XPopup runs them after its dismiss animation ends.
     */
    open fun dismiss() {
        if (dialog?.isShowing != true) return
        dialog?.dismiss()
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        onDismiss()
        afterDismiss?.run()
        afterDismiss = null
    }

    fun dismissWith(runnable: Runnable?) {
        afterDismiss = runnable
        dismiss()
    }

    private fun destroy() {
        dialog?.dismiss()
        onDestroy()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    /** A touch that ends outside the content dismisses the popup, unless the builder said not to. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val impl = getChildAt(0) ?: return super.onTouchEvent(event)
        val outside = event.x < impl.left || event.x > impl.right || event.y < impl.top || event.y > impl.bottom
        if (event.action == MotionEvent.ACTION_UP && outside && popupInfo?.dismissOnTouchOutside != false) dismiss()
        return true
    }

    protected open fun onCreate() {}
    protected open fun onShow() {}
    protected open fun onDismiss() {}
    protected open fun onDestroy() {}
}

open class CenterPopupView(context: Context) : BasePopupView(context) {
    init {
        setBackgroundColor(Color.argb(128, 0, 0, 0))
    }

    override fun placeImplView(params: LayoutParams) {
        params.gravity = Gravity.CENTER
        val maxWidth = popupInfo?.maxWidth?.takeIf { it > 0 } ?: (resources.displayMetrics.widthPixels * 0.8f).toInt()
        if (params.width == LayoutParams.MATCH_PARENT || params.width > maxWidth) params.width = maxWidth
    }
}

open class BottomPopupView(context: Context) : BasePopupView(context) {
    init {
        setBackgroundColor(Color.argb(128, 0, 0, 0))
    }

    /**
     * Appears with no slide-up here, while XPopup's bottom popups translate in from the bottom
     * edge.
     */
    override fun placeImplView(params: LayoutParams) {
        params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        params.width = LayoutParams.MATCH_PARENT
    }
}
