/*
 * Loads every stub concurrently in the given scope, using one async ModuleInfoLoader per stub that
 * shares the semaphore. Results come back in stub order once all loads complete.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore

internal class StubFetchCoroutine(
    private val stubs: List<ModuleRepository.AltStub>,
    private val loader: ModuleRepository,
    private val gate: Semaphore
) {
    suspend fun fetchAll(scope: CoroutineScope): List<AppItem?> =
        stubs.map { stub ->
            scope.async { ModuleInfoLoader(stub, loader, gate).load() }
        }.awaitAll()
}
