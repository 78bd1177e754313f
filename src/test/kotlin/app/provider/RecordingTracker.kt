/*
 * Implements AdTracker for tests by appending one string per ad lifecycle event to the list the
 * test passes in, so a test can assert the exact order of load, show, close and reward events.
 * Error, scene-entry, show-result, to-show, show-failed, click and paid reports record nothing.
 */
package app.provider

import ads.AdInfoReceiver
import com.solralin.base.entity.IaaAdError
import com.solralin.base.enum_.IaaAdType

/** Test tracker: records the ad events as "event:adUnitId". */
class RecordingTracker(private val events: MutableList<String>) : AdTracker {
    override fun reportError(message: String) {}
    override fun reportEnterAdScene(type: IaaAdType, location: String, adUnitIds: List<String>, isReady: Boolean, abTestNo: String?, abTestTag: String?) {}
    override fun reportShowResult(
        type: IaaAdType, location: String, adUnitIds: List<String>, isReady: Boolean, showResult: Boolean,
        failedIds: List<String>, failedCodes: List<Int>, failedMessages: List<String?>, abTestNo: String?, abTestTag: String?
    ) {}
    override fun reportAdToShow(ad: AdInfoReceiver) {}
    override fun reportAdLoadBegin(ad: AdInfoReceiver) { events.add("loadBegin:${ad.adUnitId}") }
    /**
     * A null error means the load succeeded. For example, unit b records loadEnd:b, and any error
     * records loadFailed:b.
     */
    override fun reportAdLoadEnd(ad: AdInfoReceiver, error: IaaAdError?) {
        events.add((if (error == null) "loadEnd:" else "loadFailed:") + ad.adUnitId)
    }
    override fun reportAdShow(ad: AdInfoReceiver) { events.add("show:${ad.adUnitId}") }
    override fun reportAdShowFailed(ad: AdInfoReceiver, error: IaaAdError) {}
    override fun reportAdClick(ad: AdInfoReceiver) {}
    override fun reportAdClose(ad: AdInfoReceiver) { events.add("close:${ad.adUnitId}") }
    override fun reportAdRewarded(ad: AdInfoReceiver) { events.add("rewarded:${ad.adUnitId}") }
    override fun reportAdPaid(ad: AdInfoReceiver) {}
}
