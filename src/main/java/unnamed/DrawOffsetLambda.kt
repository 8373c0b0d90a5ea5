/*
 * Places one of two placeables from the placement state: the primary for kind 0 and the secondary
 * otherwise. Sizes are packed two per Long, with width in the high 32 bits and height in the low
 * 32 bits, and position is unpacked the same way. Per axis the offset is round((1 + bias) *
 * (position − size) / 2), repacked with x high and y low. For a position of 100×40 and a 30×10
 * placeable, the halves are 35 and 15, which the zero factor turns into (0, 0).
 */
package unnamed

import kotlin.jvm.internal.Lambda

class DrawOffsetLambda(
    val owner: PlacementState,
    val kind: Int,
) : Lambda<Unit>(1),
    (ContentCallback) -> Unit {
    override fun invoke(value: ContentCallback) {
        // Top-start alignment: a bias of -1 reduces both offsets to zero.
        when (kind) {
            0 -> {
                val placeable = owner.primaryPlaceable
                val position = owner.primaryPosition
                // The height is masked to 32 bits so a negative value cannot spill sign bits into
                // the width half.
                val size = (placeable.width.toLong() shl 32) or (placeable.height.toLong() and 0xFFFFFFFFL)
                ContentCallback.placeWithOffset(
                    value,
                    placeable,
                    (
                        Math.round((1.0f + -1.0f) * (((position shr 32).toInt() - (size shr 32).toInt()) / 2.0f))
                            .toLong() shl 32
                    ) or
                        (
                            0xFFFFFFFFL and
                                Math.round(
                                    (1.0f + -1.0f) *
                                        (((position and 0xFFFFFFFFL).toInt() - (size and 0xFFFFFFFFL).toInt()) / 2.0f),
                                ).toLong()
                        ),
                )
            }
            else -> {
                // This is the same computation, applied to the secondary placeable and secondary
                // position.
                val placeable = owner.secondaryPlaceable
                val position = owner.secondaryPosition
                val size = (placeable.width.toLong() shl 32) or (placeable.height.toLong() and 0xFFFFFFFFL)
                ContentCallback.placeWithOffset(
                    value,
                    placeable,
                    (
                        Math.round((1.0f + -1.0f) * (((position shr 32).toInt() - (size shr 32).toInt()) / 2.0f))
                            .toLong() shl 32
                    ) or
                        (
                            0xFFFFFFFFL and
                                Math.round(
                                    (1.0f + -1.0f) *
                                        (((position and 0xFFFFFFFFL).toInt() - (size and 0xFFFFFFFFL).toInt()) / 2.0f),
                                ).toLong()
                        ),
                )
            }
        }
    }
}
