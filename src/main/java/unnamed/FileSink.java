/*
 * Forwards writes and flushes to a FileOutputStream while making close a no-op, so wrapping code
 * can close this stream without closing the file.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class FileSink extends OutputStream {

    public final FileOutputStream target;

    public FileSink(FileOutputStream fileOutputStream) {
        this.target = fileOutputStream;
    }

    /**
     * The target stays open after close; whoever created the FileOutputStream must close it.
     */
    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public final void flush() throws IOException {
        this.target.flush();
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr) throws IOException {
        // A null array throws NullPointerException here before reaching the target.
        bArr.getClass();
        this.target.write(bArr);
    }

    @Override // java.io.OutputStream
    public final void write(int i) throws IOException {
        this.target.write(i);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        bArr.getClass();
        this.target.write(bArr, i, i2);
    }
}
