/*
 * Treats a float array as consecutive pairs and rewrites one pair in place through a PointMapper.
 */
package unnamed;

public final class FloatArrayPairs extends FloatArrayBase {
    public FloatArrayPairs(float[] data) {
        super(data);
    }

    public final void transformPair(PointMapper bijection, int index) {
        float[] values = this.values;
        float first = values[index];
        int nextIndex = index + 1;
        // Needs index + 1 inside the array, or the read throws ArrayIndexOutOfBoundsException.
        long packed = bijection.map(first, values[nextIndex]);
        // The high 32 bits become the first float and the low 32 bits the second; packed
        // 0x3F80000040000000 writes 1.0 and 2.0.
        values[index] = Float.intBitsToFloat((int) (packed >> 32));
        values[nextIndex] = Float.intBitsToFloat((int) (0xffffffffL & packed));
    }
}
