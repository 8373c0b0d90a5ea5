/*
 * Maps a TransitionSegment to an EnterTransition. The PreEnter-to-Visible segment reads from
 * enterData, and the Visible-to-PostExit segment reads from exitData. Any other segment, or a null
 * spec along the chain, yields defaultEnter.
 */
package unnamed

/** Picks the animation spec for an enter/exit segment; [caseIndex] 0 reads the fade spec, any other value the changes spec. */
class VisibilityTransitionLambda(
    private val enterData: ContentSpec,
    private val exitData: ContentBuilder,
    private val caseIndex: Int
) : (Any?) -> EnterTransition {
    override fun invoke(input: Any?): EnterTransition {
        // The cast throws ClassCastException when the input is not a TransitionSegment.
        val segment = input as TransitionSegment
        // For example, caseIndex 3 with a Visible-to-PostExit segment returns exitData's
        // changes.enter, or defaultEnter if fadeSpec or changes is null.
        return if (caseIndex == 0) {
            if (segment.matches(VisibilityState.PreEnter, VisibilityState.Visible)) {
                enterData.fadeSpec?.fade?.animationSpec ?: defaultEnter
            } else if (segment.matches(VisibilityState.Visible, VisibilityState.PostExit)) {
                exitData.fadeSpec?.fade?.animationSpec ?: defaultEnter
            } else {
                defaultEnter
            }
        } else {
            if (segment.matches(VisibilityState.PreEnter, VisibilityState.Visible)) {
                enterData.fadeSpec?.changes?.enter ?: defaultEnter
            } else if (segment.matches(VisibilityState.Visible, VisibilityState.PostExit)) {
                exitData.fadeSpec?.changes?.enter ?: defaultEnter
            } else {
                defaultEnter
            }
        }
    }
}
