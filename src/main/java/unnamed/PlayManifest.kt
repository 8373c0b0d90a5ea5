package unnamed

/** Files Play lists for a package; [allApks] is the base file, if any, followed by the splits. */
data class PlayManifest(
    val available: Boolean,
    val versionCode: Long? = null,
    val base: PlayFile? = null,
    val splits: List<PlayFile> = emptyList()
) {
    /**
     * This is rebuilt on each read; without a base it holds only the splits.
     */
    val allApks: List<PlayFile> get() = listOfNotNull(base) + splits
}
