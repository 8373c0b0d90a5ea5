/*
 * Provides two helpers that cast untyped arguments to PersistentMap: one checks a condition on the
 * map and on a second argument, the other merges one map into another.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public final class MapHelper {
    public static void requireEmpty(Object map, Object other) {
        PersistentMap persistentMap = (PersistentMap) map;
        // Returns quietly when other is null and the map has no entries; a non-null other goes to
        // ErrorHelper.fail().
        if (other == null) {
            if (!persistentMap.isEmpty()) {
                Iterator iterator = persistentMap.entrySet().iterator();
                if (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    entry.getKey();
                    entry.getValue();
                    throw null;
                }
            }
            return;
        }
        ErrorHelper.fail();
    }

    public static PersistentMap copyInto(Object target, Object source) {
        PersistentMap persistentMap = (PersistentMap) target;
        AbstractMap sourceMap = (PersistentMap) source;
        // An empty source returns the very same target object; otherwise a non-mutable target is
        // replaced by its mutableCopy, so callers have to use the returned map.
        if (!sourceMap.isEmpty()) {
            if (!persistentMap.isMutable) {
                persistentMap = persistentMap.mutableCopy();
            }
            persistentMap.ensureMutable();
            if (!sourceMap.isEmpty()) {
                persistentMap.putAll(sourceMap);
            }
        }
        return persistentMap;
    }
}
