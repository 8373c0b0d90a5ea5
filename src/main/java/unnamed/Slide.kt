/*
 * Pairs a function from height to offset with an animation spec.
 */
package unnamed

data class Slide(
    val slideOffset: (height: Int) -> Int,
    val animationSpec: wa1
)
