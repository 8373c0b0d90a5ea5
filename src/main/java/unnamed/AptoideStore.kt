/*
 * Holds one store name, which defaults to an empty string.
 */
package unnamed

data class AptoideStore(
	val name: String = "",
)
