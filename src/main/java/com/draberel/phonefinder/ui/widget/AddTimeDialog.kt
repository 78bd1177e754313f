/*
 * Shows a centered popup for adding time. The add-time button dismisses it and then calls
 * onDismissListener. The close button only dismisses, so the callback never runs. Both clicks are
 * registered through setThrottledClick with the popup's tag. The binding is cleared on destroy.
 */
package com.draberel.phonefinder.ui.widget

import android.content.Context
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseAdCenterPopup
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.databinding.DialogAddTimeBinding

class AddTimeDialog(
    context: Context,
    var onDismissListener: () -> Unit
) : BaseAdCenterPopup<DialogAddTimeBinding>(context) {
    override fun getPopupTagName(): String = "AddTimeDialog"

    override fun getImplLayoutId(): Int = R.layout.dialog_add_time

    override fun onCreate() {
        super.onCreate()
        binding?.apply {
            tvAddTime.setThrottledClick(getPopupTag()) {
                dismiss()
                onDismissListener()
            }
            tvClose.setThrottledClick(getPopupTag()) {
                dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, the binding?.apply block sees null and touches no destroyed views.
        binding = null
    }
}
