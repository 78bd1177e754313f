/*
 * Shows a centered popup with two buttons and reports the user's choice to the caller through
 * onDismissListener: 1 for the later button, 2 for the enable-now button. The click handlers are
 * bound in onCreate after the base popup has set up the binding, and the binding is cleared in
 * onDestroy.
 */
package com.draberel.phonefinder.ui.widget

import android.content.Context
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseAdCenterPopup
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.databinding.DialogCommuteModeBinding

class CommuteModeDialog(context: Context, var onDismissListener: (Int) -> Unit) :
    BaseAdCenterPopup<DialogCommuteModeBinding>(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_commute_mode
    }

    override fun getPopupTagName(): String = "CommuteModeDialog"

    override fun onCreate() {
        super.onCreate()
        binding?.apply {
            tvLater.setThrottledClick(getPopupTag()) {
                dismiss()
                onDismissListener.invoke(1)
            }
            tvEnableNow.setThrottledClick(getPopupTag()) {
                // The popup is dismissed first, and then the choice code is passed to the
                // callback.
                dismiss()
                onDismissListener.invoke(2)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
