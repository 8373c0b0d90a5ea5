/*
 * Converts between XYZ and a three-component space whose first component lies in [0, 1] and whose
 * other two lie in [-0.5, 0.5]. The forward path multiplies by xyzMatrix, applies gammaExpand to
 * each component, and multiplies by rgbMatrix. The reverse path multiplies by inverseRgbMatrix,
 * cubes each value, and multiplies by inverseXyzMatrix. All matrices are 3x3 and read
 * column-major, so output i sums m[i], m[i + 3] and m[i + 6] times the inputs.
 */
package unnamed;

public final class SrgbColorConverter extends ColorConverter {

    /**
     * Set in the static block as a fixed matrix composed with a chromatic adaptation built from
     * Illuminants.D65 and two fixed triples.
     */
    public static final float[] xyzMatrix;
    public static final float[] rgbMatrix = {0.21045426f, 1.9779985f, 0.025904037f, 0.7936178f, -2.4285922f, 0.78277177f, -0.004072047f, 0.4505937f, -0.80867577f};

    static {
        xyzMatrix = DescriptorFactory.multiplyMatrix(new float[]{0.818933f, 0.032984544f, 0.0482003f, 0.36186674f, 0.9293119f, 0.26436627f, -0.12885971f, 0.03614564f, 0.6338517f}, DescriptorFactory.chromaticAdaptation(Illuminants.D65.chromaticity, new float[]{0.964212f, 1.0f, 0.8251883f}, new float[]{0.95042855f, 1.0f, 1.0889004f}));
    }

    public SrgbColorConverter(int id, String name, long model) {
        super(id, name, model);
    }

    @Override // unnamed.ColorConverter
    public final float getMaxValue(int component) {
        return component == 0 ? 1.0f : 0.5f;
    }

    @Override // unnamed.ColorConverter
    public final float getMinValue(int component) {
        return component == 0 ? 0.0f : -0.5f;
    }

    @Override // unnamed.ColorConverter
    public final long toColor(float x, float y, float z, float alpha, ColorConverter colorConverter) {
        float[] xyz = xyzMatrix;
        float m0 = (xyz[0] * x) + (xyz[3] * y) + (xyz[6] * z);
        float m1 = (xyz[1] * x) + (xyz[4] * y) + (xyz[7] * z);
        float m2 = (xyz[2] * x) + (xyz[5] * y) + (xyz[8] * z);
        float expanded0 = ArrayUtils.gammaExpand(m0);
        float expanded1 = ArrayUtils.gammaExpand(m1);
        float expanded2 = ArrayUtils.gammaExpand(m2);
        float[] rgb = rgbMatrix;
        return ConstraintFactoryExt.createColor((rgb[0] * expanded0) + (rgb[3] * expanded1) + (rgb[6] * expanded2), (rgb[1] * expanded0) + (rgb[4] * expanded1) + (rgb[7] * expanded2), (rgb[2] * expanded0) + (rgb[5] * expanded1) + (rgb[8] * expanded2), alpha, colorConverter);
    }

    /**
     * These initializers run after the static block because static initialization follows textual
     * order. Moving them above it would invert xyzMatrix before it is set.
     */
    public static final float[] inverseXyzMatrix = DescriptorFactory.invertMatrix(xyzMatrix);
    public static final float[] inverseRgbMatrix = DescriptorFactory.invertMatrix(rgbMatrix);

    /**
     * Clamps each input to its component's range; NaN passes through because both comparisons are
     * false. After inverseRgbMatrix and cubing, only the first two XYZ outputs are formed and
     * packed as raw float bits, x in the high 32 bits and y in the low 32.
     */
    @Override // unnamed.ColorConverter
    public final long convertToPacked(float c0, float c1, float c2) {
        float clamped0 = c0 < 0.0f ? 0.0f : c0;
        if (clamped0 > 1.0f) {
            clamped0 = 1.0f;
        }
        float clamped1 = c1 < -0.5f ? -0.5f : c1;
        if (clamped1 > 0.5f) {
            clamped1 = 0.5f;
        }
        if (c2 < -0.5f) {
            c2 = -0.5f;
        }
        if (c2 > 0.5f) {
            c2 = 0.5f;
        }
        float[] inverseRgb = inverseRgbMatrix;
        float m0 = (inverseRgb[0] * clamped0) + (inverseRgb[3] * clamped1) + (inverseRgb[6] * c2);
        float m1 = (inverseRgb[1] * clamped0) + (inverseRgb[4] * clamped1) + (inverseRgb[7] * c2);
        float m2 = (inverseRgb[2] * clamped0) + (inverseRgb[5] * clamped1) + (inverseRgb[8] * c2);
        float cube0 = m0 * m0 * m0;
        float cube1 = m1 * m1 * m1;
        float cube2 = m2 * m2 * m2;
        float[] inverseXyz = inverseXyzMatrix;
        float x = (inverseXyz[0] * cube0) + (inverseXyz[3] * cube1) + (inverseXyz[6] * cube2);
        float y = (inverseXyz[1] * cube0) + (inverseXyz[4] * cube1) + (inverseXyz[7] * cube2);
        // The mask keeps a negative y bit pattern from sign-extending over x's half.
        return (((long) Float.floatToRawIntBits(x)) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }

    /**
     * Runs the same clamp, inverse matrix and cube steps as convertToPacked, and returns only the
     * third output row of inverseXyzMatrix.
     */
    @Override // unnamed.ColorConverter
    public final float getLuminance(float c0, float c1, float c2) {
        float clamped0 = c0 < 0.0f ? 0.0f : c0;
        if (clamped0 > 1.0f) {
            clamped0 = 1.0f;
        }
        float clamped1 = c1 < -0.5f ? -0.5f : c1;
        if (clamped1 > 0.5f) {
            clamped1 = 0.5f;
        }
        if (c2 < -0.5f) {
            c2 = -0.5f;
        }
        if (c2 > 0.5f) {
            c2 = 0.5f;
        }
        float[] inverseRgb = inverseRgbMatrix;
        float m0 = (inverseRgb[0] * clamped0) + (inverseRgb[3] * clamped1) + (inverseRgb[6] * c2);
        float m1 = (inverseRgb[1] * clamped0) + (inverseRgb[4] * clamped1) + (inverseRgb[7] * c2);
        float m2 = (inverseRgb[2] * clamped0) + (inverseRgb[5] * clamped1) + (inverseRgb[8] * c2);
        float[] inverseXyz = inverseXyzMatrix;
        return (inverseXyz[2] * (m0 * m0 * m0)) + (inverseXyz[5] * (m1 * m1 * m1)) + (inverseXyz[8] * (m2 * m2 * m2));
    }
}
