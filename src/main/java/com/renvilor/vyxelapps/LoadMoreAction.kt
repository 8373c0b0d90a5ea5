/*
 * Adapts a plain load-more callback to a suspending CoroutineScope lambda, calling it once per
 * invocation.
 */
package com.renvilor.vyxelapps

import kotlinx.coroutines.CoroutineScope

internal class LoadMoreAction(
    private val onLoadMore: () -> Unit,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onLoadMore()
    }
}
