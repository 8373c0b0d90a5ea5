/*
 * Checks VersionComparator2.isNewer(candidate, installed) and Long.isLegacyTimestamp with plain
 * JUnit, no Android runtime.
 */
package unnamed

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Which release counts as an update of the installed one. */
class VersionRulesTest {
    @Test
    fun aNewerReleaseIsAnUpdateAndTheInstalledOneIsNot() {
        // Parts compare as numbers, so 10 beats 9, and a leading v is ignored.
        assertTrue(VersionComparator2.isNewer("v1.10.0", "1.9.3"))
        assertFalse(VersionComparator2.isNewer("v1.9.3", "1.9.3"))
        assertFalse(VersionComparator2.isNewer("1.9", "1.10"))
    }

    @Test
    fun numbersDecideBeforeLabelsAndAFinalReleaseBeatsItsPreReleases() {
        assertTrue(VersionComparator2.isNewer("2.0.0", "2.0.0-rc.2"))
        assertFalse(VersionComparator2.isNewer("2.0.0-rc.2", "2.0.0"))
        // Pre-release labels compare part by part too: rc.10 beats rc.9 as numbers, and beta beats
        // alpha.
        assertTrue(VersionComparator2.isNewer("2.0.0-rc.10", "2.0.0-rc.9"))
        assertTrue(VersionComparator2.isNewer("2.0.0-beta", "2.0.0-alpha.3"))
        // Text before the first number and +build metadata do not stop 3.1 beating 3.0.9.
        assertTrue(VersionComparator2.isNewer("release-3.1", "3.0.9+build.7"))
        // "1.2" and "1.2.0" are the same release
        assertFalse(VersionComparator2.isNewer("1.2.0", "1.2"))
    }

    @Test
    fun aTagWithoutNumbersIsNeverAnUpdate() {
        assertFalse(VersionComparator2.isNewer("nightly", "1.0"))
        assertFalse(VersionComparator2.isNewer("", "1.0"))
        // An installed version with no number loses to any numbered tag.
        assertTrue(VersionComparator2.isNewer("1.0", "unknown"))
    }

    @Test
    fun idsThatAreCreationTimesAreSkipped() {
        // A millisecond creation time counts as a legacy timestamp.
        assertTrue(1_700_000_000_000L.isLegacyTimestamp())
        // a GitHub repo id and a catalogue id are real ids
        assertFalse(123_456_789L.isLegacyTimestamp())
        assertFalse(20_000_000_123L.isLegacyTimestamp())
    }
}
