package unnamed

import com.google.gson.annotations.SerializedName

/**
 * featured.json of the metadata CDN: the pinned apps with the header the CDN's other documents
 * carry (schema version, generation and expiry times).
 */
data class FeaturedResponse(
    @SerializedName("schema_version") val schemaVersion: Int = 0,
    @SerializedName("generated_at") val generatedAt: String = "",
    @SerializedName("expires_at") val expiresAt: String = "",
    val pins: List<FeaturedPin> = emptyList(),
) {
    /** Only schema version 1 is read, as for the tenant config. */
    val isValid: Boolean get() = schemaVersion == 1

    /** Past its expiry, or with no readable expiry (as the CDN's signed documents are judged). */
    val isStale: Boolean get() = SignatureVerifier.isTimestampNotInFuture(expiresAt)
}
