/*
 * Holds a fixed set of color values, one per named source. Each value is computed once by
 * ColorUtils.color when the class initializes and is read through a matching static getter. Every
 * field is final and private, so each getter returns the same value on every call.
 */
package unnamed;

public final class StoreColors {
    public static final int $stable = 0;
    
    /**
     * Single shared instance; the getters are static and read the static fields directly, so they
     * never need it.
     */
    public static final StoreColors INSTANCE = new StoreColors();
    
    /**
     * Each literal is a packed 32-bit color above the int range, hence the long suffix;
     * ColorUtils.color converts it once during static initialization.
     */
    private static final long GitHub = ColorUtils.color(4287337893L);
    
    private static final long GitLab = ColorUtils.color(4294733094L);
    
    private static final long FDroid = ColorUtils.color(4280260595L);
    
    private static final long IzzyOnDroid = ColorUtils.color(4284790176L);
    
    private static final long Codeberg = ColorUtils.color(4280387024L);
    
    private static final long Flathub = ColorUtils.color(4283076825L);
    
    private static final long WinGet = ColorUtils.color(4279215593L);
    
    private static final long ApkPure = ColorUtils.color(4282244228L);
    
    private static final long Aptoide = ColorUtils.color(4294278144L);
    
    private static final long Aurora = ColorUtils.color(4281517197L);
    
    private static final long Zealot = ColorUtils.color(4285291751L);
    
    private static final long DStore = ColorUtils.color(4290286638L);
    
    private static final long PlayCatalog = ColorUtils.color(4278290271L);
    
    private static final long MagiskAlt = ColorUtils.color(4288375775L);
    
    private static final long Googlers = ColorUtils.color(4289759976L);
    
    /**
     * Private, so INSTANCE stays the only instance; it does nothing beyond calling Object's
     * constructor.
     */
    private StoreColors() {
        super();
    }
    
    /**
     * The getters only return the stored fields and never call ColorUtils again.
     */
    public static long getGitHubColor() {
        return GitHub;
    }
    
    public static long getGitLabColor() {
        return GitLab;
    }
    
    public static long getFDroidColor() {
        return FDroid;
    }
    
    public static long getIzzyOnDroidColor() {
        return IzzyOnDroid;
    }
    
    public static long getCodebergColor() {
        return Codeberg;
    }
    
    public static long getFlathubColor() {
        return Flathub;
    }
    
    public static long getWingetColor() {
        return WinGet;
    }
    
    public static long getApkPureColor() {
        return ApkPure;
    }
    
    public static long getAptoideColor() {
        return Aptoide;
    }
    
    public static long getAuroraColor() {
        return Aurora;
    }
    
    public static long getZealotColor() {
        return Zealot;
    }
    
    public static long getDStoreColor() {
        return DStore;
    }
    
    public static long getPlayCatalogColor() {
        return PlayCatalog;
    }
    
    public static long getMagiskAltColor() {
        return MagiskAlt;
    }
    
    public static long getGooglersColor() {
        return Googlers;
    }
}
