package unnamed

/** Where a scan result's APK is fetched from ([AppScanResult.link]). */
sealed class AppLink {
    /** The APK at [url], [size] bytes (0 when not known). */
    data class UrlState(val url: String, val size: Long = 0) : AppLink()

    /** No APK to fetch, as for a result without an update. */
    data object EmptyState : AppLink()
}
