/*
 * Recognizes a press-and-release gesture along two parallel paths: onUpdate tracks an
 * activeCandidate from Interval records, and onPointer tracks a pendingCandidate from ChangeSet
 * entries. On the Main pass, each path starts tracking, sets state to "waiting" and launches
 * selectJob or recognizeJob on the bus. On later Main passes it either cancels on conflicting
 * input or, once everything is released, commits and sets "recognized". On the Final pass it
 * cancels when another input is confirmed or down, and turns "recognized" into "idle".
 * cancelPending is the shared teardown; configure applies new settings.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class RecognitionNode(
    bus: EventBus?,
    shape: Shape,
    suspended: Boolean,
    enabled: Boolean,
    tag: String?,
    colors: ColorSpec,
    resolvedTesseractCallback: (() -> Unit)?
) : NodeBase(bus, shape, suspended, enabled, tag, colors, resolvedTesseractCallback) {

    /**
     * Set only by onPointer when a touch candidate appears; null means no pointer gesture is
     * tracked, and a cancel or a commit clears it.
     */
    var pendingCandidate: ItemEntry? = null
    /**
     * Counterpart of pendingCandidate for the onUpdate path, cleared by cancelPending(true) or
     * after a commit.
     */
    var activeCandidate: Candidate? = null

    final override fun reset() { cancelPending(isActive = true) }

    final override fun onUpdate(record: Interval, builds: DispatchTarget) {
        val candidates = record.candidates
        resetCandidates()

        // The ReleaseTimer is attached once and reused; configure detaches and drops it when the
        // node is disabled.
        if (enabled && timer == null) {
            val t = ReleaseTimer(this)
            attach(t)
            timer = t
        }

        when (builds) {
            DispatchTarget.Main -> {
                if (activeCandidate == null) {
                    // Once any candidate is ready, the first one becomes the active candidate
                    for (i in candidates.indices) {
                        if (candidates[i].isReady) {
                            val first = candidates[0]
                            first.confirmed = true
                            activeCandidate = first
                            if (enabled) {
                                state = "waiting"
                                bus?.let { b ->
                                    val src = CandidateSource(first.offset)
                                    // When preempted, the selectJob handle is kept in job so
                                    // cancelPending can cancel it directly; otherwise the source
                                    // is stored so cancelPending can launch cancelJob for it.
                                    if (isPreempted()) {
                                        job = scope().launch { selectJob(b, src, this@RecognitionNode, true) }
                                    } else {
                                        activeSource = src
                                        scope().launch { recognizeJob(b, src) }
                                    }
                                }
                            }
                            break
                        }
                    }
                } else {
                    for (i in candidates.indices) {
                        val c = candidates[i]
                        // Candidates that are unconfirmed, stale and not dismissed count as
                        // released and are skipped; the first other candidate means the gesture is
                        // still in progress.
                        if (!c.confirmed && c.stale && !c.dismissed) continue
                        // Cancel when a candidate is confirmed or has moved beyond the touch slop
                        val touchSlop = read(key).touchSlop
                        for (ci in candidates.indices) {
                            val other = candidates[ci]
                            // Distance is measured from the active candidate's offset: with a
                            // touchSlop of 8, a move of (6, 8) gives 10 and cancels, while (3, 4)
                            // gives 5 and keeps waiting.
                            val moved = abs(other.offset.minus(activeCandidate!!.offset).getDistance()) > touchSlop
                            if (other.confirmed || moved) {
                                cancelPending(isActive = true)
                                return
                            }
                        }
                        return
                    }
                    // Every candidate is released: recognize the active one
                    candidates[0].confirmed = true
                    if (enabled) {
                        state = "recognized"
                        // The onUpdate path commits with independent set to true; the pointer path
                        // passes false.
                        commit(activeCandidate!!.offset, independent = true)
                        notifyListeners()
                    }
                    activeCandidate = null
                    return
                }
            }
            DispatchTarget.Final -> {
                // Another confirmed candidate cancels the active recognition
                if (activeCandidate != null) {
                    for (i in candidates.indices) {
                        val c = candidates[i]
                        if (c.confirmed && c != activeCandidate) {
                            cancelPending(isActive = true)
                            break
                        }
                    }
                }
                // A recognition set on the Main pass lasts only until the next Final pass.
                if (state == "recognized") {
                    state = "idle"
                }
            }
            else -> {}
        }
    }

    final override fun onPointer(entries: ChangeSet, builds: DispatchTarget, ts: Long) {
        // Center of the packed size, stored as a packed float offset
        val center = (ts shr 33 shl 32) or ((ts shl 32 shr 33) and 0xffffffffL)
        val centerX = (center shr 32).toInt().toFloat().toRawBits().toLong()
        centerOffset = ((center and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (centerX shl 32)
        resetCandidates()

        if (enabled) {
            if (timer == null) {
                val t = ReleaseTimer(this)
                attach(t)
                timer = t
            }
            if (builds == DispatchTarget.Main) {
                when (entries.action) {
                    4 -> scope().launch { bumpJob(0) }
                    5 -> scope().launch { bumpJob(1) }
                }
            }
        }

        when (builds) {
            DispatchTarget.Main -> {
                if (pendingCandidate != null) {
                    val items = entries.items
                    for (i in items.indices) {
                        // The first item that is not excluded decides between cancelling and
                        // waiting; the gesture commits only when every item is excluded.
                        if (!isExcluded(items[i])) {
                            // Cancel when an item is down or leaves the enlarged touch target
                            val baseOffset = read(key).pointerSlop
                            val toPx = objectFocusId(this).sizeData.toPx(baseOffset)
                            // Each half-slop is the amount by which the converted pointerSlop
                            // exceeds the node size, split over both sides: 48 against a width of
                            // 40 gives 4, and a node wider than 48 gives 0.
                            val halfSlopX = max(0.0f, Float.fromBits((toPx shr 32).toInt()) - (ts shr 32).toInt()) / 2.0f
                            val halfSlopY = max(0.0f, Float.fromBits((toPx and 0xffffffffL).toInt()) - (ts and 0xffffffffL).toInt()) / 2.0f
                            val slop = (halfSlopY.toRawBits().toLong() and 0xffffffffL) or (halfSlopX.toRawBits().toLong() shl 32)
                            for (j in items.indices) {
                                val item = items[j]
                                if (item.isDown || overlaps(item, ts, slop)) {
                                    cancelPending(isActive = false)
                                    return
                                }
                            }
                            return
                        }
                    }
                    // Every item is released: recognize the pending one
                    items[0].start()
                    if (enabled) {
                        state = "recognized"
                        commit(pendingCandidate!!.offset, independent = false)
                        notifyListeners()
                    }
                    pendingCandidate = null
                } else {
                    // Only a ChangeSet that qualifies as a touch candidate starts tracking, and
                    // tracking uses its first item.
                    if (ChangeSets.isCandidate(entries, isTouch = true)) {
                        pendingCandidate = entries.items[0]
                        pendingCandidate!!.start()
                        if (enabled) {
                            state = "waiting"
                            bus?.let { b ->
                                val src = CandidateSource(pendingCandidate!!.offset)
                                if (isPreempted()) {
                                    job = scope().launch { selectJob(b, src, this@RecognitionNode, false) }
                                } else {
                                    pendingSource = src
                                    scope().launch { recognizeJob(b, src) }
                                }
                            }
                        }
                    }
                }
            }
            DispatchTarget.Final -> {
                if (pendingCandidate != null) {
                    for (i in entries.items.indices) {
                        val item = entries.items[i]
                        if (item.isDown && item != pendingCandidate) {
                            cancelPending(isActive = false)
                            break
                        }
                    }
                }
                if (state == "recognized") {
                    state = "idle"
                }
            }
            else -> {}
        }
    }

    /**
     * Clears the chosen path's candidate and resets state even without a bus. With a bus, an
     * active job is cancelled (one field serves both paths); otherwise a stored source is handed
     * to cancelJob.
     */
    fun cancelPending(isActive: Boolean) {
        if (isActive) activeCandidate = null else pendingCandidate = null
        bus?.let { b ->
            val j = job
            if (j != null && j.isActive) {
                j.cancel()
            } else {
                val src = if (isActive) activeSource else pendingSource
                if (src != null) {
                    val selfRef = SourceHandle(src)
                    // Registers retire on the scope's Job, so this handle is retired when that Job
                    // completes; the returned handle is passed on to cancelJob.
                    val parentWatch = scope().coroutineContext[Job]?.invokeOnCompletion { retire(b, selfRef) }
                    scope().launch { cancelJob(b, selfRef, parentWatch) }
                }
            }
            if (isActive) activeSource = null else pendingSource = null
        }
        state = "idle"
    }

    /**
     * Applies new settings, acting only on fields whose values differ; changed records whether the
     * attached node must be dropped and candidates reset.
     */
    fun configure(
        bus: EventBus?,
        shape: Shape,
        suspended: Boolean,
        enabled: Boolean,
        tag: String?,
        colors: ColorSpec,
        resolvedTesseractCallback: (() -> Unit)?
    ) {
        var changed = false

        // clearActive runs while the old bus is still set.
        if (this.providedBus != bus) {
            clearActive()
            this.providedBus = bus
            this.bus = bus
            changed = true
        }
        if (this.shape != shape) { this.shape = shape; changed = true }
        if (this.suspended != suspended) {
            this.suspended = suspended
            if (suspended) resetBounds()
            changed = true
        }

        val obs = observer
        if (this.enabled != enabled) {
            if (enabled) attach(obs) else { detach(obs); clearActive() }
            FocusEngine.invalidate(this)
            // enabled is written last, so the attach, detach, clearActive and invalidate calls
            // above still see the previous value.
            if (!enabled) { timer?.let { detach(it) }; timer = null; state = "idle" }
            this.enabled = enabled
        }
        if (this.tag != tag) { this.tag = tag; FocusEngine.invalidate(this) }
        if (this.colors != colors) { this.colors = colors; FocusEngine.invalidate(this) }

        this.callback = resolvedTesseractCallback

        val noBus = this.providedBus == null
        if (this.hasNoBus != noBus) {
            this.hasNoBus = noBus
            if (!noBus && attached == null) changed = true
        }
        if (changed) {
            if (attached != null || !hasNoBus) {
                attached?.let { detach(it); attached = null }
                resetCandidates()
            }
        }

        // The observer receives the current bus on every call, whether or not anything changed.
        observer.onEventBus(this.bus)
    }

    /**
     * Emits a removal for any pending record before dropping it, then cancels only the pointer
     * path.
     */
    final override fun onDetached() {
        bus?.let { b ->
            pendingRecord?.let { b.tryEmitEvent(RecordRemoval(it)) }
        }
        pendingRecord = null
        cancelPending(isActive = false)
    }
}
