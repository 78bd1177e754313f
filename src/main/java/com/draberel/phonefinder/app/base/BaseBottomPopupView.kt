/*
 * Base bottom popup that binds its content view on creation, records a popup analytics event under
 * the tag each subclass supplies, and drops the binding on destroy so that isBindingNull turns
 * true.
 */
package com.draberel.phonefinder.app.base

import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsManager
import com.lxj.xpopup.core.BottomPopupView

abstract class BaseBottomPopupView<VB : ViewBinding>(
    context: Context
) : BottomPopupView(context) {
    var binding: VB? = null
    /**
     * Renames the JVM getter so that it does not clash with the explicit getPopupTag function
     * below.
     */
    @get:JvmName("popupTagValue")
    var popupTag: String = "unknown"

    fun getPopupTag(): String = popupTag

    override fun onCreate() {
        super.onCreate()
        popupTag = getPopupTagName()
        @Suppress("UNCHECKED_CAST")
        binding = DataBindingUtil.bind<ViewDataBinding>(popupImplView) as VB?
        // 记录弹窗展示埋点
        AnalyticsManager.trackPopup(popupTag)
    }

    abstract fun getPopupTagName(): String

    fun isBindingNull() = binding == null

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
