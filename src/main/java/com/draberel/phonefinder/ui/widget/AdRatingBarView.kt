/*
 * Shows a row of five star images that can be filled to a rating. The init block adds the stars as
 * 10 x 10 px placeholders with a 2 dp right margin. onSizeChanged then resizes each one to a
 * square as tall as the view. setStar swaps the drawables to show the filled and empty stars.
 */
package com.draberel.phonefinder.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.ext.dpToPx

class AdRatingBarView : LinearLayout {
    /**
     * Kotlin runs property initializers and init blocks in source order, so these drawables and
     * starCount must stay declared above the init block, which reads them.
     */
    private val starDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_ad_rating)
    private val emptyStarDrawable =
        AppCompatResources.getDrawable(context, R.drawable.ic_ad_rating_unselected)
    private val filledStarDrawable =
        AppCompatResources.getDrawable(context, R.drawable.ic_ad_rating_selected)

    private val starCount = 5

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        for (i in 0 until starCount) {
            addView(createStarView(context))
        }
    }

    private fun createStarView(context: Context): ImageView {
        return ImageView(context).apply {
            val layoutParams =
                MarginLayoutParams(10, 10).apply { setMargins(0, 0, 2.dpToPx(), 0) }
            setLayoutParams(layoutParams)
            setImageDrawable(starDrawable)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Each star becomes a square whose side is the view height, so a height of 48 px gives
        // five 48 x 48 px stars.
        val starSize = h
        for (i in 0 until childCount) {
            val starView = getChildAt(i) as ImageView
            // Posting applies the new size after the current layout pass instead of changing
            // layout params during it.
            starView.post { setStarSize(starView, starSize) }
        }
    }

    fun setStar(stars: Int) {
        for (i in 0 until childCount) {
            val starView = getChildAt(i) as ImageView
            // A count of 0 or less leaves every star empty, and 5 or more fills them all. For
            // example, 3 fills indices 0 to 2.
            if (i < stars) {
                starView.setImageDrawable(filledStarDrawable)
            } else {
                starView.setImageDrawable(emptyStarDrawable)
            }
        }
    }

    companion object {
        /**
         * Reassigning the params makes the star request a new layout with the new size.
         */
        private fun setStarSize(starView: ImageView, starSize: Int) {
            val layoutParams = starView.layoutParams
            layoutParams.width = starSize
            layoutParams.height = starSize
            starView.setLayoutParams(layoutParams)
        }
    }
}
