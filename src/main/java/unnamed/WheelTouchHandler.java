/*
 * Turns a touch point into polar coordinates around the center of a measured node. The angle goes
 * to the hue sink, and the distance divided by half the shorter side goes to the lightness sink.
 * Publish is then called with all sinks and the select callback. Mode 0 takes every point and
 * clamps the distance to 1; other modes ignore points outside the circle.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class WheelTouchHandler implements Function1 {
    public final int mode;
    public final LayoutDensity sizeProvider;
    public final FloatValueBridge hueSink;
    public final FloatValueBridge lightnessSink;
    public final Function1 onSelect;
    public final FloatValueBridge alphaSink;

    public WheelTouchHandler(LayoutDensity sizeProvider, FloatValueBridge hueSink, FloatValueBridge lightnessSink, Function1 onSelect, FloatValueBridge alphaSink, int mode) {
        this.mode = mode;
        this.sizeProvider = sizeProvider;
        this.hueSink = hueSink;
        this.lightnessSink = lightnessSink;
        this.onSelect = onSelect;
        this.alphaSink = alphaSink;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        FloatValueBridge alphaSink = this.alphaSink;
        Function1 onSelect = this.onSelect;
        FloatValueBridge lightnessSink = this.lightnessSink;
        FloatValueBridge hueSink = this.hueSink;
        LayoutDensity sizeProvider = this.sizeProvider;
        switch (mode) {
            case 0: {
                Offset offset = (Offset) obj;
                // Size packs width in the high 32 bits and height in the low 32, so 200 by 100
                // gives a center at (100, 50).
                float centerX = (int) (((MeasuredNode) sizeProvider).size >> 32) / 2.0F;
                MeasuredNode node = (MeasuredNode) sizeProvider;
                float centerY = (int) (node.size & 4294967295L) / 2.0F;
                // The offset packs the x float bits high and y low, so each half is reinterpreted
                // with intBitsToFloat rather than cast.
                float dx = Float.intBitsToFloat((int) (offset.packedValue >> 32)) - centerX;
                float dy = Float.intBitsToFloat((int) (offset.packedValue & 4294967295L)) - centerY;
                long size = node.size;
                // Half the shorter side, which is 50 for a 200 by 100 node.
                float minRadius = Math.min((int) (size >> 32), (int) (size & 4294967295L)) / 2.0F;
                // angle of the touch point around the center, in degrees 0..360
                float hue = ((float) Math.atan2(dy, dx) * 180.0F / 3.1415927F + 360.0F) % 360.0F;
                int defaultFlag = BitmapConfig.defaultFlag;
                ((FloatStateHolder) hueSink).setValue(hue);
                // A touch at (150, 50) gives 50 / 50 = 1; points beyond the rim also clamp to 1.
                float distance = RangesKt.coerceIn((float) Math.sqrt(dy * dy + dx * dx) / minRadius, 0.0F, 1.0F);
                ((FloatStateHolder) lightnessSink).setValue(distance);
                // Called only after both sinks are set, so publish sees the new hue and lightness
                // together.
                BitmapConfig.publish(hueSink, lightnessSink, onSelect, alphaSink);
                return Unit.INSTANCE;
            }
            default: {
                Offset offset = (Offset) obj;
                float centerX = (int) (((MeasuredNode) sizeProvider).size >> 32) / 2.0F;
                MeasuredNode node = (MeasuredNode) sizeProvider;
                float centerY = (int) (node.size & 4294967295L) / 2.0F;
                float dx = Float.intBitsToFloat((int) (offset.packedValue >> 32)) - centerX;
                float dy = Float.intBitsToFloat((int) (offset.packedValue & 4294967295L)) - centerY;
                long size = node.size;
                float minRadius = Math.min((int) (size >> 32), (int) (size & 4294967295L)) / 2.0F;
                // Kept squared so the same sum serves both the inside test and the distance below.
                double squaredDistance = dy * dy + dx * dx;
                // only touches inside the wheel are taken
                if ((float) Math.sqrt(squaredDistance) <= minRadius) {
                    float hue = ((float) Math.atan2(dy, dx) * 180.0F / 3.1415927F + 360.0F) % 360.0F;
                    int defaultFlag = BitmapConfig.defaultFlag;
                    ((FloatStateHolder) hueSink).setValue(hue);
                    float distance = RangesKt.coerceIn((float) Math.sqrt(squaredDistance) / minRadius, 0.0F, 1.0F);
                    ((FloatStateHolder) lightnessSink).setValue(distance);
                    BitmapConfig.publish(hueSink, lightnessSink, onSelect, alphaSink);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
