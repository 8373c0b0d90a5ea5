package unnamed

/** The downloaded APK an install decision is taken for: its package and how it was verified. */
data class InstallTarget(val packageName: String, val verification: VerificationResult) {
    companion object {
        fun from(inspection: ApkInspection) = InstallTarget(inspection.detail, inspection.verification)
    }
}
