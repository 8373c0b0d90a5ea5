/*
 * Builds two composable lambdas once, in the static initializer. Each wraps a ComposeLambda3 body
 * chosen by kind 2 or 3, under its own fixed key. The getters return these same shared instances
 * on every call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ComposableLambdas {
    public static final ComposableLambdas INSTANCE = new ComposableLambdas();
    private static Function4<ItemProps, ContentState, Composer, Integer, Unit> firstLambda;
    private static Function4<ItemProps, ErrorState, Composer, Integer, Unit> secondLambda;

    static {
        // The first body uses kind 2 and the second kind 3. The kind is all that separates the two
        // bodies.
        ComposeLambda3 firstBody = new ComposeLambda3(2);
        firstLambda = new ComposableLambda(false, 1208483766, firstBody);
        ComposeLambda3 secondBody = new ComposeLambda3(3);
        secondLambda = new ComposableLambda(false, 2056796736, secondBody);
    }

    public static Function4 getFirstLambda() {
        return firstLambda;
    }

    public static Function4 getSecondLambda() {
        return secondLambda;
    }
}
