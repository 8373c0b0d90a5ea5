/*
 * A single-method contract that combines two long values into one long result.
 */
package unnamed;

public interface ColorBlender {
    long interpolate(long a, long b);
}
