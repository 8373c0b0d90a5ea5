/*
 * Pairs a review item with a date; toString prints it as Dated.
 */
package unnamed

import kotlin.String

data class DatedItem(val date: String, val item: ReviewItem) {
    override fun toString(): String = "Dated(date=$date, item=$item)"
}
