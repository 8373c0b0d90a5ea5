package unnamed

/** A module install in progress ([moduleInstallAction]): its log lines in order, and whether it succeeded. */
data class ModuleInstallState(
    val moduleRepoId: String,
    val logLines: List<String> = emptyList(),
    val done: Boolean = false,
)
