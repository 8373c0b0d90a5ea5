/*
 * Abstracts a data store as a value stream plus suspending transform-based updates.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

interface DataStoreSource<T> {
    val data: Flow<T>
    suspend fun updateData(transform: suspend (T) -> T): T
}
