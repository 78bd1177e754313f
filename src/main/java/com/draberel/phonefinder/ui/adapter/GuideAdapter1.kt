/*
 * Turns each GuidePageEnum onboarding page into a full card with an image, a title, body text, a
 * page indicator, a forward button and a native ad slot. Every bind sets the card up again from
 * scratch: the indicator gets the current page count and position, and the button and indicator
 * colours switch depending on whether this is the last page. A tap on the forward button is
 * throttled under the fragment's pageTag and then handed to fragment.nextPage. The fragment also
 * loads the ad, using either the page's own config or the shared guide config, depending on the
 * remote guide type. The adapter calls the fragment on every bind and every tap, so that fragment
 * must still be usable while rows are bound.
 */
package com.draberel.phonefinder.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.app.util.ActionHelper
import com.draberel.phonefinder.databinding.ItemGuide1Binding
import com.draberel.phonefinder.ui.enums.GuidePageEnum
import com.draberel.phonefinder.ui.fragment.GuideFragment1
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper

/**
 * @description : 引导页适配器 - 第一套
 */
class GuideAdapter1(private var fragment: GuideFragment1) :
    BaseQuickAdapter<GuidePageEnum, GuideAdapter1.VH>() {

    /**
     * Read once when the adapter is built, so later remote config changes to the guide entry do
     * not reach it. It is only the fallback config in the ad branch at the end of
     * onBindViewHolder.
     */
    private val nativeAdConfig = RemoteConfigHelper.nativeAdConfig.guide

    override fun onBindViewHolder(holder: VH, position: Int, item: GuidePageEnum?) {
        // A null item is skipped, which leaves the holder showing whatever it was last bound to.
        item ?: return

        holder.binding.apply {
            // 设置页卡的 图标和标题
            imageIv.setImageResource(item.imageRes)
            titleTv.text = context.getString(item.titleRes)

            //设置页卡的 文本内容
            titleContent.text = context.getString(item.contentRes)

            // 设置底部间距
            rlMarginBottom.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The remote value is taken as dp and turned into pixels on every bind, so each
                // card uses the value current when it is bound.
                bottomMargin = SizeUtils.dp2px(RemoteConfigHelper.marginBottom.toFloat())
            }

            // 设置指示器的一些配置属性
            indicatorView.apply {

                // Mirrors the indicator under a right-to-left layout. Both branches set the
                // rotation explicitly, so a recycled holder never keeps a stale value.
                rotation = if (ActionHelper.isRtl(context)) {
                    180f
                } else {
                    0f
                }

                // Every indicator dimension is given in dp and turned into pixels as a float.
                setSliderWidth(SizeUtils.dp2px(11f).toFloat(), SizeUtils.dp2px(22f).toFloat())
                setSliderHeight(SizeUtils.dp2px(11f).toFloat())
                setSliderGap(SizeUtils.dp2px(8f).toFloat())
                setSlideMode(0)
                setIndicatorStyle(4)
                setSliderColor(Color.parseColor("#80FFFFFF"), ColorUtils.getColor(R.color.colorBlue500))
                // Each page has its own indicator. It is told the full page count and marks this
                // card's position as selected, and notifyDataChanged is called only after all the
                // setters.
                setPageSize(items.size)
                onPageSelected(position)
                notifyDataChanged()
            }

            // 根据位置设置按钮UI 和 底部指示器UI的状态
            if (position < items.size - 1) {
                forwardIv.rotation = 180f
                forwardIv.setImageResource(R.drawable.ic_arrow_circle)

                indicatorView.apply {
                    setNormalColor(Color.parseColor("#80FFFFFF"))
                    setCheckedColor(ColorUtils.getColor(R.color.colorBlue500))
                }
            } else {
                // The rotation must be reset here because a recycled holder last bound to an
                // earlier page would still be turned 180 degrees.
                forwardIv.rotation = 0f
                forwardIv.setImageResource(R.drawable.go)
                // On the last page the normal and checked colours are the same blue.
                indicatorView.setNormalColor(ColorUtils.getColor(R.color.colorBlue500))
                indicatorView.setCheckedColor(ColorUtils.getColor(R.color.colorBlue500))
            }

            // 点击事件
            forwardIv.setThrottledClick(fragment.pageTag) {
                // The adapter does not move the pager itself; advancing is left to the fragment.
                fragment.nextPage()
            }

            // Read on each bind, and the value may be null; a null value falls through to the
            // shared guide config.
            val guideType = RemoteConfigHelper.guideTypeConfigFromStore.value

            // 引导类型为 2 时使用各页面自己的原生广告配置
            if (guideType != null && guideType.switch == 2) {
                // Guide type 2 uses the ad config carried by this page's enum entry.
                fragment.initBannerAd(item.getNativeAdConfig(), nativeAdView)
            } else {
                fragment.initBannerAd(nativeAdConfig, nativeAdView)
            }

        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(parent)

    /**
     * @description : 引导页面ViewHolder
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemGuide1Binding = ItemGuide1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
