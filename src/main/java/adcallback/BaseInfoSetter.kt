package adcallback

/**
 * Hands three values of an ad response to the ad object: (placement id, credentials, platform)
 * or (revenue, precision, currency).
 */
typealias BaseInfoSetter = (Any, Any, Any) -> Unit
