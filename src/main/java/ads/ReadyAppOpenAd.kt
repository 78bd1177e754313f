package ads

import com.solralin.base.enum_.IaaAdMediation
import com.solralin.base.enum_.IaaAdType

/**
 * A loaded app-open ad, ready to show.
 */
abstract class ReadyAppOpenAd(adUnitId: String, mediation: IaaAdMediation) :
    InterstitialAd(adUnitId, IaaAdType.APP_OPEN, mediation)
