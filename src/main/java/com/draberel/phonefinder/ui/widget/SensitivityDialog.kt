/*
 * Shows a centered sensitivity popup that reports its tag to AnalyticsHelper when it is created.
 * Its OK button dismisses the popup and runs the caller's callback through dismissWith.
 */
package com.draberel.phonefinder.ui.widget

import android.content.Context
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseAdCenterPopup
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.databinding.DialogSensitivityBinding
import com.draberel.phonefinder.ui.helper.AnalyticsHelper

/**
 * 灵敏度弹窗（居中）
 */
class SensitivityDialog(
	context: Context,
	var onDismissListener: () -> Unit
) : BaseAdCenterPopup<DialogSensitivityBinding>(context) {

	override fun getImplLayoutId(): Int = R.layout.dialog_sensitivity

	/**
	 * This tag is both the page name sent to analytics in onCreate and the tag passed to the OK
	 * button's click handler.
	 */
	override fun getPopupTagName(): String = "UninstallPage_SensitivityDialog"

	override fun onCreate() {
		super.onCreate()
		AnalyticsHelper.reportUninstallPage(context, popupTag)
		binding?.tvOk?.setThrottledClick(popupTag, isPopup = true) {
			dismissWith {
				onDismissListener.invoke()
			}
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		binding = null
	}
}
