package unnamed

import kotlin.math.min

/**
 * Shared reference to [min] for two ints.
 */
internal class MinFunctionReference {
    companion object {
        /**
         * Created once with the companion and reused by every caller.
         */
        val minFunction: (Int, Int) -> Int = ::min
    }
}
