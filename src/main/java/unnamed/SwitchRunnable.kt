/*
 * Runs one of many deferred tasks, chosen by an integer kind and applied to a single target
 * object. Each branch casts target to the type it expects and drives that object: Compose
 * semantics checks, content-capture change diffs, action-mode and menu calls, a one-shot runnable,
 * worker hooks, emoji font loading, lifecycle pause and stop, Shizuku binder callbacks, and
 * soft-keyboard requests. Any kind above 17 falls into the final branch, which folds a queue of
 * text-input commands into one restart and show or hide. The runnable keeps no state of its own
 * beyond kind and target.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.os.Trace
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import kotlinx.coroutines.Job
import rikka.shizuku.Shizuku
import java.nio.MappedByteBuffer

/**
 * kind is read anew on every run; target must be of the type its branch casts to, or run throws
 * ClassCastException.
 */
class SwitchRunnable(val kind: Int, val target: Any?) : Runnable {

    /**
     * Builds a kind 12 runnable around the typeface; spacing is not stored.
     */
    constructor(spacing: SpacingUtils, typeface: Typeface) : this(12, typeface)

    override fun run() {
        when (kind) {
            0 -> (target as AttachedView).update()

            1 -> {
                // The measurer is marked dirty before semantics changes are checked, each step in
                // its own trace section. The finally blocks close a section even if its step
                // throws, but a throw skips clearing pendingSemanticsCheck.
                val owner = target as SemanticsOwnerHolder
                Trace.beginSection("Compose:semantics:measureAndLayout")
                try {
                    owner.measurer.setDirty(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("Compose:semantics:checkForSemanticsChanges")
                try {
                    owner.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                owner.pendingSemanticsCheck = false
            }

            2 -> {
                val session = target as ContentCaptureSession2
                // Nothing happens, not even tracing, unless the session reports that a change
                // check is needed.
                val checkNeeded = session.isChangeCheckNeeded()
                val view = session.view
                if (checkNeeded) {
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        view.setDirty(true)

                        // Walk the occupied slots of the previously seen id set
                        val previousIds = session.previousSemanticsIds
                        // keys and metadata form an open-addressed table: each Long in metadata
                        // holds one control byte for each of eight slots. Groups run from 0 to
                        // metadata.size - 2.
                        val keys = previousIds.keys
                        val metadata = previousIds.metadata
                        val lastGroup = metadata.size - 2
                        if (lastGroup >= 0) {
                            var word: Long
                            var slotCount: Int
                            var id: Int
                            var group = 0
                            while (true) {
                                word = metadata[group]
                                // This bit test on the whole word skips a group of eight slots at
                                // once; otherwise its bytes are read one by one from the low end.
                                if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                    // The last group scans 7 slots and every other group scans 8.
                                    // With lastGroup 3 and group 3, (0).inv() is -1 and ushr 31
                                    // gives 1, so 7; with group 1, (-2).inv() is 1, which gives 0,
                                    // so 8.
                                    slotCount = 8 - (group - lastGroup).inv().ushr(31)
                                    for (slot in 0 until slotCount) {
                                        // A low byte below 128 marks an occupied slot, whose key
                                        // sits at index group * 8 + slot.
                                        if (((word and 255L) < 128L)) {
                                            id = keys[(group shl 3) + slot]
                                            // An id that was seen before but is missing now gets a
                                            // VIEW_DISAPPEAR event. trySend wakes the consumer
                                            // without suspending this thread.
                                            if (!session.currentIds().contains(id)) {
                                                session.pendingEvents.add(
                                                    ViewTranslationEvent(
                                                        id,
                                                        session.sessionId,
                                                        ViewDisappearType.VIEW_DISAPPEAR,
                                                        null
                                                    )
                                                )
                                                session.eventChannel.trySend(Unit)
                                            }
                                        }
                                        // Shifts the next slot's control byte into the low
                                        // position.
                                        word = word shr 8
                                    }
                                    // Only the final, shorter group has fewer than 8 slots, so the
                                    // scan ends after it.
                                    if (slotCount != 8) break
                                }
                                if (group == lastGroup) break
                                group++
                            }
                        }

                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            // Appear events are sent from the root node only after the disappear
                            // scan. The remaining cleanup runs after both, and pending is cleared
                            // last.
                            session.sendAppearEvents(view.semanticsOwner.rootNode(), session.previousSemanticsState)
                        } finally {
                            Trace.endSection()
                        }
                        session.processDisappear(session.currentIds())
                        session.clearState()
                        session.pending = false
                    } finally {
                        Trace.endSection()
                    }
                }
            }

            // The safe call makes this a no-op when no action mode is active.
            3 -> (target as ActionModeHolder).actionMode?.finish()

            4 -> (target as MenuInvalidator).invalidateOptionsMenu()

            5 -> {
                // The held runnable runs at most once and is dropped afterwards. If it throws,
                // delegate stays set, so a later run retries it.
                val holder = target as OnceRunnable
                val pending = holder.delegate
                if (pending != null) {
                    pending.run()
                    holder.delegate = null
                }
            }

            6 -> WorkerCallback.execute(target as WorkerCallback)
            // Kinds 7 and 8 both call into ConstraintTrackingWorker, passing either the worker
            // itself or a Job.
            7 -> ConstraintTrackingWorker.b(target as ConstraintTrackingWorker)
            8 -> ConstraintTrackingWorker.a(target as Job)
            9 -> CoroutineWorker.a(target as CoroutineWorker)

            10 -> {
                val loader = target as FontRequestWorker

                // Loading is skipped when no callback is registered, checked under the lock.
                synchronized(loader.lock) {
                    if (loader.callback == null) return
                }

                try {
                    val font = loader.fetchFonts()
                    val resultCode = font.resultCode
                    // Code 2 only takes and releases the lock, then falls through to the throw
                    // below like any other nonzero code.
                    if (resultCode == 2) {
                        synchronized(loader.lock) { }
                    }

                    // Any nonzero result, e.g. 1, throws into the catch below and reaches
                    // onFailed.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }

                    // The createFromFontInfo section opens inside buildTypeface, and each finally
                    // closes its own section in reverse order.
                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                    val result = try {
                        val context = loader.context
                        val fonts = arrayOf(font)
                        TraceUtils.beginTrace("TypefaceCompat.createFromFontInfo")
                        val typeface = try {
                            TypefaceFactory.impl.createFromFontInfo(context, fonts)
                        } finally {
                            Trace.endSection()
                        }
                        val buffer: MappedByteBuffer? = FontFileLoader.load(loader.context, font.uri)

                        // A missing mapped file or a failed typeface aborts into the catch below.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        Trace.beginSection("EmojiCompat.MetadataRepo.create")
                        try {
                            // The result pairs the typeface with metadata parsed from the mapped
                            // font buffer.
                            EmojiMetadataHolder(typeface, TextComposables.parseMetadata(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }

                    // The callback is re-read under the lock and may have become null by now;
                    // cleanUp runs only after delivery.
                    synchronized(loader.lock) {
                        loader.callback?.onLoaded(result)
                    }
                    loader.cleanUp()
                } catch (t: Throwable) {
                    synchronized(loader.lock) {
                        loader.callback?.onFailed(t)
                    }
                    loader.cleanUp()
                }
            }

            11 -> {
                val state = target as LifecycleOwnerState
                val registry = state.registry
                // ON_PAUSE is sent only when nothing is resumed. ON_STOP also needs pausedPending,
                // set now or on an earlier run. With both counts at 0, pause and then stop are
                // sent in that order.
                if (state.resumedCount == 0) {
                    state.pausedPending = true
                    registry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE)
                }
                if (state.startedCount == 0 && state.pausedPending) {
                    registry.handleLifecycleEvent(LifecycleEvent.ON_STOP)
                    state.stoppedPending = true
                }
            }

            12 -> {
                Result.success(target as Typeface)
                throw NullPointerException()
            }

            13 -> PlaceholderView.dispatch(target as PlaceholderView)

            14 -> (target as Shizuku.OnBinderReceivedListener).onBinderReceived()

            15 -> (target as Shizuku.OnBinderDeadListener).onBinderDead()

            16 -> (target as MultiActionCallable).invoke()

            17 -> {
                val view = target as View
                // Asks the input method service to show the soft keyboard for this view, with no
                // flags.
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(view, 0)
            }

            else -> {
                val adapter = target as TextInputAdapter
                val host = adapter.host
                adapter.pendingTask = null
                val queue = adapter.requestQueue

                val view = adapter.view
                // When another focused view is a text editor, all queued commands are dropped
                // unapplied, since that view owns input.
                if (!view.isFocused) {
                    val focused = view.rootView.findFocus()
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        queue.clear()
                        return
                    }
                }

                // Null means no queued command touched that setting.
                var restartInput: Boolean? = null
                var showKeyboard: Boolean? = null

                val commands = queue.elements
                val count = queue.size
                var i = 0
                // Commands are folded in queue order, so later ones override earlier ones.
                while (i < count) {
                    val command: EditCommandType = commands[i] as EditCommandType
                    when (command.ordinal) {
                        // Ordinal 0 asks for a restart and a visible keyboard; ordinal 1 asks for
                        // a restart with the keyboard hidden.
                        0 -> {
                            showKeyboard = true
                            restartInput = true
                        }

                        1 -> {
                            showKeyboard = false
                            restartInput = false
                        }

                        2, 3 -> {
                            // A pending restart with a hidden keyboard blocks later show or hide
                            // commands. For example, [ordinal 1, ShowKeyboard] leaves both values
                            // false, while [ordinal 0, ShowKeyboard] leaves both true.
                            if (restartInput != false) {
                                showKeyboard = command == EditCommandType.ShowKeyboard
                            }
                        }

                        else -> {
                            // An unknown ordinal returns before the queue is cleared.
                            AssertionHelper.fail()
                            return
                        }
                    }
                    i++
                }

                queue.clear()

                // The input is restarted in both non-null cases, but the order differs: when
                // restartInput is true it restarts before showing or hiding, and when it is false
                // it restarts after.
                if (restartInput == true) {
                    // inputMethodManager is held as a Lazy and resolved here on first use.
                    val imm = (host.inputMethodManager as Lazy<*>).value as InputMethodManager
                    imm.restartInput(host.view as View)
                }
                // Shows or hides the keyboard through the web view holder's controller, only if
                // some command asked.
                showKeyboard?.let {
                    if (it) {
                        ((host.webViewHolder as WebViewSubscriptionHolder).delegate as KeyboardVisibilityController).show()
                    } else {
                        ((host.webViewHolder as WebViewSubscriptionHolder).delegate as KeyboardVisibilityController).hide()
                    }
                }
                if (restartInput == false) {
                    val imm = (host.inputMethodManager as Lazy<*>).value as InputMethodManager
                    imm.restartInput(host.view as View)
                }
            }
        }
    }
}
