package unnamed

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import java.io.File
import java.io.IOException
import java.security.MessageDigest

/**
 * What [inspectApk] found in a downloaded file. [detail] is the package name when [success]
 * (empty when a failed check left the package unread); otherwise it says why the file is unusable.
 */
data class ApkInspection(val success: Boolean, val detail: String, val verification: VerificationResult)

/**
 * Reads the downloaded APK and checks it against the SHA-256 and signing-certificate fingerprint
 * that its repo claims (null when it claims none). A failed check still counts as a success here: [InstallChecker] refuses it
 * with its own message. Only a file that is no package at all, with no failed check to explain
 * it, is a failure.
 */
fun Context.inspectApk(file: File, claimedSha256: String?, claimedSigner: String?): ApkInspection {
    @Suppress("DEPRECATION")
    val info: PackageInfo? = runCatching {
        packageManager.getPackageArchiveInfo(file.path, PackageManager.GET_SIGNING_CERTIFICATES or PackageManager.GET_SIGNATURES)
    }.getOrNull()
    val verification = verifyApk(file, info, claimedSha256, claimedSigner)
    val refused = verification is VerificationResult.ChecksumMismatch || verification is VerificationResult.SignatureMismatch ||
        verification is VerificationResult.Unreadable || verification is VerificationResult.Unparsable
    if (info == null && !refused) {
        return ApkInspection(false, "The downloaded file is not an installable APK.", verification)
    }
    return ApkInspection(true, info?.packageName.orEmpty(), verification)
}

/** Lower-case hex without separators, so "AB:CD" and "abcd" compare equal. */
private fun normalizeHex(value: String) = value.replace(":", "").trim().lowercase()

/** The lowercase hex SHA-256 of [file]'s bytes, read in 64 KiB blocks. */
internal fun fileSha256Hex(file: File): String {
    val digest = MessageDigest.getInstance("SHA-256")
    file.inputStream().use { input ->
        val buf = ByteArray(64 * 1024)
        while (true) {
            val n = input.read(buf)
            if (n < 0) break
            digest.update(buf, 0, n)
        }
    }
    return digest.digest().joinToString("") { "%02x".format(it) }
}

private fun sha256Hex(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

internal fun verifyApk(file: File, info: PackageInfo?, claimedSha256: String?, claimedSigner: String?): VerificationResult {
    val checked = mutableSetOf<Any>()
    val missing = mutableSetOf<Any>()
    if (claimedSha256.isNullOrBlank()) {
        missing += "sha256"
    } else {
        val actual = try {
            fileSha256Hex(file)
        } catch (e: IOException) {
            return VerificationResult.Unreadable(e.message ?: e.javaClass.simpleName)
        }
        if (actual != normalizeHex(claimedSha256)) return VerificationResult.ChecksumMismatch(claimedSha256, actual)
        checked += "sha256"
    }
    if (claimedSigner.isNullOrBlank()) {
        missing += "signer"
    } else {
        if (info == null) return VerificationResult.Unparsable("not a valid APK")
        @Suppress("DEPRECATION")
        val signers: Array<Signature> = info.signingInfo?.apkContentsSigners ?: info.signatures ?: emptyArray()
        val actual = signers.map { sha256Hex(it.toByteArray()) }
        if (normalizeHex(claimedSigner) !in actual) return VerificationResult.SignatureMismatch(claimedSigner, actual)
        checked += "signer"
    }
    return when {
        missing.isEmpty() -> VerificationResult.Trusted(checked)
        checked.isEmpty() -> VerificationResult.NothingToVerify(missing)
        else -> VerificationResult.PartiallyVerified(checked, missing)
    }
}
