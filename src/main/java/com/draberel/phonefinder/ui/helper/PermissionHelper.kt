/*
 * Wraps XXPermissions requests for notification and microphone access and runs a caller's lambda
 * once the permission is held. A permission that is already granted runs the lambda at once with
 * no request. Otherwise, notifications first go through a DialogHelper dialog, while recording is
 * requested directly. Every request result is reported through AnalyticsHelper, and a permanent
 * denial shows a toast and opens the permission settings screen.
 */
package com.draberel.phonefinder.ui.helper

import android.Manifest
import android.content.Context
import android.widget.Toast
import com.draberel.phonefinder.R
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

object PermissionHelper {

    private fun showRecordingPermissionTips(context: Context) {
        Toast.makeText(context, R.string.recording_permission_tips, Toast.LENGTH_SHORT).show()
    }

    private fun showNotificationPermissionTips(context: Context) {
        Toast.makeText(context, R.string.notification_permission_tips, Toast.LENGTH_SHORT).show()
    }

    fun requestNotificationPermission(context: Context, onGrantedListener: () -> Unit) {
        val permission = Manifest.permission.POST_NOTIFICATIONS
        // Checked before the dialog so users who already granted notifications never see it;
        // checkAndRequestPermission checks again before requesting.
        if (XXPermissions.isGranted(context, permission)) {
            onGrantedListener()
            return
        }
        // The request starts from the lambda handed to the dialog, so it happens only if the
        // dialog invokes that lambda.
        DialogHelper.showNotificationPermissionDialog(context) {
            requestNotificationPermissionWithRationale(context, onGrantedListener)
        }
    }

    private fun requestNotificationPermissionWithRationale(context: Context, onGrantedListener: () -> Unit) {
        val permission = Manifest.permission.POST_NOTIFICATIONS
        checkAndRequestPermission(context, permission, { showNotificationPermissionTips(context) }, onGrantedListener)
    }

    fun requestRecordAudioPermission(context: Context, onGrantedListener: () -> Unit) {
        val permission = Manifest.permission.RECORD_AUDIO
        checkAndRequestPermission(context, permission, { showRecordingPermissionTips(context) }, onGrantedListener)
    }

    private fun checkAndRequestPermission(
        context: Context,
        permission: String,
        onAskAgain: () -> Unit,
        onGranted: () -> Unit
    ) {
        if (XXPermissions.isGranted(context, permission)) {
            onGranted()
        } else {
            requestPermission(context, permission, onAskAgain, onGranted)
        }
    }

    /**
     * onAskAgainListener defaults to doing nothing, so callers of this method get no toast on
     * permanent denial unless they pass one.
     */
    fun requestPermission(
        context: Context,
        permission: String,
        onAskAgainListener: () -> Unit = {},
        onGrantedListener: () -> Unit
    ) {
        XXPermissions.with(context)
            .permission(permission)
            .request(PermissionRequestListener(onGrantedListener, context, onAskAgainListener))
    }

    private class PermissionRequestListener(
        private val onGrantedCallback: () -> Unit,
        private val context: Context,
        private val onAskAgain: () -> Unit
    ) : OnPermissionCallback {

        /**
         * The all flag is ignored, and the caller's callback runs before the analytics report.
         */
        override fun onGranted(permissions: List<String>, all: Boolean) {
            onGrantedCallback()
            AnalyticsHelper.reportPermissions(context)
        }

        /**
         * An ordinary denial only reports to analytics and calls nothing back to the caller.
         */
        override fun onDenied(permissions: List<String>, never: Boolean) {
            AnalyticsHelper.reportPermissions(context)
            // 被永久拒绝时提示并跳转到权限设置页
            if (never) {
                onAskAgain()
                XXPermissions.startPermissionActivity(context, permissions)
            }
        }
    }
}
