package listener

/**
 * Click on a shown native ad.
 */
open class AdClickListener {
    open fun onAdClick() {}
}
