/*
 * Persists analytics values in a private SharedPreferences file, with each getter and setter pair
 * reading or writing one key. Scalar getters return "" or 0 when nothing is stored. The two sum
 * maps are stored as Gson JSON strings and read back as an empty map when missing or malformed.
 * Triggered event names form one string set: hasTriggeredEvent checks membership, and
 * addTriggeredEvent copies the set, adds to it and rewrites it.
 */
package com.solralin.analytics.other

import android.content.Context
import androidx.core.content.edit
import app.analytics.AnalyticsManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.LinkedHashSet

object AnalyticsStorage {

    /**
     * Resolved once, when the object is first used. If the app context is null at that moment,
     * prefs stays null for the whole process, so every getter returns its default and every setter
     * does nothing.
     */
    private val prefs =
        AnalyticsManager.getAppContext()?.getSharedPreferences("iaa_analytics", Context.MODE_PRIVATE)

    /**
     * Both tokens describe the same HashMap<String, Double>. Subclassing TypeToken keeps the
     * generic type available at runtime so Gson can rebuild the map.
     */
    private class PurchaseSumToken : TypeToken<HashMap<String, Double>>()

    private class ValueSumToken : TypeToken<HashMap<String, Double>>()

    /**
     * 已触发的事件
     */
    private fun getTriggeredEvents(): MutableSet<String> {
        return prefs?.getStringSet("triggered_events", mutableSetOf()) ?: mutableSetOf()
    }

    fun setInstallRefererUrl(url: String) {
        prefs?.edit { putString("install_referer_url", url) }
    }

    fun getInstallRefererUrl() = prefs?.getString("install_referer_url", "") ?: ""

    /**
     * A result of 0 means either no value was ever stored or prefs is null.
     */
    fun getFirstInitMillis(): Long = prefs?.getLong("first_init_mills", 0L) ?: 0L

    fun setFirstInitMillis(millis: Long) {
        prefs?.edit { putLong("first_init_mills", millis) }
    }

    fun getPurchaseSums(): HashMap<String, Double> {
        // With no stored value, getString yields "", and Gson returns null for empty input. The !!
        // then throws, and the catch returns an empty map. Malformed JSON is caught the same way.
        return try {
            Gson().fromJson<HashMap<String, Double>>(
                prefs?.getString("fb_ad_purchase_sum", ""),
                PurchaseSumToken().type
            )!!
        } catch (e: Exception) {
            hashMapOf()
        }
    }

    fun setPurchaseSums(data: HashMap<String, Double>) {
        // edit {} applies the change asynchronously by default. A serialization failure is
        // swallowed, leaving the previously stored JSON unchanged.
        try {
            prefs?.edit { putString("fb_ad_purchase_sum", Gson().toJson(data)) }
        } catch (e: Exception) {
        }
    }

    fun getValueSums(): HashMap<String, Double> {
        return try {
            Gson().fromJson<HashMap<String, Double>>(
                prefs?.getString("fb_ad_value_sum", ""),
                ValueSumToken().type
            )!!
        } catch (e: Exception) {
            hashMapOf()
        }
    }

    fun setValueSums(data: HashMap<String, Double>) {
        try {
            prefs?.edit { putString("fb_ad_value_sum", Gson().toJson(data)) }
        } catch (e: Exception) {
        }
    }

    fun getAppsFlyerUid(): String {
        return prefs?.getString("last_appsflyer_uid", "") ?: ""
    }

    fun setAppsFlyerUid(appsFlyerUID: String) {
        prefs?.edit { putString("last_appsflyer_uid", appsFlyerUID) }
    }

    fun getFirebaseId(): String {
        return prefs?.getString("last_firebase_id", "") ?: ""
    }

    fun setFirebaseId(firebaseId: String) {
        prefs?.edit { putString("last_firebase_id", firebaseId) }
    }

    fun hasTriggeredEvent(eventName: String): Boolean {
        return getTriggeredEvents().contains(eventName)
    }

    fun addTriggeredEvent(eventName: String) {
        // The set returned by SharedPreferences must not be modified in place
        val events = LinkedHashSet(getTriggeredEvents())
        // Adding a name that is already present leaves the set the same, but the set is still
        // written back.
        events.add(eventName)
        prefs?.edit { putStringSet("triggered_events", events) }
    }
}
