/*
 * Serves as the SDK's single entry point: it stores configuration, runs a one-time startup, and
 * turns tracking calls into JSON events for EventSender. `init` writes settings to AnalyticsConfig
 * and registers the lifecycle observer on the calling thread. It then queues the startup on
 * TaskQueue.INIT: set `startTime`, initialize EventDataAdapter, start EventSender, load
 * PropertyManager, and finally flip the flags and notify PresetEventManager. Every tracking method
 * builds a JSONObject and calls `trackEvent`, which passes it to `dispatchEvent` with an
 * elapsedRealtime timestamp. Ad methods first copy the recognized extras through
 * `buildAdProperties` and then add their own fields. No tracking path checks `initialized`.
 */
package cloud.garrinia.analytics

import android.content.Context
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import cloud.garrinia.analytics.core.AppLifecycleEventObserver
import cloud.garrinia.analytics.core.EventSender
import cloud.garrinia.analytics.core.PresetEventManager
import cloud.garrinia.analytics.core.PropertyManager
import cloud.garrinia.analytics.data.EventDataAdapter
import cloud.garrinia.analytics.enum_.GarriNiaMediation
import cloud.garrinia.analytics.enum_.GarriNiaPlatform
import cloud.garrinia.analytics.enum_.GarriNiaType
import cloud.garrinia.analytics.ext.ListToJsonConverter
import cloud.garrinia.analytics.ext.launchSequential
import cloud.garrinia.analytics.other.ProcessChecker
import config.AnalyticsConfig
import org.json.JSONObject
import queue.TaskQueue
import java.util.concurrent.atomic.AtomicBoolean

/**
 * NexAnalytics SDK entry point.
 */
object NexAnalytics {
	
	/* Properties ======================================================== */
	
	val initialized = AtomicBoolean(false)
	/**
	 * True only while the queued startup block is running; it is cleared by `markInitialized` or
	 * `resetFlags`. Together with `initialized`, it makes the queued blocks of later `init` calls
	 * return early.
	 */
	private val initializing = AtomicBoolean(false)
	/**
	 * Holds SystemClock.elapsedRealtime taken when the startup block begins, and stays 0 until
	 * then. Event timestamps in `dispatchEvent` come from the same clock, so the two can be
	 * compared directly in milliseconds.
	 */
	var startTime = 0L
		private set
	/**
	 * One observer instance is reused for the whole process, so `registerLifecycleObserver` can
	 * remove and re-add it without ever registering two copies.
	 */
	private var lifecycleObserver = AppLifecycleEventObserver()
	
	/* Lifecycle Methods ================================================= */
	
	/**
	 * Initializes NexAnalytics.
	 *
	 * @param context Host application context.
	 * @param appId App id.
	 * @param serverUrl Report server URL.
	 * @param channel Distribution channel.
	 * @param debug Debug mode flag.
	 */
	fun init(context: Context, appId: String, serverUrl: String, channel: String, debug: Boolean) {
		// Only the application context goes into AnalyticsConfig, so a caller passing an Activity
		// does not have it stored there.
		val applicationContext = context.applicationContext
		// These setters run on every `init` call before any queued guard, so calling `init` again
		// overwrites the configuration even after startup has finished.
		AnalyticsConfig.setContext(applicationContext)
		AnalyticsConfig.setAppId(appId)
		AnalyticsConfig.setServerUrl(serverUrl)
		AnalyticsConfig.setDebug(debug)
		AnalyticsConfig.setChannel(channel)
		
		// ProcessLifecycleOwner's lifecycle must be observed from the main thread, so `init` has
		// to be called there. Registration happens before the queued startup, not inside it.
		registerLifecycleObserver()
		// Runs once; skipped while another initialization is running or after it has finished.
		TaskQueue.INIT.launchSequential {
			if (initialized.get() || initializing.get()) return@launchSequential
			
			initializing.set(true)
			try {
				// The start time is recorded first, so it is kept even if a later startup step
				// throws.
				startTime = SystemClock.elapsedRealtime()
				// The order matters: the data adapter and sender are set up and properties loaded
				// before `markInitialized` runs. As a result, `initialized` becomes true only
				// after every step has succeeded.
				EventDataAdapter.init(context)
				EventSender.start()
				PropertyManager.load(context)
				markInitialized(context)
			} catch (error: Exception) {
				Log.e("NexAnalytics", "Initialization failed: ${error.message}", error)
				// Both flags are cleared on failure, so `initialized` stays false and a later
				// `init` call can run the whole startup again.
				resetFlags(error.message)
			}
			// This runs after success and after failure alike, and also when the guard did not
			// return early.
			resumeIfNeeded(context)
		}
	}
	
	/* Public APIs ======================================================= */
	
	/**
	 * Returns NexAnalytics initialization state.
	 */
	fun isInitialized(): Boolean = initialized.get()
	
	/**
	 * Sets current user id.
	 */
	fun setUserId(id: String) {
		PropertyManager.setUserId(id)
	}
	
	/**
	 * Sets current account id.
	 */
	fun setAccountId(id: String) {
		PropertyManager.setAccountId(id)
	}
	
	/**
	 * Sets current device id.
	 */
	fun setDeviceId(id: String) {
		PropertyManager.setDeviceId(id)
	}
	
	/**
	 * Tracks a click event.
	 */
	fun trackClick(pageId: String, clickId: String) {
		trackEvent(
			"click",
			JSONObject().apply {
				put("pageId", pageId)
				put("clickId", clickId)
			}
		)
	}
	
	/**
	 * Tracks a custom analytics event.
	 */
	fun trackEvent(eventKey: String?, properties: JSONObject) {
		// The public path always uses the direct sender. `sendIndirect` is reached only by callers
		// that invoke `dispatchEvent` with `isDirect` = false.
		dispatchEvent(eventKey, true, properties)
	}
	
	/**
	 * Records an event with the current elapsed realtime through one of two sender paths.
	 */
	fun dispatchEvent(eventKey: String?, isDirect: Boolean, properties: JSONObject) {
		// The timestamp is taken when the event is recorded, not when it is sent. It uses the
		// boot-relative clock, not wall-clock time.
		val eventTime = SystemClock.elapsedRealtime()
		if (isDirect) {
			EventSender.sendDirect(eventKey, eventTime, properties)
		} else {
			EventSender.sendIndirect(eventKey, eventTime, properties)
		}
	}
	
	/**
	 * Tracks a page view event.
	 */
	fun trackPageStart(pageId: String, lastPageId: String) {
		trackEvent(
			"pageStart",
			JSONObject().apply {
				put("pageId", pageId)
				put("lastPageId", lastPageId)
			}
		)
	}
	
	/**
	 * Tracks a popup page view event.
	 */
	fun trackPopup(pageId: String) {
		trackEvent(
			"popup",
			JSONObject().apply {
				put("pageId", pageId)
			}
		)
	}
	
	/* Ad Event Tracking ================================================ */
	
	fun trackAdClick(
		mediation: GarriNiaMediation,
		mediationId: String,
		placementId: String,
		platform: GarriNiaPlatform,
		type: GarriNiaType,
		location: String,
		seq: String,
		properties: Map<String, Any>
	) {
		// The same object is reused for the conversion event.
		val event = buildAdProperties(properties).apply {
			// The fixed ad fields are put after the extras, so they replace any extra with the
			// same camelCase key.
			put("adId", placementId)
			// The enums contribute their `value` codes here, not the enum objects themselves.
			put("adTypeCode", type.value)
			put("adPlatformCode", platform.value)
			put("adMediationCode", mediation.value)
			put("adMediationId", mediationId)
			put("adLocation", location)
			put("adSeq", seq)
		}
		trackEvent("adClick", event)
		
		// This mutates the object just passed for adClick. The adConversion payload therefore
		// holds every adClick field plus `adConversionSource`.
		event.put("adConversionSource", "byClick")
		trackEvent("adConversion", event)
	}
	
	fun trackAdClose(
		mediation: GarriNiaMediation,
		mediationId: String,
		placementId: String,
		platform: GarriNiaPlatform,
		type: GarriNiaType,
		location: String,
		seq: String,
		properties: Map<String, Any>
	) {
		trackEvent(
			"adClose",
			buildAdProperties(properties).apply {
				put("adId", placementId)
				put("adTypeCode", type.value)
				put("adPlatformCode", platform.value)
				put("adMediationCode", mediation.value)
				put("adMediationId", mediationId)
				put("adLocation", location)
				put("adSeq", seq)
			}
		)
	}
	
	/* Scene Event Tracking ============================================ */
	
	fun trackAdEnterScene(
		type: GarriNiaType,
		sceneName: String,
		sceneIds: List<String>,
		isReady: Boolean,
		tag: String,
		clickName: String,
		properties: Map<String, Any>
	) {
		trackEvent(
			"adEnterScene",
			buildAdProperties(properties).apply {
				// Scene id lists go through ListToJsonConverter. An extra passed as `ad_scene_ids`
				// gets overwritten here, because this put comes after `buildAdProperties`.
				put("adSceneIds", ListToJsonConverter.convert(sceneIds))
				put("adSceneName", sceneName)
				// The GarriNiaType object is stored as given, whereas the ad methods store
				// `type.value`.
				put("adSceneType", type)
				put("adSceneReady", isReady)
				put("pageId", tag)
				put("clickId", clickName)
			}
		)
	}
	
	fun trackAdLeaveScene(
		type: GarriNiaType,
		sceneName: String,
		sceneIds: List<String>,
		isReady: Boolean,
		isSuccess: Boolean,
		sceneErrorIds: List<String>,
		sceneErrorCodes: List<String>,
		sceneErrorMessages: List<String>,
		tag: String,
		clickName: String,
		properties: Map<String, Any>
	) {
		trackEvent(
			"adLeaveScene",
			buildAdProperties(properties).apply {
				// On top of the enter-scene fields, the leave event adds `adSceneResult` and three
				// error lists. Each list is converted on its own, with no check that their lengths
				// match.
				put("adSceneIds", ListToJsonConverter.convert(sceneIds))
				put("adSceneName", sceneName)
				put("adSceneType", type)
				put("adSceneReady", isReady)
				put("adSceneResult", isSuccess)
				put("adSceneErrorIds", ListToJsonConverter.convert(sceneErrorIds))
				put("adSceneErrorCodes", ListToJsonConverter.convert(sceneErrorCodes))
				put("adSceneErrorMessages", ListToJsonConverter.convert(sceneErrorMessages))
				put("pageId", tag)
				put("clickId", clickName)
			}
		)
	}
	
	fun trackAdLoadBegin(
		mediation: GarriNiaMediation,
		mediationId: String,
		placementId: String,
		platform: GarriNiaPlatform,
		type: GarriNiaType,
		location: String,
		seq: String,
		properties: Map<String, Any>
	) {
		trackEvent(
			"adLoadBegin",
			buildAdProperties(properties).apply {
				put("adId", placementId)
				put("adTypeCode", type.value)
				put("adPlatformCode", platform.value)
				put("adMediationCode", mediation.value)
				put("adMediationId", mediationId)
				put("adLocation", location)
				put("adSeq", seq)
			}
		)
	}
	
	fun trackAdPaid(
		mediation: GarriNiaMediation,
		mediationId: String,
		placementId: String,
		platform: GarriNiaPlatform,
		type: GarriNiaType,
		location: String,
		seq: String,
		revenue: Double,
		precision: String,
		currency: String,
		properties: Map<String, Any>
	) {
		trackEvent(
			"adPaid",
			buildAdProperties(properties).apply {
				put("adId", placementId)
				put("adTypeCode", type.value)
				put("adPlatformCode", platform.value)
				put("adMediationCode", mediation.value)
				put("adMediationId", mediationId)
				put("adLocation", location)
				put("adSeq", seq)
				// JSONObject.put with a Double throws JSONException for NaN or infinite revenue,
				// so such a value makes this call fail before anything is dispatched.
				put("adValue", revenue)
				put("adCurrency", currency)
				put("adPrecision", precision)
			}
		)
	}
	
	fun trackAdRewarded(
		mediation: GarriNiaMediation,
		mediationId: String,
		placementId: String,
		platform: GarriNiaPlatform,
		type: GarriNiaType,
		location: String,
		seq: String,
		properties: Map<String, Any>
	) {
		// The same object is reused for the conversion event.
		val event = buildAdProperties(properties).apply {
			put("adId", placementId)
			put("adTypeCode", type.value)
			put("adPlatformCode", platform.value)
			put("adMediationCode", mediation.value)
			put("adMediationId", mediationId)
			put("adLocation", location)
			put("adSeq", seq)
		}
		trackEvent("adRewarded", event)
		
		event.put("adConversionSource", "byRewarded")
		trackEvent("adConversion", event)
	}
	
	fun trackAdShow(
		mediation: GarriNiaMediation,
		mediationId: String,
		placementId: String,
		platform: GarriNiaPlatform,
		type: GarriNiaType,
		location: String,
		seq: String,
		properties: Map<String, Any>
	) {
		trackEvent(
			"adShow",
			buildAdProperties(properties).apply {
				put("adId", placementId)
				put("adTypeCode", type.value)
				put("adPlatformCode", platform.value)
				put("adMediationCode", mediation.value)
				put("adMediationId", mediationId)
				put("adLocation", location)
				put("adSeq", seq)
			}
		)
	}
	
	fun trackAdShowFailed(
		mediation: GarriNiaMediation,
		mediationId: String,
		placementId: String,
		platform: GarriNiaPlatform,
		type: GarriNiaType,
		location: String,
		seq: String,
		errorCode: Int,
		errorMessage: String,
		properties: Map<String, Any>
	) {
		trackEvent(
			"adShowFailed",
			buildAdProperties(properties).apply {
				put("adId", placementId)
				put("adTypeCode", type.value)
				put("adPlatformCode", platform.value)
				put("adMediationCode", mediation.value)
				put("adMediationId", mediationId)
				put("adLocation", location)
				put("adSeq", seq)
				put("adErrorCode", errorCode)
				put("adErrorMessage", errorMessage)
			}
		)
	}
	
	fun trackAdToShow(
		mediation: GarriNiaMediation,
		mediationId: String,
		placementId: String,
		platform: GarriNiaPlatform,
		type: GarriNiaType,
		location: String,
		seq: String,
		properties: Map<String, Any>
	) {
		trackEvent(
			"adToShow",
			buildAdProperties(properties).apply {
				put("adId", placementId)
				put("adTypeCode", type.value)
				put("adPlatformCode", platform.value)
				put("adMediationCode", mediation.value)
				put("adMediationId", mediationId)
				put("adLocation", location)
				put("adSeq", seq)
			}
		)
	}
	
	/**
	 * `errorCode` defaults to 0 and `errorMessage` to an empty string, so successful loads can
	 * leave both out. They are sent under `errorCode`/`errorMessage`, not the `adError*` keys that
	 * `trackAdShowFailed` uses.
	 */
	fun trackAdLoadEnd(
		mediation: GarriNiaMediation,
		mediationId: String,
		placementId: String,
		platform: GarriNiaPlatform,
		type: GarriNiaType,
		location: String,
		seq: String,
		isSuccess: Boolean,
		duration: Long,
		errorCode: Int = 0,
		errorMessage: String = "",
		properties: Map<String, Any> = LinkedHashMap()
	) {
		trackEvent(
			"adLoadEnd",
			buildAdProperties(properties).apply {
				put("adId", placementId)
				put("adTypeCode", type.value)
				put("adPlatformCode", platform.value)
				put("adMediationCode", mediation.value)
				put("adMediationId", mediationId)
				put("adLocation", location)
				put("adSeq", seq)
				put("adLoadResult", isSuccess)
				put("adLoadDuration", duration)
				// Both error fields are always present, even when `isSuccess` is true. With the
				// defaults they read 0 and an empty string.
				put("errorCode", errorCode)
				put("errorMessage", errorMessage)
			}
		)
	}
	
	/* IAP Event Tracking =============================================== */
	
	fun trackIapPurchase(
		orderId: String,
		productId: String,
		revenue: Double,
		currency: String
	) {
		trackEvent(
			"iap_purchase_success",
			JSONObject().apply {
				put("iapOrder", orderId)
				put("iapSku", productId)
				// As with `adValue`, a NaN or infinite price makes the put throw JSONException.
				put("iapPrice", revenue)
				put("iapCurrency", currency)
			}
		)
	}
	
	/* Private Helpers ================================================= */
	
	// Copies the known snake_case extra keys into camelCase event properties.
	private fun buildAdProperties(extra: Map<String, Any>): JSONObject {
		// Only the listed snake_case keys are copied, and every other entry is dropped; missing
		// keys are skipped. For example, {"utm_source": "x", "foo": 1} becomes {"utmSource": "x"}.
		// Values are copied unchanged.
		return JSONObject().apply {
			extra["page_seq_id"]?.let { put("pageSeqId", it) }
			extra["referer_url"]?.let { put("referrerUrl", it) }
			extra["utm_source"]?.let { put("utmSource", it) }
			extra["ad_config_id"]?.let { put("adConfigId", it) }
			extra["preload_admob_config_id"]?.let { put("preloadAdmobConfigId", it) }
			extra["cache_admob_config_id"]?.let { put("cacheAdmobConfigId", it) }
			extra["ad_load_location"]?.let { put("adLoadLocation", it) }
			extra["ad_load_type"]?.let { put("adLoadType", it) }
			extra["ad_match_ready"]?.let { put("adMatchReady", it) }
			extra["ad_match_cache"]?.let { put("adMatchCache", it) }
			extra["ad_response_id"]?.let { put("adResponseId", it) }
			extra["ad_source_id"]?.let { put("adSourceId", it) }
			extra["ad_source_name"]?.let { put("adSourceName", it) }
			extra["ad_source_type"]?.let { put("adSourceType", it) }
			extra["ad_source_instance_id"]?.let { put("adSourceInstanceId", it) }
			extra["ad_source_instance_name"]?.let { put("adSourceInstanceName", it) }
			extra["ad_native_headline"]?.let { put("adNativeHeadline", it) }
			extra["ad_native_icon"]?.let { put("adNativeIcon", it) }
			extra["ad_value_discount"]?.let { put("adValueDiscount", it) }
			extra["ad_to_show_seq_id"]?.let { put("adToShowSeqId", it) }
			extra["ad_scene_name"]?.let { put("adSceneName", it) }
			// Unlike the scene methods, this copies the raw value without ListToJsonConverter.
			extra["ad_scene_ids"]?.let { put("adSceneIds", it) }
			extra["ad_scene_type"]?.let { put("adSceneType", it) }
			extra["ad_scene_ready"]?.let { put("adSceneReady", it) }
		}
	}
	
	private fun resumeIfNeeded(context: Context) {
		// Outside the main process, the observer is registered but never resumed from here.
		if (ProcessChecker.isMainProcess(context)) {
			lifecycleObserver.resume()
		}
	}
	
	private fun registerLifecycleObserver() {
		val lifecycle = ProcessLifecycleOwner.get().lifecycle
		// Removing before adding keeps a single registration when `init` is called more than once.
		lifecycle.removeObserver(lifecycleObserver)
		lifecycle.addObserver(lifecycleObserver)
	}
	
	private fun markInitialized(context: Context) {
		// `initialized` is set before `initializing` is cleared, so after a successful start the
		// guard stays closed at all times. If PresetEventManager.onInitialized then throws, the
		// catch in `init` resets both flags to false.
		initialized.set(true)
		initializing.set(false)
		PresetEventManager.onInitialized(context)
	}
	
	private fun resetFlags(message: String?) {
		// Both flags end up false, which reopens the guard in `init` for a retry.
		initializing.set(false)
		initialized.set(false)
	}
}
