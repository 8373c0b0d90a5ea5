package unnamed

/**
 * Sizes in dp of a placeholder list row. No file of the tree holds their values: these are
 * Material's one-line list item height and a small vertical gap.
 */
object Dimensions {
    @JvmField
    val itemPadding: Float = 4f

    @JvmField
    val itemHeight: Float = 56f
}
