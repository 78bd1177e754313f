/*
 * Receives the ad SDK's analytics, reached through `AnalyticsProvider.tracker()`. Scene reports
 * carry the ad type, location, unit id lists and A/B test fields. Per-ad reports take the
 * `AdInfoReceiver` and read its fields. `AdInfoReceiver`'s `load` and notify methods call the
 * load, show, click, close, reward and paid reports.
 */
package app.provider

import ads.AdInfoReceiver
import com.solralin.base.entity.IaaAdError
import com.solralin.base.enum_.IaaAdType

/**
 * Receives the ad SDK's events for analytics.
 */
interface AdTracker {
    /**
     * Takes a message only, with no ad attached.
     */
    fun reportError(message: String)

    fun reportEnterAdScene(type: IaaAdType, location: String, adUnitIds: List<String>, isReady: Boolean, abTestNo: String?, abTestTag: String?)

    /**
     * `showResult` gives the outcome of the scene, together with the unit ids that failed and
     * their codes and messages.
     */
    fun reportShowResult(
        type: IaaAdType, location: String, adUnitIds: List<String>, isReady: Boolean, showResult: Boolean,
        failedIds: List<String>, failedCodes: List<Int>, failedMessages: List<String?>, abTestNo: String?, abTestTag: String?
    )

    fun reportAdToShow(ad: AdInfoReceiver)

    fun reportAdLoadBegin(ad: AdInfoReceiver)

    fun reportAdLoadEnd(ad: AdInfoReceiver, error: IaaAdError?)

    fun reportAdShow(ad: AdInfoReceiver)

    fun reportAdShowFailed(ad: AdInfoReceiver, error: IaaAdError)

    fun reportAdClick(ad: AdInfoReceiver)

    fun reportAdClose(ad: AdInfoReceiver)

    fun reportAdRewarded(ad: AdInfoReceiver)

    fun reportAdPaid(ad: AdInfoReceiver)
}
