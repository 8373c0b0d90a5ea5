/*
 * Abstract pointer node that passes an icon, taken from itself or from a tree ancestor, to
 * applyParentFocus for pointers the subclass accepts. pendingSelection links the type-4 start to
 * the end path (type 5, cancel or reset), and the end path runs once per start.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal abstract class DragSelectionNode(
    var pointerIcon: AndroidPointerIcon?,
    var selectionState: SelectionState?
) : ModifierNode2(), PointerEventHandler, GestureTarget, ModifierNodeMarker {

    var pendingSelection = false

    /**
     * Handles only the Main pass and only the first accepted change; event types other than 4 and
     * 5 do nothing.
     */
    override fun onPointerEvent(changes: ChangeSet, target: DispatchTarget, size: Long) {
        if (target == DispatchTarget.Main) {
            val pointerIdChanges = changes.entries
            val listSize = pointerIdChanges.size
            for (i in 0 until listSize) {
                val change = pointerIdChanges[i]
                if (!matchesPointer(change.id)) continue
                when (changes.type) {
                    4 -> {
                        pendingSelection = true
                        checkSelectionEnd()
                    }
                    5 -> finishSelection()
                    else -> return
                }
                return
            }
        }
    }

    override fun onCancel() {
        finishSelection()
    }

    fun finishSelection() {
        if (!pendingSelection) return
        // Cleared before the attach check, so repeat calls return at once even when the node is
        // detached.
        pendingSelection = false
        if (!isAttached) return
        val ref = Ref.ObjectRef<DragSelectionNode?>()
        // If the search leaves an ancestor in ref, that ancestor picks the icon instead; if it
        // finds none, null is applied.
        TreeSearch.findAncestor(this, FunctionDispatcher(2, ref))
        val ancestor = ref.element
        if (ancestor != null) {
            ancestor.moveToParentFocus()
            return
        }
        applyParentFocus(null)
    }

    abstract fun applyParentFocus(focusNode: CursorIcon?)

    abstract fun matchesPointer(pointerId: Int): Boolean

    /**
     * Returns 10 and 40 dp values converted to pixels and packed together; without a selection
     * state it returns UNSPECIFIED.
     */
    override fun handlePadding(): Long = if (selectionState != null) {
        val density = FocusTraversal.owner(this).density
        PackedInsets.pack(density.toPx(10.0f), density.toPx(40.0f), density.toPx(10.0f), density.toPx(40.0f))
    } else {
        SizeConstants.UNSPECIFIED
    }

    override fun onReset() {
        finishSelection()
    }

    fun moveToParentFocus() {
        val ref = Ref.ObjectRef<DragSelectionNode?>()
        TreeSearch.findAncestor(this, IconOwnerFinder(ref))
        // Uses this node's own icon when no ancestor is found or the ancestor's icon is null.
        applyParentFocus(ref.element?.pointerIcon ?: pointerIcon)
    }

    fun checkSelectionEnd() {
        val boolRef = Ref.BooleanRef()
        // Starts true; the descendant visit may clear it, which skips the icon change.
        boolRef.element = true
        TreeSearch.visitDescendants(this, DescendantIconCheck(boolRef))
        if (boolRef.element) {
            moveToParentFocus()
        }
    }

}
