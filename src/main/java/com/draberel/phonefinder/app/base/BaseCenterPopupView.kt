/*
 * Centered counterpart of the bottom popup base: onCreate takes the subclass tag, binds
 * popupImplView through DataBindingUtil and logs a popup analytics event, and onDestroy releases
 * the binding.
 */
package com.draberel.phonefinder.app.base

import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsManager
import com.lxj.xpopup.core.CenterPopupView

/**
 * 基础居中弹窗视图类
 */
abstract class BaseCenterPopupView<VB : ViewBinding>(
    context: Context
) : CenterPopupView(context) {

    var binding: VB? = null
    /**
     * JvmName avoids a JVM signature clash between this property's getter and getPopupTag.
     */
    @get:JvmName("popupTagValue")
    var popupTag: String = "unknown"

    fun getPopupTag(): String = popupTag

    override fun onCreate() {
        // The tag is set after super.onCreate but before trackPopup, so the event never carries
        // the default "unknown" tag.
        super.onCreate()
        // 获取弹窗标签
        popupTag = getPopupTagName()
        // 初始化绑定
        @Suppress("UNCHECKED_CAST")
        binding = DataBindingUtil.bind<ViewDataBinding>(popupImplView) as VB?
        // 记录弹窗展示埋点
        AnalyticsManager.trackPopup(popupTag)
    }

    /**
     * 获取弹窗标签，用于埋点统计
     * 子类必须实现此方法
     */
    abstract fun getPopupTagName(): String

    /**
     * 检查binding是否为空
     */
    fun isBindingNull() = binding == null

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
