/*
 * Draws one outlined circle per page in a single centred row and fills the circle of the selected
 * page, serving as a MagicIndicator pager navigator. onLayout computes the dot centres from the
 * current width, height and page count and caches them in a list that onDraw reads. This is why
 * setting pageCount requests a new layout before it redraws. Only page selection changes what is
 * shown; the scroll and attach callbacks do nothing.
 */
package com.draberel.phonefinder.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View

import net.lucode.hackware.magicindicator.abs.IPagerNavigator

class DotPagerIndicator(context: Context, attrs: AttributeSet?, defStyle: Int) : View(context, attrs, defStyle), IPagerNavigator {

    var pageCount: Int = 0
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }
    /**
     * Sizes are pixels scaled from dp by screen density; at density 2 the radius is 6, the stroke
     * 2 and the spacing 16.
     */
    private var radius: Float = 3 * resources.displayMetrics.density
    private var strokeWidth: Float = resources.displayMetrics.density
    private var spacing: Float = 8 * resources.displayMetrics.density
    private var color: Int = Color.WHITE
    private var selectedIndex: Int = 0
    private val dots = ArrayList<PointF>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private fun drawDots(canvas: Canvas) {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.color = color
        for (dot in dots) {
            canvas.drawCircle(dot.x, dot.y, radius, paint)
        }
    }

    private fun drawSelectedDot(canvas: Canvas) {
        // The paint keeps the colour set in drawDots, so this must run after it; with no pages
        // nothing is filled.
        paint.style = Paint.Style.FILL
        if (dots.size > 0) {
            val dot = dots[selectedIndex]
            canvas.drawCircle(dot.x, (height / 2).toFloat(), radius, paint)
        }
    }

    // Lays the dots out on one row, centred horizontally and vertically
    private fun updateDotPositions() {
        dots.clear()
        if (pageCount > 0) {
            // Row width is 2·radius per dot plus spacing between dots. For width 100, 3 pages,
            // radius 3 and spacing 8, the row is 34, so the first centre is 36 and the next are 50
            // and 64.
            val initialX = (width - (pageCount * 2 * radius + (pageCount - 1) * spacing)) / 2 + radius
            var initialY = (height / 2).toFloat()
            var currentX = initialX
            val deltaX = 2 * radius + spacing
            for (i in 0 until pageCount) {
                dots.add(PointF(currentX, initialY))
                currentX += deltaX
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        drawDots(canvas)
        drawSelectedDot(canvas)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        updateDotPositions()
    }

    override fun onAttachToMagicIndicator() {
    }

    override fun onDetachFromMagicIndicator() {
    }

    override fun onPageSelected(position: Int) {
        selectedIndex = position
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Ignored
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Ignored
    }
}
