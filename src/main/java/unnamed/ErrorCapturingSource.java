/*
 * Okio forwarding source that records the exception from a failed read and still rethrows it. The
 * constructor used decides where the record goes. Wrapping a plain Source keeps the exception in
 * the owner field itself. Wrapping a BufferedSource for an ExceptionCatchingBody writes it into
 * that body's thrownException.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Source;

public final class ErrorCapturingSource extends ForwardingSource {
    /**
     * Set only by the constructors: 1 for the body-owned form, 0 for the plain form.
     */
    public final int mode;
    public Object owner;

    public ErrorCapturingSource(ExceptionCatchingBody owner, BufferedSource source) {
        super(source);
        this.mode = 1;
        this.owner = owner;
    }

    // Mode 0 keeps a failed read's exception in owner; mode 1 hands it to the owning body.
    @Override // okio.ForwardingSource, okio.Source
    public final long read(Buffer sink, long byteCount) throws IOException {
        switch (this.mode) {
            case 0:
                try {
                    return super.read(sink, byteCount);
                } catch (Exception e) {
                    this.owner = e;
                    throw e;
                }
            default:
                try {
                    return super.read(sink, byteCount);
                } catch (IOException e2) {
                    ((ExceptionCatchingBody) this.owner).thrownException = e2;
                    throw e2;
                }
        }
    }

    /**
     * In this mode owner starts as null and stays null until a read fails.
     */
    public ErrorCapturingSource(Source source) {
        super(source);
        this.mode = 0;
    }
}
