/*
 * Declares a read-only list of strings that adds no members.
 */
package unnamed

interface ReadOnlyStringList : kotlin.collections.List<String>
