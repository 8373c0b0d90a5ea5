package unnamed

import java.time.Instant
import java.time.OffsetDateTime

/**
 * An announcement with an optional action, image and expiry.
 */
data class Announcement(
    val id: String = "",
    val active: Boolean = false,
    val title: String = "",
    val message: String = "",
    val actionUrl: String = "",
    val actionLabel: String = "",
    val dismissible: Boolean = true,
    val accentHex: String = "",
    /** Optional ISO 8601 expiry date-time with offset. Blank means no expiry. */
    val expiresAt: String = "",
    /** Optional image URL; see [hasSecureImage]. */
    val imageUrl: String = "",
    /**
     * Width/height ratio of the image. Default 16:9.
     */
    val imageAspect: Float = 16f / 9f
) {
    fun hasSecureImage(): Boolean = imageUrl.startsWith("https://", ignoreCase = true)
    /**
     * Hash of the id, title, message and image URL.
     */
    val fingerprint: String
        get() = "$id|$title|$message|$imageUrl".hashCode().toString()

    /** True when an expiresAt is configured and the current time is past it; false if it cannot be parsed. */
    val isExpired: Boolean
        get() {
            if (expiresAt.isBlank()) return false
            return runCatching {
                // The value must include an offset. The comparison is made on instants, so the
                // offset chosen does not change the result.
                OffsetDateTime.parse(expiresAt.trim()).toInstant().isBefore(Instant.now())
            }.getOrDefault(false)
        }
}
