/*
 * Orders values for focus and layout traversal with one Comparator class whose behavior is picked
 * by the mode passed at construction. Each mode casts both arguments to its own type, so a
 * comparator must only be given non-null values of that type. Mode 0 ranks focus targets by their
 * position in a shared node tree, modes 1, 3 and 4 order rectangles by edge coordinates, and the
 * rest order ranges by start or nodes by children, then hashCode. The companion object holds ready
 * instances for modes 0 to 4.
 */
package unnamed

import kotlin.comparisons.compareValues

class FocusOrderComparator(
    val mode: Int,
) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        return when (mode) {
            0 -> {
                val aFocusTarget = a as FocusableTarget
                val bFocusTarget = b as FocusableTarget
                // Targets that pass validateOfflineRegions sort before those that fail; when only
                // one passes it comes first, and when neither passes they tie.
                val relativeMapCount = if (NodeUtils.validateOfflineRegions(aFocusTarget) &&
                    NodeUtils.validateOfflineRegions(bFocusTarget)
                ) {
                    val childOfA = EncodeUtils.focusNodeOf(aFocusTarget)
                    val childOfB = EncodeUtils.focusNodeOf(bFocusTarget)
                    // Targets that resolve to the same focus node tie at 0 without walking the
                    // tree.
                    if (childOfA != childOfB) {
                        // Ancestor chains, root first.
                        var nodesA = arrayOfNulls<Any>(16)
                        var numNodesA = 0
                        var f: FocusNode? = childOfA
                        while (f != null) {
                            // Capacity doubles when full, e.g. the 17th ancestor grows the 16-slot
                            // array to 32.
                            if (nodesA.size < numNodesA + 1) {
                                nodesA = nodesA.copyOf(maxOf(numNodesA + 1, nodesA.size * 2))
                            }
                            // Each ancestor is prepended by shifting the chain right one slot, so
                            // for node, parent, root the array ends as root, parent, node.
                            if (numNodesA != 0) {
                                System.arraycopy(nodesA, 0, nodesA, 1, numNodesA)
                            }
                            nodesA[0] = f
                            numNodesA++
                            f = f.parent()
                        }
                        var nodesB = arrayOfNulls<Any>(16)
                        var numNodesB = 0
                        f = childOfB
                        while (f != null) {
                            if (nodesB.size < numNodesB + 1) {
                                nodesB = nodesB.copyOf(maxOf(numNodesB + 1, nodesB.size * 2))
                            }
                            if (numNodesB != 0) {
                                System.arraycopy(nodesB, 0, nodesB, 1, numNodesB)
                            }
                            nodesB[0] = f
                            numNodesB++
                            f = f.parent()
                        }

                        // Walks both chains from the root down to the shorter depth; the first
                        // index where the nodes differ holds sibling branches, and their order()
                        // decides the result.
                        val lastIndex = minOf(numNodesA - 1, numNodesB - 1)
                        if (lastIndex >= 0) {
                            for (i in 0..lastIndex) {
                                if (nodesA[i] != nodesB[i]) {
                                    return (nodesA[i] as FocusNode).order()
                                        .compareTo((nodesB[i] as FocusNode).order())
                                }
                            }
                        }
                        // Reached only when one chain is a prefix of the other, that is, when one
                        // target's node is an ancestor of the other's.
                        Failures.illegalState("Could not find a common ancestor between the two FocusModifiers.")
                    }
                    0
                } else when {
                    NodeUtils.validateOfflineRegions(aFocusTarget) -> -1
                    NodeUtils.validateOfflineRegions(bFocusTarget) -> 1
                    else -> 0
                }

                relativeMapCount
            }

            1 -> {
                // Sorts by left edge ascending, breaking ties by top, then bottom, then right.
                val boundsA = (a as LayoutItem).onRawRationals()
                val boundsB = (b as LayoutItem).onRawRationals()
                var result = boundsA.left.compareTo(boundsB.left)
                if (result == 0) {
                    result = boundsA.top.compareTo(boundsB.top)
                    if (result == 0) {
                        result = boundsA.bottom.compareTo(boundsB.bottom)
                        if (result == 0) {
                            result = boundsA.right.compareTo(boundsB.right)
                        }
                    }
                }
                result
            }

            2 -> {
                val ediFlowA = a as FocusNode
                val ediFlowB = b as FocusNode
                // The arguments are swapped here, so greater children values sort first; ties fall
                // back to hashCode.
                val ediFlowTransferHashCodeDiff = ediFlowB.children.compareTo(ediFlowA.children)
                if (ediFlowTransferHashCodeDiff == 0) {
                    ediFlowA.hashCode().compareTo(ediFlowB.hashCode())
                } else {
                    ediFlowTransferHashCodeDiff
                }
            }

            3 -> {
                val r1Bounds = (a as LayoutItem).onRawRationals()
                val r2Bounds = (b as LayoutItem).onRawRationals()
                // Horizontal mirror of mode 1: right edge descending, then top and bottom
                // ascending, then left descending.
                var result = r2Bounds.right.compareTo(r1Bounds.right)
                if (result == 0) {
                    result = r1Bounds.top.compareTo(r2Bounds.top)
                    if (result == 0) {
                        result = r1Bounds.bottom.compareTo(r2Bounds.bottom)
                        if (result == 0) {
                            result = r2Bounds.left.compareTo(r1Bounds.left)
                        }
                    }
                }
                result
            }

            4 -> {
                val aAnchor = a as Pair<*, *>
                val bAnchor = b as Pair<*, *>
                // Only the AnchorBounds in each pair's first slot is compared, by top then bottom;
                // the second element never affects the order.
                val r1 = aAnchor.first as AnchorBounds
                val r2 = bAnchor.first as AnchorBounds
                var result = r1.top.compareTo(r2.top)
                if (result == 0) {
                    result = r1.bottom.compareTo(r2.bottom)
                }

                result
            }

            5 -> {
                val aRange = a as ItemRange
                val bRange = b as ItemRange

                // compareValues ranks a null start below any non-null one.
                compareValues(aRange.start, bRange.start)
            }

            6 -> {
                val aRange = a as ItemRange
                val bRange = b as ItemRange

                compareValues(aRange.start, bRange.start)
            }

            else -> {
                val ediFlowA = a as FocusNode
                val ediFlowB = b as FocusNode
                // Unlike mode 2, children sort ascending here; every mode outside 0 to 6 lands in
                // this branch.
                val ediFlowTransferHashCodeDiff = ediFlowA.children.compareTo(ediFlowB.children)
                if (ediFlowTransferHashCodeDiff == 0) {
                    ediFlowA.hashCode().compareTo(ediFlowB.hashCode())
                } else {
                    ediFlowTransferHashCodeDiff
                }
            }
        }
    }


    /**
     * Only modes 0 through 4 have shared instances; the other modes need a direct constructor
     * call.
     */
    companion object {
        val BoundsOffset = FocusOrderComparator(0)
        val RtlFromPivotOffset = FocusOrderComparator(1)
        val EnableFunds = FocusOrderComparator(2)
        val RtlFromPivotOffsetBounds = FocusOrderComparator(3)
        val BoundsOffsets = FocusOrderComparator(4)
    }
}
