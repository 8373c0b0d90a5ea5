package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.EmptyCoroutineContext

@JvmField
val emptyKey = EffectScope()

// Stores a new disposable effect entry when either key changed or the slot is still empty.
fun rememberUpdatedLambda(key1: Any?, key2: Any?, effect: (EffectScope) -> Any?, composer: ComposerState) {
    // Non-short-circuit or, so changed is called for both keys even when the first differs.
    val invalid = composer.changed(key1) or composer.changed(key2)
    val value = composer.rememberedValue()
    if (invalid || value === SlotMarkers.EMPTY) {
        composer.updateRememberedValue(DisposableEffectEntry(effect))
    }
}

// Stores a new disposable effect entry when the key changed or the slot is still empty.
fun rememberUpdatedLambdaSingle(key: Any?, effect: (EffectScope) -> Any?, composer: ComposerState) {
    val invalid = composer.changed(key)
    val value = composer.rememberedValue()
    if (invalid || value === SlotMarkers.EMPTY) {
        composer.updateRememberedValue(DisposableEffectEntry(effect))
    }
}

// Stores a new coroutine effect entry when the key changed or the slot is still empty.
fun rememberCoroutineLambda(
    composer: ComposerState,
    key: Any?,
    block: suspend CoroutineScope.() -> Unit
) {
    // The effect context is read on every call, even when the stored entry is kept.
    val context = composer.effectContext
    val invalid = composer.changed(key)
    val value = composer.rememberedValue()
    if (invalid || value === SlotMarkers.EMPTY) {
        composer.updateRememberedValue(LaunchedEffectEntry(context, block))
    }
}

// Stores a new coroutine effect entry when either key changed or the slot is still empty.
fun rememberCoroutineLambdaPair(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit, composer: ComposerState) {
    val context = composer.effectContext
    val invalid = composer.changed(key1) or composer.changed(key2)
    val value = composer.rememberedValue()
    if (invalid || value === SlotMarkers.EMPTY) {
        composer.updateRememberedValue(LaunchedEffectEntry(context, block))
    }
}

// Stores a new coroutine effect entry when the key count or any key changed, or the slot is still empty.
fun rememberCoroutineLambdaArray(keys: Array<out Any?>, block: suspend CoroutineScope.() -> Unit, composer: ComposerState) {
    val context = composer.effectContext
    val copiedKeys = keys.copyOf()
    // Counting the keys invalidates when their number changes, e.g. from two keys to three, even
    // if the shared keys match.
    var invalid = composer.changedInt(copiedKeys.size)
    for (key in copiedKeys) {
        invalid = invalid or composer.changed(key)
    }
    val value = composer.rememberedValue()
    if (!invalid && value !== SlotMarkers.EMPTY) {
        return
    }
    composer.updateRememberedValue(LaunchedEffectEntry(context, block))
}

// Queues the effect as a side-effect operation of the current change list.
fun runSideEffect(effect: () -> Unit, composer: ComposerState) {
    val operations = composer.changeWriter.changeList.operations
    // The operation must be pushed first, because argument 0 is written into the operation just
    // pushed.
    operations.push(OperationTypes.SIDE_EFFECT)
    OperationArgs.setObject(operations, 0, effect)
}

// A context that already carries a job yields a scope whose job has failed.
fun rememberCoroutineScope(
    context: EmptyCoroutineContext,
    composer: ComposerState
): CoroutineScope {
    if (context[Job] != null) {
        // Instead of throwing, the error is carried by an already failed job, so coroutines
        // launched in this scope are cancelled at once.
        val job = Job()
        job.completeExceptionally(IllegalArgumentException("CoroutineContext supplied to rememberCoroutineScope may not include a parent job"))
        return CoroutineScope(job)
    }
    val effectContext = composer.effectContext
    return RememberedScope(effectContext, context)
}
