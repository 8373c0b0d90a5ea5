/*
 * Renders one row of a list of family filters: the item at the given index is shown as a clickable
 * rounded label, and a null item is shown as "All". The row counts as selected when the string
 * held in family equals the item. Selection switches both the text color and the background to the
 * theme's selected colors. The click handler is a FamilyClickLambda kept in the composer's
 * remembered slot and rebuilt only when the selection or the item changes.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function4

public final class FamilyItemComposable(
    private val items: List<*>,
    private val family: MutableValue,
) : Function4<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val scope = p1 as ColumnScope2
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changedIn = (p4 as Number).toInt()
        var flags: Int
        // When the caller left these bits of changedIn unset, the scope itself is compared: 4 if
        // it changed, 2 if not.
        if ((changedIn and 6) == 0) {
            flags = (if (composer.changed(scope)) 4 else 2) or changedIn
        } else {
            flags = changedIn
        }
        if ((changedIn and 0x30) == 0) {
            flags = flags or if (composer.changedInt(index)) 32 else 16
        }
        // The second argument is false only when flags masked with 0x93 equal 146, for example 2 |
        // 16 | 128 with both scope and index unchanged; the body is skipped only in that case.
        if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
            val s = items[index] as String?
            composer.startReplaceGroup(1775685911)
            val state: ValueState = family
            val i1 = ModulesScreen.INDEX_NONE
            val b = (state.getValue() as String?) == s

            val name = s ?: "All"
            val local = AppColors.LocalAppColors
            val textStyle = (composer.consume(local) as AppTheme).typography.itemLabel

            val color: Long
            if (b) {
                composer.startReplaceGroup(1581307881)
                color = (composer.consume(local) as AppTheme).colors.selectedContent
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(1581310309)
                color = (composer.consume(local) as AppTheme).colors.content
                composer.endGroup(false)
            }

            val n0 = ModifierClips.clip(EmptyModifier.Empty, CornerSizes.rounded)
            val backgroundColor: Long
            if (b) {
                composer.startReplaceGroup(1581317415)
                backgroundColor = (composer.consume(local) as AppTheme).colors.selectedContainer
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(1581320041)
                backgroundColor = (composer.consume(local) as AppTheme).colors.container
                composer.endGroup(false)
            }
            val oj2 = AnimationSpecs.background(n0, backgroundColor, ShapeDefaults.rectangle)

            val changed = composer.changedBoolean(b) or composer.changed(s)
            var o4 = composer.rememberedValue()
            // Recreate the handler when the selection or the item changed, or on first composition
            // while the slot still holds the empty sentinel, so the click acts on the current
            // values.
            if (changed || o4 === ComposerSentinels.EMPTY) {
                o4 = FamilyClickLambda(b, s, family)
                composer.updateRememberedValue(o4)
            }

            val modifier = ClickableFactory.clickable(oj2, false, null, o4 as Function0<*>, 15)
            val modifier2 = PaddingModifiers.padding(modifier, 14.0f, 8.0f)

            TextContent.text(name, modifier2, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131064)
            composer.endGroup(false)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
