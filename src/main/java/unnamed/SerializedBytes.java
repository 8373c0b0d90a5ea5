/*
 * Serializable pair of a byte array and an int size, stored as given.
 */
package unnamed;

import java.io.Serializable;

public final class SerializedBytes implements Serializable {
    public final int size;
    public final byte[] bytes;

    public SerializedBytes(byte[] bArr, int i) {
        this.size = i;
        this.bytes = bArr;
    }
}
