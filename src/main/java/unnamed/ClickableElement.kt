/*
 * Describes a clickable node by handler, tracker, role and enabled flag; create builds a node and
 * update copies the values onto an existing one.
 */
package unnamed

internal class ClickableElement(
  val onClick: () -> Unit,
  val interactionSource: InteractionTracker,
  val role: ClickRole,
  val enabled: Boolean,
) : UiNodeElement<ClickableNode>() {
  override fun create(): ClickableNode {
    return ClickableNode(
      onClick, interactionSource, role, enabled
    )
  }

  /**
   * Handler and tracker are swapped in without further work; only a changed role or enabled flag
   * invalidates the node, and an enabled change first calls onEnabledChanged.
   */
  override fun update(node: ClickableNode) {
    node.onClick = onClick
    node.interactionSource = interactionSource
    if (node.role !== role) {
      node.role = role
      NodeInvalidator.invalidate(node)
    }
    if (node.enabled == enabled) return
    node.enabled = enabled
    node.onEnabledChanged()
    NodeInvalidator.invalidate(node)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ClickableElement) return false
    // Handler and role compare by identity, so a fresh lambda makes two elements unequal.
    if (onClick !== other.onClick) return false
    if (interactionSource != other.interactionSource) return false
    if (role !== other.role) return false
    if (enabled != other.enabled) return false

    return true
  }

  override fun hashCode(): Int {
    var result = onClick.hashCode()
    result = 31 * result + interactionSource.hashCode()
    result = HashHelper.combine((31 * result + role.hashCode()) * 31, 31, enabled)
    return result + false.hashCode()
  }
}
