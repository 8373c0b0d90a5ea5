/*
 * Static geometry constants: a linear curve factory, CornerRadius values of 0.15 and 0.5, and two
 * float matrices built from the identity rotated about Z by -45 and -90 degrees.
 */
package unnamed;

public abstract class RotationConstants {
    public static RotationAxis firstAxis;
    public static final CryptoProviderFactory linearCurve = new CryptoProviderFactory(25, (byte)0);
    public static final CornerRadius lightWeight = new CornerRadius(0.15f, 2);
    public static final CornerRadius heavyWeight;
    public static final float[] rotation45;
    public static final float[] rotation90;
    public static RotationAxis secondAxis;
    public static RotationAxis thirdAxis;
    public static RotationAxis fourthAxis;
    public static RotationAxis fifthAxis;
    public static RotationAxis sixthAxis;
    public static RotationAxis seventhAxis;
    public static RotationAxis eighthAxis;

    static {
        CornerRadius cornerRadius = CornerRadius.DEFAULT;
        cornerRadius = CornerRadius.DEFAULT;
        heavyWeight = new CornerRadius(0.5f, 2);
        cornerRadius = CornerRadius.DEFAULT;
        float[] matrix = FloatMatrices.identity();
        // rotateZ changes the array in place, so each constant starts from a fresh identity()
        // instead of sharing one array.
        FloatMatrices.rotateZ(matrix, -45.0f);
        rotation45 = matrix;
        matrix = FloatMatrices.identity();
        FloatMatrices.rotateZ(matrix, -90.0f);
        rotation90 = matrix;
        matrix = FloatMatrices.identity();
        FloatMatrices.rotateZ(matrix, -135.0f);
    }
}
