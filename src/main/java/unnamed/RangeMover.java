/*
 * Moves a group, with all nested groups, its slot values and its anchors, from one Measurer into
 * another at the destination's current group and slot. The destination gets room first. The source
 * gaps then move past the range so it copies as one block. Copied parent and data-anchor fields
 * are rebased, and anchors are transferred. The range leaves the source only if asked. Last, the
 * destination's node count, cursor and mark are adjusted. Both tables change; the returned list
 * holds the moved anchors.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public abstract class RangeMover {

    /**
     * Moves the group at {@code start} of {@code source}, with its slots and anchors,
     * into {@code other} and returns the moved anchors.
     */
    public static List moveGroup(
            Measurer source,
            int start,
            Measurer other,
            boolean updateSourceCursor,
            boolean updateOtherCursor,
            boolean removeSourceGroups
    ) {
        List anchors;
        // removeGroupsSize counts the group and its descendants and startSlot is the group index
        // just past them, e.g. a group at 4 of size 3 moves groups 4 to 6 and slots from
        // dataIndexOf(4) to dataIndexOf(7).
        int removeGroupsSize = source.groupSize(start);
        int startSlot = start + removeGroupsSize;
        int sourceGroupsToMove = source.dataIndexOf(start);
        int dataEnd = source.dataIndexOf(startSlot);
        int slotsToMove = dataEnd - sourceGroupsToMove;
        // each group takes five ints; the second one holds the flags
        boolean parentHasMark = start >= 0 && (source.groups[source.groupIndexToAddress(start) * 5 + 1] & 0xc000000) != 0;
        // Room is made before the destination arrays are read into locals, so those locals see
        // them after insertion.
        other.insertGroups(removeGroupsSize);
        other.insertSlots(slotsToMove, other.currentGroup);
        // Moving both source gaps to the end of the range makes its group and slot indexes equal
        // physical addresses, so the copies below can use start * 5 and sourceGroupsToMove
        // directly.
        if (source.groupGapStart < startSlot) {
            source.moveGroupGapTo(startSlot);
        }
        if (source.slotsGapStart < dataEnd) {
            source.moveSlotGapTo(dataEnd, startSlot);
        }
        int[] otherGroups = other.groups;
        int otherGroupAddress = other.currentGroup;
        int groupPhysicalAddressToCopy = otherGroupAddress * 5;
        ArraysKt.copyInto(source.groups, otherGroups, groupPhysicalAddressToCopy, start * 5, startSlot * 5);
        Object[] otherSlots = other.slots;
        int otherSlotAddress = other.currentSlot;
        System.arraycopy(source.slots, sourceGroupsToMove, otherSlots,
                otherSlotAddress, slotsToMove);
        int otherParent = other.parent;
        // The root's parent field, the third int, now points at the destination parent.
        otherGroups[groupPhysicalAddressToCopy + 2] = otherParent;
        // anchorDelta rebases group positions, e.g. moving group 4 to 10 gives 6, and dataAnchor
        // does the same for slot indexes.
        int anchorDelta = otherGroupAddress - start;
        int newGroupsEnd = otherGroupAddress + removeGroupsSize;
        int dataAnchor = otherSlotAddress - other.dataIndex(otherGroupAddress, otherGroups);
        int insertCurrentGroup = other.slotsGapOwner;
        int insertCurrentGroupEnd = other.slotsGapLength;
        int slotsLength = otherSlots.length;
        for (int group = otherGroupAddress; group < newGroupsEnd; group++) {
            // The root is skipped because its parent was just set.
            if (group != otherGroupAddress) {
                otherGroups[(group * 5) + 2] += anchorDelta;
            }
            int newDataAnchor = other.dataIndex(group, otherGroups) + dataAnchor;
            // Groups up to slotsGapOwner encode their data anchor against slotsGapStart, later
            // ones against 0; the owner steps past each moved group it meets and is stored back
            // after the loop.
            int invalidIndex = insertCurrentGroup < group ? 0 : other.slotsGapStart;
            otherGroups[(group * 5) + 4] = Measurer.dataIndexToDataAnchor(newDataAnchor, invalidIndex, insertCurrentGroupEnd, slotsLength);
            if (group == insertCurrentGroup) {
                insertCurrentGroup++;
            }
        }
        other.slotsGapOwner = insertCurrentGroup;
        // insertionIndexOf gives the first anchor index at or after each group, so these two bound
        // the anchors inside the range.
        int anchorsStart = AnchorSearch.insertionIndexOf(source.anchors, start, source.groupCount());
        int anchorsEnd = AnchorSearch.insertionIndexOf(source.anchors, startSlot, source.groupCount());
        if (anchorsStart < anchorsEnd) {
            ArrayList sourceAnchors = source.anchors;
            ArrayList movedAnchors = new ArrayList<>(anchorsEnd - anchorsStart);
            anchors = movedAnchors;
            for (int index = anchorsStart; index < anchorsEnd; index++) {
                Anchor2 anchor = (Anchor2) sourceAnchors.get(index);
                // Anchor objects are moved, not copied: shifted by anchorDelta, inserted at the
                // destination's current group and removed from the source list.
                anchor.location += anchorDelta;
                movedAnchors.add(anchor);
            }
            int insertIndex = AnchorSearch.insertionIndexOf(other.anchors, other.currentGroup, other.groupCount());
            other.anchors.addAll(insertIndex, anchors);
            sourceAnchors.subList(anchorsStart, anchorsEnd).clear();
        } else {
            anchors = CollectionsKt.emptyList();
        }
        if (!anchors.isEmpty()) {
            HashMap sourceInfoMap = source.sourceInformation;
            HashMap otherInfoMap = other.sourceInformation;
            if ((sourceInfoMap != null) && (otherInfoMap != null)) {
                int size = anchors.size();
                for (int index = 0; index < size; index++) {
                    Anchor2 anchor = (Anchor2) anchors.get(index);
                    SourceInfo info = (SourceInfo) sourceInfoMap.get(anchor);
                }
            }
        }
        int oldAnchor = other.parent;
        other.updateParentAnchors(otherParent);
        final int removedGroupStart = source.parentOf(start, source.groups);
        boolean newAnchorCreated;
        // Without removeSourceGroups the source keeps the range.
        if (!removeSourceGroups) {
            newAnchorCreated = false;
        } else if (updateSourceCursor) {
            boolean hasParent = removedGroupStart >= 0;
            if (hasParent) {
                source.startGroup();
                source.advanceBy(removedGroupStart - source.currentGroup);
                source.startGroup();
            }
            source.advanceBy(start - source.currentGroup);
            newAnchorCreated = source.removeGroup();
            if (hasParent) {
                source.skipToGroupEnd();
                source.endGroup();
                source.skipToGroupEnd();
                source.endGroup();
            }
        } else {
            // Otherwise groups and slots are removed directly by index, with start - 1 passed to
            // removeSlots.
            newAnchorCreated = source.removeGroups(start, removeGroupsSize);
            source.removeSlots(sourceGroupsToMove, slotsToMove, start - 1);
        }
        // Removing a moved range should create no anchors; if it does, the event is reported, not
        // thrown.
        if (newAnchorCreated) ErrorLog.report("Unexpectedly removed anchors");
        int nodeCount = other.nodeCount;
        // e.g. flags with bit 30 set add 1 node, while flags of 5 without it add 5.
        int movedFlags = otherGroups[groupPhysicalAddressToCopy + 1];
        // a node group counts as one node, any other group carries its node count in the low bits
        other.nodeCount = nodeCount + ((0x40000000 & movedFlags) != 0 ? 1 : movedFlags & 0x3ffffff);
        // Leaves the destination cursor just past the inserted groups and slots.
        if (updateOtherCursor) {
            other.currentGroup = newGroupsEnd;
            other.currentSlot = otherSlotAddress + slotsToMove;
        }
        if (parentHasMark) other.markGroup(otherParent);
        return anchors;
    }
}
