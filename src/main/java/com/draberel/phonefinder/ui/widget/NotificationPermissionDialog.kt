/*
 * Asks the user to allow notifications in a centered popup and reports its tag to AnalyticsHelper
 * when it is created. The allow button runs the caller's callback through the dismissal, while the
 * maybe-later button only dismisses.
 */
package com.draberel.phonefinder.ui.widget

import android.content.Context
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseAdCenterPopup
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.databinding.DialogNotificationPermissionBinding
import com.draberel.phonefinder.ui.helper.AnalyticsHelper

/**
 * 通知权限弹窗（居中）
 */
class NotificationPermissionDialog(
	context: Context,
	var onAllowListener: () -> Unit
) : BaseAdCenterPopup<DialogNotificationPermissionBinding>(context) {

	override fun getImplLayoutId(): Int = R.layout.dialog_notification_permission

	override fun getPopupTagName(): String = "NotificationPermissionDialog"

	override fun onCreate() {
		super.onCreate()
		AnalyticsHelper.reportUninstallPage(context, popupTag)
		binding?.apply {
			tvAllowNotification.setThrottledClick(popupTag, isPopup = true) {
				// The callback goes to dismissWith rather than being called here, so the base
				// popup decides when it runs during dismissal.
				dismissWith {
					onAllowListener.invoke()
				}
			}
			tvMaybeLater.setThrottledClick(popupTag, isPopup = true) { dismiss() }
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		binding = null
	}
}
