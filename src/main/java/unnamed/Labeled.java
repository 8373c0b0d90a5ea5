/*
 * Declares one method that returns a string label for the implementer.
 */
package unnamed;

public interface Labeled {
    String getLabel();
}
