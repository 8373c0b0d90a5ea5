package unnamed;

import java.util.Arrays;

/**
 * Growable int stack. Triples are stored flat, so a triple starting at index i occupies i, i+1 and
 * i+2.
 */
public final class IntStack {

    public int[] array;
    public int count;

    /**
     * Gets the top element on this stack or returns the provided default value.
     */
    public int peekOrDefault(int def) {
        // An empty stack gives index -1 and falls through to the default.
        int index = count - 1;
        if (index >= 0) {
            return array[index];
        }
        return def;
    }

    /**
     * Pushes a value.
     */
    public void push(int value) {
        int[] arr = array;
        // Capacity doubles when full, so 10 grows to 20, then 40.
        if (count >= arr.length) {
            arr = Arrays.copyOf(arr, arr.length * 2);
            array = arr;
        }
        arr[count++] = value;
    }

    /**
     * Pushes three values; the first two are offset by the third, which is
     * pushed last as it is.
     */
    public void pushTriple(int a, int b, int c) {
        int offset = count;
        int[] arr = array;
        int length = offset + 3;
        // Room for all three values is reserved with at most one doubling.
        if (length >= arr.length) {
            arr = Arrays.copyOf(arr, arr.length * 2);
            array = arr;
        }
        // The stored order is c+a, c+b, c. With count 4 and (1, 2, 10), slots 4 to 6 get 11, 12
        // and 10.
        arr[offset] = c + a;
        offset++;
        arr[offset] = c + b;
        offset++;
        arr[offset] = c;

        count = length;

    }


    /**
     * Pushes four values in the given order.
     */
    public void pushQuad(int a, int b, int c, int d) {
        int offset = count;
        int[] arr = array;
        int length = offset + 4;
        if (length >= arr.length) {
            arr = Arrays.copyOf(arr, arr.length * 2);
            array = arr;
        }
        arr[offset] = a;
        offset++;
        arr[offset] = b;
        offset++;
        arr[offset] = c;
        offset++;
        arr[offset] = d;

        count = length;
    }

    /**
     * Pops a single element from stack.
     */
    public int pop() {
        // Precondition: count > 0, since nothing here checks for an empty stack.
        return array[--count];
    }

    /**
     * Sorts the data in this triple [IntStack] between the [lo] and [hi] indices,
     * by the first value of each triple and then by the second.
     */
    public void sortTriples(
        int lo,
        int hi
    ) {
        // lo and hi are start indices of triples, hi inclusive. The triple at hi is the pivot.
        if (lo < hi) {
            int maxPivot = lo - 3;
            int[] arr = array;
            int i = lo;
            int hiX3 = hi;
            int j = hiX3;
            while (i < hiX3) {
                if (arr[i] < arr[j] || ((arr[i] == arr[j]) && arr[i + 1] <= arr[j + 1])) {
                    // maxPivot is the start of the last triple not above the pivot. It begins one
                    // triple before lo.
                    maxPivot += 3;
                    swapTriple(maxPivot, i);
                }
                i += 3;
            }
            // The pivot goes just after the lower part and both halves exclude it, so recursion
            // stops once a range holds one triple.
            swapTriple(maxPivot + 3, hiX3);
            sortTriples(lo, maxPivot);
            sortTriples(maxPivot + 6, hiX3);
        }
    }

    /**
     * Swaps the two triples starting at [a] and [b].
     */
    public void swapTriple(int a, int b) {
        // Both a and b need two more slots after them.
        int[] arr = array;
        int i = arr[a];
        arr[a] = arr[b];
        arr[b] = i;

        i = arr[++a];
        arr[a] = arr[++b];
        arr[b] = i;

        i = arr[++a];
        arr[a] = arr[++b];
        arr[b] = i;
    }

    public IntStack() {
        array = new int[0xA];
    }

    public IntStack(int capacity) {
        array = new int[capacity];
    }


}
