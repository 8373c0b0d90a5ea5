/*
 * holds one shared default shadow color built from four float components.
 */
package unnamed;

public abstract class ColorConstants {
    public static final Color3 DEFAULT_SHADOW = new Color3( 0.1f, 0.1f, 0.0f, 1.0f );
}
