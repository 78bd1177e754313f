/*
 * Lays out five star images in a row and resizes them into equal squares whenever the row's size
 * changes. A tap fills the stars up to the tapped position and then notifies the listener, while
 * setStar shows a rating without notifying anyone.
 */
package com.draberel.phonefinder.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import com.draberel.phonefinder.R

class RatingBarView : LinearLayout {

	constructor(context: Context) : super(context)

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

	constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

	private val unselectedDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_rating_unselected)
	private val selectedDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_rating_selected)
	private val starCount = 5
	private var ratingListener: OnRatingListener? = null

	init {
		repeat(starCount) {
			val starView = createStarView(context)
			starView.setOnClickListener { view -> onStarClick(view) }
			addView(starView)
		}
	}

	private fun createStarView(context: Context) = ImageView(context).apply {
		// This 10 by 10 size is only a placeholder; onSizeChanged replaces it once the row width
		// is known.
		layoutParams = ViewGroup.LayoutParams(10, 10)
		setImageDrawable(unselectedDrawable)
	}

	private fun ImageView.setStarSize(size: Int) = apply {
		layoutParams.apply {
			width = size
			height = size
		}.also { this.layoutParams = it }
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		// For example, a 500 px row with five stars gives each star 100 by 100, and integer
		// division drops any remainder.
		val starWidth = w / childCount
		for (i in 0 until childCount) {
			val starView = getChildAt(i) as ImageView
			// This is posted so the layout-param change happens after the current size pass rather
			// than inside it.
			starView.post {
				starView.setStarSize(starWidth)
			}
		}
	}

	private fun onStarClick(view: View) {
		// Child indices run from 0 to 4, so ratings run from 1 to 5.
		val rating = indexOfChild(view) + 1
		setStar(rating)
		ratingListener?.onRating(rating)
	}

	fun setOnRatingListener(listener: OnRatingListener?) {
		ratingListener = listener
	}

	/**
	 * Stars at indices below star are selected, so 3 fills the first three, 0 or less clears them
	 * all, and anything above 5 fills all five.
	 */
	fun setStar(star: Int) {
		for (i in 0 until childCount) {
			(getChildAt(i) as ImageView).setImageDrawable(if (i < star) selectedDrawable else unselectedDrawable)
		}
	}

	interface OnRatingListener {
		fun onRating(rating: Int)
	}
}
