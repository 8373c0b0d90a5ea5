package unnamed

import com.google.gson.annotations.SerializedName

// ── Aptoide JSON models ───────────────────────────────────────────────────────

data class AptoideApp(
    val name: String = "",
    @SerializedName("package") val packageName: String = "",
    val icon: String? = null,
    val file: AptoideFile,
    val store: AptoideStore = AptoideStore(),
)
