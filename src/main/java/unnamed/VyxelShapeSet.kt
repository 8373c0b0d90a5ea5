package unnamed

/**
 * Shapes for cards, hero, chips, pills, icons, sheets and the search bar.
 */
data class VyxelShapeSet(
    val Card: Shape2,
    private val CardPressed: Shape2,
    private val Hero: Shape2,
    val Chip: Shape2,
    private val Pill: Shape2,
    val Icon: Shape2,
    private val IconSmall: Shape2,
    private val Sheet: Shape2,
    private val SearchBar: Shape2,
)
