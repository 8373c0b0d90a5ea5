package unnamed

/** Result of smart selection with reasoning */
data class SmartInstallResult(
    val asset: ReleaseAsset2,
    val reason: String,
    val isOptimal: Boolean = true
)
