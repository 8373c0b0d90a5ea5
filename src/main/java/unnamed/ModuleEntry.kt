/*
 * Describes one module listing in which every field has a default, and Gson reads the zip URL from
 * the JSON key zipUrl, zip_url or zip.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ModuleEntry(
    val id: String = "",
    val name: String = "",
    val summary: String = "",
    val version: String = "",
    val author: String = "",
    val family: String = "",
    val source: String = "",
    val stars: Int = 0,
    @SerializedName(value = "zipUrl", alternate = ["zip_url", "zip"]) val zipUrl: String = "",
    val homepage: String = "",
    val size: Long = 0,
    val updated: Long = 0,
)
