package listener

import com.solralin.base.entity.IaaAdError

/**
 * Show results of one ad object, for the SDK's own bookkeeping (show reports, refill after show).
 */
open class AdShowListenerBase {
    open fun onAdShowed() {}

    open fun onAdShowFailed(adError: IaaAdError) {}
}
