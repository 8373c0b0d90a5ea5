package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore

internal class StubFetchCoroutine(
    private val stubs: List<AppStub>,
    private val loader: AppStubLoader,
    private val gate: Semaphore
) {
    /**
     * Starts every fetch at once. awaitAll returns results in stub order and fails if any fetch
     * fails.
     */
    suspend fun fetchAll(scope: CoroutineScope): List<AppStubDetails?> =
        stubs.map { stub ->
            scope.async { ModuleInfoLoader.fetch(stub, loader, gate) }
        }.awaitAll()
}
