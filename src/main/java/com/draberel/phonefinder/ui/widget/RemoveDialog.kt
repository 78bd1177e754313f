/*
 * Shows a centered remove popup; its remove button dismisses the popup and runs the caller's
 * callback in the same click.
 */
package com.draberel.phonefinder.ui.widget

import android.content.Context
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseAdCenterPopup
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.databinding.DialogRemoveBinding

/**
 * 移除弹窗（居中）
 */
class RemoveDialog(context: Context, var onDismissListener: () -> Unit) : BaseAdCenterPopup<DialogRemoveBinding>(context) {

	override fun getImplLayoutId(): Int = R.layout.dialog_remove

	override fun getPopupTagName(): String = "RemoveDialog"

	override fun onCreate() {
		super.onCreate()
		binding?.tvRemove?.setThrottledClick(popupTag) {
			dismiss()
			// Unlike the dialogs that pass their callback to dismissWith, this one calls it
			// straight after requesting the dismissal.
			onDismissListener.invoke()
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		binding = null
	}
}
