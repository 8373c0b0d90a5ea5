/*
 * Dispatches a bound function reference on its func code: 0 prepares content capture for a view, 1
 * runs a Runnable, 2 reads text context menu data, 3 commits a focus transaction, 4 finds a
 * focused child, and 5 or any other code updates back callbacks. The receiver is cast per code, so
 * receiver and code must match. Code 3 tells pending focus event nodes their new state, then
 * clears the transaction.
 */
package unnamed

import android.os.Build
import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl

class ViewCallbackRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val func: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    /**
     * Binds a TextMenuDataProvider with func 2, so invoke returns its data().
     */
    constructor(receiver: Any?) : this(
        0,
        receiver,
        TextMenuDataProvider::class.java,
        "data",
        "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;",
        0,
        2,
    )

    /**
     * Codes 0, 2 and 4 return a value, 0 possibly null; the others return Unit.
     */
    override fun invoke(): Any? {
        when (func) {
            0 -> {
                val receiver = this.receiver as View
                // Capture preparation needs API 30 and the session lookup API 29; below 29 null is
                // returned.
                if (Build.VERSION.SDK_INT >= 30) {
                    ViewCompatHelper.prepareContentCapture(receiver)
                }

                return if (Build.VERSION.SDK_INT >= 29) {
                    ContentCaptureHelper.sessionOf(receiver)
                        ?.let { PathCanvas(it, receiver, false, 6) }
                } else null
            }

            1 -> (receiver as Runnable).run()
            2 -> return (receiver as TextMenuDataProvider).data()
            3 -> {
                val transaction = receiver as FocusTransaction
                val anchors = transaction.ancestors
                val anchors_nodes = transaction.removed
                val owner = transaction.owner
                val focusTarget = owner.focusTarget()
                // With no focus target every pending event node is told it is inactive.
                if (focusTarget == null) {
                    // Walks the occupied slots of the set (one metadata byte per slot) and marks each event node inactive.
                    val values = anchors_nodes.values
                    val metadata = anchors_nodes.metadata
                    val length = metadata.size - 2
                    if (length >= 0) {
                        for (index in 0..length) {
                            var value = metadata[index]
                            if ((value.inv() shl 7) and value and -9187201950435737472L != -9187201950435737472L) {
                                // n is 8 for words before the last and 7 when index equals length,
                                // since (index - length).inv() ushr 31 is 1 only for a zero
                                // difference.
                                val n = 8 - (index - length).inv().ushr(31)
                                for (bitIndex in 0 until n) {
                                    // A byte under 128 marks an occupied slot; word 2, byte 3 maps
                                    // to values[19].
                                    if (value and 0xFFL < 128L) {
                                        (values[(index shl 3) + bitIndex] as FocusEventNode).onFocusEvent(ToggleEvent.Inactive)
                                    }
                                    value = value shr 8
                                }
                                if (n != 8) break
                            }
                            if (index == length) break
                        }
                    }
                } else if (focusTarget.isAttached) {
                    // A target that is itself an ancestor is refreshed before its state is read.
                    if (anchors.contains(focusTarget)) {
                        focusTarget.refreshFocusState()
                    }
                    val focusState = focusTarget.focusState()
                    if (!focusTarget.node.isAttached) PreconditionErrors.throwIllegalState("visitAncestors called on an unattached node")
                    var node: UiNode? = focusTarget.node
                    var layout = NodeLookup.layoutNodeOf(focusTarget)
                    // Counts the nodes with the 0x400 kind bit met so far, starting at the target.
                    var nodeKind = 0
                    // Visits the target and its ancestors, informing pending event nodes of the new state.
                    while (layout != null) {
                        // Layouts whose aggregate mask has none of the 0x1400 bits are skipped
                        // without walking their chain.
                        if ((layout.chain.outerNode.aggregateMask and 0x1400) != 0) {
                            while (node != null) {
                                val kindMask = node.kindMask
                                if ((kindMask and 0x1400) != 0) {
                                    if ((kindMask and 0x400) != 0) {
                                        nodeKind++
                                    }
                                    if (node is FocusEventNode && anchors_nodes.contains(node)) {
                                        // Nodes before the second 0x400 node get the target's
                                        // state; that node and later ones get ActiveParent.
                                        if (nodeKind <= 1) {
                                            node.onFocusEvent(focusState)
                                        } else {
                                            node.onFocusEvent(ToggleEvent.ActiveParent)
                                        }
                                        // Removal keeps a notified node out of the inactive sweep
                                        // below.
                                        anchors_nodes.remove(node)
                                    }
                                }
                                node = node.parent
                            }
                        }
                        layout = layout.parentLayout()
                        node = layout?.chain?.tail
                    }
                    // Pending nodes not reached on the ancestor path are told they are inactive.
                    val values3 = anchors_nodes.values
                    val metadata3 = anchors_nodes.metadata
                    val length3 = metadata3.size - 2
                    if (length3 >= 0) {
                        for (index in 0..length3) {
                            var value3 = metadata3[index]
                            if ((value3.inv() shl 7) and value3 and -9187201950435737472L != -9187201950435737472L) {
                                val n = 8 - (index - length3).inv().ushr(31)
                                for (bitIndex in 0 until n) {
                                    if (value3 and 0xFFL < 128L) {
                                        (values3[(index shl 3) + bitIndex] as FocusEventNode).onFocusEvent(ToggleEvent.Inactive)
                                    }
                                    value3 = value3 shr 8
                                }
                                if (n != 8) break
                            }
                            if (index == length3) break
                        }
                    }
                }
                // The owner detaches when it has lost its target or its own node ended Inactive.
                if (owner.focusTarget() == null || owner.node.focusState() == ToggleEvent.Inactive) {
                    owner.detach()
                }

                // Runs on every path of code 3, leaving the transaction empty for the next commit.
                anchors.clear()
                anchors_nodes.clear()
                transaction.owner_changed = false
            }

            4 -> return FocusTraversal.findFocusedChild((receiver as FocusRequesterNode).owner)
            5 -> (receiver as BackCallbackDispatcher).updateEnabledCallbacks()
            else -> (receiver as BackCallbackDispatcher).updateEnabledCallbacks()
        }
        return Unit
    }
}
