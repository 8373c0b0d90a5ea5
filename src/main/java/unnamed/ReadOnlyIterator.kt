package unnamed

/** Iterator over a group of a [SlotTable]; reading its elements is not supported. */
class ReadOnlyIterator(
    val table: SlotTable,
    val group: Int,
    groupInfo: GroupInfo?,
    val path: GroupPath,
) : Iterator<Any?> {
    var index = 0

    /** The table's version when this iterator was made. */
    val version = table.version

    /**
     * hasNext and next always throw NullPointerException, so iteration fails at its first step.
     */
    override fun hasNext(): Boolean = throw NullPointerException()

    override fun next(): Any? = throw NullPointerException()
}
