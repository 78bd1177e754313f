/*
 * Reads ad settings from the remote config held by AnalyticsProvider and falls back to null, a
 * fresh default object or zero when that config is absent.
 */
package app.ads.config

import app.provider.AnalyticsProvider
import app.util.AdUnitIdUtils
import com.solralin.ad.core.config.IaaAdmobCacheConfig
import com.solralin.ad.core.config.IaaAdmobPreloadConfig
import com.solralin.ad.core.config.IaaDefaultAdConfig
import com.solralin.base.enum_.IaaAdType

fun getDefaultAdConfig(adProvider: IaaAdProvider, scene: String, adType: IaaAdType): IaaDefaultAdConfig? {
	return try {
		// The scene's entry is serialized with Gson and parsed back, turning the generic config
		// value into a typed IaaDefaultAdConfig.
		val rawConfig = AnalyticsProvider.remoteConfig?.getAdConfig(adType)?.get(scene)

		val json = AdUnitIdUtils.gson().toJson(rawConfig)
		if (json == null) {
			return null
		}
		val config = AdUnitIdUtils.fromJson(json, IaaDefaultAdConfig(), IaaDefaultAdConfig::class.java)
		config
	} catch (ex: Exception) {
		val message = ex.message.orEmpty()
		AnalyticsProvider.tracker()?.reportError(message)

		val remoteConfig = AnalyticsProvider.remoteConfig
		if (remoteConfig?.isDebugEnabled() == true) {
			throw Exception(message)
		}
		return null
	}
}

fun getAdmobCacheConfig(adProvider: IaaAdProvider): IaaAdmobCacheConfig {
	// The default instance is used both by getObject and when remote config is missing.
	return AnalyticsProvider.remoteConfig?.getObject(
		"__cache_admob_config",
		IaaAdmobCacheConfig::class.java,
		IaaAdmobCacheConfig()
	)
		?: IaaAdmobCacheConfig()
}

fun getAdmobPreloadConfig(adProvider: IaaAdProvider): IaaAdmobPreloadConfig {
	return AnalyticsProvider.remoteConfig?.getObject(
		"__preload_admob_config",
		IaaAdmobPreloadConfig::class.java,
		IaaAdmobPreloadConfig()
	)
		?: IaaAdmobPreloadConfig()
}

fun getNativeAdDelay(adProvider: IaaAdProvider): Long {
	// Zero when remote config is absent.
	return AnalyticsProvider.remoteConfig?.getLong("__native_ad_delay") ?: 0L
}
