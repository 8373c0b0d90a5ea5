/*
 * A callback taking a time value that builds a RequestState from the captured values and starts it
 * through AnimateUtils. It then stores the RequestState in the shared ObjectRef, so the code
 * holding that ref can read it after the call.
 */
package unnamed

import kotlin.jvm.internal.Ref

public class TransitionLauncher(
    public val `$result`: Ref.ObjectRef<RequestState?>,
    public val `$from`: Any?,
    public val `$executor`: TransitionSource,
    public val `$endTz`: ArrayCursor,
    public val `$interceptorChain`: FlingConfig,
    public val `$initialYield`: Float,
    public val `$moveLease`: Function1<*, *>,
) : Function1<Long, Unit> {
    public override fun invoke(time: Long) {
        val animateTime: Long = time
        val animation: TransitionSource = this.`$executor`
        val animations: TransitionKeys = animation.keys()
        val initialValue: Any? = animation.values()
        val predictedOwner: FlingConfig = this.`$interceptorChain`
        val last: FlagResetAction = FlagResetAction(1, predictedOwner)
        val source: Any? = this.`$from`
        val cursor: ArrayCursor = this.`$endTz`
        // The same time is passed to RequestState in two argument positions and again to
        // AnimateUtils.start.
        val playtime: RequestState = RequestState(source, animations, cursor, animateTime, initialValue, animateTime, last)
        AnimateUtils.start(playtime, animateTime, this.`$initialYield`, animation, predictedOwner, this.`$moveLease`)
        // The ref is written only after start returns, so it keeps its earlier value if start
        // throws.
        this.`$result`.element = playtime
    }
}
