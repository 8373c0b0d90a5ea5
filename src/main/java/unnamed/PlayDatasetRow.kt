/*
 * Turns one Gson-read Play dataset row into a GitHubRepo with source PLAY, or null when no key can
 * be found. The key comes from packageName, then slug, then name, and is hashed into a stable
 * negative id.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One row of a Play Store dataset.
 * Missing columns fall back to defaults.
 */
data class PlayDatasetRow(
    val slug: String = "",
    @SerializedName("package_name") val packageName: String = "",
    val name: String = "",
    val icon: String? = null,
    val icon_color: String? = null,
    val icon_letter: String? = null,
    val summary: String = "",
    val app_type: String = "",
    val category: String = "",
    @SerializedName("developer") val developer: DeveloperDto? = null,
    @SerializedName("reported_downloads") val reportedDownloads: Long? = null,
    val rating: Double = 0.0,
    val content_rating: String? = null
) {
    fun toAppInfo(): GitHubRepo? {
        // Each candidate is trimmed before the blank check, so a packageName of "  " with slug
        // "abc" yields "abc". If all three are blank, the method returns null.
        val pkg = packageName.trim().ifBlank { slug.trim().ifBlank { name.trim() } }
        if (pkg.isEmpty()) return null
        val displayName = name.trim().ifBlank { pkg }
        val id = stableId(pkg)
        val pkgForLink = packageName.trim().ifBlank { pkg }
        return GitHubRepo(
            id = id, name = displayName, full_name = pkgForLink,
            description = summary.trim().ifEmpty { null },
            owner = Publisher(developer?.name?.trim()?.ifEmpty { null } ?: "Google Play", icon?.takeIf { it.startsWith("https://") }.orEmpty()),
            source = DistributionChannel.PLAY,
            contentRating = content_rating?.trim()?.ifEmpty { null }, rating = rating.toFloat(),
            packageName = packageName.trim().takeIf { it.isNotBlank() },
            category = category.trim().ifEmpty { null })
    }

    // FNV-1a hash of the key, mapped into a negative id range
    private fun stableId(key: String): Long {
        var h = -3750763034362895579L
        for (b in key.toByteArray(Charsets.UTF_8)) { h = h xor (b.toLong() and 0xFF); h *= 1099511628211L }
        // The 60-bit mask keeps the subtracted part below 2^60, so ids lie between -2e18 and about
        // -3.15e18 without overflow.
        return -2_000_000_000_000_000_000L - (h and 0x0FFFFFFFFFFFFFFFL)
    }
}
