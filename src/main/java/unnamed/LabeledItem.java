/*
 * Contract for an item that exposes a label and accepts an owner.
 */
package unnamed;

public interface LabeledItem {
    String getLabel();

    void setOwner(ItemOwner owner);
}
