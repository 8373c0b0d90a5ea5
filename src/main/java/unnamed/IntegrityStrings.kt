/*
 * Default English labels for a screen that shows whether an APK's signature verified and whether
 * it matches the installed version's signer.
 */
package unnamed

data class IntegrityStrings(
    val title: String = "Integrity",
    val verified: String = "Signature verified",
    val firstInstall: String = "First install",
    val failed: String = "Verification failed",
    private val checking: String = "Verifying signature…",
    val sameSigner: String = "Signed by the same key as the installed version",
    val noPrior: String = "Not installed yet — no earlier signature to compare against",
    val packageLabel: String = "Package",
    val signerLabel: String = "Signer",
    val fileHashLabel: String = "APK SHA-256"
)
