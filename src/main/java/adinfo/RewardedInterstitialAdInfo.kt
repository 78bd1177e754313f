package adinfo

import ads.InterstitialAd
import com.solralin.base.enum_.IaaAdMediation
import com.solralin.base.enum_.IaaAdType

/**
 * A loaded rewarded interstitial ad: full screen, with a reward.
 */
abstract class RewardedInterstitialAdInfo(adUnitId: String, mediation: IaaAdMediation) :
    InterstitialAd(adUnitId, IaaAdType.REWARDED_INTERSTITIAL, mediation)
