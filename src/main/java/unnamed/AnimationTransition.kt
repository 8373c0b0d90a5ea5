/*
 * Drives a tree of animations and child transitions toward a target state, keeping the current
 * value, the active segment and the timing in snapshot state. setTarget or animateTo record a new
 * target and segment. compare then seeks each unfinished animation and child from a recorded start
 * frame, and calls finish once everything has settled. finish clears the start marker, writes the
 * value back to the holder and cascades to the children. Long.MIN_VALUE in startTimeNanos means no
 * start frame has been recorded yet.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

abstract class AnimationTransition(
    val transitionState: StateHolder,
    parent: ConcreteTransition?,
    val label: String
) {

    val parent: AnimationTransition? = parent

    /**
     * Starts equal to the holder's state; setTarget moves it to the new target while the holder
     * keeps the previous value until finish writes it back.
     */
    val currentValue = StateFactory.mutableStateOf(getStateValue())
    val pendingState = StateFactory.mutableStateOf(null)
    val segmentState = StateFactory.mutableStateOf(
        JfilteredSequence(getStateValue(), getStateValue())
    )

    val playTime = MutexValue(0L)
    /**
     * Long.MIN_VALUE is the "not started" sentinel: compare replaces it with the first frame time,
     * and finish and animateTo restore it.
     */
    val startTimeNanos = MutexValue(Long.MIN_VALUE)
    val changed = StateFactory.mutableStateOf(false)
    val animations = SnapshotList<StateKey>()
    val childTransitions = SnapshotList<AnimationTransition>()

    val isRunning =
        StateFactory.mutableStateOf(false)

    init {
        StateFactory.derivedStateOf(TransitionDerivedLambda(this, 1))
    }

    fun getStateValue(): Any? {
        return transitionState.currentState.value
    }

    val hasAnimations: Boolean
        get() {
            // Recursive, so a transition with no animations of its own still counts if any
            // descendant has one.
            return animations.isNotEmpty() || childTransitions.any { it.hasAnimations }
        }

    /**
     * Largest duration across own animations and all descendants, 0 when both are empty; own 300
     * and child 500 gives 500.
     */
    val maxDuration: Long
        get() = maxOf(
            animations.maxOfOrNull { it.durationNanos.longValue } ?: 0L,

            childTransitions.maxOfOrNull { it.maxDuration } ?: 0L

        )

    /**
     * The play time of the root transition.
     */
    val playTimeNanos: Long
        get() = parent?.playTimeNanos ?: playTime.longValue

    fun getContent(): TransitionSegment {
        return segmentState.value as TransitionSegment
    }

    fun isTransitionRunning(): Boolean {
        return isRunning.value
    }

    /**
     * The first call only records the frame time as the start; later calls seek by elapsed time
     * since that start.
     */
    fun compare(frameTimeNanos: Long, fromFrame: Boolean) {

        if (startTimeNanos.longValue == Long.MIN_VALUE) {
            startTimeNanos.longValue = frameTimeNanos
            transitionState.isRunningState.value = true
        } else if (!transitionState.isRunningState.value) {
            transitionState.isRunningState.value = true
        }

        changed.value = false

        // Seek all the animations to the expected play time.
        var allFinished = true
        animations.forEach {
            if (!it.finished.value) {
                // When fromFrame is true, each animation is seeked to its own full duration.
                // Otherwise the time since the recorded start is used as the play time.
                val playTime = if (fromFrame) {
                    // use the animation's own duration
                    it.animation.duration()
                } else {
                    // With start 1000 and frame 17000, each animation is sampled at play time
                    // 16000.
                    frameTimeNanos - startTimeNanos.longValue
                }
                it.setValue(it.animation.valueAt(playTime))
                it.velocity = it.animation.velocityAt(playTime)
                if (it.animation.isFinishedAt(playTime)) {
                    it.finished.value = true
                }
            }
            // Any animation still unfinished after seeking keeps the whole transition from
            // finishing.
            if (!it.finished.value) {
                allFinished = false
            }
        }

        // Seek children animations to the expected play time
        childTransitions.forEach {
            // Only seek children whose target differs from their current state
            if (it.currentValue.value != it.getStateValue()) {
                it.compare(frameTimeNanos, fromFrame)
            }
            // A child counts as unfinished while its value still differs from its state; a
            // finished child has copied its value back into its holder, so both match.
            if (it.currentValue.value != it.getStateValue()) {
                allFinished = false
            }
        }

        // With no animations and no children, allFinished stays true and the transition finishes
        // on the first frame.
        if (allFinished) {
           finish()
        }
    }

    fun finish() {
        // Resetting the sentinel makes the next compare record a fresh start frame instead of
        // reusing an old one.
        startTimeNanos.longValue = Long.MIN_VALUE
        if (transitionState is StateHolder) {
            transitionState.currentState.value = currentValue.value
        }
        // Only the root resets play time, because children read the root's value through
        // playTimeNanos.
        if (parent == null) {
            playTime.longValue = 0L
        }
        transitionState.isRunningState.value = false
        isRunning.value = false
        childTransitions.forEach { it.finish() }
    }

    fun animateTo(targetState: Any?, currentValue: Any?) {
        startTimeNanos.longValue = Long.MIN_VALUE
        transitionState.isRunningState.value = false

        // Skipped only when already running with the same target and value; otherwise the segment
        // is rebuilt even for an unchanged target.
        if (!isTransitionRunning() || getStateValue() != targetState ||
            this.currentValue.value != currentValue
        ) {
            if (getStateValue() != targetState &&
                transitionState is StateHolder
            ) {
                transitionState.currentState.value = targetState
            }
            this.currentValue.value = currentValue
            isRunning.value = true
            segmentState.value = JfilteredSequence(targetState, currentValue)
        }

        // Keep the running child transitions in sync with their own states
        childTransitions.forEach { child ->
            if (child.isTransitionRunning())
                // Running children are restarted with their own state and value, so their timing
                // restarts together with the parent's.
                child.animateTo(child.getStateValue(), child.currentValue.value)
            }

        // Update the target of every animation
        animations.forEach {
            it.updateTarget()
        }
    }

    fun setTarget(targetState: Any?) {
        // A no-op when the target equals the current value. From current A to target B, the
        // segment becomes (A, B), the holder keeps A and the current value becomes B.
        if (this.currentValue.value != targetState) {
            // Start a new segment from the previous target to the new one
            segmentState.value = JfilteredSequence(this.currentValue.value, targetState)

            if (getStateValue() != this.currentValue.value)
                transitionState.currentState.value = this.currentValue.value
            this.currentValue.value = targetState

            // The change flag is raised only when no start frame is recorded yet.
            if (startTimeNanos.longValue == Long.MIN_VALUE)
                changed.value = true
            animations.forEach {
                it.progress.floatValue = -2f
            }
        }
    }

    override fun toString(): String {
        // Each animation is followed by ", ", so the text ends with a separator, and with no
        // animations only the prefix is returned.
        var transitionTimings = "Transition animation values: "
        animations.forEach {
            transitionTimings += "$it, "
        }
        return transitionTimings
    }

    @Composable
    fun transitionContent(targetState: Any?) {
        // The target is only updated from composition while the transition is idle.
        if (!isTransitionRunning()) {
            setTarget(targetState)
            // Keyed on this transition, so the derived flag is created once and reused across
            // recompositions.
            val isAnimating = remember(this) {
                StateFactory.derivedStateOf(TransitionDerivedLambda(this, 0))
            }
            if (isAnimating.value) {
                val scope = rememberCoroutineScope()
                DisposableEffect(scope, this, ScopedEffectLambda(20, scope, this))
            }
        }
    }
}
