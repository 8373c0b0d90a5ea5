/*
 * Groups eight ShapeSize values. Five come from the constructor and three are fixed values from
 * AlignmentConstants. equals and hashCode compare all eight in declaration order, so two instances
 * are equal when their five constructor values match.
 */
package unnamed

class Shapes(
    val extraSmall: ShapeSize,
    val small: ShapeSize,
    val medium: ShapeSize,
    val large: ShapeSize,
    val extraLarge: ShapeSize,
) {
    /**
     * The no-arg form maps topStart, topCenter, topEnd, centerStart and centerEnd to extraSmall
     * through extraLarge, in that order.
     */
    constructor() : this(
        AlignmentConstants.topStart, AlignmentConstants.topCenter, AlignmentConstants.topEnd, AlignmentConstants.centerStart, AlignmentConstants.centerEnd,
    )

    /**
     * Not a constructor parameter, so every instance holds the same value here; equals still
     * checks it.
     */
    val largeIncreased: ShapeSize = AlignmentConstants.center

    val extralargeIncreased: ShapeSize = AlignmentConstants.bottomStart

    val extraExtraLarge: ShapeSize = AlignmentConstants.bottomCenter

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Shapes) return false

        if (extraSmall != other.extraSmall) return false
        if (small != other.small) return false
        if (medium != other.medium) return false
        if (large != other.large) return false
        if (extraLarge != other.extraLarge) return false
        if (largeIncreased != other.largeIncreased) return false
        if (extralargeIncreased != other.extralargeIncreased) return false
        if (extraExtraLarge != other.extraExtraLarge) return false

        return true
    }

    /**
     * Each field's hash is folded in with multiplier 31, in the same order that equals uses.
     */
    override fun hashCode(): Int {
        var result = extraSmall.hashCode()
        result = 31 * result + small.hashCode()
        result = 31 * result + medium.hashCode()
        result = 31 * result + large.hashCode()
        result = 31 * result + extraLarge.hashCode()
        result = 31 * result + largeIncreased.hashCode()
        result = 31 * result + extralargeIncreased.hashCode()
        result = 31 * result + extraExtraLarge.hashCode()
        return result
    }

    /**
     * extraLarge is printed after largeIncreased here, not in declaration order.
     */
    override fun toString(): String =
        "Shapes(extraSmall=$extraSmall, small=$small, medium=$medium, large=$large, " +
            "largeIncreased=$largeIncreased, extraLarge=$extraLarge, " +
            "extralargeIncreased=$extralargeIncreased, extraExtraLarge=$extraExtraLarge)"
}
