package unnamed

import kotlinx.serialization.Serializable

/**
 * One app (or root module) of a [ModuleSource] catalogue. [id] is "<source>:<key>"; fields a
 * catalogue does not know stay at their defaults.
 */
@Serializable
data class AppItem(
    val id: String,
    val source: DistributionChannel,
    val name: String,
    val tagline: String? = null,
    val description: String? = null,
    val packageName: String? = null,
    val developer: String? = null,
    val updatedAt: Long = 0L,
    val versionName: String? = null,
    val version: String? = null,
    val versionCode: Long = 0L,
    val versionString: String? = null,
    val changelog: String? = null,
    val tracks: List<String> = emptyList(),
    val iconUrl: String? = null,
    val screenshots: List<String> = emptyList(),
    val downloadUrl: String? = null,
    val sizeBytes: Long? = null,
    val downloads: Long = 0L,
    val rating: Double = 0.0,
    val ratings: Int = 0,
)
