// Stand-in for MagicIndicator's LinePagerIndicator: a rounded line under the current tab that slides
// toward the next one as the page scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val lineRect = RectF()
    private var positions = listOf<PositionData>()

    var lineHeight = 3 * context.resources.displayMetrics.density
    var roundRadius = 0f

    /**
     * Only the first colour is used here, and an empty call throws from first(); the library's
     * LinePagerIndicator blends between the current and next tab's colours as the page scrolls.
     */
    fun setColors(vararg colors: Int) {
        paint.color = colors.first()
        invalidate()
    }

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positions = dataList
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positions.isEmpty()) return
        val current = positions[position.coerceIn(0, positions.size - 1)]
        val next = positions[(position + 1).coerceIn(0, positions.size - 1)]
        lineRect.set(
            current.left + (next.left - current.left) * positionOffset, height - lineHeight,
            current.right + (next.right - current.right) * positionOffset, height.toFloat()
        )
        invalidate()
    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint)
    }
}
