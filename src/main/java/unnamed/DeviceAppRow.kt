/*
 * Plain record of a package name, label and system flag.
 */
package unnamed

data class DeviceAppRow(
    val packageName: String,
    val label: String,
    val isSystem: Boolean,
)
