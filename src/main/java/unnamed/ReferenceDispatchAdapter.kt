/*
 * Function reference adapter whose invoke dispatches on mode. Mode 0 treats its arguments as a
 * Composer and change flags and forwards them to the receiver's render. Modes 1 and 2 take a
 * packed offset, launch a NodeOffsetLambda on the receiving MeasureNode's scope owner, and return
 * at once without waiting for it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public final class ReferenceDispatchAdapter(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
    public val mode: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags),
    Function2<Any?, Any?, Any?>,
    SuspendFunction {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                val receiver = this.receiver as ComposableContent
                receiver.render(changed, composer)

                return Unit
            }
            1 -> {
                val offset = (p1 as OffsetMath).packedValue
                // The continuation is only cast and not used: the launched coroutine runs on its
                // own, so the caller never suspends here.
                p2 as Continuation<*>

                val receiver = this.receiver as MeasureNode
                receiver.scopeOwner.launchScope().launch(
                    block = NodeOffsetLambda(receiver, offset, null, 2) as suspend CoroutineScope.() -> Unit
                )

                return Unit
            }
            else -> {
                val offset = (p1 as OffsetMath).packedValue
                p2 as Continuation<*>

                val receiver = this.receiver as MeasureNode
                // Differs from mode 1 only in the last argument passed to NodeOffsetLambda, 3
                // instead of 2.
                receiver.scopeOwner.launchScope().launch(
                    block = NodeOffsetLambda(receiver, offset, null, 3) as suspend CoroutineScope.() -> Unit
                )

                return Unit
            }
        }
    }
}
