// Stand-in for hjq ShapeView's (com.github.getActivity:ShapeView) ShapeDrawableBuilder: the fill, stroke and
// corner radius of a shape view, from its shape_* attributes or set in code, drawn as the view's background.
package com.hjq.shape.builder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import com.draberel.phonefinder.R

class ShapeDrawableBuilder(private val view: View, attrs: AttributeSet?) {
    private var solidColor = Color.TRANSPARENT
    private var strokeColor = Color.TRANSPARENT
    private var strokeWidth = 0
    private var radius = 0f

    init {
        val array = view.context.obtainStyledAttributes(attrs, R.styleable.ShapeView)
        solidColor = array.getColor(R.styleable.ShapeView_shape_solidColor, solidColor)
        strokeColor = array.getColor(R.styleable.ShapeView_shape_strokeColor, strokeColor)
        strokeWidth = array.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeWidth, strokeWidth)
        radius = array.getDimension(R.styleable.ShapeView_shape_radius, radius)
        val styled = array.indexCount > 0
        array.recycle()
        if (styled) intoBackground()
    }

    fun setSolidColor(color: Int) = apply { solidColor = color }

    fun setRadius(radius: Float) = apply { this.radius = radius }

    fun intoBackground() {
        view.background = GradientDrawable().apply {
            setColor(solidColor)
            cornerRadius = radius
            if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
        }
    }
}
