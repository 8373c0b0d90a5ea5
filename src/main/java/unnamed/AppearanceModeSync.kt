/*
 * Runs as a two-argument suspend lambda. invoke builds a fresh instance through create and runs
 * its body once. The body copies settings.appearanceMode into the shared mutable value, writing
 * only when the two differ, so an equal value is left untouched. The body never suspends, so it
 * completes within invoke and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

/** Copies the settings' appearance mode into the state when the two differ. */
internal class AppearanceModeSync(
    private val settings: AppSettings,
    private val appearanceModeDelegate: MutableValue<String>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AppearanceModeSync(settings, appearanceModeDelegate, completion as Continuation<Any?>?) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The casts throw ClassCastException unless the arguments are a CoroutineScope and a
        // Continuation.
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as AppearanceModeSync).invokeSuspend(Result.success(Unit))
    }

    private var label: Int = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        when (label) {
            0 -> {
                `$result`.getOrThrow()
                if (appearanceModeDelegate.value != settings.appearanceMode) {
                    appearanceModeDelegate.value = settings.appearanceMode
                }
                return Unit
            }
            else -> ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine")
        }
        return null
    }
}
