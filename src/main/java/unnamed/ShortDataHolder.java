package unnamed;

/**
 * Holds short data; the base holder is always built with true.
 */
public final class ShortDataHolder extends BaseHolder {
    public final short[] data;

    public ShortDataHolder(short[] arr) {
        super(true);
        this.data = HashHelper.copyArray(arr);
    }
}
