/*
 * Turns a value into a string, given image request options.
 */
package unnamed;

public interface ValueFormatter {
    String formatValue(Object value, ImageRequestOptions2 options);
}
