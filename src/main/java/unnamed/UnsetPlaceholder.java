/*
 * Provides a singleton text foreground that reports NaN alpha, Color2.UNSPECIFIED as its color,
 * and no brush.
 */
package unnamed;

public final class UnsetPlaceholder implements TextForeground {
    public static final UnsetPlaceholder INSTANCE = new UnsetPlaceholder();

    @Override
    public final float getAlpha() {
        return Float.NaN;
    }

    @Override
    public final long getColor() {
        int initFlag = Color2.INIT_FLAG;
        return Color2.UNSPECIFIED;
    }

    @Override
    public final Brush getBrush() {
        return null;
    }
}
