/*
 * Describes the appearance settings that a native ad placement carries on top of IaaAdConfig:
 * colors, corner radii, media size, padding, shimmer, click limiting and the ad flag badge.
 * Derived values are not stored. They come from IaaNativeAdConfigDefaults, which receives the
 * config itself and, for the pixel sizes, a Context. Among the declared properties, only
 * borderShow is a var.
 */
package com.solralin.ad.core.config

import defaults.IaaNativeAdConfigDefaults
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.solralin.ad.core.enum_.IaaNativeAdFlagPosition
import com.solralin.ad.core.enum_.IaaNativeAdLayout

/**
 * 原生广告位附加参数有特殊要求，继承IaaAdConfig后拓展其独有的附加信息
 */
interface IaaNativeAdConfig : IaaAdConfig {
    /**
     * 背景色值
     */
    val bgColor: String

    /**
     * 描边边线色值
     */
    val borderColor: String

    /**
     * 是否显示描边
     */
    var borderShow: Boolean

    /**
     * 按钮色值
     */
    val btnColor: String

    /**
     * 按钮圆角
     */
    val btnRadius: Int

    /**
     * 按钮文本色值
     */
    val btnTextColor: String

    /**
     * 自定义的布局ID
     */
    @get:LayoutRes
    val customLayoutRes: Int?

    /**
     * 图标圆角
     */
    val iconRadius: Int

    /**
     * 布局样式
     */
    val layout: IaaNativeAdLayout?

    /**
     * 媒体高度
     */
    val mediaHeight: Int

    /**
     * 媒体圆角
     */
    val mediaRadius: Int

    /**
     * 媒体宽度
     */
    val mediaWidth: Int

    /**
     * 原生广告水平方向内间距
     */
    val paddingHorizontal: Int

    /**
     * 闪动色值
     */
    val shimmerColor: String

    /**
     * 是否保持闪动效果
     */
    val shimmerKeep: Boolean

    /**
     * 是否显示闪动效果
     */
    val shimmerShow: Boolean

    /**
     * 文本色值
     */
    val textColor: String

    /**
     * 是否限制点击
     */
    val isLimitClick: Boolean

    /**
     * 广告角标位置
     */
    val adFlagPosition: IaaNativeAdFlagPosition?

    /**
     * 广告角标图片
     */
    @get:DrawableRes
    val adFlagRes: Int

    /**
     * Default getter that implementers inherit unless they override it. The answer comes from
     * IaaNativeAdConfigDefaults on each access.
     */
    val isCustomLayout: Boolean get() = IaaNativeAdConfigDefaults.isCustomLayout(this)

    /**
     * The resolved layout is computed rather than stored. It keeps the LayoutRes annotation so
     * that callers are checked as using a layout resource.
     */
    @get:LayoutRes
    val layoutRes: Int
        get() = IaaNativeAdConfigDefaults.layoutRes(this)

    /**
     * Each *Px helper hands this config and the caller's Context to IaaNativeAdConfigDefaults. The
     * width, height, padding and button-radius helpers return Int.
     */
    fun mediaWidthPx(context: Context): Int = IaaNativeAdConfigDefaults.mediaWidthPx(this, context)

    fun mediaHeightPx(context: Context): Int = IaaNativeAdConfigDefaults.mediaHeightPx(this, context)

    /**
     * Unlike the other helpers, this one and mediaRadiusPx return Float.
     */
    fun iconRadiusPx(context: Context): Float = IaaNativeAdConfigDefaults.iconRadiusPx(this, context)

    fun paddingHorizontalPx(context: Context): Int = IaaNativeAdConfigDefaults.paddingHorizontalPx(this, context)

    fun btnRadiusPx(context: Context): Int = IaaNativeAdConfigDefaults.btnRadiusPx(this, context)

    fun mediaRadiusPx(context: Context): Float = IaaNativeAdConfigDefaults.mediaRadiusPx(this, context)
}
