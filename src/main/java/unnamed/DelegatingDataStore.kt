/*
 * Forwards both block execution and the data flow to the wrapped DataStoreSource without changing
 * either.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

class DelegatingDataStore(
    private val delegate: DataStoreSource
) : DataStoreSource {
    override suspend fun runBlock(block: suspend (Any?) -> Any?): Any? =
        delegate.runBlock { block(it) }

    override val data: Flow<*>
        get() = delegate.data
}
