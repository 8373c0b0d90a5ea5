/*
 * Describes a clickable element by its interaction source, shape, enabled and checked flags,
 * content description, role and click callback. create builds a new RecognitionNode from these
 * values, and update pushes them into an existing node through configure. Equality covers every
 * field, so two elements with equal values and the same onClick instance compare equal.
 */
package unnamed

internal class ClickableNodeElement(
    val interactionSource: EventBus?,
    val shape: Shape?,
    val enabled: Boolean,
    val checked: Boolean,
    val contentDescription: String?,
    val role: ColorSpec?,
    val onClick: () -> Unit
) : ModifierNodeElement2<RecognitionNode>() {
    override fun create(): RecognitionNode = RecognitionNode(interactionSource, shape, enabled, checked, contentDescription, role, onClick)

    override fun update(node: RecognitionNode) {
        node.configure(interactionSource, shape, enabled, checked, contentDescription, role, onClick)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact class, so an instance of a subclass is never equal to this one.
        if (other == null || other.javaClass != ClickableNodeElement::class.java) return false
        other as ClickableNodeElement
        // onClick is compared by identity
        return interactionSource == other.interactionSource &&
            shape == other.shape &&
            enabled == other.enabled &&
            checked == other.checked &&
            contentDescription == other.contentDescription &&
            role == other.role &&
            onClick === other.onClick
    }

    override fun hashCode(): Int {
        var result = interactionSource?.hashCode() ?: 0
        result = 31 * result + (shape?.hashCode() ?: 0)
        result = 31 * result + enabled.hashCode()
        result = 31 * result + checked.hashCode()
        result = 31 * result + (contentDescription?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        // The onClick hash is added after the other fields are folded with 31.
        return onClick.hashCode() + 31 * result
    }
}
