/*
 * Shows a centered network-error popup whose retry button checks the device's active network. The
 * popup closes only when that network reports internet capability; otherwise it stays open so the
 * user can retry again.
 */
package com.draberel.phonefinder.ui.widget

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseAdCenterPopup
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.databinding.DialogNetworkErrorBinding

/**
 * 网络异常弹窗（居中）
 */
class NetworkErrorDialog(context: Context) : BaseAdCenterPopup<DialogNetworkErrorBinding>(context) {

	override fun getImplLayoutId(): Int = R.layout.dialog_network_error

	override fun getPopupTagName(): String = "NetworkErrorDialog"

	override fun onCreate() {
		super.onCreate()
		binding?.tvRetry?.setThrottledClick(popupTag) { checkNetworkAndRetry() }
	}

	private fun checkNetworkAndRetry() {
		val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!
		val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
		// When there is no active network, the capabilities are null, so comparing to true keeps
		// the dialog open instead of throwing.
		if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
			dismiss()
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		binding = null
	}
}
