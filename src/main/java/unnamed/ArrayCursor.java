/*
 * Abstract contract for a float array: write and read by index, clear, size and copy.
 */
package unnamed;

public abstract class ArrayCursor {
    public abstract void fill(float value, int index);

    public abstract float valueAt(int index);

    public abstract void clear();

    public abstract int size();

    public abstract ArrayCursor copy();
}
