/*
 * Growable list of primitive ints. add first ensures room and then writes at size, removeAt shifts
 * the tail left over the removed slot, and set overwrites in place. Only size bounds the valid
 * elements, so slots past size may hold stale values.
 */
package unnamed;

import java.util.Arrays;

import kotlin.collections.ArraysKt;

public final class IntList extends ArrayBase {
   public IntList(int initialCapacity) {
      this.data = initialCapacity == 0 ? ZeroLengthArrays.EMPTY : new int[initialCapacity];
   }

   public final void add(int element) {
      this.ensureCapacity(this.size + 1);
      int[] data = this.data;
      int size = this.size;
      data[size] = element;
      this.size = size + 1;
   }

   public final void ensureCapacity(int capacity) {
      int[] data = this.data;
      if (data.length >= capacity) {
         return;
      }

      // grow by at least half of the current length
      int newLength = Math.max(capacity, data.length * 3 / 2);
      this.data = Arrays.copyOf(data, newLength);
   }

   public final void removeAt(int index) {
      if (index >= 0) {
         int size = this.size;
         if (index < size) {
            int[] data = this.data;
            int removed = data[index];
            if (index != size - 1) {
               // Moves elements index+1 until size down by one; removing the last element needs
               // only the size drop.
               ArraysKt.copyInto(data, data, index, index + 1, size);
            }

            --this.size;
            return;
         }
      }

      // A negative index or one at or past size ends up here without touching data.
      AssertionHelper.fail("Index must be between 0 and size");
   }

   public final void set(int index, int value) {
      if (0 <= index && index < this.size) {
         int[] data = this.data;
         int previous = data[index];
         data[index] = value;
      } else {
         AssertionHelper.fail("Index must be between 0 and size");
      }
   }

   public IntList() {
      this(16);
   }
}
