/*
 * Pairs a key identifier with its Base64-encoded public key as an immutable value.
 */
package unnamed

data class PinnedKey(
    val keyId: String,
    val publicKeyBase64: String,
)
