/*
 * Java PublicKey view over KeyData that reports the X.509 format and the algorithm name in upper
 * case. Equality and hashing use copies of the key bytes. getEncoded re-encodes through
 * NodeCoordinator and returns null if that throws IOException.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class X509PublicKey implements PublicKey, Key {
    public transient KeyData keyInfo;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof X509PublicKey)) {
            return false;
        }
        return Arrays.equals(HashHelper.copyBytes(this.keyInfo.bytes), HashHelper.copyBytes(((X509PublicKey) o).keyInfo.bytes));
    }

    @Override
    public final String getAlgorithm() {
        // The algorithm is cast to AlgorithmInfo, so any other type throws ClassCastException; its
        // name is then uppercased in ASCII.
        return AsciiStrings.toUpperAscii(((AlgorithmInfo) this.keyInfo.algorithm).name);
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return NodeCoordinator.encode(this.keyInfo).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final int hashCode() {
        return HashHelper.hashBytes(HashHelper.copyBytes(this.keyInfo.bytes));
    }
}
