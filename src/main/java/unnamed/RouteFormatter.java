/*
 * Formats a route as "from → to", replacing a blank end with an em dash. For example, ("A", " ")
 * gives "A → —".
 */
package unnamed;

import kotlin.text.StringsKt;

public final class RouteFormatter {
    public static final int $stable = 0;
    public static final RouteFormatter INSTANCE = new RouteFormatter();

    private RouteFormatter() {
    }

    public static String format(String routeFrom, String routeTo) {
        String string2 = StringsKt.isBlank(routeFrom) ? "\u2014" : routeFrom;
        String string3 = StringsKt.isBlank(routeTo) ? "\u2014" : routeTo;
        return string2 + " \u2192 " + string3;
    }
}
