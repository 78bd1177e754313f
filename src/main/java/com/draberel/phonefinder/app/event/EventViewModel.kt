/*
 * Reports an ad click to the backend and only logs failures.
 */
package com.draberel.phonefinder.app.event

import android.util.Log
import com.blankj.utilcode.util.AppUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.requestNoCheck
import network.apiService

class EventViewModel : BaseViewModel() {
    fun getClick(deviceId: String, clickId: Long, platform: String) {
        Log.e("HttpLog", "deviceId=$deviceId pack=${AppUtils.getAppPackageName()}clickId=$clickId platform=$platform")
        // Sends the device id, app package name, click id and platform; the success result is
        // discarded.
        requestNoCheck(block = {
            apiService.uploadAdClick(deviceId, AppUtils.getAppPackageName(), clickId, platform)

        }, success = {

        }, error = {
            Log.e("sss", "getClick: ${it.errorMsg}")
        })
    }
}
