/*
 * Holds a data-safety summary as a value: collected and shared items, two flags and permissions.
 */
package unnamed

data class DataSafetyInfo(
    val collects: List<String> = emptyList(),
    val shares: List<String> = emptyList(),
    val encryptedInTransit: Boolean = false,
    val deletable: Boolean = false,
    val permissions: List<String> = emptyList(),
)
