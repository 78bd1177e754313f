// Stand-in for zhpan's IndicatorView (com.github.zhpanvip:viewpagerindicator): a row of page sliders, the
// checked one wider and in the checked colour, that moves on onPageSelected (the NORMAL slide mode).
package com.zhpan.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class IndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var normalWidth = 0f
    private var checkedWidth = 0f
    private var sliderHeight = 0f
    private var sliderGap = 0f
    private var slideMode = 0
    private var indicatorStyle = 0
    private var normalColor = 0
    private var checkedColor = 0
    private var pageSize = 0
    private var currentPosition = 0

    fun setSliderWidth(normalSliderWidth: Float, selectedSliderWidth: Float) = apply {
        normalWidth = normalSliderWidth
        checkedWidth = selectedSliderWidth
    }

    fun setSliderHeight(sliderHeight: Float) = apply { this.sliderHeight = sliderHeight }
    fun setSliderGap(sliderGap: Float) = apply { this.sliderGap = sliderGap }
    /**
     * Stored but never read, so every mode draws as NORMAL here, where the library's smooth and
     * worm modes follow the scroll offset.
     */
    fun setSlideMode(slideMode: Int) = apply { this.slideMode = slideMode }
    fun setIndicatorStyle(indicatorStyle: Int) = apply { this.indicatorStyle = indicatorStyle }
    fun setPageSize(pageSize: Int) = apply { this.pageSize = pageSize }

    fun setSliderColor(normalColor: Int, selectedColor: Int) = apply {
        this.normalColor = normalColor
        checkedColor = selectedColor
    }

    fun setNormalColor(normalColor: Int) {
        this.normalColor = normalColor
        invalidate()
    }

    fun setCheckedColor(checkedColor: Int) {
        this.checkedColor = checkedColor
        invalidate()
    }

    fun notifyDataChanged() {
        requestLayout()
        invalidate()
    }

    /** The NORMAL slide mode moves the checked slider only when a page is selected. */
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    fun onPageSelected(position: Int) {
        currentPosition = position
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (pageSize == 0) 0f else (pageSize - 1) * (normalWidth + sliderGap) + checkedWidth
        setMeasuredDimension(resolveSize(width.toInt(), widthMeasureSpec), resolveSize(sliderHeight.toInt(), heightMeasureSpec))
    }

    /** Style 0 (circle) and 4 (round rect) round the ends; 2 (dash) draws plain bars. */
    override fun onDraw(canvas: Canvas) {
        val radius = if (indicatorStyle == 2) 0f else sliderHeight / 2
        var left = 0f
        for (i in 0 until pageSize) {
            val width = if (i == currentPosition) checkedWidth else normalWidth
            paint.color = if (i == currentPosition) checkedColor else normalColor
            canvas.drawRoundRect(left, 0f, left + width, sliderHeight, radius, radius, paint)
            left += width + sliderGap
        }
    }
}
