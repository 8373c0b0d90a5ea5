/*
 * Stack operation that removes a referenced item from two collections.
 */
package unnamed;

public final class ItemRemovalRule extends StackOperation {
    public static final ItemRemovalRule INSTANCE = new ItemRemovalRule(0, 1, 1);

    public ItemRemovalRule(int ints, int objects, int extra) {
        super(ints, objects, extra);
    }

    @Override // unnamed.StackOperation
    public final void pop(Stack stack, Applier applier, Measurer measurer, ApplyContext applyContext, Mapper2 mapper2) {
        // Reads the top object of the stack as an IndexedRef and removes it from both primary and
        // secondary. The other arguments are unused.
        IndexedRef indexedRef = (IndexedRef) stack.peek(0);
        applyContext.primary.remove(indexedRef);
        applyContext.secondary.removeAt(indexedRef);
    }
}
