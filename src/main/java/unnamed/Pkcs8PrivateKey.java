/*
 * Presents PKCS#8 key information as a java.security.PrivateKey. Equality and hash both use the
 * raw key data bytes, so they stay consistent. The algorithm name is the identifier's algorithm
 * upper-cased. The encoding is rebuilt from the key info and encodingSpec on each call.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class Pkcs8PrivateKey
        implements PrivateKey, Key {

    /**
     * Transient, so default Java serialization skips both fields.
     */
    public transient KeyInfo pkcs8Info;

    public transient KeyAttributes encodingSpec;

    @Override
    public final boolean equals(Object key) {
        if (key == this) {
            return true;
        } else if (key instanceof Pkcs8PrivateKey) {
            Pkcs8PrivateKey pkcsKey = (Pkcs8PrivateKey) key;

            return Arrays.equals(SpacingUtils.toArray(this.pkcs8Info.keyData), SpacingUtils.toArray(pkcsKey.pkcs8Info.keyData));
        } else {
            return false;
        }
    }

    @Override
    public final String getAlgorithm() {
        return AsciiStrings.toUpperAscii(((AlgorithmId) this.pkcs8Info.algorithmId).algorithm);
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return SharedHelpers.convertToKeyInfo(this.pkcs8Info, this.encodingSpec)
                    .getEncoded();
        } catch (IOException ignored) {
            // An IOException while encoding is swallowed and reported to the caller as null.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        return SpacingUtils.arrayHash(SpacingUtils.toArray(this.pkcs8Info.keyData));
    }
}
