/*
 * Moves a pager one page back (kind 0) or forward (kind 1), checking the move against the page
 * count; any other kind runs an empty block on the default dispatcher.
 */
package unnamed

class PagerAction(
    private val pager: ItemFactory,
    private val kind: Int,
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val state = pager.measureState.value as PagerMeasure
                // On page 0, 0 - 1 = -1 fails this check, so nothing scrolls.
                if (state.currentPage() - 1 >= 0) {
                    pager.scrollToPage(state.currentPage() - 1)
                }
            }
            1 -> {
                val state = pager.measureState.value as PagerMeasure
                // With 5 pages and page 4 showing, 4 + 1 = 5 is not below 5, so forward stops at
                // the last page.
                if (state.currentPage() + 1 < pager.pageCount()) {
                    pager.scrollToPage(state.currentPage() + 1)
                }
            }
            else -> pager.runOn(
                Dispatcher.Default
            ) {
            }
        }
    }
}
