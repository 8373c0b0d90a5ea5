/*
 * Mutable box for one HeldValue, which stays null until assigned.
 */
package unnamed;

public final class ObjectHolder {
    public HeldValue objectValue;
}
