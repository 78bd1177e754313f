package ads

import android.content.Context
import android.view.ViewGroup
import com.solralin.ad.core.config.IaaNativeAdConfig
import com.solralin.base.enum_.IaaAdMediation
import com.solralin.base.enum_.IaaAdType
import listener.AdClickListener

/**
 * A native ad: its texts and images laid out by a native ad config, in a container.
 */
abstract class NativeAd2(adUnitId: String, mediation: IaaAdMediation) : AdInfoReceiver(adUnitId, IaaAdType.NATIVE, mediation) {
    protected var clickListener: AdClickListener? = null

    fun setClickCallback(callback: AdClickListener) {
        clickListener = callback
    }

    abstract fun show(context: Context, adConfig: IaaNativeAdConfig, container: ViewGroup)

    abstract fun destroy()
}
