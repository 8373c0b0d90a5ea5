/*
 * Maps a list index to a key: the index picks an element of items and key computes the result from
 * it, e.g. 2 gives key(items.get(2)); an out-of-range index fails in List.get.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LazyItemKey implements Function1 {
    final Function1 key;
    final List items;

    public LazyItemKey(Function1 function1, List list) {
        this.key = function1;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        return this.key.invoke(this.items.get(intValue));
    }
}
