/*
 * Either an update offer or a text reason why none exists.
 */
package unnamed

sealed class OfferResult {
    data class Offer(val offer: UpdateCheckResult.Offer) : OfferResult()
    data class NoOffer(val reason: String) : OfferResult()
}
