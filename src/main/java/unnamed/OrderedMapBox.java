/*
 * A BoxBase holding a LinkedHashMap, so its entries iterate in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class OrderedMapBox extends BoxBase {
    public final LinkedHashMap map = new LinkedHashMap<>();
}
