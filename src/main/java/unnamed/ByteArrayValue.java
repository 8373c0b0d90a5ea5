/*
 * Extends ByteArrayBase with a mutable byte array and passes both constructor arguments unchanged
 * to the superclass.
 */
package unnamed;

public final class ByteArrayValue extends ByteArrayBase {
   public byte[] bytes;

   public ByteArrayValue(Object value, boolean flag) {
      super(value, flag);
   }
}
