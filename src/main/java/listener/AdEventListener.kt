package listener

import com.solralin.base.entity.IaaAdError

/**
 * What an ad tells the app once it is handed out: shown, clicked, dismissed, failed, rewarded.
 */
open class AdEventListener {
    open fun onAdShowed() {}

    open fun onAdClicked() {}

    open fun onAdDismissed() {}

    open fun onAdFailed(error: IaaAdError) {}

    open fun onRewarded() {}
}
