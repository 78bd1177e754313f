/*
 * Sends analytics through AnalyticsManager: user properties as one-element JSON arrays, named
 * events with small maps, and a permission snapshot that is reported only when it differs from the
 * one saved in AppSettingsStore.
 */
package com.draberel.phonefinder.ui.helper

import app.analytics.AnalyticsManager
import android.content.Context
import com.draberel.phonefinder.app.util.AppSettingsStore
import org.json.JSONArray
import org.json.JSONObject
import com.hjq.permissions.XXPermissions

/** 报告埋点事件 */
object AnalyticsHelper {
    fun reportFeedbackTable(value: String?) {
        // Null or blank values are dropped without reporting.
        if (value.isNullOrBlank()) return
        AnalyticsManager.reportProperties(JSONObject().put("feedback_tablePop", JSONArray().put(value)))
    }

    fun reportOpenInterval(context: Context, value: Long) {
        AnalyticsManager.trackEvent("openToTriggerInterval", mutableMapOf(Pair("time", value)))
    }

    /**
     * 上报权限状态
     */
    fun reportPermissions(context: Context) {
        val notifyPermission = android.Manifest.permission.POST_NOTIFICATIONS
        val microPermission = android.Manifest.permission.RECORD_AUDIO
        // Compares the stored set with the current grants. For example, a stored
        // {POST_NOTIFICATIONS} with both permissions now granted reports both and saves the new
        // set, while an unchanged set sends nothing.
        val prePermissions = AppSettingsStore.grantedPermissions
        val curPermissions = mutableSetOf<String>()
        if (XXPermissions.isGranted(context, notifyPermission)) curPermissions.add(notifyPermission)
        if (XXPermissions.isGranted(context, microPermission)) curPermissions.add(microPermission)

        if (prePermissions != curPermissions) {
            AppSettingsStore.grantedPermissions = curPermissions
            AnalyticsManager.trackPermissionStatus(JSONArray(curPermissions.toList()))
        }
    }

    //键值对上报
    fun reportKeyContent(key: String, content: String) {
        AnalyticsManager.reportProperties(JSONObject().put(key, JSONArray().put(content)))
    }

    //点击上报
    fun reportTablePopupClick(context: Context, type: String?, value: String?) {
        if (type.isNullOrEmpty() || value.isNullOrEmpty()) return
        // The name joins both parts with an underscore: type "rate" and value "5" give "rate_5".
        AnalyticsManager.trackEvent("tablePopupClick", mapOf("name" to "${type}_${value}"))
    }

    //卸载上报
    fun reportUninstallPage(context: Context, tag: String?) {
        tag ?: return
        AnalyticsManager.trackEvent("UninstallPage", mapOf("tag" to tag))
    }
}
