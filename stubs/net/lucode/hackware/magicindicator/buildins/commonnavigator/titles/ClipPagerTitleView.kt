// Stand-in for MagicIndicator's ClipPagerTitleView: a tab title drawn in its text colour, with the part that
// the selection covers redrawn in the clip colour (the whole title once selected).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class ClipPagerTitleView(context: Context) : View(context), IPagerTitleView {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var textColor = Color.BLACK
    private var clipColor = Color.WHITE
    private var clipStart = 0f
    private var clipEnd = 0f

    var text: String = ""
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * Until set, the size is Paint's default of 12 px; the library's ClipPagerTitleView starts at
     * 16 dp.
     */
    var textSize: Float
        get() = paint.textSize
        set(value) {
            paint.textSize = value
            requestLayout()
        }

    init {
        val padding = (10 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
    }

    fun setTextColor(color: Int) {
        textColor = color
        invalidate()
    }

    fun setClipColor(color: Int) {
        clipColor = color
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = paint.measureText(text).toInt() + paddingLeft + paddingRight
        val height = (paint.fontMetrics.descent - paint.fontMetrics.ascent).toInt()
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val x = (width - paint.measureText(text)) / 2
        val y = (height - paint.fontMetrics.descent - paint.fontMetrics.ascent) / 2
        paint.color = textColor
        canvas.drawText(text, x, y, paint)
        if (clipEnd > clipStart) {
            canvas.save()
            canvas.clipRect(width * clipStart, 0f, width * clipEnd, height.toFloat())
            paint.color = clipColor
            canvas.drawText(text, x, y, paint)
            canvas.restore()
        }
    }

    private fun clip(start: Float, end: Float) {
        clipStart = start
        clipEnd = end
        invalidate()
    }

    override fun onSelected(index: Int, totalCount: Int) = clip(0f, 1f)

    override fun onDeselected(index: Int, totalCount: Int) = clip(0f, 0f)

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) =
        if (leftToRight) clip(leavePercent, 1f) else clip(0f, 1f - leavePercent)

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) =
        if (leftToRight) clip(0f, enterPercent) else clip(1f - enterPercent, 1f)
}
