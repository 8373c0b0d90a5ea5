/*
 * Builds ten easing curves once at class load, each from four control values. Only four are kept
 * in public fields; the other six are created and then discarded.
 */
package unnamed;

public abstract class ColorPalette {
    public static final EasingCurve GreenStatus;
    public static final EasingCurve ProtectedIndicatorTint;
    public static final EasingCurve BlueLink;
    public static final EasingCurve DarkRedError;

    static {
        new EasingCurve(0.2f, 0.0f, 0.0f, 1.0f);
        ProtectedIndicatorTint = new EasingCurve(0.3f, 0.0f, 0.8f, 0.15f);
        GreenStatus = new EasingCurve(0.05f, 0.7f, 0.1f, 1.0f);
        new EasingCurve(0.4f, 0.0f, 0.2f, 1.0f);
        new EasingCurve(0.4f, 0.0f, 1.0f, 1.0f);
        new EasingCurve(0.0f, 0.0f, 0.2f, 1.0f);
        BlueLink = new EasingCurve(0.0f, 0.0f, 1.0f, 1.0f);
        // Uses the same four values as the first, unassigned curve.
        DarkRedError = new EasingCurve(0.2f, 0.0f, 0.0f, 1.0f);
        new EasingCurve(0.3f, 0.0f, 1.0f, 1.0f);
        new EasingCurve(0.0f, 0.0f, 0.0f, 1.0f);
    }
}
