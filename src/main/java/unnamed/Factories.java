/*
 * Offers a shared IntValueMap built with 0 and a factory for fresh ones.
 */
package unnamed;

public abstract class Factories {
   public static final IntValueMap defaultValue = new IntValueMap(0);

   public static final IntValueMap create() {
      return new IntValueMap();
   }

   
}
