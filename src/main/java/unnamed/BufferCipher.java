/*
 * declares two operations that read from src and write into one or two caller-supplied
 * ByteBuffers, plus an accessor for a ByteBuffer; both operations declare the checked javax.crypto
 * exceptions for key, parameter, padding, block size and output buffer failures.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

public interface BufferCipher {
    void process(ByteBuffer src, ByteBuffer encrypted, ByteBuffer sig)
            throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, ShortBufferException;

    void transform(ByteBuffer src, ByteBuffer encrypted)
            throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, ShortBufferException;

    ByteBuffer getBuffer();
}
