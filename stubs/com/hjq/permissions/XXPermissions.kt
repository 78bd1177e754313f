// Stand-in for XXPermissions (com.github.getActivity:XXPermissions): checks runtime permissions, asks Android
// for the missing ones through a headless Fragment and reports the answer, and opens the app's settings page.
package com.hjq.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

interface OnPermissionCallback {
    fun onGranted(permissions: List<String>, allGranted: Boolean)
    fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {}
}

class XXPermissions private constructor(private val context: Context) {
    private val permissions = mutableListOf<String>()

    fun permission(permission: String) = apply { permissions.add(permission) }

    /**
     * Every permission goes through the runtime request dialog here, special ones included, while
     * XXPermissions opens the matching settings page for special permissions such as overlay or
     * all-files access.
     */
    fun request(callback: OnPermissionCallback) {
        if (permissions.all { isGranted(context, it) }) {
            callback.onGranted(permissions, true)
            return
        }
        var base = context
        while (base !is FragmentActivity && base is ContextWrapper) base = base.baseContext
        val fragment = PermissionFragment().also { it.permissions = permissions.toTypedArray(); it.callback = callback }
        (base as FragmentActivity).supportFragmentManager.beginTransaction().add(fragment, null).commitAllowingStateLoss()
    }

    /** Asks once in onCreate, reports, then removes itself. */
    class PermissionFragment : Fragment() {
        var permissions = emptyArray<String>()
        var callback: OnPermissionCallback? = null
        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val granted = permissions.filter { result[it] == true || isGranted(requireContext(), it) }
            val denied = permissions.filterNot { it in granted }
            callback?.run {
                if (granted.isNotEmpty()) onGranted(granted, denied.isEmpty())
                if (denied.isNotEmpty()) onDenied(denied, denied.none { shouldShowRequestPermissionRationale(it) })
            }
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (callback == null) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            else launcher.launch(permissions)
        }
    }

    companion object {
        @JvmStatic
        fun with(context: Context) = XXPermissions(context)

        /** Before Android 13 notifications need no runtime permission: the app's notification switch decides. */
        @JvmStatic
        fun isGranted(context: Context, permission: String): Boolean =
            if (permission == Manifest.permission.POST_NOTIFICATIONS && Build.VERSION.SDK_INT < 33) {
                NotificationManagerCompat.from(context).areNotificationsEnabled()
            } else {
                ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
            }

        @JvmStatic
        fun startPermissionActivity(context: Context, permissions: List<String>) {
            // The permission list is ignored and the app details page always opens, where
            // XXPermissions picks a settings page for the given permissions.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
