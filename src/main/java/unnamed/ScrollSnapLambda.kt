/*
 * Suspending lambda that drives a drag toward position in repeated rounds while the shared active
 * flag stays true. Each round compares position with the value in the current FlingConfig. Small
 * gaps, and any gap when the DragSession is immediate, are dragged in one call and then awaited
 * through InstallQueue.awaitStep. Larger gaps are moved one threshold step at once, and the rest
 * is animated with a tween whose length grows with the remaining distance. The Ref fields are
 * shared with the creator, and labels 1 to 3 mark the three places where the loop can suspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

public final class ScrollSnapLambda(
    public val position: Ref.FloatRef,
    public val current: Ref.ObjectRef<FlingConfig?>,
    public val dragState: Ref.ObjectRef<DragSession?>,
    public val threshold: Float,
    public val installQueue: InstallQueue,
    public val stepSize: Float,
    public val spec: SwipeState,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Loop flag: each round clears it, so the loop ends unless an awaitStep result or other code
     * holding the same Ref sets it back to true.
     */
    public var active: Ref.BooleanRef? = null
    /**
     * The Ref that receives the Boolean result on resume at labels 1 and 3; whenever it is set, it
     * is the same object as active.
     */
    public var resultTarget: Ref.BooleanRef? = null
    /**
     * Tween length of the last animated round, used to shorten the following awaitStep timeout to
     * 50 - steps.
     */
    public var steps: Int = 0
    public var label: Int = 0
    public var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = ScrollSnapLambda(
            position, current, dragState, threshold, installQueue, stepSize, spec,
            completion as Continuation<Any?>,
        )
        lambda.scope = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as ScrollSnapLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        var scope: DragEvent
        var active: Ref.BooleanRef
        when (label) {
            0 -> {
                result.getOrThrow()
                scope = this.scope as DragEvent
                active = Ref.BooleanRef()
                active.element = true
            }
            1 -> {
                val target = this.resultTarget!!
                active = this.active!!
                scope = this.scope as DragEvent
                target.element = result.getOrThrow() as Boolean
            }
            2 -> {
                val steps = this.steps
                val target = this.active!!
                scope = this.scope as DragEvent
                result.getOrThrow()
                // After the tween resumes, loop again if the flag is already back on; otherwise
                // wait on the queue with the shortened timeout.
                if (target.element) {
                    active = target
                } else {
                    this.scope = scope
                    this.active = target
                    this.resultTarget = target
                    this.label = 3
                    val settled = InstallQueue.awaitStep(installQueue, dragState, position, spec, current, 50L - steps, this)
                    if (settled === suspended) {
                        return suspended
                    }
                    active = target
                    target.element = settled as Boolean
                }
            }
            3 -> {
                val target = this.resultTarget!!
                active = this.active!!
                scope = this.scope as DragEvent
                target.element = result.getOrThrow() as Boolean
            }
            else -> {
                Checks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        while (true) {
            if (!active.element) {
                return Unit
            }
            active.element = false
            // Gap between the requested position and the current value; for example, position 120
            // and value 40 give 80.
            val f = position.element - ((current.element as FlingConfig).valueState.getValue() as Number).toFloat()
            if (!(dragState.element as DragSession).immediate) {
                val abs = Math.abs(f)
                // Written as !(abs < threshold), so a gap equal to threshold, or a NaN gap, also
                // takes the stepped branch.
                if (!(abs < threshold)) {
                    // Moves by one threshold step, then animates the rest in bounded steps
                    val f2 = Math.signum(f) * threshold
                    installQueue.dragBy(scope, f2)
                    val element = current.element as FlingConfig
                    val copied = ContentLayout.copyState(element, (element.valueState.getValue() as Number).toFloat() + f2, 0.0f, 30)
                    current.element = copied
                    // The remaining distance is divided by stepSize, rounded and capped at 100.
                    // With threshold 30, the example gap of 80 leaves 120 - 70 = 50, and stepSize
                    // 10 gives 5 steps.
                    val steps = (Math.abs(position.element - (copied.valueState.getValue() as Number).toFloat()) / stepSize)
                        .roundToInt()
                        .coerceAtMost(100)

                    val element1 = current.element as FlingConfig
                    val element2 = position.element
                    val onFrame = MultiLambda(installQueue, dragState, position, spec, active, 4)
                    this.scope = scope
                    this.active = active
                    this.resultTarget = null
                    this.steps = steps
                    this.label = 2
                    val start = Ref.FloatRef()
                    start.element = (element1.valueState.getValue() as Number).toFloat()
                    val tween = AnimationSpecs.tween(steps, 0, Easings.defaultEasing, 2)
                    val update = ForegroundUpdater(8, start, installQueue, scope, onFrame)
                    // Animates from the current value to position, and ForegroundUpdater gets the
                    // start Ref and the MultiLambda frame callback. Any result that is not
                    // COROUTINE_SUSPENDED counts as finished.
                    var animated = AnimateUtils.animate(element1, element2, tween, true, update, this)
                    if (animated !== COROUTINE_SUSPENDED) {
                        animated = Unit
                    }
                    if (animated === suspended) {
                        // Breaking leads to the final return of COROUTINE_SUSPENDED; the loop ends
                        // with Unit only when active is false.
                        break
                    }

                    if (!active.element) {
                        this.scope = scope
                        this.active = active
                        this.resultTarget = active
                        this.label = 3
                        val settled = InstallQueue.awaitStep(installQueue, dragState, position, spec, current, 50L - steps, this)
                        if (settled === suspended) {
                            break
                        }
                        active.element = settled as Boolean
                    }
                    continue
                }
            }
            // For a small gap or an immediate session, drag the whole remainder at once and wait
            // with the full 50 timeout.
            installQueue.dragBy(scope, f)
            this.scope = scope
            this.active = active
            this.resultTarget = active
            this.label = 1
            val settled = InstallQueue.awaitStep(installQueue, dragState, position, spec, current, 50L, this)
            if (settled === suspended) {
                break
            }
            active.element = settled as Boolean
        }
        return suspended
    }
}
