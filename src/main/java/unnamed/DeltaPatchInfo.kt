/*
 * Holds the details of a delta patch as seven nullable fields, each defaulting to null, so a
 * record can be built from partial data.
 */
package unnamed

public data class DeltaPatchInfo(
    public val from_version_code: String? = null,
    public val download_url: String? = null,
    public val size: Long? = null,
    public val sha256: String? = null,
    public val from_sha256: String? = null,
    public val to_sha256: String? = null,
    public val format: String? = null) {
    /**
     * Prints every field in declaration order under the ZealotDeltaPatch label, showing null for
     * any unset field.
     */
    public override fun toString() : String =
        "ZealotDeltaPatch(" + "from_version_code=" + this.from_version_code + ", download_url=" + this.download_url + ", size=" + this.size + ", sha256=" + this.sha256 + ", from_sha256=" + this.from_sha256 + ", to_sha256=" + this.to_sha256 + ", format=" + this.format + ")"
}
