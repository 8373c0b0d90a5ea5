/*
 * Bundles many unrelated small actions into one no-argument function object. kind selects the
 * action, and p1 and p2 are cast to the types that action expects; a mismatch throws
 * ClassCastException when invoked. Kinds 0, 1, 3 and the final else branch return a computed
 * value. Every other kind runs a side effect and returns Unit. The final branch covers every kind
 * not listed, and works out a clamped position for a dragged text handle, or the unspecified
 * offset when data is missing.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.view.textclassifier.TextClassification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class TaskRunner(val kind: Int, val p1: Any?, val p2: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val stateHolder = p1 as StateHolder2
                val listState = p2 as ListState
                val interval = stateHolder.value as Interval
                // The key map covers only the list's nearest range, read from its current state
                // value.
                val range = ((listState.position.nearestRange as RangeState).value as IntRange)
                val keyMap = KeyIndexMap(range, interval)
                return LazyItemsWrapper(
                    listState,
                    interval,
                    keyMap
                )
            }

            1 -> {
                val key = p1 as Key2
                val callbacks = p2 as ContentCallbacks
                // The holder always starts with an empty map next to the key and callbacks.
                return ContentCallbackHolder(key, emptyMap<Any?, Any?>(), callbacks)
            }

            2 -> {
                val holder = p1 as ContinuationHolderMarker
                val callback = p2 as () -> Unit
                // The callback runs only while the holder is not yet completed; a completed holder
                // makes this a no-op.
                if (!holder.isCompleted()) {
                    callback()
                }
                return kotlin.Unit
            }

            3 -> {
                val state = p1 as DrawerStateHolder
                val h = ((p2 as FloatValueBridge) as FloatValueState).closedOffset()
                val pixels = state.stateMachine.currentOffset()
                // Turns the current offset into a fraction between the closed offset and 0. For
                // example, with a closed offset of -300, an offset of -150 gives 0.5, -300 gives
                // 0, and 0 gives 1. Values outside that span are clamped to 0 or 1.
                return ((pixels - h) / (0.0f - h)).coerceIn(0.0f, 1.0f)
            }

            4 -> {
                val host = p1 as TextInputHost
                val action = p2 as PendingAction
                val state = host.activeCount as AtomicCounter
                // The pending action runs only while the counter reads zero.
                if (state.get() == 0) {
                    action.invoke()
                }
                return kotlin.Unit
            }

            5 -> {
                val function1 = p1 as (Any?) -> Unit
                val item = p2 as ItemModel
                // The callback receives the item's value as read at invoke time, not a value
                // captured at construction.
                function1(item.currentValue())
                return kotlin.Unit
            }

            6 -> {
                val function1 = p1 as (AppCollection) -> Unit
                val result = p2 as AppCollection
                function1(result)
                return kotlin.Unit
            }

            7 -> {
                val content = p1 as FullscreenItemContent
                val function0 = p2 as () -> Unit
                val provider = content as Any as ChipColors
                // perform runs before function0, so function0 is called after it.
                provider.perform(9)
                function0()
                return kotlin.Unit
            }

            8 -> {
                val layout: ChunkStorageBase = p1 as ChunkStorage
                val wrapper = p2 as ScopeObserver
                // elements and metadata describe a slot table in which each Long of metadata
                // covers eight slots, one byte per slot.
                val arr = layout.elements
                val data = layout.metadata
                var i = 0
                // The walk stops at index size - 2. Metadata with fewer than two Longs visits
                // nothing.
                val last = data.size - 2
                if (last >= 0) {
                    // Walks every group of eight metadata bytes and visits the occupied slots
                    while (true) {
                        var v = data[i]
                        // A group whose test equals the mask constant has no occupied slot and is
                        // skipped whole.
                        val msb = (v.inv() shl 7) and v and -9187201950435737472L
                        val marker = -9187201950435737472L
                        if (msb != marker) {
                            // This is 0 while i is below last and 1 when i equals last. So full
                            // groups check 8 slots and the final group checks 7; for example, at i
                            // = last, (0).inv() ushr 31 = 1.
                            val limit = (i - last).inv() ushr 31
                            val limitVal = 8 - limit
                            var bit = 0
                            while (bit < limitVal) {
                                val b0 = 255 and v.toInt()
                                // The slot's low byte is tested: under 128 counts as occupied, and
                                // that element is removed from the observer.
                                if (b0 < 128) {
                                    // Slot index is group times eight plus bit: byte 3 of group 2
                                    // maps to element 19.
                                    val idx = (i shl 3) + bit
                                    val element = arr[idx]
                                    (wrapper as ScopeObserverImpl).remove(element)
                                }
                                v = v shr 8
                                bit += 1
                            }
                            // A shortened final group ends the walk immediately.
                            if (limitVal != 8) {
                                break
                            }
                        }
                        if (i == last) {
                            return kotlin.Unit
                        }
                        i += 1
                    }
                }
                return kotlin.Unit
            }

            9 -> {
                val ref = p1 as Ref.ObjectRef<Any?>
                val settings = p2 as ModuleSource
                // The result is written into the shared Ref, so the caller that owns it reads the
                // value after invoke returns.
                ref.element = settings.valueProvider.invoke()
                return kotlin.Unit
            }

            10 -> {
                val ctx = p1 as Context
                val classification = p2 as TextClassification
                // The request code comes from the text's hash, or 0 when the text is null, so
                // different texts tend to get separate PendingIntents.
                val key = classification.text?.hashCode() ?: 0
                StringHelpers.sendPendingIntent(
                    PendingIntent.getActivity(
                        ctx,
                        key,
                        classification.intent,
                        201326592
                    )
                )
                return kotlin.Unit
            }

            11 -> {
                val scope = p1 as CoroutineScope
                val callback = p2 as (Any?) -> Unit
                // UNDISPATCHED starts the CallbackTask at once on the calling thread, up to its
                // first suspension, before launch returns.
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = CallbackTask(
                        callback,
                        null,
                        12
                    ) as suspend CoroutineScope.() -> Unit
                )
                return kotlin.Unit
            }

            else -> {
                val layoutHolder = p1 as ContinuationHolder2
                val lazyEntry = p2 as FloatIntervalDiffModel
                // The container's width is kept in the high 32 bits of this packed value and is
                // used below as an int.
                val containerSize = (lazyEntry.value as PackedSize).packedValue
                // 9205357640488583168L is the packed value of an unspecified offset
                val startOffsetHolder = layoutHolder.dragPosition()
                if (startOffsetHolder == null) {
                    return Offset(9205357640488583168L)
                }
                val startOffset = startOffsetHolder.packedValue
                val snapshot = layoutHolder.annotatedText()
                if (snapshot == null) {
                    return Offset(9205357640488583168L)
                }
                if (snapshot.text.length == 0) {
                    return Offset(9205357640488583168L)
                }
                val s = layoutHolder.draggingHandle
                val ty = s.value as Actor?
                if (ty == null) {
                    return Offset(9205357640488583168L)
                }
                // selection packs the start in its high 32 bits and the end in its low 32 bits.
                // Cursor and SelectionStart read the start; SelectionEnd reads the end.
                val cursorIndex = when (ty) {
                    Actor.Cursor, Actor.SelectionStart -> {
                        (layoutHolder.textFieldValue().selection shr 32).toInt()
                    }

                    Actor.SelectionEnd -> {
                        ( (layoutHolder.textFieldValue().selection and 0xFFFFFFFFL).toInt() )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                var packedOffset: Long = 9205357640488583168L
                val layoutCoords = layoutHolder.layoutState
                if (layoutCoords == null) {
                    return Offset(packedOffset)
                }
                val coords = layoutCoords.layoutResult()
                if (coords == null) {
                    return Offset(packedOffset)
                }
                val lc = layoutHolder.layoutState
                if (lc == null) {
                    return Offset(packedOffset)
                }
                val mx = lc.delegate
                val ma = mx.content
                if (ma == null) {
                    return Offset(packedOffset)
                }
                val limit = ma.text.length
                // The original cursor index is mapped into transformed text and clamped to its
                // length, so lineForOffset gets a valid offset.
                val ranged = layoutHolder.offsetMapping.originalToTransformed(cursorIndex).coerceIn(0, limit)
                // The drag position is converted to local coordinates. Its high 32 bits are then
                // read back as the x float.
                val offsetX = (coords.toLocal(startOffset) shr 32).toInt()
                val intBits = Float.fromBits(offsetX)
                val textLayout = coords.layout
                val paraObj = textLayout.lines
                val nextIdx = paraObj.lineForOffset(ranged)
                val start = textLayout.lineLeft(nextIdx)
                val end = textLayout.lineRight(nextIdx)
                val minLimit = Math.min(start, end)
                val maxLimit = Math.max(start, end)
                // X is held within the line's horizontal extent. For example, with a line from 10
                // to 110, a drag at x = 150 becomes 110.
                val clampedX = intBits.coerceIn(minLimit, maxLimit)
                // The offset is produced only when the container width is zero or the drag is
                // within half the width of the clamped x. For example, a distance of 40 with a
                // width of 100 passes (40 is not over 50), while a width of 60 fails and returns
                // the unspecified offset.
                if (PackedSize.areEqual(containerSize, 0L)
                    || !(Math.abs(intBits - clampedX) > (containerSize shr 32).toInt() / 2)) {
                    val lineTop = paraObj.lineTop(nextIdx)
                    val lineBottom = paraObj.lineBottom(nextIdx)
                    // Y is the vertical middle of the line: a top of 20 and a bottom of 40 give
                    // 30.
                    val centerY = lineTop + (lineBottom - lineTop) / 2.0f
                    // Packs the raw float bits of x into the high half and of y into the low half.
                    val packed = (clampedX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 4294967295L)
                    packedOffset = packed
                }
                return Offset(packedOffset)
            }
        }
    }
}
