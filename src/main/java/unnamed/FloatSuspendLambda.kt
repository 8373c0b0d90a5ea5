/*
 * Two-mode suspending lambda. In mode 0 it animates a ModuleSource's animatedValue to a stored
 * float with a given AnimationSpec and then finishes. In mode 1 it receives a CoroutineScope and,
 * until that scope stops being active, awaits frame after frame on the context's frame clock,
 * handing each frame to a FrameStepLambda for the stored AnimationTransition. create copies the
 * mode-specific fields into a new instance and invoke starts that copy, so each call runs on its
 * own state. label records where invokeSuspend resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

public final class FloatSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {

    public var label: Int = 0

    /**
     * 0 selects the animateTo path and 1 the frame loop; it is fixed per constructor and copied by
     * create.
     */
    public val mode: Int

    /**
     * Holds the AnimationSpec in mode 0 and the AnimationTransition in mode 1.
     */
    public val argument: Any?

    public var target: Any? = null

    /**
     * Target value in mode 0. In mode 1 it keeps the duration scale across a suspension, so
     * resuming at label 1 reuses it instead of reading it again.
     */
    public var value: Float = 0.0f

    public constructor(
        target: ModuleSource,
        value: Float,
        spec: AnimationSpec,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        this.mode = 0
        this.target = target
        this.value = value
        this.argument = spec
    }

    public constructor(transition: AnimationTransition, completion: Continuation<Any?>?) : super(2, completion) {
        this.mode = 1
        this.argument = transition
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (mode) {
            0 -> return FloatSuspendLambda(
                target as ModuleSource,
                this.value,
                argument as AnimationSpec,
                completion as Continuation<Any?>,
            )
            else -> {
                val lambda = FloatSuspendLambda(argument as AnimationTransition, completion as Continuation<Any?>)
                // In mode 1 the lambda's argument becomes the target, which is later cast to
                // CoroutineScope.
                lambda.target = value
                return lambda
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val continuation = p2 as Continuation<*>

        when (mode) {
            0 -> return (create(p1, continuation) as FloatSuspendLambda).invokeSuspend(Result.success(Unit))
            else -> return (create(p1, continuation) as FloatSuspendLambda).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (mode) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val animated = (target as ModuleSource).animatedValue
                        val spec = argument as AnimationSpec
                        label = 1
                        if (AnimatedValue.animateTo(animated, value, spec, null, null, this, 12) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val durationScale: Float
                val scope: CoroutineScope
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        scope = target as CoroutineScope
                        // Read once on first entry from the scope's context; every later frame
                        // reuses this value.
                        durationScale = AnimateUtils.durationScale(scope.coroutineContext)
                    }
                    1 -> {
                        durationScale = value
                        scope = target as CoroutineScope
                        result.getOrThrow()
                    }
                    else -> {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // Runs one frame step per frame until the scope is cancelled
                while (true) {
                    if (!scope.isActive) {
                        return Unit
                    }
                    val transition = argument as AnimationTransition
                    val frameStep = FrameStepLambda(transition, durationScale, 4)
                    // Scope and scale are saved into fields before awaiting, because the resume
                    // path at label 1 reads them back from there.
                    target = scope
                    value = durationScale
                    label = 1
                    // If awaitFrame completes without suspending, the loop goes straight to the
                    // next activity check.
                    if (FrameClocks.of(context).awaitFrame(frameStep, this) === suspended) {
                        return suspended
                    }
                }
            }
        }
    }
}
