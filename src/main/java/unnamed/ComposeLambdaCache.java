/*
 * Builds six composable lambdas once, during class initialisation, and hands them out through
 * static getters. Each wraps a content lambda object in
 * ComposableLambdaKt.composableLambdaInstance under its own fixed integer key. Because the fields
 * are assigned only in the static block, every call to a getter returns the same instance for the
 * life of the process.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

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
      _lambda$_2134635320 = ComposableLambdaKt.composableLambdaInstance(-2134635320, false, block0);
      AppStoreContentLambda block1 = new AppStoreContentLambda(7);
      _lambda$_1099880479 = ComposableLambdaKt.composableLambdaInstance(-1099880479, false, block1);
      AppStoreContentLambda block2 = new AppStoreContentLambda(8);
      _lambda$_327107747 = ComposableLambdaKt.composableLambdaInstance(-327107747, false, block2);
      AppStoreContentLambda block3 = new AppStoreContentLambda(9);
      lambda$901278474 = ComposableLambdaKt.composableLambdaInstance(901278474, false, block3);
      AppStoreContentLambda block4 = new AppStoreContentLambda(10);
      lambda$506531718 = ComposableLambdaKt.composableLambdaInstance(506531718, false, block4);
      // This is the only Function3 entry, and it wraps a ScreenContentLambda4; the others wrap
      // AppStoreContentLambda modes 6 to 10.
      ScreenContentLambda4 block5 = new ScreenContentLambda4(29);
      lambda$372824062 = ComposableLambdaKt.composableLambdaInstance(372824062, false, block5);
   }

   /**
    * Returns the wrapper around AppStoreContentLambda mode 7.
    */
   public static Function2 settingsLabel() {
      return _lambda$_1099880479;
   }

   /**
    * Returns the wrapper around AppStoreContentLambda mode 6.
    */
   public static Function2 getLambda$_2134635320() {
      return _lambda$_2134635320;
   }

   /**
    * Returns the wrapper around AppStoreContentLambda mode 8.
    */
   public static Function2 settingsIcon() {
      return _lambda$_327107747;
   }

   public static Function3 getLambda$372824062() {
      return lambda$372824062;
   }

   /**
    * Returns the wrapper around AppStoreContentLambda mode 10.
    */
   public static Function2 helpIcon() {
      return lambda$506531718;
   }

   /**
    * Returns the wrapper around AppStoreContentLambda mode 9.
    */
   public static Function2 helpLabel() {
      return lambda$901278474;
   }
}
