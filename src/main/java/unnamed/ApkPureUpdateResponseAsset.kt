/*
 * Holds one asset's type and URL, both nullable and null by default.
 */
package unnamed

data class ApkPureUpdateResponseAsset(val type: String? = null, val url: String? = null)
