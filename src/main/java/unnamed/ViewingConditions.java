/*
 * Holds a set of viewing-condition parameters and computes one DEFAULT instance at class load from
 * CamMath's white point, matrix and adapting factor. The static block maps the white point through
 * the matrix to per-channel responses, then derives a clamped adaptation degree, the per-channel
 * factors rgbD, the luminance factor fl, and the background terms z and nbb. From these it
 * computes an achromatic response and passes everything to the constructor. The constructor only
 * stores values.
 */
package unnamed;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;

    public final float achromaticResponse;

    public final float adaptingLuminance;

    public final float z;

    public final float[] adaptedWhite;

    public final float impact;

    public final float chromaticInduction;

    public final float nbb;

    public final float ncb;

    public final float fl;

    public final float flRoot;

    static {
        // Default conditions derived from the white point and the adapting factor.
        final float[] whitePoint = CamMath.whitePoint;
        // Computed from CamMath.adaptingFactor scaled by a fixed constant; adaptingFactor is also
        // called a second time below to form backgroundRatio.
        final float adaptingLuminance = (float) (CamMath.adaptingFactor() * 63.66197723675813 / 100.0);
        final float[][] matrix = CamMath.matrix;
        final float whiteX = whitePoint[0];
        final float[] array = matrix[0];
        final float whiteY = whitePoint[1];
        final float whiteZ = whitePoint[2];
        final float rgbW_r = array[0] * whiteX + array[1] * whiteY + array[2] * whiteZ;
        final float[] array2 = matrix[1];
        final float rgbW_g = array2[0] * whiteX + array2[1] * whiteY + array2[2] * whiteZ;
        final float[] array3 = matrix[2];
        final float rgbW_b = whiteX * array3[0] + whiteY * array3[1] + whiteZ * array3[2];
        // Degree is 1 minus 0.2777778 times e raised to (-L minus 42) over 92. With L equal to 50
        // the exponential is e to the minus 1, about 0.368, giving a degree of about 0.898. The
        // result is clamped to the range 0 to 1, and the comparison is done in double.
        float degree = (1.0f - (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f) * 0.2777778f) * 1.0f;
        final double degreeValue = degree;
        if (degreeValue > 1.0) {
            degree = 1.0f;
        } else if (degreeValue < 0.0) {
            degree = 0.0f;
        }
        // Blends 100 divided by the white channel with 1 by the degree: a degree of 1 gives
        // 100/rgbW and a degree of 0 gives 1.
        final float rgbD_float_r = 100.0f / rgbW_r * degree + 1.0f - degree;
        final float rgbD_float_g = 100.0f / rgbW_g * degree + 1.0f - degree;
        final float rgbD_float_b = 100.0f / rgbW_b * degree + 1.0f - degree;
        final float[] rgbD = {rgbD_float_r, rgbD_float_g, rgbD_float_b};
        final float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        final float k4 = k * k * k * k;
        final float k4F = 1.0f - k4;
        // With L equal to 50, k is 1/251, so k4 is negligible and fl is about 0.1 times the cube
        // root of 250, roughly 0.63.
        final float fl = 0.1f * k4F * k4F * (float) Math.cbrt(adaptingLuminance * 5.0) + k4 * adaptingLuminance;
        final float backgroundRatio = CamMath.adaptingFactor() / whitePoint[1];
        final double backgroundValue = backgroundRatio;
        final float z = (float) Math.sqrt(backgroundValue) + 1.48f;
        final float nbb = 0.725f / (float) Math.pow(backgroundValue, 0.2);
        final float responseR = (float) Math.pow(rgbD[0] * fl * rgbW_r / 100.0, 0.42);
        final float responseG = (float) Math.pow(rgbD[1] * fl * rgbW_g / 100.0, 0.42);
        final float responseB = (float) Math.pow(rgbD[2] * fl * rgbW_b / 100.0, 0.42);
        // Each channel is compressed as 400p over p plus 27.13, where p is the 0.42 power computed
        // above.
        final float[] adaptedWhite = {responseR * 400.0f / (responseR + 27.13f), responseG * 400.0f / (responseG + 27.13f), 400.0f * responseB / (responseB + 27.13f)};
        final float achromaticResponse = (adaptedWhite[0] * 2.0f + adaptedWhite[1] + adaptedWhite[2] * 0.05f) * nbb;
        // Arguments are matched by position: the adaptingLuminance field receives backgroundRatio,
        // nbb fills both nbb and ncb, the adaptedWhite field receives rgbD, and flRoot is fl to
        // the power 0.25.
        DEFAULT = new ViewingConditions(backgroundRatio, achromaticResponse, nbb, nbb, 0.69f, 1.0f, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }

    public ViewingConditions(final float adaptingLuminance, final float achromaticResponse, final float nbb, final float ncb, final float impact, final float chromaticInduction, final float[] adaptedWhite, final float fl, final float flRoot, final float z) {
        this.impact = impact;
        this.adaptingLuminance = adaptingLuminance;
        this.chromaticInduction = chromaticInduction;
        this.z = z;
        this.nbb = nbb;
        this.ncb = ncb;
        this.achromaticResponse = achromaticResponse;
        this.adaptedWhite = adaptedWhite;
        this.fl = fl;
        this.flRoot = flRoot;
    }
}
