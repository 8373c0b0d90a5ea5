package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The composable lambdas are built once in the static initializer, so every getter call returns
 * the same instance.
 */
public final class ComposeLambdaCache {
   public static final ComposeLambdaCache INSTANCE = new ComposeLambdaCache();
   private static Function2 _lambda$_2134635320;
   private static Function2 _lambda$_1099880479;
   private static Function2 _lambda$_327107747;
   private static Function2 lambda$901278474;
   private static Function2 lambda$506531718;
   private static Function3 lambda$372824062;

   static {
      AppStoreContentLambda block0 = new AppStoreContentLambda(6);
      // Each key matches its field name, with a leading underscore standing for a minus sign:
      // _lambda$_2134635320 holds key -2134635320.
      _lambda$_2134635320 = new ComposableLambda(false, -2134635320, block0);
      AppStoreContentLambda block1 = new AppStoreContentLambda(7);
      _lambda$_1099880479 = new ComposableLambda(false, -1099880479, block1);
      AppStoreContentLambda block2 = new AppStoreContentLambda(8);
      _lambda$_327107747 = new ComposableLambda(false, -327107747, block2);
      AppStoreContentLambda block3 = new AppStoreContentLambda(9);
      lambda$901278474 = new ComposableLambda(false, 901278474, block3);
      AppStoreContentLambda block4 = new AppStoreContentLambda(10);
      lambda$506531718 = new ComposableLambda(false, 506531718, block4);
      // This is the only Function3 entry, and it wraps a ScreenContentLambda; the others wrap
      // AppStoreContentLambda modes 6 to 10.
      ScreenContentLambda block5 = new ScreenContentLambda(29);
      lambda$372824062 = new ComposableLambda(false, 372824062, block5);
   }

   public static Function2 getLambda$_1099880479() {
      return _lambda$_1099880479;
   }

   public static Function2 getLambda$_2134635320() {
      return _lambda$_2134635320;
   }

   public static Function2 getLambda$_327107747() {
      return _lambda$_327107747;
   }

   public static Function3 getLambda$372824062() {
      return lambda$372824062;
   }

   public static Function2 getLambda$506531718() {
      return lambda$506531718;
   }

   public static Function2 getLambda$901278474() {
      return lambda$901278474;
   }
}
