/*
 * Each iterator() call wraps the same source in a new SourceIterator.
 */
package unnamed

class SourceIterable(
    val source: IterationSource,
) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> = SourceIterator(source)
}
