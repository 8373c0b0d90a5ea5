/*
 * CancellationException that also carries an integer code and a FlingConfig reason, both fixed at
 * construction.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class FlowCancellationException extends CancellationException {
    public final int code;
    public final FlingConfig reason;

    public FlowCancellationException(int code, FlingConfig reason) {
        this.code = code;
        this.reason = reason;
    }
}
