/*
 * Shows a centered popup from the dialog_loading_clap layout with no click handling of its own,
 * and only drops its binding reference after the base popup is destroyed.
 */
package com.draberel.phonefinder.ui.widget

import android.content.Context
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseAdCenterPopup
import com.draberel.phonefinder.databinding.DialogLoadingClapBinding

/**
 * 加载弹窗（居中）
 */
class LoadingClapDialog(context: Context) : BaseAdCenterPopup<DialogLoadingClapBinding>(context) {

	override fun getImplLayoutId(): Int = R.layout.dialog_loading_clap

	override fun getPopupTagName(): String = "LoadingClapDialog"

	override fun onDestroy() {
		super.onDestroy()
		binding = null
	}
}
