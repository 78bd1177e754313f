/*
 * Maps each ad SDK report onto a NexAnalytics call. Enums are converted by name, null A/B test
 * values become "", and null properties are dropped. The `track` helper lays out the eight per-ad
 * fields shared by every per-ad event, so each report only adds its own extra values.
 */
package app.provider

import ads.AdInfoReceiver
import android.util.Log
import cloud.garrinia.analytics.NexAnalytics
import cloud.garrinia.analytics.enum_.GarriNiaMediation
import cloud.garrinia.analytics.enum_.GarriNiaPlatform
import cloud.garrinia.analytics.enum_.GarriNiaType
import com.solralin.base.entity.IaaAdError
import com.solralin.base.enum_.IaaAdType

/**
 * The ad SDK's tracker: sends its ad events to the analytics SDK (NexAnalytics).
 */
object NexAdTracker : AdTracker {
    /**
     * Conversion goes by constant name, so each `IaaAdType` needs a `GarriNiaType` of the same
     * name or `valueOf` throws `IllegalArgumentException`. The same holds for mediation and
     * platform in `track`.
     */
    private fun type(type: IaaAdType) = GarriNiaType.valueOf(type.name)

    /**
     * Drops null-valued entries to fit `Map<String, Any>`. For example, {tag=null, ad_load_type=x}
     * becomes {ad_load_type=x}.
     */
    private fun AdInfoReceiver.props(): Map<String, Any> =
        properties.entries.mapNotNull { (k, v) -> v?.let { k to it } }.toMap()

    /** Calls a per-ad event with the ad's mediation, ids, platform, type, location, seq and properties. */
    private inline fun AdInfoReceiver.track(
        event: (GarriNiaMediation, String, String, GarriNiaPlatform, GarriNiaType, String, String, Map<String, Any>) -> Unit
    ) = event(GarriNiaMediation.valueOf(mediation.name), adUnitId, placementId, GarriNiaPlatform.valueOf(platform.name), type(type), location, seq, props())

    /**
     * Errors go only to logcat under the tag IaaAd and never reach the report server.
     */
    override fun reportError(message: String) {
        Log.w("IaaAd", message)
    }

    /**
     * Null A/B test values are sent as "", with no extra properties.
     */
    override fun reportEnterAdScene(type: IaaAdType, location: String, adUnitIds: List<String>, isReady: Boolean, abTestNo: String?, abTestTag: String?) =
        NexAnalytics.trackAdEnterScene(type(type), location, adUnitIds, isReady, abTestNo.orEmpty(), abTestTag.orEmpty(), emptyMap())

    /**
     * Codes are sent as strings and null messages as "".
     */
    override fun reportShowResult(
        type: IaaAdType, location: String, adUnitIds: List<String>, isReady: Boolean, showResult: Boolean,
        failedIds: List<String>, failedCodes: List<Int>, failedMessages: List<String?>, abTestNo: String?, abTestTag: String?
    ) = NexAnalytics.trackAdLeaveScene(
        type(type), location, adUnitIds, isReady, showResult, failedIds, failedCodes.map { it.toString() },
        failedMessages.map { it.orEmpty() }, abTestNo.orEmpty(), abTestTag.orEmpty(), emptyMap()
    )

    /**
     * Each of these NexAnalytics functions has exactly `track`'s eight-parameter shape, so a
     * function reference is enough.
     */
    override fun reportAdToShow(ad: AdInfoReceiver) = ad.track(NexAnalytics::trackAdToShow)

    override fun reportAdLoadBegin(ad: AdInfoReceiver) = ad.track(NexAnalytics::trackAdLoadBegin)

    /**
     * Success is `error == null`. A successful load sends code 0 and an empty message, together
     * with the ad's `loadDuration`.
     */
    override fun reportAdLoadEnd(ad: AdInfoReceiver, error: IaaAdError?) = ad.track { m, id, placement, p, t, l, s, props ->
        NexAnalytics.trackAdLoadEnd(m, id, placement, p, t, l, s, error == null, ad.loadDuration, error?.code ?: 0, error?.message.orEmpty(), props)
    }

    override fun reportAdShow(ad: AdInfoReceiver) = ad.track(NexAnalytics::trackAdShow)

    override fun reportAdShowFailed(ad: AdInfoReceiver, error: IaaAdError) = ad.track { m, id, placement, p, t, l, s, props ->
        NexAnalytics.trackAdShowFailed(m, id, placement, p, t, l, s, error.code, error.message, props)
    }

    override fun reportAdClick(ad: AdInfoReceiver) = ad.track(NexAnalytics::trackAdClick)

    override fun reportAdClose(ad: AdInfoReceiver) = ad.track(NexAnalytics::trackAdClose)

    override fun reportAdRewarded(ad: AdInfoReceiver) = ad.track(NexAnalytics::trackAdRewarded)

    /**
     * Revenue, precision and currency are the values `notifyPaid` stored on the ad just before
     * calling this.
     */
    override fun reportAdPaid(ad: AdInfoReceiver) = ad.track { m, id, placement, p, t, l, s, props ->
        NexAnalytics.trackAdPaid(m, id, placement, p, t, l, s, ad.revenue, ad.precision, ad.currency, props)
    }
}
