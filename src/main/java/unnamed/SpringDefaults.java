/*
 * Six shared spring presets, created once at class initialisation through animations.spring. They
 * differ only in the two float arguments: 0.9 or 1.0 first, and a second value from 300 to 3800.
 */
package unnamed;

public final class SpringDefaults {
   public static final SpringDefaults INSTANCE = new SpringDefaults();
   public static final CoroutineDispatcher2 gentleSpring = animations.spring(0.9F, 700.0F, null, 4);
   public static final CoroutineDispatcher2 fastSpring = animations.spring(0.9F, 1400.0F, null, 4);
   public static final CoroutineDispatcher2 slowSpring = animations.spring(0.9F, 300.0F, null, 4);
   public static final CoroutineDispatcher2 snappySpring = animations.spring(1.0F, 1600.0F, null, 4);
   public static final CoroutineDispatcher2 stiffSpring = animations.spring(1.0F, 3800.0F, null, 4);
   public static final CoroutineDispatcher2 mediumSpring = animations.spring(1.0F, 800.0F, null, 4);
}
