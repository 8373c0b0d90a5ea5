/*
 * Base for ciphers whose streams wrap a caller's stream with this algorithm and a key; subclasses
 * supply the engine, its block, IV, key and tag sizes, and its parameters.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidKeyException;

public abstract class CipherAlgorithm implements CipherFactory {
    /**
     * Builds the engine from the key bytes; it may throw InvalidKeyException, which
     * createOutputStream declares as well.
     */
    public abstract BufferCipher createEngine(byte[] bytes) throws InvalidKeyException;

    @Override
    public final InputStream createInputStream(InputStream in, byte[] key) {
        return new CipherInputStream(this, in, key);
    }

    @Override
    public final OutputStream createOutputStream(FileOutputStream out, byte[] key) throws IOException, InvalidKeyException {
        return new CipherOutputStream(this, out, key);
    }

    public abstract int getBlockSize();

    public abstract int getIvSize();

    public abstract int getKeySize();

    public abstract CipherParams getParams();

    public abstract int getTagSize();
}
