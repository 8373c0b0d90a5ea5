/*
 * Java PrivateKey view over a SPHINCS-256 key held as parameters, key info and a public key part,
 * reporting PKCS#8 as its format. Equality and hashing combine the parameter identifier with a
 * copy of the key bytes. getEncoded builds the key info through SharedHelpers and returns null if
 * that throws IOException.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class SphincsPrivateKey implements PrivateKey, Key {
    /**
     * All three fields are transient, so default Java serialization skips them.
     */
    public transient Oid parameters;
    public transient PrivateKeyInfo keyInfo;
    public transient ArrayFieldBase publicKey;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SphincsPrivateKey)) {
            return false;
        }
        SphincsPrivateKey other = (SphincsPrivateKey) o;
        // Copies of the key bytes are compared with Arrays.equals, so content rather than array
        // identity decides, and the parameters must match as well.
        return this.parameters.matches(other.parameters) && Arrays.equals(HashHelper.copyBytes(this.keyInfo.bytes), HashHelper.copyBytes(other.keyInfo.bytes));
    }

    @Override
    public final String getAlgorithm() {
        return "SPHINCS-256";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            PrivateKeyInfo privateKeyInfo = this.keyInfo;
            String format = privateKeyInfo.format;
            return SharedHelpers.convertToKeyInfo(privateKeyInfo, this.publicKey).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        // The result is the parameter hash plus 37 times the key-bytes hash, built from the same
        // two parts that equals compares.
        int parametersHash = HashHelper.hashBytes(this.parameters.value);
        return (HashHelper.hashBytes(HashHelper.copyBytes(this.keyInfo.bytes)) * 37) + parametersHash;
    }
}
