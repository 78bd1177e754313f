/*
 * Lets callers drive a bid-based interstitial through plain methods. A handler is made from a
 * context, placement id and unit id. Loading takes a bid token, and results come back through a
 * `NewInterstitialWithCodeListener`.
 */
package app.ads.mbridge

import android.content.Context
import com.mbridge.msdk.newinterstitial.out.NewInterstitialWithCodeListener
import org.json.JSONObject

/** A bid interstitial over Mbridge's MBBidNewInterstitialHandler, made by MbridgeAdFactory.createBidInterstitial. */
interface MbridgeBidInterstitial {
    fun setInterstitialVideoListener(listener: NewInterstitialWithCodeListener)
    /**
     * Mute is passed as an Int, as the underlying handler takes it.
     */
    fun playVideoMute(mute: Int)
    fun createHandler(context: Context, placementId: String, adUnitId: String)
    fun loadFromBid(bidToken: String)
    fun showFromBid()
    fun setExtraInfo(jsonObject: JSONObject)
}
