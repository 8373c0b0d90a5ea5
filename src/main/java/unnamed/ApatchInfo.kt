/*
 * Reports APatch as a root provider that is always available and carries a fixed version string.
 */
package unnamed

data class ApatchInfo(private val version: String) : RootInfo {
    override val label = "APatch"
    override val isAvailable = true
    override fun getVersion() = version

    override fun toString() = "APatch(version=$version)"
}
