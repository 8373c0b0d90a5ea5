/*
 * Argument exception whose message StringConcat.format builds from the unpaired surrogate's index
 * and the size.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int size) {
        super(StringConcat.format(index, "Unpaired surrogate at index ", size, " of "));
    }
}
