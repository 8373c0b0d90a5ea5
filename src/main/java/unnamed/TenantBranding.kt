package unnamed

import com.google.gson.annotations.SerializedName

/** The tenant's name and logo as the signed tenant config gives them ([TenantConfigData.branding]). */
data class TenantBranding(
    val name: String = "",
    @SerializedName("logo_url") val logoUrl: String = "",
)
