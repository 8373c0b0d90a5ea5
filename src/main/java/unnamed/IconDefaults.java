/*
 * Holds two size constants, DefaultIconSize and DefaultSize, both set to 24 in the static
 * initializer.
 */
package unnamed;

public abstract class IconDefaults {
    public static final float DefaultIconSize;
    public static final float DefaultSize;

    static {
        ColorToken color = ColorToken.Error;
        ShapeToken shape = ShapeToken.CornerExtraLarge;
        DefaultIconSize = 24.0F;
        DefaultSize = 24.0F;
    }
}
