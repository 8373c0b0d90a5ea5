/*
 * Carries shadow geometry, timing, brush, shape and four callbacks into a CollapsibleNode. create
 * builds the node from every field, while update sends the shared fields through updateBase and
 * rewires the callbacks. The getters expose the fields to ShadowElementBase.
 */
package unnamed

/**
 * Equality adds alpha and the callbacks to the base comparison, so two elements that differ only
 * in alpha or a callback are unequal and the node gets updated.
 */
internal class ShadowModifierElement2(
    private val radius: Float,
    private val offsetX: Float,
    private val offsetY: Float,
    private val alpha: Float,
    private val durationMillis: Long,
    private val delayMillis: Long,
    private val brush: StrokeStyle,
    private val shape: StrokeStyle,
    private val onPressed: () -> Unit,
    private val onReleased: () -> Unit,
    private val onCancelled: () -> Unit,
    private val onLongPressed: () -> Unit,
) : ShadowElementBase<CollapsibleNode>() {

    override fun create(): ModifierNode2 {
        return CollapsibleNode(
            alpha,
            radius,
            offsetX,
            offsetY,
            durationMillis,
            delayMillis,
            brush,
            shape,
            onPressed,
            onReleased,
            onCancelled,
            onLongPressed,
        )
    }

    override fun update(node: ModifierNode2) {
        val shadow = node as CollapsibleNode
        updateBase(shadow)
        shadow.onStart = onPressed
        shadow.onEnd = onReleased
        shadow.onCancel = onCancelled
        shadow.onTap = onLongPressed
        // Alpha becomes progress clamped to 0..1, and onProgressChanged runs only when that value
        // changes. For example, alpha 1.4 becomes progress 1, and a node already at 1 gets no
        // callback.
        val target = alpha.coerceIn(0f, 1f)
        if (shadow.progress != target) {
            shadow.progress = target
            shadow.onProgressChanged()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        if (other !is unnamed.ShadowModifierElement2) return false
        return alpha == other.alpha &&
            onPressed == other.onPressed &&
            onReleased == other.onReleased &&
            onCancelled == other.onCancelled &&
            onLongPressed == other.onLongPressed
    }

    override fun hashCode(): Int {
        // Only alpha joins the base hash. Leaving the callbacks out still keeps equal elements
        // hashing alike, because equality already requires equal callbacks.
        return 31 * super.hashCode() + alpha.hashCode()
    }

    override fun getDurationMillis(): Long = durationMillis

    override fun getRadius(): Float = radius

    override fun getBrush(): StrokeStyle = brush

    override fun getDelayMillis(): Long = delayMillis

    override fun getShape(): StrokeStyle = shape

    override fun getOffsetY(): Float = offsetY

    override fun getOffsetX(): Float = offsetX
}
