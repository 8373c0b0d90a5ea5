/*
 * Holds fixed pieces of Compose UI as top-level composable lambda values: button labels, icons,
 * field labels, error texts, a footer row and a numbered instruction card. Each value's receiver
 * type decides which slot it fits. RowScope lambdas fit row-based content parameters such as
 * Material3 button content, and the LazyItemScope one fits a lazy list item. The ColumnScope one
 * goes where column-scoped content is expected, and the rest fit plain slots. None holds state or
 * calls another, and every MaterialTheme read resolves at composition against the caller's theme.
 */
package com.renvilor.vyxelapps

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.Lock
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
 * With no style given, Text falls back to the ambient text style of whatever container composes
 * it.
 */
internal val `lambda-1`: @Composable RowScope.() -> Unit = { Text("Cancel") }

internal val `lambda-2`: @Composable RowScope.() -> Unit = { Text("Crop & Save") }

internal val `lambda-3`: @Composable (() -> Unit) = { Icon(Icons.AutoMirrored.Rounded.ArrowBack, "Back") }

internal val `lambda-4`: @Composable RowScope.() -> Unit = { Text("Change Cover", style = MaterialTheme.typography.labelSmall) }

/**
 * Footer row, centered on both axes; the 20dp vertical padding separates it from the list items
 * above and below it.
 */
internal val `lambda-5`: @Composable LazyItemScope.() -> Unit = {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 20.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        // Both text pieces share this dimmed color and style, so they read as one sentence with
        // the icon between them.
        Text(text = "Made with ", color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.55f), style = MaterialTheme.typography.labelSmall)
        // heart in accent red
        Icon(Icons.Rounded.Favorite, null, modifier = Modifier.size(11.dp), tint = redDanger.copy(alpha = 0.75f))
        // The leading space here and the trailing space in the first text give the gap around the
        // icon, so no Spacer is needed.
        Text(text = " for the community by Quillon", color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.55f), style = MaterialTheme.typography.labelSmall)
    }
}

internal val `lambda-6`: @Composable RowScope.() -> Unit = { Text("Done") }

internal val `lambda-7`: @Composable RowScope.() -> Unit = { Text("Verify Key") }

/**
 * Same content as lambda-1, but a separate value.
 */
internal val `lambda-8`: @Composable RowScope.() -> Unit = { Text("Cancel") }

/**
 * RowScope places these left to right: the 14dp icon, a fixed 4dp gap, then the label.
 */
internal val `lambda-9`: @Composable RowScope.() -> Unit = {
    Icon(Icons.Rounded.Edit, null, modifier = Modifier.size(14.dp))
    Spacer(Modifier.width(4.dp))
    Text("Edit", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelMedium)
}

internal val `lambda-10`: @Composable RowScope.() -> Unit = { Text("Save", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelLarge) }

/**
 * Unlike the decorative icons here, this one has a description, so screen readers announce its
 * action.
 */
internal val `lambda-11`: @Composable (() -> Unit) = { Icon(Icons.Rounded.Close, "Remove wallpaper", modifier = Modifier.size(20.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant) }

internal val `lambda-12`: @Composable (() -> Unit) = { Text("ghp_xxxxxxxxxxxx", style = MaterialTheme.typography.bodyMedium) }

internal val `lambda-13`: @Composable RowScope.() -> Unit = { Text("Cancel", style = MaterialTheme.typography.labelLarge) }

internal val `lambda-14`: @Composable (() -> Unit) = { Icon(Icons.Rounded.Edit, null, modifier = Modifier.size(18.dp), tint = MaterialTheme.colorScheme.primary.copy(alpha = 0.7f)) }

internal val `lambda-15`: @Composable RowScope.() -> Unit = { Text("Reset", style = MaterialTheme.typography.labelSmall) }

internal val `lambda-16`: @Composable (() -> Unit) = { Icon(Icons.Rounded.Lock, null, modifier = Modifier.size(36.dp)) }

/**
 * The body wraps its own Column, so the receiver's column only places this one child;
 * spacedBy(8.dp) separates the header row and every step row.
 */
internal val `lambda-17`: @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            Icon(Icons.Rounded.Info, null, modifier = Modifier.size(15.dp), tint = MaterialTheme.colorScheme.primary)
            Text("How to generate a token", color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelLarge)
        }
        // Order matters: the number shown beside each step comes from its position in this list.
        val steps = listOf("Open github.com → Sign in to your account", "Go to Settings → Developer settings → Personal access tokens → Tokens (classic)", "Click \"Generate new token (classic)\"", "Add a note (e.g. \"Vyxel Apps\") and set an expiration", "Under Scopes, check \"public_repo\" (no other scopes needed)", "Click \"Generate token\" and copy it immediately")
        // forEachIndexed is zero-based, so the first entry is labelled 1 and the sixth is labelled
        // 6.
        steps.forEachIndexed { index, s ->
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
                // With Alignment.Top, the 2dp top padding lowers the badge to line up with the
                // first text line. Clip runs before background, so the fill is circular.
                Box(modifier = Modifier.padding(top = 2.dp).size(18.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primaryContainer), contentAlignment = Alignment.Center) {
                    Text("${index + 1}", color = MaterialTheme.colorScheme.onPrimaryContainer, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelSmall)
                }
                // weight(1f) gives the text the width left after the 18dp badge and the 10dp gap,
                // so long steps wrap instead of overflowing. The 18sp line height equals the badge
                // size at font scale 1.
                Text(s, modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall, lineHeight = 18.sp)
            }
        }
    }
}

internal val `lambda-18`: @Composable (() -> Unit) = { Text("ghp_xxxxxxxxxxxx", style = MaterialTheme.typography.bodyMedium) }

internal val `lambda-19`: @Composable RowScope.() -> Unit = { Text("Skip for now", style = MaterialTheme.typography.labelLarge) }

/**
 * The error color at 0.75 alpha marks a destructive action; no description is given.
 */
internal val `lambda-20`: @Composable (() -> Unit) = { Icon(Icons.Rounded.Delete, null, modifier = Modifier.size(20.dp), tint = MaterialTheme.colorScheme.error.copy(alpha = 0.75f)) }

/**
 * The padding sits inside the lambda, so callers get the 16dp side spacing without adding their
 * own.
 */
internal val `lambda-21`: @Composable (() -> Unit) = {
    Row(modifier = Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Icon(Icons.Rounded.Edit, null, modifier = Modifier.size(18.dp))
        Text("New", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelLarge)
    }
}

/**
 * The asterisk marks the field as required; lambda-24 carries the matching error text.
 */
internal val `lambda-22`: @Composable (() -> Unit) = { Text("Name *") }

internal val `lambda-23`: @Composable (() -> Unit) = { Text("Repo name", style = MaterialTheme.typography.bodyMedium) }

internal val `lambda-24`: @Composable (() -> Unit) = { Text("Name is required", color = MaterialTheme.colorScheme.error) }

internal val `lambda-25`: @Composable (() -> Unit) = { Text("https://github.com/owner/repo", style = MaterialTheme.typography.bodyMedium) }

internal val `lambda-26`: @Composable (() -> Unit) = { Text("Link *") }

internal val `lambda-27`: @Composable (() -> Unit) = { Text("Link is required", color = MaterialTheme.colorScheme.error) }

/**
 * The backslash escape yields a literal dollar sign in the label.
 */
internal val `lambda-28`: @Composable RowScope.() -> Unit = { Text("Buy — \$3 via PayPal") }

internal val `lambda-29`: @Composable RowScope.() -> Unit = { Text("Send screenshot on Telegram", style = MaterialTheme.typography.labelSmall) }

/**
 * An explicit fontSize overrides bodySmall's size, while the style's other attributes still apply.
 */
internal val `lambda-30`: @Composable (() -> Unit) = { Text("VYXEL-GLASS-XXXX-XXXX-XXXX-XXXXXXXX", fontSize = 11.sp, style = MaterialTheme.typography.bodySmall) }

internal val `lambda-31`: @Composable (() -> Unit) = { Text("License Key") }
