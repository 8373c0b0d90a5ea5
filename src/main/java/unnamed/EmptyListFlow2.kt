package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** A flow that emits a single empty list. */
fun emptyListFlow2(): Flow<List<Any>> = flow { emit(emptyList()) }
