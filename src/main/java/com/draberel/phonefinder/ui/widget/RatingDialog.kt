/*
 * Shows a rating popup that starts from a given rating; choosing 1 to 3 stars reveals a feedback
 * box, and 4 or 5 hides it. Submitting with no stars shakes the star bar. A score of 4 or more
 * opens the app store and reports the score, while a lower score needs non-blank feedback, which
 * is then tracked. A valid submit marks the app as rated and dismisses, and the dismiss callback
 * learns whether that happened.
 */
package com.draberel.phonefinder.ui.widget

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import com.blankj.utilcode.util.ToastUtils
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseCenterPopupView
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.app.util.ActionHelper
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.databinding.DialogRatingBinding
import app.analytics.AnalyticsManager

/**
 * 评价弹窗
 */
class RatingDialog(context: Context) : BaseCenterPopupView<DialogRatingBinding>(context) {

	private var rating = 0
	private var submitted = false
	/**
	 * Both listeners default to no-ops, so the single-argument constructor works without
	 * callbacks.
	 */
	private var onDismissListener: (Boolean) -> Unit = {}
	private var onRatingScoreListener: (Int) -> Unit = {}

	override fun getImplLayoutId(): Int = R.layout.dialog_rating

	override fun getPopupTagName(): String = "RatingDialog"

	constructor(
		context: Context,
		rating: Int,
		onDismissListener: (Boolean) -> Unit,
		onRatingScoreListener: (Int) -> Unit
	) : this(context) {
		this.rating = rating
		this.onDismissListener = onDismissListener
		this.onRatingScoreListener = onRatingScoreListener
	}

	override fun onCreate() {
		super.onCreate()
		binding?.apply {
			ratingBar.setStar(rating)
			updateRateState()
			ratingBar.setOnRatingListener(object : RatingBarView.OnRatingListener {
				override fun onRating(rating: Int) {
					// This is qualified with this@RatingDialog because the callback's own
					// parameter is also named rating.
					this@RatingDialog.rating = rating
					updateRateState()
				}
			})
			laterButton.setThrottledClick(popupTag) { dismiss() }
			rateButton.setThrottledClick(popupTag) {
				if (rating == 0) {
					// 动画效果
					val animation = AnimationUtils.loadAnimation(context, R.anim.shake_rotate_slight)
					ratingBar.startAnimation(animation)
					return@setThrottledClick
				}
				if (rating >= 4) {
					ActionHelper.openAppStore(context)
					onRatingScoreListener.invoke(rating)
				} else {
					val text = feedbackEt.text.toString()
					if (text.isBlank()) {
						val animation = AnimationUtils.loadAnimation(
							context,
							R.anim.shake_rotate_slight
						)
						feedbackCard.startAnimation(animation)
						ToastUtils.showShort(context.getString(R.string.feedback_prompt))
						return@setThrottledClick
					}
					AnalyticsManager.trackAppraise(rating, text)
					ToastUtils.showShort(context.getString(R.string.submit_success_feedback))
				}
				// These lines are reached only after a valid submit, because the early returns
				// above leave submitted false, so closing the popup any other way reports false.
				AppSettingsStore.isRated = true
				submitted = true
				dismiss()
			}
		}
	}

	fun updateRateState() {
		// The range 1..<4 covers 1, 2 and 3, so 0 or 4 and above hides the feedback card and
		// disables its input.
		val visible = rating in (1..<4)
		binding?.apply {
			feedbackCard.visibility = if (visible) View.VISIBLE else View.GONE
			feedbackEt.isEnabled = visible
		}
	}

	override fun onDismiss() {
		super.onDismiss()
		onDismissListener.invoke(submitted)
	}
}
