/*
 * Static holder for three composition locals. Each is a StaticLocal whose default comes from its
 * own LocalDefaultFactory, and two of them are exposed through getters.
 */
package unnamed;

public abstract class MotionLocals {
    public static final int ZeroValue;
    private static final CompositionLocal2 LocalMotionIntensity;
    private static final CompositionLocal2 LocalReduceMotion;
    private static final CompositionLocal2 LocalVyxelAccents;

    static {
        ZeroValue = 0;
        // Each local gets a separate factory instance with a distinct id: 10, 11 and 12.
        LocalDefaultFactory motionIntensityFactory = new LocalDefaultFactory(10);
        LocalMotionIntensity = new StaticLocal(motionIntensityFactory);
        LocalDefaultFactory reduceMotionFactory = new LocalDefaultFactory(11);
        LocalReduceMotion = new StaticLocal(reduceMotionFactory);
        LocalDefaultFactory accentsFactory = new LocalDefaultFactory(12);
        LocalVyxelAccents = new StaticLocal(accentsFactory);
    }

    public static final CompositionLocal2 getLocalMotionIntensity() {
        return LocalMotionIntensity;
    }

    public static final CompositionLocal2 getLocalReduceMotion() {
        return LocalReduceMotion;
    }
}
