/*
 * Singleton stack operation that applies the content in slot 0, using slot 1 as an optional
 * positive bound.
 */
package unnamed;

public final class TransformNode extends StackOperation {
    public static final TransformNode INSTANCE = new TransformNode(0, 2, 1);

    @Override
    public final void pop(EventTrailView eventTrailView, TusBase tusBase, SlotTarget slotTarget, ChangeRecorder changeRecorder, OperationErrorContext errorContext) {
        // A missing index value counts as 0, so the content goes straight to the base applier.
        IndexValue indexValue = (IndexValue) eventTrailView.get(1);
        int i;
        if (indexValue != null) {
            i = indexValue.value;
        } else {
            i = 0;
        }
        // a positive offset routes the content through a bounded applier
        ((AppliedContent) eventTrailView.get(0)).applyTo(i > 0 ? new BoundedApplier(tusBase, i) : tusBase, slotTarget, changeRecorder, errorContext != null ? new PathCanvas(24, errorContext, slotTarget) : null);
    }

    public TransformNode(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
