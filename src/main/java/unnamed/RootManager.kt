package unnamed

object RootManager {
    /**
     * Asks a root shell ([rootShell]) for the version of each manager's tool in turn: Magisk,
     * then KernelSU, then APatch; the first that answers is the device's root manager. Without
     * root, or when none answers, [UnknownRootManager].
     */
    suspend fun detect(): RootInfo {
        answer("magisk -v")?.let { return MagiskInfo(it) }
        answer("ksud -V")?.let { return KernelSuManager(it.removePrefix("ksud").trim()) }
        answer("apd -V")?.let { return ApatchInfo(it.removePrefix("apd").trim()) }
        return UnknownRootManager
    }

    private suspend fun answer(command: String): String? =
        rootShell(command)?.trim()?.takeIf { it.isNotEmpty() }
}
