/*
 * Turns a list index into a key by fetching that item from $items and applying $key to it.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListKeySelector implements Function1 {
    final Function1 $key;
    final List $items;

    public ListKeySelector(Function1 key, List items) {
        this.$key = key;
        this.$items = items;
    }

    @Override
    public final Object invoke(Object value) {
        // A non-Number argument throws ClassCastException, and an index outside the list throws
        // from List.get.
        value = this.$items.get(((Number) value).intValue());
        return this.$key.invoke(value);
    }
}
