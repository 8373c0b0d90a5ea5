/*
 * Forwards its captured arguments to ComposeHelpers.contentItem. It ignores the changed value
 * passed in and instead passes extraFlags, with its lowest bit set, through ChangedFlags.update.
 */
package unnamed

class ContentLambda7(
    val owner: Any?,
    val onDismiss: DismissHandler,
    val colors: ColorSet,
    val title: String,
    val icon: IconSource,
    val extraFlags: Int,
    val defaultFlags: Int
) : (ComposeContext, Int) -> Unit {

    override fun invoke(composer: ComposeContext, changed: Int) {
        val flags = ChangedFlags.update(extraFlags or 1)
        val defaults = defaultFlags
        ComposeHelpers.contentItem(owner, onDismiss, colors, title, icon, composer, flags, defaults)
    }
}
