package unnamed

/**
 * A read-only [Set].
 */
interface MutableSetView<E> : Set<E> {
}
