package ads

import com.solralin.base.enum_.IaaAdMediation
import com.solralin.base.enum_.IaaAdType

/**
 * A loaded interstitial ad, ready to show.
 */
abstract class ReadyInterstitialAd(adUnitId: String, mediation: IaaAdMediation) :
    InterstitialAd(adUnitId, IaaAdType.INTERSTITIAL, mediation)
