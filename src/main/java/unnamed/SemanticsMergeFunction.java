/*
 * One Function2 class whose behaviour is chosen by the operation code passed to the constructor.
 * Codes 0 to 28 each have a branch, and any other value falls to the last one. The branches cover
 * semantic property merges: keep the first value, append lists, prefer a non-null value, or throw
 * for properties that cannot be merged. Others handle saving and reading indexed entries, a weight
 * comparison, intrinsic-size queries and coroutine thread-context folding.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.ThreadContextElement;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class SemanticsMergeFunction implements Function2 {
    /**
     * Fixed at construction, so one instance always runs the same branch.
     */
    public final int operation;

    public SemanticsMergeFunction(int n) {
        this.operation = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.operation) {
            case 0: {
                // Returns the second argument's wrapped value and ignores the first.
                return ((ValueHolder)object2).value;
            }
            case 1: {
                // Builds a two-element list: the entry's index saved through indexSaver in the
                // given scope, followed by the item unchanged.
                Object[] values = new Object[2];
                LocalIsInfinite scope = (LocalIsInfinite)object;
                IntObjectEntry entry = (IntObjectEntry)object2;
                int index = entry.index;
                values[0] = SaverSupport.save(new IndexKey(index), Savers.indexSaver, scope);
                values[1] = entry.item;
                return CollectionsKt.arrayListOf(values);
            }
            case 2: {
                return ((IndexKey)object2).index;
            }
            case 3: {
                return ((StateWrapper)object2).state.getFloatValue();
            }
            case 4: {
                List list = (List)object;
                List list2 = (List)object2;
                // A null first list counts as empty, so null merged with [x] gives [x]. The result
                // is a new list.
                return CollectionsKt.plus(list == null ? CollectionsKt.emptyList() : list, list2);
            }
            case 5: {
                List list = (List)object;
                List list2 = (List)object2;
                // Copies the first list and appends the second, so [a] and [b] give [a, b]. A null
                // first list returns the second list itself.
                if (list != null) {
                    List merged = CollectionsKt.toMutableList(list);
                    if (merged != null) {
                        merged.addAll(list2);
                        list2 = merged;
                    }
                }
                return list2;
            }
            case 6: {
                // Keeps the first value and ignores the second; codes 9 to 11, 13 and 15 to 18 do
                // the same.
                return object;
            }
            case 7: {
                // Codes 7, 8 and 14 never merge: any call throws IllegalStateException.
                throw new IllegalStateException("merge function called on unmergeable property IsPopup. A popup should not be a child of a clickable/focusable node.");
            }
            case 8: {
                throw new IllegalStateException("merge function called on unmergeable property IsDialog. A dialog should not be a child of a clickable/focusable node.");
            }
            case 9: {
                return object;
            }
            case 10: {
                return object;
            }
            case 11: {
                return object;
            }
            case 12: {
                List list = (List)object;
                List list2 = (List)object2;
                if (list != null) {
                    // Same copy-and-append rule as code 5.
                    List merged = CollectionsKt.toMutableList(list);
                    if (merged != null) {
                        merged.addAll(list2);
                        list2 = merged;
                    }
                }
                return list2;
            }
            case 13: {
                return object;
            }
            case 14: {
                throw new IllegalStateException("merge function called on unmergeable property PaneTitle.");
            }
            case 15: {
                return object;
            }
            case 16: {
                return object;
            }
            case 17: {
                return object;
            }
            case 18: {
                return object;
            }
            case 19: {
                // Warns when either side is non-null and yields null in every case.
                if (object != null || object2 != null) {
                    ComposeWarnings.warn();
                }
                return null;
            }
            case 20: {
                // Prefers the first value and falls back to the second only when the first is
                // null.
                return object == null ? object2 : object;
            }
            case 21: {
                LayoutItem first = (LayoutItem)object;
                LayoutItem second = (LayoutItem)object2;
                // A missing WEIGHT counts as 0. For example, weights 2 and none give
                // Float.compare(2, 0) = 1.
                Object zero = 0.0f;
                SemanticsConfiguration semanticsConfiguration = first.semantics;
                PropertyKey weightKey = SemanticsProperties.WEIGHT;
                Object firstWeight = semanticsConfiguration.properties.get(weightKey);
                float f = ((Number)(firstWeight == null ? zero : firstWeight)).floatValue();
                Object secondWeight = second.semantics.properties.get(weightKey);
                return Float.compare(f, ((Number)(secondWeight != null ? secondWeight : zero)).floatValue());
            }
            case 22: {
                // Returns the item count of the second argument.
                return ((MenuState)object2).getItemCount();
            }
            case 23: {
                // Codes 23 to 26 forward the second argument as the cross-axis size. It must be an
                // Integer, or the cast throws.
                return ((IntrinsicMeasurable)object).minIntrinsicWidth((Integer)object2);
            }
            case 24: {
                return ((IntrinsicMeasurable)object).maxIntrinsicWidth((Integer)object2);
            }
            case 25: {
                return ((IntrinsicMeasurable)object).minIntrinsicHeight((Integer)object2);
            }
            case 26: {
                return ((IntrinsicMeasurable)object).maxIntrinsicHeight((Integer)object2);
            }
            case 27: {
                ScrollInfo scrollInfo = (ScrollInfo)object2;
                // Returns the scroll value, followed by whether the orientation is Vertical.
                return CollectionsKt.listOf(new Object[]{Float.valueOf(scrollInfo.state.getFloatValue()),
                        Boolean.valueOf((Orientation)scrollInfo.orientation.getValue() == Orientation.Vertical)});
            }
            case 28: {
                // Code 28 and any unlisted code hand the pair to ThreadContextKt. The default
                // branch needs a ThreadContextElement as its first argument.
                return ThreadContextKt.b(object, (CoroutineContext.Element)object2);
            }
            default: {
                return ThreadContextKt.a((ThreadContextElement)object, (CoroutineContext.Element)object2);
            }
        }
    }
}
