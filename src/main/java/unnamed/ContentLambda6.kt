/*
 * Captures the arguments of a content call so that it can be run again with a new ConsumeStage.
 * The constructor used fixes the variant, which decides whether invoke calls renderOptionalContent
 * with a separate flags argument or renderContent with the mask alone.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class ContentLambda6 : Lambda<Unit>, Function2<ConsumeStage, Int, Unit> {
    /**
     * 1 when built by the seven-argument constructor, 0 when built by the eight-argument one.
     */
    private val variant: Int
    private val enabled: Boolean
    private val element: CoroutineContextElement
    private val spec: ContentSpec
    private val builder: ContentBuilder
    private val text: String
    private val content: ComposableContent
    private val flags: Int
    private val changed: Int

    constructor(
        enabled: Boolean,
        element: CoroutineContextElement,
        spec: ContentSpec,
        builder: ContentBuilder,
        text: String,
        content: ComposableContent,
        changed: Int
    ) : super(2) {
        variant = 1
        this.enabled = enabled
        this.element = element
        this.spec = spec
        this.builder = builder
        this.text = text
        this.content = content
        // Both fields get the same mask here, so variant 1 reading flags in invoke is reading
        // changed.
        flags = changed
        this.changed = changed
    }

    // The second Int is stored as the flags passed on beside the changed mask.
    constructor(
        enabled: Boolean,
        element: CoroutineContextElement,
        spec: ContentSpec,
        builder: ContentBuilder,
        text: String,
        content: ComposableContent,
        changed: Int,
        defaults: Int
    ) : super(2) {
        variant = 0
        this.enabled = enabled
        this.element = element
        this.spec = spec
        this.builder = builder
        this.text = text
        this.content = content
        flags = defaults
        this.changed = changed
    }

    override fun invoke(p1: ConsumeStage, p2: Int) {
        // In the other branch the mask comes from flags with its lowest bit set, so a mask of 6 is
        // sent as interleaveBits(7).
        when (variant) {
            // Variant 0 passes the changed mask and the stored flags as a separate argument.
            // The changed mask has its lowest bit forced on before interleaving.
            0 -> AnimationKeys.renderOptionalContent(enabled, element, spec, builder, text, content, p1, interleaveBits(changed or 1), flags)
            else -> AnimationKeys.renderContent(enabled, element, spec, builder, text, content, p1, interleaveBits(flags or 1))
        }
    }
}
