/*
 * Drives a plain interstitial through the same handler, listener and mute calls as the bid
 * version, but `load` and `show` take no token.
 */
package app.ads.mbridge

import android.content.Context
import com.mbridge.msdk.newinterstitial.out.NewInterstitialWithCodeListener

/** An interstitial over Mbridge's MBNewInterstitialHandler, made by MbridgeAdFactory.createInterstitial. */
interface MbridgeInterstitial {
    fun setInterstitialVideoListener(listener: NewInterstitialWithCodeListener)
    fun playVideoMute(mute: Int)
    fun createHandler(context: Context, placementId: String, adUnitId: String)
    fun load()
    fun show()
}
