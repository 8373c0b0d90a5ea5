/*
 * Single-method contract that yields a value for a fraction and an input value.
 */
package unnamed;

public interface Interpolator3 {
    Object interpolate(float fraction, Object value);
}
