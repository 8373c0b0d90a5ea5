package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Per-tenant configuration as read from JSON.
 */
data class TenantConfigData(
    @SerializedName("schema_version") val schemaVersion: Int = 1,
    @SerializedName("tenant_id") val tenantId: String = "default",
    @SerializedName("generated_at") val generatedAt: String = "",
    @SerializedName("sequence") val sequence: Int = 0,
    @SerializedName("expires_at") val expiresAt: String = "",
    val branding: TenantBranding = TenantBranding(),
    /** The tenant's contact address, which the help and payments pages show; blank: none. */
    val email: String = "",
    @SerializedName("cdn_base") val cdnBase: String = "https://cdn.jsdelivr.net/gh/example-owner/appstore-metadata@gh-pages",
    @SerializedName("catalog_index_base_url") val catalogIndexBaseUrl: String = "",
    val domains: List<String> = emptyList(),
    /**
     * Defaults to true, so a config without this field is treated as the default tenant.
     */
    @SerializedName("is_default_tenant") val isDefaultTenant: Boolean = true
) {
    // First non-blank domain, or the catalog index base URL if there is none.
    val primaryDomain: String get() = domains.firstOrNull { it.isNotBlank() } ?: catalogIndexBaseUrl
}
