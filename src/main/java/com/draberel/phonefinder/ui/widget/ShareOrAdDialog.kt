/*
 * Shows a centered yes/no prompt with one of two text variants: a share prompt for type 1 and an
 * ad prompt for any other type. The yes button always dismisses and reports 1. The no button
 * dismisses and reports 2 only for type 3, so for types 1 and 2 it closes silently.
 */
package com.draberel.phonefinder.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseCenterPopupView
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.databinding.DialogShareOrAdBinding

class ShareOrAdDialog(
    context: Context,
    var type: Int,// 1: share; 2, 3: ad
    var onDismissListener: (Int) -> Unit
) : BaseCenterPopupView<DialogShareOrAdBinding>(context) {

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding?.apply {
            // The second argument labels the no button as tv_no for the share variant and tv_later
            // otherwise.
            tvNo.setThrottledClick(getPopupTag(), if (type == 1) "tv_no" else "tv_later") {
                dismiss()
                if (type == 3) {
                    onDismissListener.invoke(2)
                }
            }
            tvYes.setThrottledClick(getPopupTag()) {
                dismiss()
                onDismissListener.invoke(1)
            }
            if (type == 1) {
                tvTitle.visibility = View.VISIBLE
                tvText.text = context.getString(R.string.share_dialog_text)
                tvNo.text = context.getString(R.string.share_dialog_no)
                tvYes.text = context.getString(R.string.share_dialog_yes)
            } else {
                tvTitle.visibility = View.GONE
                tvText.text = context.getString(R.string.ad_dialog_text)
                tvNo.text = context.getString(R.string.ad_dialog_no)
                tvYes.text = context.getString(R.string.ad_dialog_yes)
                (tvText.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    this.topMargin = SizeUtils.dp2px(20f)
                }.also {
                    tvText.layoutParams = it
                }
            }
        }
    }

    override fun getPopupTagName(): String = "ShareOrAdDialog"

    override fun getImplLayoutId(): Int = R.layout.dialog_share_or_ad

}
