/*
 * Shows a row of five star images, all hollow at first, that callers fill through setStar. On
 * every size change each child is resized to a square as tall as this view. The resize is posted,
 * so it runs after the current layout pass. Stars are held both as children of the layout and as
 * weak references, which setStar walks in order.
 */
package com.solralin.ad.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources

import com.draberel.phonefinder.R

import com.draberel.phonefinder.app.ext.dpToPx

import java.lang.ref.WeakReference

//评分视图
class RatingBarView : LinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, i: Int) : super(context, attrs, i)

    private val starCount = 5
    private val hollowDrawable = AppCompatResources.getDrawable(context, R.drawable.iaa_ic_rating_hollow)
    private val solidDrawable = AppCompatResources.getDrawable(context, R.drawable.iaa_ic_rating_solid)
    /**
     * The layout also holds each star as a child, so get() returns it as long as it stays
     * attached.
     */
    private val starViews = ArrayList<WeakReference<ImageView>>()

    init {
        initStars()
    }

    private fun createStarView(context: Context): ImageView {
        val v = ImageView(context)
        // These are 10 by 10 pixels only until onSizeChanged sets the real size from the view
        // height.
        val params = ViewGroup.MarginLayoutParams(10, 10)
        params.setMargins(0, 0, 2.dpToPx(), 0)
        v.layoutParams = params
        v.setImageDrawable(hollowDrawable)
        return v
    }

    private fun initStars() {
        for (i in 0 until starCount) {
            val context = context
            val starView = createStarView(context)
            starViews.add(WeakReference(starView))
            this.addView(starView)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val viewCount = childCount
        for (index in 0 until viewCount) {
            val view = getChildAt(index) as ImageView
            // For example, a height of 48 makes every star 48 by 48 once the posted task runs.
            view.post { setStarSize(view, h) }
        }
    }

    /**
     * Marks the first star entries solid and the rest hollow. For example, 3 fills three of five,
     * 0 or less leaves all hollow, and 5 or more fills all.
     */
    fun setStar(star: Int) {
        val iterator = starViews.iterator()
        var index = 0
        while (iterator.hasNext()) {
            val item = iterator.next()
            item.get()?.setImageDrawable(if (index < star) solidDrawable else hollowDrawable)
            index++
        }
    }

    companion object {
        private fun setStarSize(view: ImageView, size: Int) {
            val params = view.layoutParams
            params.run {
                width = size
                height = size
            }
            view.layoutParams = params
        }
    }
}
