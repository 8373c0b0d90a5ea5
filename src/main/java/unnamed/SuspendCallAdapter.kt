/*
 * Turns an enqueued HTTP call into a suspending service method. invoke takes its last argument as
 * the caller's continuation and wraps it in a cancellable continuation. It registers a
 * CancellationHandler for the call and enqueues the call with a Callback holding that
 * continuation. Any exception during this setup goes to suspendAndThrow together with the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.probeCoroutineSuspended

import kotlinx.coroutines.CancellableContinuationImpl

import okhttp3.Call

internal class SuspendCallAdapter<ResponseT : Any> (
    retrofit: RetrofitBuilder,
    callFactory: Call.Factory,
    responseConverter: ConverterFactory,
    val resolver: CallConverter
) : HttpServiceMethod<ResponseT, Any?>(retrofit, callFactory, responseConverter) {

    public override fun invoke(clientExecutor: Invocation, args: Array<out Any?>): Any? {
        val call: CallBuilder = resolver.createCall(clientExecutor)
        // The continuation is the trailing argument of a suspend call, so args must not be empty.
        val continuation = args[args.size - 1] as Continuation<ResponseT>

        return try {
            // Suspends the caller until the enqueued call completes or is cancelled
            val cont = CancellableContinuationImpl(continuation.intercepted(), 1)
            cont.initCancellability()
            cont.invokeOnCancellation(CancellationHandler(call, 2))
            call.enqueue(
                Callback(
                    19,
                    cont
                )
            )
            val result = cont.getResult()
            // COROUTINE_SUSPENDED means the callback has not resumed yet, so returning it suspends
            // the caller; otherwise the value that is already available is returned directly.
            if (result === COROUTINE_SUSPENDED) {
                probeCoroutineSuspended(continuation)
            }
            result
        } catch (e: Exception) {
            suspendAndThrow(e, continuation)
        }
    }
}
