/*
 * Checks inspectApk together with InstallPolicy.decide. Claimed checksums and signers are compared
 * with the downloaded file, and any mismatch or unreadable file blocks the install whatever the
 * silent settings. A file that passes goes either to the normal installer or to a silent
 * ElevationMethod. The package manager is shadowed so a written file reads as a chosen package and
 * signer, and decide feeds the policy a probe that reports Ready only for the methods a test
 * lists.
 */
package unnamed

import android.content.pm.PackageInfo
import android.content.pm.Signature
import java.io.File
import java.security.MessageDigest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The verification gate and the method decision of an install. */
@RunWith(RobolectricTestRunner::class)
class InstallGateTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One fixed certificate signs every package that apk() registers.
     */
    private val signer = Signature(byteArrayOf(1, 2, 3, 4))

    /**
     * Lowercase hex SHA-256 of the bytes, 64 characters long.
     */
    private fun hex(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    /** A downloaded file that the package manager reads as package [pkg] signed by [signer]. */
    private fun apk(pkg: String = "org.example.app"): File {
        val file = File(app.cacheDir, "$pkg.apk").apply { writeBytes("apk bytes".toByteArray()) }
        // Registers the PackageInfo for this exact path, so parsing the file yields pkg and signer
        // whatever its bytes.
        shadowOf(app.packageManager).setPackageArchiveInfo(file.path, PackageInfo().apply {
            packageName = pkg
            @Suppress("DEPRECATION")
            signatures = arrayOf(signer)
        })
        return file
    }

    /**
     * Every method not in ready probes as NotInstalled.
     */
    private fun decide(inspection: ApkInspection, silent: Boolean = false, pinned: ElevationMethod? = null, ready: Set<ElevationMethod> = emptySet()) =
        InstallPolicy.decide(silent, pinned, InstallTarget.from(inspection)) { if (it in ready) RootProbeResult.Ready else RootProbeResult.NotInstalled }

    @Test
    fun matchingClaimsAreTrustedAndPassTheGate() {
        val file = apk()
        // The checksum is passed in uppercase and the signer digest as colon-separated byte pairs
        // such as ab:cd:…, and the test expects both forms to match.
        val inspection = app.inspectApk(file, hex(file.readBytes()).uppercase(), hex(signer.toByteArray()).chunked(2).joinToString(":"))
        assertTrue(inspection.success)
        assertEquals("org.example.app", inspection.detail)
        assertTrue(inspection.verification is VerificationResult.Trusted)
        assertEquals(InstallDecision.Normal, decide(inspection))
    }

    @Test
    fun aChecksumOrSignerMismatchOrUnreadableFileIsRefused() {
        val file = apk()
        // 64 zeros form a well-formed SHA-256 that the file's digest does not equal.
        val badHash = app.inspectApk(file, "00".repeat(32), null)
        assertTrue(badHash.verification is VerificationResult.ChecksumMismatch)
        // A mismatch blocks even with silent install on and every method ready.
        val blocked = decide(badHash, silent = true, ready = ElevationMethod.getEntries().toSet()) as InstallDecision.Blocked
        assertTrue(blocked.reason.startsWith("Downloaded file's checksum did not match"))

        val badSigner = app.inspectApk(file, null, "ab".repeat(32))
        assertTrue(badSigner.verification is VerificationResult.SignatureMismatch)
        assertTrue((decide(badSigner) as InstallDecision.Blocked).reason.contains("signing certificate did not match"))

        // A missing file still gives success true, yet decide blocks it as unreadable.
        val gone = app.inspectApk(File(app.cacheDir, "missing.apk"), "00".repeat(32), null)
        assertTrue(gone.success)
        assertTrue((decide(gone) as InstallDecision.Blocked).reason.startsWith("Could not read the downloaded file"))
    }

    @Test
    fun aFileThatIsNoPackageFailsInspectionUnlessAClaimExplainsIt() {
        val junk = File(app.cacheDir, "junk.apk").apply { writeText("not an apk") }
        // A file the package manager cannot parse fails inspection, but with no claim there is
        // nothing to verify.
        val plain = app.inspectApk(junk, null, null)
        assertFalse(plain.success)
        assertTrue(plain.verification is VerificationResult.NothingToVerify)
        // A signer claim on the same file makes it Unparsable, which decide blocks.
        val claimed = app.inspectApk(junk, null, "ab".repeat(32))
        assertTrue(claimed.verification is VerificationResult.Unparsable)
        assertTrue((decide(claimed) as InstallDecision.Blocked).reason.startsWith("Could not parse the downloaded file"))
    }

    @Test
    fun silentInstallUsesTheFirstReadyMethodOrThePinnedOne() {
        val ok = app.inspectApk(apk(), null, null)
        assertTrue(ok.verification is VerificationResult.NothingToVerify)
        // With silent install on and nothing pinned, Dhizuku is expected over Root, so it precedes
        // Root in ElevationMethod's declaration order.
        val all = ElevationMethod.getEntries().toSet()
        // silent install off: always the normal flow
        assertEquals(InstallDecision.Normal, decide(ok, silent = false, ready = all))
        // on, nothing pinned: the first ready one in declaration order
        assertEquals(InstallDecision.Silent(ElevationMethod.Dhizuku), decide(ok, silent = true, ready = setOf(ElevationMethod.Dhizuku, ElevationMethod.Root)))
        // a pinned method is the only one tried
        assertEquals(InstallDecision.Silent(ElevationMethod.Root), decide(ok, silent = true, pinned = ElevationMethod.Root, ready = all))
        // A pinned method that is not ready gives the normal flow; the ready Root is not tried in
        // its place.
        assertEquals(InstallDecision.Normal, decide(ok, silent = true, pinned = ElevationMethod.Shizuku, ready = setOf(ElevationMethod.Root)))
    }

    @Test
    fun silentInstallReportsWhatIsMissing() = kotlinx.coroutines.test.runTest {
        // Dhizuku: absent, then installed without the permission granted
        assertEquals(RootProbeResult.NotInstalled, DhizukuStatusProbe(app).probe())
        // Installing a package under this name moves the probe from NotInstalled to Running.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.rosan.dhizuku" })
        assertEquals(RootProbeResult.Running, DhizukuStatusProbe(app).probe())
        // Shizuku is not running here, so its install fails instead of passing silently
        val result = com.renvilor.vyxelapps.silent.ApkInstaller.install(app, apk(), ElevationMethod.Shizuku)
        assertEquals(com.renvilor.vyxelapps.silent.ApkInstaller.InstallResult.Failure(ElevationMethod.Shizuku, "Shizuku did not answer"), result)
        assertFalse(ShizukuHelper.hasPermission())
    }
}
