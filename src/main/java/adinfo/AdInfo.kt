/*
 * Converts Google Mobile Ads load results, errors and paid events into the app's own error,
 * platform and source-type values and passes them on through callbacks. The main path is
 * reportAdInfo: it derives a placement id, the adapter credentials text and the platform from the
 * ResponseInfo, and hands them to a BaseInfoSetter. It then builds a key/value map of response and
 * source details and gives that map to the receiver's setAdInfo. reportPaidInfo turns an AdValue
 * into a unit amount, a precision label and a currency code for a second setter.
 */
package adinfo

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.nativead.NativeAd
import com.solralin.ad.core.enum_.IaaAdSourceType
import com.solralin.base.enum_.IaaAdPlatform
import adcallback.BaseInfoSetter
import ads.AdInfoReceiver
import java.util.regex.Pattern

fun String.extractAdUnitId(): String {
    // Takes the first text of the form "ca-app-pub-", non-slash characters, a slash, then
    // non-slash characters, so "x ca-app-pub-1/2/z" gives "ca-app-pub-1/2"; with no match the
    // result is an empty string, not null.
    val pattern = Pattern.compile("ca-app-pub-[^/]+/[^/]+")
    val matcher = pattern.matcher(this)
    return if (matcher.find()) matcher.group() else ""
}

fun com.google.android.gms.ads.AdError.toIaaAdError(): com.solralin.base.entity.IaaAdError {
    return com.solralin.base.entity.IaaAdError(this.code, this.message)
}

fun LoadAdError.toIaaLoadError(): com.solralin.base.entity.IaaAdError {
    return com.solralin.base.entity.IaaAdError(this.code, this.message)
}

/**
 * Matches the loaded adapter's class name exactly, and several names lead to the same platform; a
 * missing adapter or an unlisted name gives IDLE.
 */
fun ResponseInfo.getAdPlatform() = when (this.loadedAdapterResponseInfo?.adapterClassName) {
    "com.google.ads.mediation.applovin.AppLovinMediationAdapter" -> IaaAdPlatform.APPLOVIN
    "com.google.ads.mediation.mintegral.MintegralMediationAdapter" -> IaaAdPlatform.MINTEGRAL
    "com.google.ads.mediation.ironsource.IronSourceAdapter" -> IaaAdPlatform.IRONSOURCE
    "com.google.ads.mediation.inmobi.InMobiAdapter", "com.google.ads.mediation.inmobi.InMobiMediationAdapter" -> IaaAdPlatform.INMOBI
    "com.google.ads.mediation.facebook.FacebookAdapter", "com.google.ads.mediation.facebook.FacebookMediationAdapter" -> IaaAdPlatform.FACEBOOK
    "com.google.ads.mediation.admob.AdMobAdapter" -> IaaAdPlatform.ADMOB
    "com.google.ads.mediation.pangle.PangleMediationAdapter" -> IaaAdPlatform.PANGLE
    "com.google.ads.mediation.unity.UnityAdapter", "com.google.ads.mediation.unity.UnityMediationAdapter" -> IaaAdPlatform.UNITY_ADS
    "com.google.ads.mediation.vungle.VungleMediationAdapter", "com.vungle.mediation.VungleAdapter" -> IaaAdPlatform.VUNGLE
    "com.applovin.mediation.ApplovinAdapter" -> IaaAdPlatform.APPLOVIN
    "com.google.ads.mediation.ironsource.IronSourceRewardedAdapter" -> IaaAdPlatform.IRONSOURCE
    else -> IaaAdPlatform.IDLE
}

fun ResponseInfo.buildAdInfo(ad: NativeAd?): Map<String, Any> {
    val info = mutableMapOf<String, Any>()
    // nativeAd
    val missingAdHeadline = ad?.headline
    val missingAdIcon = ad?.icon?.uri
    // source
    val adapterResponseInfo = this.loadedAdapterResponseInfo
    val source = adapterResponseInfo?.adSourceName ?: ""
    // Branch order matters: a name containing "(bidding)", or exactly "AdMob Network", is BIDDING
    // even if it also mentions a reservation campaign. Other non-empty names are WATERFALL unless
    // they contain "Reservation campaign"; an empty name is IDLE.
    val adSourceType = when {
        source.contains("(bidding)") || source == "AdMob Network" -> IaaAdSourceType.BIDDING
        source.isNotEmpty() && !source.contains("Reservation campaign") -> IaaAdSourceType.WATERFALL
        else -> IaaAdSourceType.IDLE
    }

    // These keys are always present, holding an empty string when the value is absent, while the
    // native ad keys below are added only when there is a value.
    info["ad_response_id"] = this.responseId ?: ""
    info["ad_source_id"] = adapterResponseInfo?.adSourceId ?: ""
    info["ad_source_name"] = source
    info["ad_source_type"] = adSourceType.value
    info["ad_source_instance_id"] = adapterResponseInfo?.adSourceInstanceId ?: ""
    info["ad_source_instance_name"] = adapterResponseInfo?.adSourceInstanceName ?: ""
    // An empty headline is left out the same way a null one is.
    missingAdHeadline?.takeUnless { it.isEmpty() }?.let {
        info["ad_native_headline"] = it
    }
    missingAdIcon?.let {
        info["ad_native_icon"] = it.toString()
    }
    return info
}

fun ResponseInfo.getCredentialsText(): String {
    // With no loaded adapter, or no credentials, this gives the text "null" rather than an empty
    // string.
    return this.loadedAdapterResponseInfo?.credentials.toString()
}

fun ResponseInfo.getPlacementId(adUnitId: String): String {
    // Each platform keeps its placement under its own credentials key; for ADMOB the value is cut
    // down further to the ad unit pattern.
    return when (this.getAdPlatform()) {
        IaaAdPlatform.ADMOB -> this.loadedAdapterResponseInfo?.credentials?.getString("pubid")?.extractAdUnitId()
        IaaAdPlatform.APPLOVIN -> this.loadedAdapterResponseInfo?.credentials?.getString("zone_id")
        IaaAdPlatform.MINTEGRAL -> this.loadedAdapterResponseInfo?.credentials?.getString("ad_unit_id")
        IaaAdPlatform.IRONSOURCE -> this.loadedAdapterResponseInfo?.credentials?.getString("instanceId")
        IaaAdPlatform.INMOBI -> this.loadedAdapterResponseInfo?.credentials?.getString("placementid")
        IaaAdPlatform.FACEBOOK -> this.loadedAdapterResponseInfo?.credentials?.getString("placement_id")
        IaaAdPlatform.PANGLE -> this.loadedAdapterResponseInfo?.credentials?.getString("placementid")
        IaaAdPlatform.UNITY_ADS -> this.loadedAdapterResponseInfo?.credentials?.getString("zoneId")
        IaaAdPlatform.VUNGLE -> this.loadedAdapterResponseInfo?.credentials?.getString("placementID")
        else -> null
    } ?: adUnitId
}

/**
 * Report ad info.
 */
fun AdInfoReceiver.reportAdInfo(
    adUnitId: String,
    responseInfo: ResponseInfo,
    setBaseInfo: BaseInfoSetter,
    ad: NativeAd? = null
) {
    // The placement id falls back to the adUnitId that was passed in when the platform is unknown
    // or the credentials key is missing.
    setBaseInfo.invoke(
        responseInfo.getPlacementId(adUnitId),
        responseInfo.getCredentialsText(),
        responseInfo.getAdPlatform(),
    )
    this.setAdInfo(responseInfo.buildAdInfo(ad))
}

fun AdValue.reportPaidInfo(
    setPaidInfo: BaseInfoSetter,
) {
    // The micros are divided into whole currency units, so 2_500_000 micros gives 2.5 in the
    // AdValue's currency.
    setPaidInfo.invoke(
        this.valueMicros / 1_000_000.0,
        this.precisionType.toString(),
        this.currencyCode
    )
}
