/*
 * Brush that builds its shader through createShader and caches it for the last packed size,
 * rebuilding it only when that size changes. It then sets the default color, the shader and the
 * alpha on the paint, writing each one only when the paint's current value differs.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Shader

abstract class ShaderBrush : Brush() {
    private var shaderHolder: ActivityHolder? = null
    // Sentinel: no cached size.
    private var internalSize: Long = 9205357640488583168L

    abstract fun createShader(size: Long): Shader

    override fun applyToPaint(alpha: Float, size: Long, paint: DebugBoundsPaint) {
        var activityHolder = shaderHolder
        // A rebuild happens when nothing is cached yet or when the requested size differs from the
        // cached one.
        if (activityHolder == null || !PackedSize.packedEquals(internalSize, size)) {
            // An empty size drops the holder and restores the sentinel, so the paint's shader is
            // then set to null.
            if (PackedSize.isEmpty(size)) {
                activityHolder = null
                shaderHolder = activityHolder
                internalSize = 9205357640488583168L
            } else {
                activityHolder = shaderHolder
                // The holder object is reused across sizes, and only its shader is replaced.
                if (activityHolder == null) {
                    activityHolder = ActivityHolder(29, '\u0000')
                    shaderHolder = activityHolder
                }
                activityHolder.shader = createShader(size)
                shaderHolder = activityHolder
                internalSize = size
            }
        }

        if (paint.getColor() != Color2.Default) {
            paint.setColor(Color2.Default)
        }
        if (paint.currentShader as Shader? != activityHolder?.shader as Shader?) {
            paint.setShader(activityHolder?.shader as Shader?)
        }
        // The paint stores alpha as 0–255, so a stored 128 reads as about 0.502 and a requested
        // 0.5 still triggers setAlpha.
        if ((paint.nativePaint as Paint).alpha / 255f != alpha) {
            paint.setAlpha(alpha)
        }
    }
}
