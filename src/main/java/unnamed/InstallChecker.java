/*
 * Decides how a downloaded package is installed. A failed verification blocks it with a message.
 * Otherwise the first candidate elevation method makes the install silent, and with no candidate
 * it falls back to a normal install.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

public final class InstallChecker {
    public static final InstallChecker INSTANCE = new InstallChecker();
    public static final int $stable = 0;

    private InstallChecker() {}

    public static InstallDecision checkInstall(boolean hasSigningWorker, ElevationMethod serviceMethod, VerificationResult verification, ElevationPreference preferred) {
        String previewMessage;
        // Four failure kinds each map to a message; Unreadable and Unparsable also include their
        // reason text.
        if (verification instanceof VerificationResult.ChecksumMismatch) {
            previewMessage = "Downloaded file's checksum did not match what the source published — refusing to install.";
        } else if (verification instanceof VerificationResult.SignatureMismatch) {
            previewMessage = "Downloaded file's signing certificate did not match what the source published — refusing to install.";
        } else if (verification instanceof VerificationResult.Unreadable) {
            previewMessage = "Could not read the downloaded file to verify it (" + ((VerificationResult.Unreadable) verification).getReason() + ") — refusing to install.";
        } else if (verification instanceof VerificationResult.Unparsable) {
            previewMessage = "Could not parse the downloaded file to verify its signing certificate (" + ((VerificationResult.Unparsable) verification).getReason() + ") — refusing to install.";
        } else if (verification instanceof VerificationResult.Trusted || verification instanceof VerificationResult.PartiallyVerified || verification instanceof VerificationResult.NothingToVerify) {
            previewMessage = null;
        } else {
            // Any other VerificationResult subtype throws NoWhenBranchMatchedException.
            throw new kotlin.NoWhenBranchMatchedException();
        }

        if (previewMessage != null) {
            return new InstallDecision.Blocked(previewMessage);
        }

        ElevationMethods.INSTANCE.getClass();
        // Candidates come from the signing-worker flag, the service method and the preference.
        // Only the first one is used, and an empty list gives null.
        ElevationMethod method = (ElevationMethod)CollectionsKt.firstOrNull(ElevationMethods.candidates(hasSigningWorker, serviceMethod, preferred));
        if (method != null) {
            return new InstallDecision.Silent(method);
        }
        return InstallDecision.Normal.INSTANCE;
    }
}
