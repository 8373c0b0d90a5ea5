package unnamed

/**
 * Outcome of a verification check.
 */
sealed class VerificationResult {
    /** Verification passed for the [checked] items. */
    data class Trusted(val checked: Set<Any>) : VerificationResult()

    /** No verification data existed for the [missing] items. */
    data class NothingToVerify(val missing: Set<Any>) : VerificationResult()

    /** Some items were checked while others had no data to compare against. */
    data class PartiallyVerified(
        val checked: Set<Any>,
        val missing: Set<Any>
    ) : VerificationResult()

    /** The expected signature did not match the actual ones. */
    data class SignatureMismatch(val expected: String, val actual: List<String>) : VerificationResult()

    /** The expected checksum did not match the actual one. */
    data class ChecksumMismatch(val expected: String, val actual: String) : VerificationResult()

    /** Verification data could not be parsed. */
    data class Unparsable(val reason: String) : VerificationResult()

    /** Verification data could not be read. */
    data class Unreadable(val reason: String) : VerificationResult()
}
