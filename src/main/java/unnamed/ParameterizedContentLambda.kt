/*
 * Holds the full argument list of one ContentRenderer.render call as fields, so a composer can
 * call it again later as a two-argument function. Only the first flag word is adjusted on each
 * call; the second is passed through unchanged.
 */
package unnamed

import kotlin.jvm.internal.Lambda

// Re-invokes ContentRenderer.render with the captured arguments and updated change flags.
class ParameterizedContentLambda(@JvmField val enabled: Boolean, @JvmField val first: ContentModel, @JvmField val second: ContentStyle, @JvmField val third: ContentActions, @JvmField val label: String, @JvmField val fourth: ContentModifier, @JvmField val flagsA: Int, @JvmField val flagsB: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * The changed argument is cast and converted to Int but plays no part in the call.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val uiComposer = composer as UiComposer
        (changed as Number).toInt()
        // Setting the low bit before conversion means flagsA of 6 goes in as 7, and a value that
        // already has it, such as 7, is unchanged.
        val flagsA1 = DescriptorKind.withChangedFlags(this.flagsA or 1)
        ContentRenderer.render(this.enabled, this.first, this.second, this.third, this.label, this.fourth, uiComposer, flagsA1, this.flagsB)
        return Unit
    }
}
