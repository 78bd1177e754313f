/*
 * Supplies remote configuration to the ad code, reading Firebase Remote Config or, while debug is
 * on, the defaults loaded into IaaRemoteKeyExist. fetchConfig sets up the shared state: it keeps
 * the application context, sets the debug and local-override flags, and registers this object as
 * AnalyticsProvider's config store. It then loads defaults and starts both a fetch-and-activate
 * and a real-time update listener, each running the caller's callback followed by
 * RemoteConfigSync.sync. getMap, getAdUnitLevelMap, getConfig and the per-format getters all go
 * through getObject. getObject parses with AdUnitIdUtils, falls back to a locally stored JSON for
 * the key, and records each non-null result beside its source string.
 */
package com.solralin.config

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.gson.reflect.TypeToken
import com.solralin.base.enum_.IaaAdType
import app.provider.AnalyticsProvider
import configstore.RemoteConfigStore
import com.google.firebase.Firebase
import app.util.AdUnitIdUtils
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import remotekey.IaaRemoteKeyExist
import remotekey.RemoteConfigSync
import java.lang.reflect.Type

object RemoteAdConfig : RemoteConfigStore {

    /**
     * Set by fetchConfig, and until then null, so getObject reads no local JSON fallback before
     * initialisation.
     */
    private var appContext: Context? = null
    /**
     * When true, string, boolean, long and JSON reads take IaaRemoteKeyExist defaults instead of
     * fetched Firebase values.
     */
    private var debugEnabled = false
    private var localOverride = false
    /**
     * Kept so that a repeated init removes the previous update listener before adding a new one,
     * leaving a single listener active.
     */
    private var configUpdateRegistration: ConfigUpdateListenerRegistration? = null

    fun getString(key: String): String {
        return if (isDebugEnabled()) {
            IaaRemoteKeyExist.getDefaultsString(key)
        } else {
            Firebase.remoteConfig.getString(key)!!
        }
    }

    /**
     * In debug the default string is parsed with toBoolean, so only "true" in any letter case
     * gives true.
     */
    fun getBoolean(key: String): Boolean {
        return if (isDebugEnabled()) {
            IaaRemoteKeyExist.getDefaultsString(key).toBoolean()
        } else {
            Firebase.remoteConfig.getBoolean(key)
        }
    }

    fun setLocalOverride(value: Boolean) {
        localOverride = value
    }

    fun setDebugEnabled(value: Boolean) {
        debugEnabled = value
    }

    fun getAppContext(): Context? = appContext

    /**
     * Forwards to initRemoteConfig with the XML defaults resource and no defaults map.
     */
    fun fetchConfig(
        context: Context,
        defaultsResId: Int,
        debug: Boolean = false,
        callback: () -> Unit = {}
    ) {
        initRemoteConfig(context, defaultsResId, null, debug, callback)
    }

    private fun initRemoteConfig(
        context: Context,
        defaultsResId: Int?,
        defaultsMap: Map<String, Any>?,
        debug: Boolean,
        callback: () -> Unit
    ) {
        // Fetches made within an hour of the last one return cached values instead of hitting the
        // server.
        val remoteConfigSetting = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 3600
        }
        appContext = context.applicationContext
        setDebugEnabled(debug)
        // A stored local-override choice wins, and only when none is stored does the debug flag
        // decide it.
        val localOverride = IaaRemoteKeyExist.getLocalOverride()
        if (localOverride != null)
            setLocalOverride(localOverride)
        else
            setLocalOverride(debug)

        // Registering here lets AnalyticsProvider users such as IaaAdLevel.fromMap read ad unit
        // levels through this object.
        AnalyticsProvider.setConfigStore(this)
        val firebaseRemoteConfig = Firebase.remoteConfig
        firebaseRemoteConfig.setConfigSettingsAsync(remoteConfigSetting)
        // The same resource feeds both Firebase and IaaRemoteKeyExist, the latter being the source
        // that debug mode reads.
        if (defaultsResId != null) {
            firebaseRemoteConfig.setDefaultsAsync(defaultsResId)
            IaaRemoteKeyExist.loadDefaults(context, defaultsResId)
        }
        if (defaultsMap != null) firebaseRemoteConfig.setDefaultsAsync(defaultsMap)

        // The callback and sync run once the fetch completes, whether it succeeded or failed,
        // since only completion is observed.
        firebaseRemoteConfig
            .fetchAndActivate()
            .addOnCompleteListener {
                callback()
                RemoteConfigSync.sync(context, debug)
            }

        val syncContext = context.applicationContext
        // Without this removal, each extra init call would stack another listener, and every
        // pushed update would then fire the callback several times.
        configUpdateRegistration?.remove()
        configUpdateRegistration = firebaseRemoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                // Each pushed update activates the new values and repeats the callback and sync,
                // so the callback can run many times over the app's life.
                firebaseRemoteConfig.activate()
                callback()
                RemoteConfigSync.sync(syncContext, debug)
            }

            override fun onError(error: FirebaseRemoteConfigException) {

            }
        })
    }

    class AdUnitLevelMapType : TypeToken<Map<String, String>>() {}

    class AdConfigMapType : TypeToken<Map<String, Any>>() {}

    /**
     * Holds each parsed result with the JSON string it came from, keyed by the config key plus the
     * simple class name of the Type object passed in.
     */
    private val jsonCache: MutableMap<String, JsonAndResultCache> = mutableMapOf()

    private data class JsonAndResultCache(
        val json: String,
        val result: Any
    )

    /**
     * Hands the id to RemoteConfigSync and re-syncs at once using the current debug flag.
     */
    override fun updateId(context: Context, id: String) {
        RemoteConfigSync.setId(id)
        RemoteConfigSync.sync(context, isDebugEnabled())
    }

    override fun getAdConfig(adType: IaaAdType): Map<String, Any>? {
        // MREC and IDLE have no config key of their own and fall to the else branch.
        val string = when (adType) {
            IaaAdType.APP_OPEN -> "__open_ad_admob_config"
            IaaAdType.NATIVE -> "__native_ad_admob_config"
            IaaAdType.BANNER -> "__banner_ad_admob_config"
            IaaAdType.INTERSTITIAL -> "__int_ad_admob_config"
            IaaAdType.REWARDED -> "__rewarded_ad_admob_config"
            IaaAdType.REWARDED_INTERSTITIAL -> "__rewarded_int_ad_admob_config"
            else -> ""
        }
        return getMap(string)
    }

    /**
     * Starts from the Firebase value, and in debug a default that parses as a Long replaces it,
     * e.g. default "30" gives 30 while "abc" keeps the Firebase value.
     */
    override fun getLong(key: String): Long {
        var duration = Firebase.remoteConfig.getLong(key)
        if (isDebugEnabled()) {
            IaaRemoteKeyExist.getDefaultsString(key).toLongOrNull()?.let { duration = it }
        }
        return duration
    }

    /**
     * Parsed as Map<String, String> with an empty map as fallback, and IaaAdLevel.fromMap reads
     * level names from it.
     */
    override fun getAdUnitLevelMap(): Map<String, String>? {
        val type = AdUnitLevelMapType().type
        return getObject(key = "__ad_unit_id_level_map", typeOfT = type, defaultValue = mapOf())
    }

    // Parses the remote (or debug) JSON for the key; a locally stored value for the key replaces the default
    override fun <T> getObject(key: String, typeOfT: Type, defaultValue: T?): T? {
        val resultKey = key + typeOfT.javaClass.simpleName
        val cached = jsonCache[resultKey]
        // Debug reads the bundled default JSON, otherwise the currently activated Firebase string.
        val jsonData = if (isDebugEnabled())
            IaaRemoteKeyExist.getDefaultsString(key)
        else
            Firebase.remoteConfig.getString(key)!!
        if (cached != null && cached.json == jsonData && typeOfT.javaClass.isInstance(cached.result)) {
            return cached.result as T
        }
        var finalDefaultValue = defaultValue
        // The local JSON is itself parsed with the caller's default as its fallback, and that
        // result becomes the fallback for the remote parse below.
        RemoteAdConfig.getAppContext()?.let {
            AdUnitIdUtils.readLocalJson(it, key)?.let { defaultStr ->
                finalDefaultValue = AdUnitIdUtils.fromJson(defaultStr, finalDefaultValue, typeOfT)
            }
        }

        val result = AdUnitIdUtils.fromJson(jsonData, finalDefaultValue, typeOfT)
        // Null results are not stored, so a parse that yields null is tried again on the next
        // call.
        if (result != null) jsonCache[resultKey] = JsonAndResultCache(jsonData, result)
        return result
    }

    /** The value for the key, parsed into the caller's type; the default when absent. */
    fun <T> getConfig(key: String, typeOfT: Type, defaultValue: T): T = getObject(key, typeOfT, defaultValue) ?: defaultValue

    /**
     * Parses the key as Map<String, Any> with an empty map as fallback, and getAdConfig resolves
     * its per-format keys through here.
     */
    override fun getMap(key: String): Map<String, Any>? {
        val type = AdConfigMapType().type
        return getObject(key = key, typeOfT = type, defaultValue = mapOf())
    }

    override fun isDebugEnabled(): Boolean = debugEnabled

    override fun isLocalOverrideEnabled(): Boolean = localOverride

    /**
     * Reads the same key as getAdConfig(NATIVE) but parses it into the caller's type, and returns
     * defaultValue whenever getObject yields null.
     */
    fun <T> getNativeAdConfig(typeOfT: Type, defaultValue: T): T {
        return getObject(
            key = "__native_ad_admob_config",
            typeOfT = typeOfT,
            defaultValue = defaultValue,
        ) ?: defaultValue
    }

    fun <T> getRewardedAdConfig(typeOfT: Type, defaultValue: T): T {
        return getObject(
            key = "__rewarded_ad_admob_config",
            typeOfT = typeOfT,
            defaultValue = defaultValue,
        ) ?: defaultValue
    }

    fun <T> getInterstitialAdConfig(typeOfT: Type, defaultValue: T): T {
        return getObject(
            key = "__int_ad_admob_config",
            typeOfT = typeOfT,
            defaultValue = defaultValue,
        ) ?: defaultValue
    }

    fun <T> getBannerAdConfig(typeOfT: Type, defaultValue: T): T {
        return getObject(
            key = "__banner_ad_admob_config",
            typeOfT = typeOfT,
            defaultValue = defaultValue,
        ) ?: defaultValue
    }


    /**
     * Like the other typed getters, this returns defaultValue whenever parsing the app open key
     * yields null.
     */
    fun <T> getOpenAdConfig(typeOfT: Type, defaultValue: T): T {
        return getObject(
            key = "__open_ad_admob_config",
            typeOfT = typeOfT,
            defaultValue = defaultValue,
        ) ?: defaultValue
    }

}
