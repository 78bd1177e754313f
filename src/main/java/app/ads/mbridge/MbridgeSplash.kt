/*
 * Drives a splash ad. A handler is made from a placement id and unit id, and load and show results
 * arrive through two separate listeners. It can be loaded and shown either plainly or by bid token
 * into a given `ViewGroup`, and `onDestroy` releases it.
 */
package app.ads.mbridge

import android.view.ViewGroup
import com.mbridge.msdk.out.MBSplashLoadWithCodeListener
import com.mbridge.msdk.out.MBSplashShowListener
import org.json.JSONObject

/** A splash ad over Mbridge's MBSplashHandler, made by MbridgeAdFactory.createSplash. */
interface MbridgeSplash {
    fun preLoad()
    fun showFromBid(group: ViewGroup, bidToken: String)
    /**
     * This is the token-based load; `showFromBid` is its matching show.
     */
    fun preLoadByToken(token: String)
    fun createHandler(placementId: String, adUnitId: String)
    fun setSplashLoadListener(listener: MBSplashLoadWithCodeListener)
    fun setSplashShowListener(listener: MBSplashShowListener)
    fun show(group: ViewGroup)
    fun onDestroy()
    fun setExtraInfo(jsonObject: JSONObject)
}
