/*
 * Declares three shared top-level instances plus two helpers: readTimed runs a ScrollStep under
 * the state's exclusive runner and turns what it consumed into an Offset, and createProcessor
 * wraps its arguments in a Processor.
 */
package unnamed

import kotlin.jvm.internal.Ref

@JvmField
val emptyLock: EmptyLock =
    EmptyLock()

@JvmField
val emptyOwner: EmptyOwner = EmptyOwner()

@JvmField
val sharedLimiter: Limiter = Limiter(1)

suspend fun readTimed(state: SwipeState, from: Long): Offset {
    // Filled in by the step while it runs
    val consumed = Ref.FloatRef()
    state.runExclusive(Dispatcher.Default, ScrollStep(state, from, consumed, null))
    // consumed is read only after runExclusive returns; if the step never wrote to it, it is still
    // 0f.
    return Offset(state.offsetOf(consumed.element))
}

fun createProcessor(
    context: Config,
    configState: Source2,
    datasetList: Boolean,
    hasInfiniteBounds: Boolean,
    haveBoundsChanged: Network?
): Modifier = Processor(context, configState, datasetList, hasInfiniteBounds, haveBoundsChanged)
