package unnamed

import android.util.Base64
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.time.Instant
import java.time.OffsetDateTime

/**
 * Checks of the signed documents (tenant config, store index): a detached ECDSA P-256/SHA-256
 * signature over the exact served bytes by one of the [PINNED] keys, the expiry, and the
 * (sequence, generatedAt) order that stops a rollback to an older document.
 */
object SignatureVerifier {
    /** The publisher keys the app trusts (X.509 SubjectPublicKeyInfo, Base64). */
    private val PINNED = listOf(
        PinnedKey(
            "stub-2025",
            "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEa61sROyRus/Vxeq8pyTceYFFVLERO2+WXfhZGOFrCEPlOvZjRxoHePWFlhQR5XTkT0jJ7bbAefX5vnPc2tkQxQ==",
        ),
    )

    /** The id of the pinned key whose signature [signatureB64] verifies over [body]; null if none does. */
    fun findVerifyingKey(body: String, signatureB64: String): String? {
        val signature = try {
            Base64.decode(signatureB64.trim(), Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            return null
        }
        val bytes = body.toByteArray(Charsets.UTF_8)
        return PINNED.firstOrNull { key ->
            try {
                val publicKey = KeyFactory.getInstance("EC")
                    .generatePublic(X509EncodedKeySpec(Base64.decode(key.publicKeyBase64, Base64.DEFAULT)))
                Signature.getInstance("SHA256withECDSA").run {
                    initVerify(publicKey)
                    update(bytes)
                    verify(signature)
                }
            } catch (e: Exception) {
                false
            }
        }?.keyId
    }

    /** True when [timestamp] (ISO-8601) is now or past, and also when it is blank or unreadable. */
    fun isTimestampNotInFuture(timestamp: String): Boolean {
        val instant = parse(timestamp) ?: return true
        return !instant.isAfter(Instant.now())
    }

    /** True when nothing was adopted before ([last] null) or [incoming] comes strictly after [last]. */
    fun isNewerThan(incoming: IndexState, last: IndexState?): Boolean = last == null || compare(incoming, last) > 0

    /** True when [state] comes before the last accepted [minimum]; with no baseline never. */
    fun isRollback(state: IndexState, minimum: IndexState?): Boolean = minimum != null && compare(state, minimum) < 0

    // By sequence; an equal sequence by generatedAt (as times, else as text).
    private fun compare(a: IndexState, b: IndexState): Int {
        if (a.sequence != b.sequence) return a.sequence.compareTo(b.sequence)
        val ta = parse(a.generatedAt)
        val tb = parse(b.generatedAt)
        return if (ta != null && tb != null) ta.compareTo(tb) else a.generatedAt.compareTo(b.generatedAt)
    }

    private fun parse(timestamp: String): Instant? {
        val text = timestamp.trim()
        if (text.isEmpty()) return null
        return try {
            Instant.parse(text)
        } catch (e: Exception) {
            try {
                OffsetDateTime.parse(text).toInstant()
            } catch (e: Exception) {
                null
            }
        }
    }
}
