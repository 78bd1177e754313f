/*
 * Shows a centered popup offering to try a feature. The try-it button calls onDismissListener
 * before dismissing the popup, so the listener runs while the popup is still showing. The close
 * image only dismisses. Clicks use setThrottledClick with the popup's tag, and the binding is
 * released on destroy.
 */
package com.draberel.phonefinder.ui.widget

import android.content.Context
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseAdCenterPopup
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.databinding.DialogCommuteBinding

class CommuteDialog(
    context: Context,
    var onDismissListener: () -> Unit
) : BaseAdCenterPopup<DialogCommuteBinding>(context) {
    override fun getPopupTagName(): String = "CommuteDialog"

    override fun getImplLayoutId(): Int = R.layout.dialog_commute

    override fun onCreate() {
        super.onCreate()
        binding?.apply {
            tvTryIt.setThrottledClick(getPopupTag()) {
                onDismissListener()
                dismiss()
            }
            imageClose.setThrottledClick(getPopupTag()) {
                dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // With the binding nulled, the null-safe access in onCreate does nothing.
        binding = null
    }
}
