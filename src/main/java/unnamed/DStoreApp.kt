package unnamed

/** Store application metadata. */
data class DStoreApp(
    val slug: String = "",
    val package_name: String = "",
    val origin: String = "",
    val name: String = "",
    val summary: String = "",
    val icon: String? = null,
    val version: String = "",
    val app_type: String = "",
    val category: String = "",
    val developer_name: String = "",
    val license: String = "",
    /** File size in megabytes. */
    val size_mb: Double = 0.0,
    /** Direct download URL, if available */
    val download_url: String? = null,
    /** Reported download count, if known */
    val reported_downloads: Long? = null,
    val updated_at: String = ""
)
