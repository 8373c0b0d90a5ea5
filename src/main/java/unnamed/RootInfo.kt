package unnamed

/**
 * The root manager found on the device ([RootManager.detect]); [RootModuleInstaller] picks the
 * module install command by its kind, and [UnknownRootManager] stands for none.
 */
sealed interface RootInfo {
    val label: String
    val isAvailable: Boolean
    fun getVersion(): String
}

data class KernelSuManager(private val version: String) : RootInfo {
    override val label = "KernelSU"
    override val isAvailable = true
    override fun getVersion() = version
    override fun toString() = "KernelSU(version=$version)"
}

/** No root manager answered, or detection failed. */
object UnknownRootManager : RootInfo {
    override val label = "Unknown"
    override val isAvailable = false
    override fun getVersion() = ""
}
