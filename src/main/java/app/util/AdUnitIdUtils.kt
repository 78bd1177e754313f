package app.util

import android.content.Context
import app.provider.AnalyticsProvider
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * JSON helpers of the ad SDK and its store of local config overrides (key to JSON text).
 */
object AdUnitIdUtils {
    const val LOCAL_JSON_PREFS = "iaa_local_json"

    private val gson = Gson()

    fun gson(): Gson = gson

    fun join(adUnitIds: List<String>): String = adUnitIds.joinToString(",")

    /** Parses [json]; gives [defaultValue] when it is empty, null or can't be parsed. */
    fun <T> fromJson(json: String?, defaultValue: T?, typeOfT: Type): T? {
        if (json.isNullOrEmpty()) return defaultValue
        return try {
            gson.fromJson<T>(json, typeOfT) ?: defaultValue
        } catch (e: Exception) {
            defaultValue
        }
    }

    /** The locally saved JSON for [key], while local overrides are enabled. */
    fun readLocalJson(context: Context, key: String): String? {
        if (AnalyticsProvider.getConfigStore()?.isLocalOverrideEnabled() != true) return null
        return context.getSharedPreferences(LOCAL_JSON_PREFS, Context.MODE_PRIVATE).getString(key, null)
    }
}
