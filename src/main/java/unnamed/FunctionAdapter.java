/*
 * Forwards a two-argument merge function unchanged to the AlignmentLine constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class FunctionAdapter extends AlignmentLine {
    public FunctionAdapter(Function2 merger) {
        super(merger);
    }
}
