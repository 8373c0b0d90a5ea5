/*
 * Renders one release as a tappable column. A title row carries a pre-release label, a running
 * badge and, at the end, a marker icon. Below it come an optional date, a trimmed body preview and
 * an asset count, with a faint inset divider underneath. Two flags drive the highlighting:
 * isDefault compares the raw title with currentTag, while isInstalledVersion compares normalized
 * title or version strings with the normalized installed version. Tapping anywhere in the column
 * hands the release to onSelectRelease.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A flat list item for a release.
 * No expand/collapse - just shows the info directly.
 */
@Composable
fun ReleaseListItem(
    release: ReleaseInfo,
    currentTag: String?,
    installedVersion: String?,
    onSelectRelease: (ReleaseInfo) -> Unit,
) {
    // This is an exact string match with no normalization, so a null currentTag never marks any
    // release as default.
    val isDefault = release.displayTitle == currentTag
    // The release is running when its tag or name normalizes to the installed version
    val normalizedInstalled = VersionNormalizer.normalize(installedVersion)
    // The emptiness guard means that an installed version normalizing to an empty string matches
    // nothing, even a release whose title also normalizes to empty.
    val isInstalledVersion = normalizedInstalled.isNotEmpty() &&
        (VersionNormalizer.normalize(release.displayTitle) == normalizedInstalled ||
            VersionNormalizer.normalize(release.displayVersion) == normalizedInstalled)
    // Tap to select the release
    Column(
        modifier =
        Modifier
            .fillMaxWidth()
            .clickable { onSelectRelease(release) }
            .padding(horizontal = 20.dp, vertical = 12.dp),
    ) {
        // Title row with badges
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A blank title falls back to displayVersion, and falls back to the literal "Release"
            // only when displayVersion is null.
            Text(
                text = release.displayTitle.ifBlank { release.displayVersion ?: "Release" },
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.Medium,
                color = if (isDefault) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
            )

            if (release.prerelease) {
                Text(
                    text = "PRE-RELEASE",
                    style = MaterialTheme.typography.labelSmall,
                    fontWeight = FontWeight.Medium,
                    color = MaterialTheme.colorScheme.tertiary,
                )
            }

            // The badge appears when either the tag or the version form matches, so releases named
            // differently from their version can still be found.
            if (isInstalledVersion) {
                Text(
                    text = "RUNNING",
                    style = MaterialTheme.typography.labelSmall,
                    fontWeight = FontWeight.Medium,
                    color = RunningBadgeColor,
                    modifier =
                    Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .background(RunningBadgeColor.copy(alpha = 0.12f))
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                )
            }

            // The weighted spacer takes up the leftover width, which pushes the current-release
            // icon to the row's right edge.
            Spacer(modifier = Modifier.weight(1f))

            if (isDefault) {
                // The icon has no content description, so screen readers skip it. The
                // primary-colored title carries the same signal.
                Icon(
                    imageVector = CurrentReleaseIcon,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary,
                    modifier = Modifier.size(18.dp),
                )
            }
        }

        // Date
        if (!release.publishedAt.isNullOrBlank()) {
            // This keeps the first ten characters. For an ISO-8601 timestamp that is the
            // year-month-day part, and shorter strings are shown whole.
            Text(
                text = release.publishedAt.take(10),
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }

        // Description preview
        val desc = release.displayBody?.trim()
        // The body is trimmed first, so a body made only of whitespace shows no preview and adds
        // no spacer.
        if (!desc.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(4.dp))
            // For example, a 450-character body shows its first 400 characters plus an ellipsis. A
            // body of exactly 400 characters shows whole, with no ellipsis.
            val preview = desc.take(400)
            val suffix = if (desc.length > 400) "…" else ""
            Text(
                text = preview + suffix,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                lineHeight = 18.sp,
            )
        }

        // Asset count
        if (release.assets.isNotEmpty()) {
            Spacer(modifier = Modifier.height(4.dp))
            // The count is pluralized: one asset reads "1 file" and three read "3 files". An empty
            // asset list hides this line entirely.
            Text(
                text = "${release.assets.size} file${if (release.assets.size == 1) "" else "s"}",
                style = MaterialTheme.typography.labelSmall,
                fontWeight = FontWeight.Normal,
                color = MaterialTheme.colorScheme.primary,
            )
        }
    }

    // Subtle divider
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 20.dp),
        color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.35f),
    )
}
