package unnamed

import androidx.compose.runtime.MutableState

suspend fun searchScrollReset(query: String, searchSort: FilterState, searchFilters: SearchFilters, scrollResetKey: MutableState<Any?>, listState: ListScrollState, localPlatform: MutableState<Any?>, selectedSource: MutableState<Any?>) {
                    // The key joins every input that changes which results are shown (query, platform,
                    // source, sort and the filter values); when it changes, the list scrolls back to the top.
                    val k = "$query|${localPlatform.value}|${selectedSource.value}|${searchSort}|${searchFilters.installedOnly}|${searchFilters.hasApkOnly}|${searchFilters.minStars}"
                    if (scrollResetKey.value != k) {
                        scrollResetKey.value = k
                        listState.scrollToIndex(0)
                    }
}
