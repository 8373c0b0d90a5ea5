/*
 * Context-element node that only holds a three-argument function for other code to read.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class FunctionHolder extends NodeBase implements ContextElement {
    public final Function3 handler;

    public FunctionHolder(Function3 function3) {
        this.handler = function3;
    }
}
