package cloud.garrinia.analytics.other

import android.os.Build
import cloud.garrinia.analytics.core.PresetPropManager
import cloud.garrinia.analytics.core.PropertyManager
import config.AnalyticsConfig
import org.json.JSONObject

/** The properties every tracked event carries: the app's, the device's and the ids the app set. */
object CommonProps {
    fun apply(body: JSONObject) {
        val props = mapOf(
            "appId" to AnalyticsConfig.getAppId(),
            "bundleId" to AnalyticsConfig.getContext()?.packageName,
            "channel" to AnalyticsConfig.getChannel(),
            "debug" to AnalyticsConfig.isDebug(),
            "sessionId" to TimeCalibration.getSessionId(),
            "sdkType" to "android",
            "osVersion" to Build.VERSION.RELEASE,
            "deviceModel" to Build.MODEL,
        ) + PropertyManager.ids
        // Keys in the app's disable list are left out.
        props.forEach { (key, value) -> PresetPropManager.putJson(body, key, value) }
    }
}
