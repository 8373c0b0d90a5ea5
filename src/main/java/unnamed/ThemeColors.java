/*
 * Defines the app's light and dark palette and corner radii as static constants computed once in a
 * static initializer. Seven base colors are created from packed numeric values, and every other
 * color is either a copy of one of them or, for secondary text, a primary text color with its
 * alpha changed. The singleton INSTANCE is created first so the initializer can read earlier
 * fields through it. Read-only getters expose a subset of the values.
 */
package unnamed;

/**
 * Theme colors and corner radii used by the app.
 *
 * Background → Dark  : #121212
 * Background → Light : #F2F2F2
 */
public final class ThemeColors {
    
    public static final int $stable = 0;
    public static final ThemeColors INSTANCE;
    /**
     * Base colors: solid backgrounds, translucent veils, text colors for each background and a
     * shared accent. They are set first because every derived field copies one of them.
     */
    private static final long Dark;
    private static final long Light;
    private static final long VeilDark;
    private static final long VeilLight;
    private static final long OnDark;
    private static final long OnLight;
    private static final long Accent;
    /**
     * Derived colors, grouped by theme; most chrome, nav, specular, glow and edge colors are
     * copies of the glass fill of their theme.
     */
    private static final long darkBg;
    private static final long lightBg;
    private static final long darkGlassFill;
    private static final long lightGlassFill;
    private static final long darkPopup;
    private static final long lightPopup;
    private static final long darkChromeTop;
    private static final long darkChromeMid;
    private static final long darkChromeBot;
    private static final long darkSpecular;
    private static final long darkInnerGlow;
    private static final long darkAbLeft;
    private static final long darkAbRight;
    private static final long lightChromeTop;
    private static final long lightChromeMid;
    private static final long lightChromeBot;
    private static final long lightSpecular;
    private static final long lightInnerGlow;
    private static final long lightAbLeft;
    private static final long lightAbRight;
    private static final long darkNavFill;
    private static final long lightNavFill;
    private static final long darkNavBorder;
    private static final long lightNavBorder;
    private static final long darkNavRimTop;
    private static final long lightNavRimTop;
    private static final long darkAccent;
    private static final long lightAccent;
    private static final long darkTextPrimary;
    private static final long lightTextPrimary;
    private static final long darkTextSecondary;
    private static final long lightTextSecondary;
    /**
     * Corner radii for cards, the navigation bar and tabs.
     */
    private static final float cardRadius;
    private static final float navRadius;
    private static final float tabRadius;
    private static final float darkNavRimAlpha;
    private static final float lightNavRimAlpha;


    private ThemeColors() {}
    
    static {
        ThemeColors themeColors = new ThemeColors();
        INSTANCE = themeColors;
        // Solid colors go through fromLong and the two veils through fromInt; the resulting long
        // is what every color getter returns.
        Dark = ConstraintFactoryExt.fromLong(4279374354L);
        Light = ConstraintFactoryExt.fromLong(4294111986L);
        VeilDark = ConstraintFactoryExt.fromInt(352321535);
        VeilLight = ConstraintFactoryExt.fromInt(335544320);
        OnDark = ConstraintFactoryExt.fromLong(4293783021L);
        OnLight = ConstraintFactoryExt.fromLong(4279900698L);
        Accent = ConstraintFactoryExt.fromLong(4287269514L);
        // Fields are read through the instance reference, so the order of assignments matters:
        // each field must be assigned above the line that reads it.
        darkBg = themeColors.Dark;
        lightBg = themeColors.Light;
        darkGlassFill = themeColors.VeilDark;
        lightGlassFill = themeColors.VeilLight;
        darkPopup = themeColors.Dark;
        lightPopup = themeColors.Light;
        // All seven dark chrome values and the nav fill, border and rim top copy darkGlassFill, so
        // changing the veil shifts them together; the light ones mirror this with lightGlassFill.
        darkChromeTop = themeColors.darkGlassFill;
        darkChromeMid = themeColors.darkGlassFill;
        darkChromeBot = themeColors.darkGlassFill;
        darkSpecular = themeColors.darkGlassFill;
        darkInnerGlow = themeColors.darkGlassFill;
        darkAbLeft = themeColors.darkGlassFill;
        darkAbRight = themeColors.darkGlassFill;
        lightChromeTop = themeColors.lightGlassFill;
        lightChromeMid = themeColors.lightGlassFill;
        lightChromeBot = themeColors.lightGlassFill;
        lightSpecular = themeColors.lightGlassFill;
        lightInnerGlow = themeColors.lightGlassFill;
        lightAbLeft = themeColors.lightGlassFill;
        lightAbRight = themeColors.lightGlassFill;
        darkNavFill = themeColors.darkGlassFill;
        lightNavFill = themeColors.lightGlassFill;
        darkNavBorder = themeColors.darkGlassFill;
        lightNavBorder = themeColors.lightGlassFill;
        darkNavRimTop = themeColors.darkGlassFill;
        lightNavRimTop = themeColors.lightGlassFill;
        // Both themes share the one accent color.
        darkAccent = Accent;
        lightAccent = Accent;
        darkTextPrimary = themeColors.OnDark;
        lightTextPrimary = themeColors.OnLight;
        // Secondary text is the primary text of the same theme with alpha set to 0.7, so it
        // depends on the two lines above.
        darkTextSecondary = Color2.copyWithAlpha(0.7f, themeColors.darkTextPrimary);
        lightTextSecondary = Color2.copyWithAlpha(0.7f, themeColors.lightTextPrimary);
        // Radii 22, 28 and 18 for card, nav and tab; only the card radius has a getter.
        cardRadius = 22.0f;
        navRadius = 28.0f;
        tabRadius = 18.0f;
        darkNavRimAlpha = 0.0f;
        lightNavRimAlpha = 0.0f;
    }

    public static long getDarkAccent() {
        return darkAccent;
    }

    public static long getDarkGlassFill() {
        return darkGlassFill;
    }

    public static long getDarkPopup() {
        return darkPopup;
    }

    public static long getDarkTextPrimary() {
        return darkTextPrimary;
    }

    public static long getDarkTextSecondary() {
        return darkTextSecondary;
    }

    public static long getLightAccent() {
        return lightAccent;
    }

    public static long getLightGlassFill() {
        return lightGlassFill;
    }

    public static long getLightPopup() {
        return lightPopup;
    }

    public static long getLightTextPrimary() {
        return lightTextPrimary;
    }

    public static long getLightTextSecondary() {
        return lightTextSecondary;
    }

    public static float getCardRadius() {
        return cardRadius;
    }
}
