/*
 * Stores the arguments of one PlacementUtils.field call so that a composer can run it again later
 * with a recomputed change mask.
 */
package unnamed

// Re-invokes field() with the captured arguments and updated change flags
class ContentLambda9(
    private val text: FieldState,
    private val label: String,
    private val params: ElementModifier,
    private val parent: (Any?) -> Unit,
    private val callback: (Any?) -> Unit,
    private val colors: FieldColors,
    private val config: ColorBlender,
    private val content: FieldContent,
    private val changed: Int,
    private val defaults: Int
) : (UiComposer, Int) -> Unit {


    override fun invoke(p1: UiComposer, p2: Int) {
        // The low bit is forced on in changed before RecomposeFlags.updateChanged; p2 does not
        // affect the flags, and defaults passes through unchanged.
        PlacementUtils.field(
            text, label, params, parent, callback, colors, config, content,
            p1,
            RecomposeFlags.updateChanged(changed or 1),
            defaults
        )
    }
}
