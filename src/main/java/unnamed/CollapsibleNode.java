/*
 * Node that keeps four callbacks, a clamped progress and one child draw node whose lifecycle
 * follows this node's: the child is prepared on attach and reset on detach.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CollapsibleNode extends Node {
    public Function0 onStart;
    public Function0 onEnd;
    public Function0 onCancel;
    public Function0 onTap;
    public float progress;
    public final float[] values;
    public final DrawNode scrollable;

    public CollapsibleNode(float f, float f2, float f3, float f4, long j, long j2, StrokeStyle strokeStyle, StrokeStyle strokeStyle2, Function0 function0, Function0 function02, Function0 function03, Function0 function04) {
        // The last three floats go to the parent after the two styles; the first float is kept
        // here as progress.
        super(j, j2, strokeStyle, strokeStyle2, f2, f3, f4);
        this.onStart = function0;
        this.onEnd = function02;
        this.onCancel = function03;
        this.onTap = function04;
        // Clamps to 0..1, e.g. 1.4 becomes 1 and -0.2 becomes 0.
        this.progress = f < 0.0f ? 0.0f : f > 1.0f ? 1.0f : f;
        this.values = new float[]{0.0f, 0.0f, 0.0f, 0.0f};
        DrawNode drawNode = new DrawNode(new TextBuilderHolder(), new NodeCallback(this, 0));
        attachChild(drawNode);
        this.scrollable = drawNode;
    }

    @Override
    public final void onAttached() {
        NodeUtils.prepare(this.scrollable);
    }

    @Override
    public final void onDetached() {
        this.scrollable.reset();
    }
}
