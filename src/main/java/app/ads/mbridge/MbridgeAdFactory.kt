/*
 * Builds thin wrappers around the Mbridge bidding interstitial, interstitial and splash handlers,
 * each returned object owning its own handler. The handler sits in a private nullable field that
 * only createHandler fills, and every other method forwards through a safe call. So the required
 * order is createHandler first, then listeners and mute settings, then load and show; any call
 * made before createHandler is silently dropped. Calling createHandler again replaces the handler,
 * and later calls go to the new one, while listeners set on the old handler are not carried over.
 */
package app.ads.mbridge

import android.content.Context
import android.view.ViewGroup
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialWithCodeListener
import com.mbridge.msdk.out.MBSplashHandler
import com.mbridge.msdk.out.MBSplashLoadWithCodeListener
import com.mbridge.msdk.out.MBSplashShowListener
import org.json.JSONObject

/**
 * Factory for wrappers around the Mbridge ad handlers. Each wrapper forwards
 * its calls to the handler once it has been created.
 */
object MbridgeAdFactory {

    // =========================================================================
    //  Bid Interstitial  (MBBidNewInterstitialHandler)
    // =========================================================================

    @JvmStatic
    fun createBidInterstitial(): MbridgeBidInterstitial {
        // Bidding variant: content is loaded with a bid token through loadFromBid and shown
        // through showFromBid rather than load and show.
        return object : MbridgeBidInterstitial {
            private var handler: MBBidNewInterstitialHandler? = null

            /**
             * Has no effect until createHandler has run, so the listener must be set afterwards.
             */
            override fun setInterstitialVideoListener(listener: NewInterstitialWithCodeListener) {
                handler?.setInterstitialVideoListener(listener)
            }

            override fun playVideoMute(mute: Int) {
                handler?.playVideoMute(mute)
            }

            override fun createHandler(context: Context, placementId: String, adUnitId: String) {
                // Context, placementId and adUnitId are passed straight to the handler's
                // constructor.
                handler = MBBidNewInterstitialHandler(context, placementId, adUnitId)
            }

            override fun loadFromBid(bidToken: String) {
                handler?.loadFromBid(bidToken)
            }

            override fun showFromBid() {
                handler?.showFromBid()
            }

            override fun setExtraInfo(jsonObject: JSONObject) {
                handler?.setExtraInfo(jsonObject)
            }
        }
    }

    // =========================================================================
    //  New Interstitial  (MBNewInterstitialHandler)
    // =========================================================================

    @JvmStatic
    fun createInterstitial(): MbridgeInterstitial {
        // Non-bidding variant with the same setup order, using plain load and show.
        return object : MbridgeInterstitial {
            private var handler: MBNewInterstitialHandler? = null

            override fun setInterstitialVideoListener(listener: NewInterstitialWithCodeListener) {
                handler?.setInterstitialVideoListener(listener)
            }

            override fun playVideoMute(mute: Int) {
                handler?.playVideoMute(mute)
            }

            override fun createHandler(context: Context, placementId: String, adUnitId: String) {
                handler = MBNewInterstitialHandler(context, placementId, adUnitId)
            }

            override fun load() {
                handler?.load()
            }

            override fun show() {
                handler?.show()
            }
        }
    }

    // =========================================================================
    //  Splash  (MBSplashHandler)
    // =========================================================================

    @JvmStatic
    fun createSplash(): MbridgeSplash {
        // Splash wrapper; unlike the interstitials its createHandler takes no Context.
        return object : MbridgeSplash {
            private var handler: MBSplashHandler? = null

            override fun preLoad() {
                handler?.preLoad()
            }

            override fun showFromBid(group: ViewGroup, bidToken: String) {
                // Forwards to the handler's show overload that takes the container and the bid
                // token.
                handler?.show(group, bidToken)
            }

            override fun preLoadByToken(token: String) {
                handler?.preLoadByToken(token)
            }

            override fun createHandler(placementId: String, adUnitId: String) {
                // The two fixed trailing arguments are passed unchanged to every splash handler
                // this factory creates.
                handler = MBSplashHandler(placementId, adUnitId, true, 5)
            }

            override fun setSplashLoadListener(listener: MBSplashLoadWithCodeListener) {
                handler?.setSplashLoadListener(listener)
            }

            override fun setSplashShowListener(listener: MBSplashShowListener) {
                handler?.setSplashShowListener(listener)
            }

            override fun show(group: ViewGroup) {
                handler?.show(group)
            }

            override fun onDestroy() {
                handler?.onDestroy()
            }

            override fun setExtraInfo(jsonObject: JSONObject) {
                handler?.setExtraInfo(jsonObject)
            }
        }
    }

}
