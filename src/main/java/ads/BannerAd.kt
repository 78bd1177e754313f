package ads

import android.content.Context
import android.view.ViewGroup
import com.solralin.base.enum_.IaaAdMediation
import com.solralin.base.enum_.IaaAdType

/**
 * A banner ad: a view put into a container.
 */
abstract class BannerAd(adUnitId: String, mediation: IaaAdMediation) : AdInfoReceiver(adUnitId, IaaAdType.BANNER, mediation) {
    abstract fun show(context: Context, container: ViewGroup)

    abstract fun destroy()
}
