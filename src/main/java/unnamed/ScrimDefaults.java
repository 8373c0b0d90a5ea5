package unnamed;

public abstract class ScrimDefaults {
    /**
     * Default color-scheme key, fixed to ColorSchemeKey.Scrim for every caller.
     */
    public static final ColorSchemeKey DefaultStyle = ColorSchemeKey.Scrim;
}
