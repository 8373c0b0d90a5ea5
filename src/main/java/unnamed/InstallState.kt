package unnamed

/** State of the install flow. */
data class InstallState(
    val isLoadingRelease: Boolean = false,
    val release: ReleaseInfo? = null,
    val releases: List<ReleaseInfo> = emptyList(),
    val apkAsset: ReleaseAsset2? = null,
    val smartInstall: SmartInstallResult? = null,
    val trustScore: ProgressState? = null,
    val downloadProgress: Float? = null,
    val isInstalled: Boolean = false,
    val deviceInstalled: Boolean = false,
    val packageName: String? = null,
    val error: String? = null,
    val downloadId: Long? = null,
    val repo: GitHubRepo? = null,

    /** Verification result, if any. */
    val verification: VerificationResult? = null,

    /** True while verification is in progress. */
    val isVerifying: Boolean = false,
)
