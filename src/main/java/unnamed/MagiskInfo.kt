/*
 * Root info for Magisk, always available, carrying the version given at construction.
 */
package unnamed

data class MagiskInfo(private val version: String) : RootInfo {
    override val label = "Magisk"
    override val isAvailable = true
    override fun getVersion() = version
    override fun toString() = "Magisk(version=$version)"
}
