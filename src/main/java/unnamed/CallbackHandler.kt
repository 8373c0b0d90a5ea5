/*
 * One class serves as several single-argument callbacks and as an OkHttp Callback. kind chooses
 * which body invoke runs, and owner and extra carry that body's inputs. Kinds 0–3 and 6 act as
 * completion handlers: they take an optional Throwable and return Unit. Kinds 4, 7 and the default
 * take a key event wrapper and return whether it was handled, while kind 5 builds a snapshot.
 * onFailure and onResponse resume the continuation held in extra, so an instance used as an HTTP
 * callback must hold that continuation in extra.
 */
package unnamed

import android.view.InputDevice
import android.view.KeyEvent
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * kind must match the types the chosen branch expects for owner and extra; a mismatch fails with a
 * ClassCastException only when invoke or a callback method runs.
 */
class CallbackHandler(
    val kind: Int,
    val owner: Any?,
    val extra: Any?,
) : (Any?) -> Any?,
    Callback {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast only checks that the argument is a Throwable or null; the value itself
                // is not used.
                value as Throwable?
                val blocker = owner as ClosableBlocker
                // Under the blocker's lock, this sets closed, closes and detaches the connection
                // of every live holder in pending, then empties pending.
                synchronized(blocker.lock) {
                    blocker.closed = true
                    val pending = blocker.pending
                    val content = pending.content
                    val size = pending.size
                    for (i in 0 until size) {
                        // An entry whose get() returns null is skipped without being closed.
                        val updated = (content[i] as ConnectionRef).get() as ConnectionHolder?
                        if (updated != null) {
                            val connection = updated.connection
                            if (connection != null) {
                                connection.closeConnection()
                                // Nulling the field after closing means the null check above skips
                                // this holder on any later pass, so its connection is not closed
                                // twice.
                                updated.connection = null
                            }
                        }
                    }
                    blocker.pending.clear()
                }
                // This runs after the lock is released: it clears the timer state's last value,
                // then flushes its observers.
                val state = (extra as DoubleBatchTimer).state
                state.lastValue.set(null)
                state.observers.flush()
                return Unit
            }
            1 -> {
                value as Throwable?
                val runner = owner as MainRunner
                val request = extra as FrameCallbackRequest
                synchronized(runner.lock) {
                    runner.frameCallbacks.remove(request)
                }
                return Unit
            }
            // Unlike kind 1, this unregisters the request from the choreographer directly, with no
            // lock or list involved.
            2 -> {
                value as Throwable?
                (owner as ScheduleTimeCache).choreographer.removeFrameCallback(extra as FrameCallbackRequest)
                return Unit
            }
            3 -> {
                value as Throwable?
                try {
                    (owner as Call).cancel()
                } catch (throwable: Throwable) {
                }
                return Unit
            }
            4 -> {
                val nativeKeyEvent = (value as KeyEventWrapper).nativeKeyEvent
                // The event counts as handled only when the dispatcher is in Selection mode, the
                // key is BACK and the event type is 1; only then is the suffix cache cleared.
                val isHandled =
                    (owner as Dispatcher).mode == InputMode.Selection &&
                        nativeKeyEvent.keyCode == KeyEvent.KEYCODE_BACK &&
                        KeyEventSupport.typeOf(nativeKeyEvent) == 1
                if (isHandled) {
                    (extra as ExpiringDate).cachedSuffixes = null
                }
                return isHandled
            }
            5 -> {
                val invalid = value as IdSet
                // The post-increment hands out the counter's current value and advances it while
                // SnapshotCounter.lock is held.
                val id = synchronized(SnapshotCounter.lock) { SnapshotCounter.nextId++ }
                // owner and extra become the snapshot's two optional (Any) -> Unit callbacks, in
                // that order, next to the invalid set passed in as value.
                return ObservedSnapshot(
                    id,
                    invalid,
                    owner as ((Any) -> Unit)?,
                    extra as ((Any) -> Unit)?,
                )
            }
            6 -> {
                value as Throwable?
                val entry = (owner as Transaction).entry
                val continuation = extra as CancellableContinuation<*>
                // The continuation is removed from the transaction's written list while the
                // entry's monitor is held.
                synchronized(entry) {
                    (owner.written as ArrayList<Any?>).remove(continuation)
                }
                return Unit
            }
            7 -> {
                val nativeKeyEvent = (value as KeyEventWrapper).nativeKeyEvent
                val drawer = owner as MutationSet
                // The event requires an open drawer, event type 1 and a key that maps to Escape.
                val isHandled =
                    drawer.isOpen() &&
                        KeyEventSupport.typeOf(nativeKeyEvent) == 1 &&
                        Key.matches(KeyMapping.fromKeyCode(nativeKeyEvent.keyCode), Key.Escape)
                if (isHandled) {
                    (extra as CoroutineScope)
                        .launch {
                            drawer.closeDrawer()
                        }
                }
                return isHandled
            }
            else -> {
                val nativeKeyEvent = (value as KeyEventWrapper).nativeKeyEvent
                val handler = owner as Region
                val it = nativeKeyEvent.device
                // Anything that fails a check below returns false. The device must report D-pad
                // support and must not be virtual unless the event source is HDMI. The event type
                // must be 2 and the source must not be a keyboard.
                var isHandled = false
                if (it != null) {
                    if (it.supportsSource(InputDevice.SOURCE_DPAD)) {
                        if (!it.isVirtual || nativeKeyEvent.source == InputDevice.SOURCE_HDMI) {
                            if (KeyEventSupport.typeOf(nativeKeyEvent) == 2 &&
                                nativeKeyEvent.source != InputDevice.SOURCE_KEYBOARD
                            ) {
                                // Directional keys move focus; the center key runs the pending action.
                                isHandled =
                                    when {
                                        // Each direction passes its own code (5, 6, 3, 4 for up,
                                        // down, left, right) with true, and the handler's return
                                        // value becomes the result.
                                        KeyChecks.isKeyCode(KeyEvent.KEYCODE_DPAD_UP, nativeKeyEvent) ->
                                            {
                                                (handler as KeyHandler).handle(
                                                    5,
                                                    true,
                                                )
                                            }
                                        KeyChecks.isKeyCode(KeyEvent.KEYCODE_DPAD_DOWN, nativeKeyEvent) ->
                                            {
                                                (handler as KeyHandler).handle(
                                                    6,
                                                    true,
                                                )
                                            }
                                        KeyChecks.isKeyCode(KeyEvent.KEYCODE_DPAD_LEFT, nativeKeyEvent) ->
                                            {
                                                (handler as KeyHandler).handle(
                                                    3,
                                                    true,
                                                )
                                            }
                                        KeyChecks.isKeyCode(KeyEvent.KEYCODE_DPAD_RIGHT, nativeKeyEvent) ->
                                            {
                                                (handler as KeyHandler).handle(
                                                    4,
                                                    true,
                                                )
                                            }
                                        KeyChecks.isKeyCode(KeyEvent.KEYCODE_DPAD_CENTER, nativeKeyEvent) ->
                                            {
                                                val action = (extra as Dispatcher).action
                                                if (action != null) {
                                                    (action as PendingAction).perform()
                                                }
                                                // Center reports handled even when no pending action
                                                // exists.
                                                true
                                            }
                                        else -> false
                                    }
                            }
                        }
                    }
                }
                return isHandled
            }
        }
    }

    override fun onFailure(
        call: Call,
        e: IOException,
    ) {
        // Failures of a cancelled call are ignored; otherwise the IOException resumes the
        // continuation in extra as an exception.
        if (!call.isCanceled()) {
            val continuation = extra as CancellableContinuation<Response>
            continuation.resumeWithException(e)
        }
    }

    /**
     * Unlike onFailure, this does not check for cancellation before resuming with the response.
     */
    override fun onResponse(
        call: Call,
        response: Response,
    ) {
        (extra as CancellableContinuation<Response>).resume(response)
    }
}
