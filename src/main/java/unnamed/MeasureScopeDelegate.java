/*
 * Adapts a SubcompositionState to a measure scope. Unit conversions, layout result creation,
 * density, layout direction, font scale and lookahead status all go to the state's SlotScope.
 * subcompose handles the approach pass: it records the id in approachComposedSlotIds at
 * currentApproachIndex, finds or creates the node in approachNodes, and returns that node's child
 * measurables. Both index counters live on the shared state, so the order of subcompose calls
 * within a pass matters.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MeasureScopeDelegate implements SlotMeasureScope, LookaheadScope {
    public final SubcompositionState node;
    /**
     * Taken from node.scope once in the constructor; every forwarding method uses this copy of the
     * reference.
     */
    public final SlotScope scope;

    public MeasureScopeDelegate(SubcompositionState node) {
        this.node = node;
        this.scope = node.scope;
    }

    @Override
    public final float toPx(float value) {
        return this.scope.getDensity() * value;
    }

    @Override
    public final float toSp(int value) {
        return this.scope.toSp(value);
    }

    @Override
    public final float toDp(float value) {
        return value / this.scope.getDensity();
    }

    @Override
    public final LayoutResult create(int widthDp, int heightDp, Map alignmentLines, Function1 placeChildren) {
        // Passes null as the invalidate callback, so create is createWithCallbacks with no
        // callback.
        return this.scope.createWithCallbacks(widthDp, heightDp, alignmentLines, null, placeChildren);
    }

    @Override
    public final int roundTextUnitToPx(long value) {
        return this.scope.roundTextUnitToPx(value);
    }

    @Override
    public final float textUnitToPx(long value) {
        return this.scope.textUnitToPx(value);
    }

    @Override
    public final LayoutResult createWithCallbacks(int widthDp, int heightDp, Map alignmentLines, Function1 invalidate, Function1 placeChildren) {
        return this.scope.createWithCallbacks(widthDp, heightDp, alignmentLines, invalidate, placeChildren);
    }

    @Override
    public final int roundToPx(float value) {
        return this.scope.roundToPx(value);
    }

    @Override
    public final float getDensity() {
        return this.scope.density;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.scope.layoutDirection;
    }

    @Override
    public final float getFontScale() {
        return this.scope.fontScale;
    }

    @Override
    public final long sizeToPx(long value) {
        return this.scope.sizeToPx(value);
    }

    // composes the given content for the slot id and returns the resulting children
    @Override
    public final List subcompose(Object id, Function2 content) {
        SubcompositionState state = this.node;
        LayoutNode root = state.root;
        ObjectMap idToNode = state.slotIdToNode;
        LayoutNode existing = (LayoutNode)idToNode.get(id);
        // A node for this id whose index among root's children is below currentIndex is returned
        // at once, with no change to the approach bookkeeping.
        if (existing != null && ((ObjectVector)((VectorList)root.getChildren()).vector).indexOf(existing) < state.currentIndex) {
            return existing.childMeasurables();
        }

        ObjectMap outputMap = state.approachHandles;
        ObjectMap inputMap = state.approachNodes;
        ObjectVector approachIds = state.approachComposedSlotIds;
        // currentApproachIndex may equal the list size, which means append, but a larger value is
        // reported through ErrorReporter.
        if (approachIds.size < state.currentApproachIndex) {
            ErrorReporter.raise("Error: currentApproachIndex cannot be greater than the size of theapproachComposedSlotIds list.");
        }
        // move to approach
        LayoutNode approachNode = (LayoutNode)idToNode.get(id);
        int size = approachIds.size;
        int index = state.currentApproachIndex;
        // At the end of the list the id is appended; otherwise the id at that position is
        // overwritten. For example, with size 3 and index 1 the second id is replaced. The index
        // then advances for the next call.
        if (size == index) {
            approachIds.add(id);
        }
        else {
            Object[] slots = approachIds.content;
            Object reusableId = slots[index];
            slots[index] = id;
        }
        state.currentApproachIndex++;
        boolean precomposed = inputMap.containsKey(id);
        // The id has no node in either map: the slot is composed fresh, with false as the third
        // argument, and a handle for it is stored in approachHandles.
        if (!precomposed && approachNode == null) {
            state.composeSlot(id, content, false);
            outputMap.put(id, state.createSlotHandle(id));
        }
        else {
            // The id has only a main node. That node is moved to the position equal to root's
            // child count, counted in precomposedCount, and moved from slotIdToNode to
            // approachNodes with a new handle.
            if (!precomposed && approachNode != null) {
                state.moveNode(((ObjectVector)((VectorList)root.getChildren()).vector).indexOf(approachNode), ((ObjectVector)((VectorList)root.getChildren()).vector).size);
                ++state.precomposedCount;
                // we get rid of it from the layout tree and insert it later when the main composition occurs
                idToNode.remove(id);
                inputMap.put(id, approachNode);
                outputMap.put(id, state.createSlotHandle(id));
                // A remeasure is requested only when root is attached.
                if (root.isAttached()) {
                    state.requestRemeasure();
                }
            }

            LayoutNode mainLayoutNode = (LayoutNode)inputMap.get(id);
            SlotState slotState = null;
            if (mainLayoutNode != null) {
                slotState = (SlotState)state.nodeToState.get(mainLayoutNode);
            }

            // A slot flagged forceRecompose is recomposed before its state is applied, and
            // applyState runs only when a composition exists.
            if (slotState != null && slotState.forceRecompose) {
                state.subcomposeNode(mainLayoutNode, id, false, content);
            }
            Object composition = slotState != null ? slotState.composition : null;
            if (composition != null) {
                state.applyState(slotState, true);
            }
        }

        // Returns the approach node's child delegates after marking the alignment lines of each
        // one dirty.
        LayoutNode approachOwner = (LayoutNode)inputMap.get(id);
        if (approachOwner != null) {
            List newChildren = approachOwner.layoutDelegate.measurePassDelegate.childDelegates();
            VectorList list = (VectorList)newChildren;
            int count = ((ObjectVector)list.vector).size;
            for (int i = 0; i < count; i++) {
                ((ChildDelegate)list.get(i)).alignmentLines.dirty = true;
            }
            return newChildren;
        }
        // An id still without an approach node at this point gets an empty list.
        return CollectionsKt.emptyList();
    }

    @Override
    public final float textUnitToDp(long value) {
        return this.scope.textUnitToDp(value);
    }

    @Override
    public final boolean isLookingAhead() {
        return this.scope.isLookingAhead();
    }

    @Override
    public final long dpToTextUnit(float value) {
        return this.scope.dpToTextUnit(value);
    }

    @Override
    public final long sizeToDp(long value) {
        return this.scope.sizeToDp(value);
    }

    @Override
    public final long pxToTextUnit(float value) {
        return this.scope.pxToTextUnit(value);
    }
}
