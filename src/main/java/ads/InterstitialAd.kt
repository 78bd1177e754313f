package ads

import android.app.Activity
import com.solralin.ad.core.enum_.IaaAdShowFailedType
import com.solralin.base.enum_.IaaAdMediation
import com.solralin.base.enum_.IaaAdType

/**
 * A full-screen ad: shown over an activity, once.
 */
abstract class InterstitialAd(adUnitId: String, type: IaaAdType, mediation: IaaAdMediation) :
    AdInfoReceiver(adUnitId, type, mediation) {

    /** Shows the ad; an ad that isn't ready reports a failed show. */
    fun show(activity: Activity) {
        if (!isReady()) {
            notifyShowFailed(IaaAdShowFailedType.NO_FILL.format())
            return
        }
        showAd(activity)
    }

    protected abstract fun showAd(activity: Activity)

    abstract fun destroy()

    fun release() = destroy()
}
