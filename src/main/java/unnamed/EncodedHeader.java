/*
 * Holds a small header of kind, counter, timestamp and length, and serializes it into a fixed
 * 32-byte array.
 */
package unnamed;

public abstract class EncodedHeader {
    public final int kind;
    public int counter = 0;
    public long timestamp = 0;
    public int length = 0;

    public EncodedHeader(int kind) {
        this.kind = kind;
    }

    /**
     * Copies all four fields, so the copy serializes to the same bytes.
     */
    public EncodedHeader(EncodedHeader other) {
        this.kind = other.kind;
        this.timestamp = other.timestamp;
        this.counter = other.counter;
        this.length = other.length;
    }

    /**
     * Layout: kind at offset 0, timestamp at 4 to 11, counter at 12 to 15, length at 28 to 31;
     * bytes 16 to 27 stay zero. writeLong takes the offset before the value, while writeInt takes
     * the value before the offset.
     */
    public byte[] toBytes() {
        byte[] bytes = new byte[32];
        ArrayUtils.writeInt(bytes, this.kind, 0);
        ArrayUtils.writeLong(bytes, 4, this.timestamp);
        ArrayUtils.writeInt(bytes, this.counter, 12);
        ArrayUtils.writeInt(bytes, this.length, 28);
        return bytes;
    }
}
