package unnamed

import java.time.Duration
import java.time.Instant
import kotlin.math.log10
import kotlin.math.roundToInt

/**
 * The trust score of [repo] with [releaseCount] releases, from 0 to 100: up to 30 points for
 * stars (10 per power of ten), 10 for forks (one per 5), 20 for releases (4 each), 20 when it was
 * updated in the last 90 days (10 within a year), and 10 each for a published checksum and
 * signing certificate.
 */
fun calculateTrustScore(repo: GitHubRepo, releaseCount: Int): ProgressState {
    val stars = (10 * log10(repo.stargazers_count.coerceAtLeast(0) + 1.0)).roundToInt().coerceAtMost(30)
    val forks = (repo.forks_count / 5).coerceIn(0, 10)
    val releases = (releaseCount * 4).coerceIn(0, 20)
    val updated = ReleaseUtils.parseTimestamp(repo.updated_at)
    val age = Duration.between(Instant.ofEpochMilli(updated), Instant.now()).toDays()
    val fresh = when {
        updated == 0L -> 0
        age <= 90 -> 20
        age <= 365 -> 10
        else -> 0
    }
    val integrity = (if (repo.claimedSha256 != null) 10 else 0) + (if (repo.claimedSigningFingerprint != null) 10 else 0)
    return ProgressState((stars + forks + releases + fresh + integrity).coerceIn(0, 100))
}
