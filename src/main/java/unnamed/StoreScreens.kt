/*
 * Compose screens for a store app: the account profile editor, the cart, payments and
 * subscriptions, a library with Installed, Updates and Wishlist tabs, notifications, and a list of
 * apps on the device. Most screens share one layout: a full-size Box with the theme background, a
 * ScreenBackground for the MainTab they belong to, a SectionHeader whose Back button calls the
 * caller's callback, and a scrolling column of GlassButton cards. The screens keep no store data
 * themselves. They draw the lists they are given and pass taps back through callbacks. They hold
 * only local UI state: draft profile fields, the selected tab, the picked image and the loaded
 * device app list. Shared pieces such as SectionHeader, EmptyMessage, PurchaseItem and
 * SectionTitle are reused across the screens, and isGameApp decides which installed apps count as
 * games.
 */
package unnamed

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material.icons.rounded.Payment
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material.icons.rounded.PhotoCamera
import androidx.compose.material.icons.rounded.SwapHoriz
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.graphics.createBitmap
import coil.compose.AsyncImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Edits a copy of the profile and hands a new UserProfile to onSave only when Save is pressed.
 * Back calls onBack without onSave, so edits made since the last Save are not passed to the
 * caller. When onPayments is null, the payments row is not shown.
 */
@Composable
fun AccountScreen(
    profile: UserProfile,
    onSave: (UserProfile) -> Unit,
    onBack: () -> Unit,
    onPayments: (() -> Unit)?,
) {
    val strings = LocalAppStrings.current
    // The draft fields are keyed on profile. When the caller passes a different profile object,
    // for example after it stores a saved one, all four drafts are reset to that object's values.
    var name by remember(profile) { mutableStateOf(profile.name) }
    var email by remember(profile) { mutableStateOf(profile.email) }
    var avatar by remember(profile) { mutableStateOf(profile.avatar) }
    var photo by remember(profile) { mutableStateOf(profile.photoPath) }
    // Unlike the drafts, editing, pending and saved are not keyed on profile, so they keep their
    // values when a new profile arrives.
    var editing by remember { mutableStateOf(false) }
    // Holds the image the user picked. While it is non-null the crop dialog is shown. If the
    // picker is cancelled it returns null, which leaves pending null and shows no dialog.
    var pending by remember { mutableStateOf<Uri?>(null) }
    // Becomes true once a crop has produced a file, and the dialog then receives enabled = false.
    // Each photo launch resets it to false first, so a new pick gets an enabled dialog.
    var saved by remember { mutableStateOf(false) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { pending = it }

    // onCropped writes the returned path into both photo and avatar, so the avatar circle shows
    // the crop at once, but nothing reaches the caller until Save. Only onDismiss clears pending,
    // so the dialog stays composed after a crop until it is dismissed.
    pending?.let { uri ->
        AvatarCropDialog(
            uri,
            enabled = !saved,
            onCropped = { path ->
                photo = path
                avatar = path
                saved = true
            },
            onDismiss = { pending = null },
        )
    }

    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        ScreenBackground(MainTab.PROFILE)
        Column(Modifier.fillMaxSize()) {
            // The header's trailing slot switches between Edit and Save. Save builds the profile
            // from all four drafts, including a photo changed in the crop dialog, and then leaves
            // edit mode.
            SectionHeader("Account", onBack) {
                if (editing) {
                    TextButton(onClick = {
                        onSave(UserProfile(name = name, email = email, avatar = avatar, photoPath = photo))
                        editing = false
                    }) { Text(strings.save) }
                } else {
                    TextButton(onClick = { editing = true }) { Text(strings.edit) }
                }
            }
            Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Row(
                    Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The 56dp avatar circle loads a non-empty avatar string with AsyncImage and
                    // otherwise shows a person icon. In edit mode, a translucent overlay drawn on
                    // top gives a second way to pick a photo.
                    Box(
                        Modifier.size(56.dp).clip(CircleShape)
                            .background(MaterialTheme.colorScheme.surfaceContainerHighest),
                        contentAlignment = Alignment.Center,
                    ) {
                        if (avatar.isNotEmpty()) {
                            AsyncImage(
                                model = avatar,
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize().clip(CircleShape),
                                contentScale = ContentScale.Crop,
                            )
                        } else {
                            Icon(Icons.Rounded.Person, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                        }
                        if (editing) {
                            Box(
                                Modifier.fillMaxSize().clip(CircleShape)
                                    .background(Color.Black.copy(alpha = 0.4f))
                                    .clickable {
                                        // Resetting saved before launching keeps the next crop
                                        // dialog enabled after an earlier crop.
                                        saved = false
                                        launcher.launch("image/*")
                                    },
                                contentAlignment = Alignment.Center,
                            ) {
                                Icon(
                                    Icons.Rounded.PhotoCamera,
                                    contentDescription = null,
                                    modifier = Modifier.size(20.dp),
                                    tint = Color.White,
                                )
                            }
                        }
                    }
                    Column(Modifier.weight(1f)) {
                        // A blank name, whether empty or only whitespace, is shown as the tenant's
                        // brand name instead. The draft itself keeps the blank value.
                        var displayName = name
                        if (displayName.isBlank()) {
                            displayName = TenantConfigCache.current.branding.name
                        }
                        Text(
                            displayName,
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        // The email line is left out entirely when blank rather than drawn as an
                        // empty line.
                        if (email.isNotBlank()) {
                            Text(
                                email,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                }

                // Edit mode swaps the info rows for text fields bound directly to the drafts, so
                // the header above updates with every keystroke.
                if (editing) {
                    OutlinedTextField(
                        value = name,
                        onValueChange = { name = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(strings.nameLabel) },
                        singleLine = true,
                    )
                    OutlinedTextField(
                        value = email,
                        onValueChange = { email = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(strings.emailLabel) },
                        singleLine = true,
                    )
                    TextButton(onClick = {
                        saved = false
                        launcher.launch("image/*")
                    }) {
                        // The button label follows photo, not avatar, so an avatar string with no
                        // photo path still reads "Add photo".
                        Text(if (photo.isBlank()) "Add photo" else "Change photo")
                    }
                } else {
                    // An informational row only, with no click handler.
                    Row(
                        Modifier.fillMaxWidth()
                            .clip(MaterialTheme.shapes.large)
                            .background(MaterialTheme.colorScheme.surfaceContainerHighest.copy(alpha = 0.5f))
                            .padding(horizontal = 14.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            Icons.Rounded.SwapHoriz,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
                        )
                        Column(Modifier.weight(1f)) {
                            Text(
                                "Switch account",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodyLarge,
                            )
                            Text(
                                "Installs are device-local, so there is no second account to switch to. Your profile is kept on this device only.",
                                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                    // The divider and the payments row appear only when a callback was supplied,
                    // and only outside edit mode.
                    if (onPayments != null) {
                        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
                        Row(
                            Modifier.fillMaxWidth()
                                .clip(MaterialTheme.shapes.large)
                                .clickable(onClick = onPayments)
                                .padding(horizontal = 14.dp, vertical = 14.dp),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                Icons.Rounded.Payment,
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = MaterialTheme.colorScheme.primary,
                            )
                            Text(
                                "Payments & subscriptions",
                                modifier = Modifier.weight(1f),
                                color = MaterialTheme.colorScheme.onSurface,
                                style = MaterialTheme.typography.bodyLarge,
                            )
                            Icon(
                                Icons.Rounded.ChevronRight,
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * A card for one subscription showing the plan name, its renewal date and Cancel and Restore
 * buttons that call the given callbacks unchanged.
 */
@Composable
fun PurchaseItem(item: ActiveSubscription, onCancel: () -> Unit, onRestore: () -> Unit) {
    // The formatter is created once per composition using the default locale at that moment. "d"
    // gives the day without a leading zero, and "MMM" gives a short month name in that locale.
    val format = remember { SimpleDateFormat("d MMM yyyy", Locale.getDefault()) }
    GlassButton(modifier = Modifier.fillMaxWidth()) {
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(item.planName, style = MaterialTheme.typography.titleSmall)
            // renewsAt is read as milliseconds since the epoch, as Date(long) expects.
            Text(format.format(Date(item.renewsAt)), style = MaterialTheme.typography.bodySmall)
            Row {
                TextButton(onClick = onCancel) { Text("Cancel") }
                TextButton(onClick = onRestore) { Text("Restore") }
            }
        }
    }
}

/**
 * Lists the cart with a Remove button per item. The total, the billing notice and Checkout are
 * shown only when the list is non-empty.
 */
@Composable
fun CartScreen(items: List<PaidItem>, onRemove: (PaidItem) -> Unit, onCheckout: () -> Unit, onBack: () -> Unit) {
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        ScreenBackground(MainTab.SETTINGS)
        Column(Modifier.fillMaxSize()) {
            SectionHeader("Your cart", onBack)
            Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // An empty cart shows one message card and no total or Checkout button, so
                // onCheckout cannot be reached from here.
                if (items.isEmpty()) {
                    GlassButton(modifier = Modifier.fillMaxWidth()) {
                        Text("Your cart is empty.")
                    }
                } else {
                    items.forEach { item ->
                        GlassButton(modifier = Modifier.fillMaxWidth()) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(item.name, modifier = Modifier.weight(1f))
                                // onRemove receives the item object itself, so the caller decides
                                // how a match is found when the list holds equal items.
                                TextButton(onClick = { onRemove(item) }) { Text("Remove") }
                            }
                        }
                    }
                    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
                    Row(
                        Modifier.fillMaxWidth().padding(horizontal = 4.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Text(
                            "Total",
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        // The total carries the first item's currency, and the other items'
                        // currencies are not consulted. Inside this branch the list is non-empty,
                        // so "usd" applies only if currency yields null.
                        val total = items.sumOf { it.price }
                        val currency = items.firstOrNull()?.currency ?: "usd"
                        Text(
                            PaidItem.formatPrice(total, currency),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleMedium,
                        )
                    }
                    // Only this notice depends on BillingConfig.isConfigured(). The Checkout
                    // button below is shown and enabled in both cases.
                    Text(
                        if (BillingConfig.isConfigured()) "Payment is taken by the store's B-Pay checkout."
                        else "Checkout is not configured in this build; nothing will be charged.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    Button(onClick = onCheckout, modifier = Modifier.fillMaxWidth()) {
                        Text("Checkout")
                    }
                }
            }
        }
    }
}

/**
 * The top bar used by every screen here. statusBarsPadding keeps it below the status bar, the
 * brand name from TenantConfigCache sits above the title, and onClick is the Back action.
 */
@Composable
fun SectionHeader(text: String, onClick: () -> Unit, trailing: (@Composable () -> Unit)? = null) {
    Row(
        Modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppLogoHeader(36)
        Column(Modifier.weight(1f)) {
            Text(
                TenantConfigCache.current.branding.name,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
            Text(
                text,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.headlineSmall,
            )
        }
        // An optional trailing slot placed between the title column and Back. AccountScreen uses
        // it for Edit or Save, and PaymentsScreen uses it for the cart button.
        trailing?.invoke()
        TextButton(onClick = onClick) { Text("Back") }
    }
}

/**
 * Fills all the space it is given and centres a logo above the text, so inside a Column after a
 * header it takes up the rest of the screen.
 */
@Composable
fun EmptyMessage(text: String) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            Modifier.padding(32.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppLogoHeader(56)
            Text(
                text,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * A placeholder screen whose header shows title and whose Back calls onClick. The body is subtitle
 * shown as an EmptyMessage.
 */
@Composable
fun SettingsItem(title: String, subtitle: String, onClick: () -> Unit) {
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        ScreenBackground(MainTab.SETTINGS)
        Column(Modifier.fillMaxSize()) {
            SectionHeader(title, onClick)
            EmptyMessage(subtitle)
        }
    }
}

/**
 * The header text is fixed, and title only fills the first card. The body card is skipped when
 * body is blank, and the support card is drawn without an onClick argument.
 */
@Composable
fun HelpScreen(title: String, body: String, onClick: () -> Unit) {
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        ScreenBackground(MainTab.SETTINGS)
        Column(Modifier.fillMaxSize()) {
            SectionHeader("Help & feedback", onClick)
            Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                GlassButton(modifier = Modifier.fillMaxWidth()) {
                    Text(title)
                }
                if (body.isNotBlank()) {
                    GlassButton(modifier = Modifier.fillMaxWidth()) {
                        Text(body)
                    }
                }
                GlassButton(modifier = Modifier.fillMaxWidth()) {
                    Text("Contact support")
                }
            }
        }
    }
}

/**
 * Lists the apps on the device, or only games when hasPermission is true, and starts an app when
 * its row is tapped.
 */
@Composable
fun AppListScreen(hasPermission: Boolean, onBack: () -> Unit) {
    val context = LocalContext.current
    val manager = remember { context.packageManager }
    var apps by remember { mutableStateOf<List<DeviceAppRow>?>(null) }
    // The effect is keyed on hasPermission, so changing it cancels any load in progress and starts
    // a new one. apps is not reset to null first, so the old list stays visible until the new
    // result replaces it.
    LaunchedEffect(hasPermission) {
        // The package scan runs on Dispatchers.Default, off the main thread, and the loader is
        // given the withContext coroutine scope.
        apps = withContext(Dispatchers.Default) { LaunchableAppsLoader(manager, hasPermission).load(this) }
    }
    // A local copy of the delegated state is needed so the when branches below can smart-cast it
    // from nullable.
    val value = apps
    Column(Modifier.fillMaxSize()) {
        // hasPermission sets both the title and the games argument of LaunchableAppsLoader.
        SectionHeader(if (hasPermission) "Games" else "Apps", onBack)
        // null means loading and shows a spinner, an empty list shows a message worded for games
        // or apps, and anything else is listed.
        when {
            value == null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            value.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    if (hasPermission) "No games are installed on this device." else "No apps are installed on this device.",
                    modifier = Modifier.padding(32.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            else -> LazyColumn(
                Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                items(value) { row ->
                    AppItem(row) {
                        // getLaunchIntentForPackage returns null for packages with no launcher
                        // entry, and then the tap does nothing.
                        manager.getLaunchIntentForPackage(row.packageName)?.let { context.startActivity(it) }
                    }
                }
            }
        }
    }
}

/**
 * One row of the app list. Tapping anywhere on the row and tapping Open both call the same
 * onClick.
 */
@Composable
fun AppItem(row: DeviceAppRow, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth()
            .clip(MaterialTheme.shapes.large)
            .clickable { onClick() }
            .padding(horizontal = 10.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppIcon(row.packageName, row.label)
        Column(Modifier.weight(1f)) {
            Text(
                row.label,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall,
            )
            Text(
                row.packageName,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        FilledTonalButton(
            onClick = onClick,
            shape = CircleShape,
            contentPadding = PaddingValues(18.dp, 6.dp, 18.dp, 6.dp),
        ) {
            Text("Open")
        }
    }
}

// The modifier parameter is accepted but the icon is always drawn at a fixed size.
@Composable
fun AppIcon(packageName: String, label: String, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // The icon is drawn into a 96×96 pixel bitmap once per packageName, during composition. If
    // anything fails, such as an unknown package, runCatching turns it into null, and nothing is
    // drawn, not even a placeholder.
    val bitmap = remember(packageName) {
        runCatching {
            val icon = context.packageManager.getApplicationIcon(packageName)
            val bmp = createBitmap(96, 96)
            val canvas = Canvas(bmp)
            // Without setBounds a Drawable draws into an empty rectangle. Stretching it to 0..96
            // on both axes also squares any non-square icon.
            icon.setBounds(0, 0, 96, 96)
            icon.draw(canvas)
            bmp.asImageBitmap()
        }.getOrNull()
    }
    if (bitmap != null) {
        // The 96 pixel bitmap is scaled to 44dp, and the app label serves as its content
        // description.
        Image(
            bitmap,
            label,
            modifier = Modifier.size(44.dp).clip(RoundedCornerShape(11.dp)),
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Shows one card per app from the install history, ordered by UpdateComparator. Tapping a card
 * passes the kept entry, not the full history for that app.
 */
@Composable
fun GroupedUpdates(updates: List<InstallHistoryEntry>, names: Map<Long, String>, onClick: (InstallHistoryEntry) -> Unit) {
    // Keeps only the most recent install per app.
    val grouped = remember(updates) {
        // Grouping by app id keeps one entry per app, the one with the latest installedAt. On
        // a tie the first in list order wins. The !! cannot fail because groupBy never yields an
        // empty group.
        updates
            .groupBy { it.repoId }
            .mapValues { (_, versions) -> versions.maxByOrNull { it.installedAt }!! }
            .values
            .sortedWith(UpdateComparator())
    }
    // The early return is allowed in a composable and skips the list entirely.
    if (grouped.isEmpty()) {
        EmptyMessage("Nothing is installed from this store yet.")
        return
    }
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        items(grouped) { update ->
            GlassButton(modifier = Modifier.fillMaxWidth(), onClick = { onClick(update) }) {
                // When names has no entry for the id, the raw number is shown instead, for example
                // a repoId of 42 with no name shows "42".
                Text(names[update.repoId] ?: update.repoId.toString())
            }
        }
    }
}

/**
 * A tappable card with three lines. Only the colour of the value line changes with highlighted:
 * primary when true, onSurfaceVariant when false.
 */
@Composable
fun InfoCard(title: String, subtitle: String, value: String, highlighted: Boolean, onClick: () -> Unit) =
    GlassButton(modifier = Modifier.fillMaxWidth(), onClick = onClick) {
        Column {
            Text(title)
            Text(subtitle)
            Text(
                value,
                color = if (highlighted) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }

/**
 * A three-tab library. The tab index is held with plain remember, so it goes back to Installed
 * whenever the screen leaves composition.
 */
@Composable
fun LibraryScreen(
    installed: List<InstallHistoryEntry>,
    names: Map<Long, String>,
    updates: List<UpdateInfo>,
    wishlist: List<String>,
    showBadges: Boolean,
    onUpdate: (InstallHistoryEntry) -> Unit,
    onWish: (String) -> Unit,
    onOpen: () -> Unit,
    onBack: () -> Unit,
) {
    // The list order must match the when below: index 0 is Installed, 1 is Updates, and any other
    // index is Wishlist.
    val tabs = listOf("Installed", "Updates", "Wishlist")
    var tab by remember { mutableStateOf(0) }
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        ScreenBackground(MainTab.INSTALLED)
        Column(Modifier.fillMaxSize()) {
            SectionHeader("Library", onBack)
            TabRow(selectedTabIndex = tab) {
                tabs.forEachIndexed { index, title ->
                    Tab(selected = tab == index, onClick = { tab = index }, text = { Text(title) })
                }
            }
            // Only the selected tab's content is composed. Switching tabs drops the other list and
            // its scroll position.
            when (tab) {
                // The Installed tab shows the history grouped per app, and onUpdate receives the
                // entry that was tapped.
                0 -> GroupedUpdates(installed, names, onUpdate)
                // showBadges arrives as showAll and onOpen as the refresh action. onWish becomes
                // the tap handler and receives the update's repo name.
                1 -> UpdatesList(updates, showBadges, onOpen, onWish)
                else -> WishlistList(wishlist, onWish)
            }
        }
    }
}

/**
 * Shows a summary row with a refresh button above the list of updates. While showAll is true the
 * button is disabled and reads "Checking".
 */
@Composable
fun UpdatesList(updates: List<UpdateInfo>, showAll: Boolean, onRefresh: () -> Unit, onClick: (String) -> Unit) {
    Column(Modifier.fillMaxSize()) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The plural "s" is added for every count except one: 1 gives "1 update available" and
            // 3 gives "3 updates available".
            val summary = if (updates.isEmpty()) "Everything is up to date"
            else "${updates.size} update" + (if (updates.size != 1) "s" else "") + " available"
            Text(
                summary,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            // With enabled tied to !showAll, onRefresh cannot fire again until the caller sets
            // showAll back to false.
            TextButton(onClick = onRefresh, enabled = !showAll) {
                Text(if (showAll) "Checking" else "Check for updates")
            }
        }
        // With no updates the summary row stays at the top and the EmptyMessage fills the space
        // below it.
        if (updates.isEmpty()) {
            EmptyMessage("No updates were found. Check again after the next release.")
        } else {
            LazyColumn(
                Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                items(updates) { update ->
                    GlassButton(modifier = Modifier.fillMaxWidth(), onClick = { onClick(update.repoName) }) {
                        Text(update.repoName)
                    }
                }
            }
        }
    }
}

/**
 * Each wishlist entry is a plain string shown on its own card, and a tap passes that same string
 * back. An empty list shows a hint and returns early.
 */
@Composable
fun WishlistList(items: List<String>, onClick: (String) -> Unit) {
    if (items.isEmpty()) {
        EmptyMessage("Your wishlist is empty. Tap the heart on any app to keep it here.")
        return
    }
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The items have no keys, so duplicate strings each get their own card.
        items(items) { item ->
            GlassButton(modifier = Modifier.fillMaxWidth(), onClick = { onClick(item) }) {
                Text(item)
            }
        }
    }
}

/**
 * Lists subscriptions with PurchaseItem. Each card's lambdas capture their own plan, so Cancel and
 * Restore act on that card's subscription.
 */
@Composable
fun SubscriptionsList(plans: List<ActiveSubscription>, onCancel: (ActiveSubscription) -> Unit, onRestore: (ActiveSubscription) -> Unit, onBack: () -> Unit) {
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        ScreenBackground(MainTab.SETTINGS)
        Column(Modifier.fillMaxSize()) {
            SectionHeader("My subscriptions", onBack)
            Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                if (plans.isEmpty()) {
                    GlassButton(modifier = Modifier.fillMaxWidth()) {
                        Text("No subscriptions yet.", style = MaterialTheme.typography.bodyMedium)
                    }
                } else {
                    plans.forEach { plan ->
                        PurchaseItem(plan, onCancel = { onCancel(plan) }, onRestore = { onRestore(plan) })
                    }
                }
            }
        }
    }
}

/**
 * Shows an announcement card and then a "New releases" section, and onDismiss is the header's Back
 * action. The offer cards have no tap handler.
 */
@Composable
fun NotificationsScreen(announcement: Announcement?, offers: List<UpdateInfo>, onDismiss: () -> Unit) {
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        ScreenBackground(MainTab.HOME)
        Column(Modifier.fillMaxSize()) {
            SectionHeader("Notifications & offers", onDismiss)
            // Only an active, unexpired announcement is shown; an inactive or expired one counts as
            // absent.
            val active = announcement?.takeIf { it.active && !it.isExpired }
            // The empty message appears only when there is neither a usable announcement nor any
            // offer. If either one exists, only that section is drawn.
            if (active == null && offers.isEmpty()) {
                EmptyMessage("There are no offers from this store right now. First-party releases and announcements will appear here.")
            } else {
                Column(
                    Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    if (active != null) {
                        GlassButton(modifier = Modifier.fillMaxWidth()) {
                            Text(active.message)
                        }
                    }
                    if (offers.isNotEmpty()) {
                        Text(
                            "New releases",
                            modifier = Modifier.padding(top = 4.dp),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        offers.forEach { offer ->
                            GlassButton(modifier = Modifier.fillMaxWidth()) {
                                Text(offer.repoName)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows a billing notice, the built-in plan catalogue, the user's subscriptions, an optional body
 * card and a Help link, in that order. The notice does not hide the rest, so the catalogue and
 * cart still work when billing is not configured.
 */
@Composable
fun PaymentsScreen(
    title: String,
    body: String,
    owned: List<ActiveSubscription>,
    cart: List<PaidItem>,
    onCart: () -> Unit,
    onPlan: (SubscriptionPlan) -> Unit,
    onPlanDetails: (SubscriptionPlan) -> Unit,
    onCancel: (ActiveSubscription) -> Unit,
    onRestore: (ActiveSubscription) -> Unit,
    onManage: () -> Unit,
    onHelp: () -> Unit,
    onBack: () -> Unit,
) {
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        ScreenBackground(MainTab.SETTINGS)
        Column(Modifier.fillMaxSize()) {
            SectionHeader("Payments & subscriptions", onBack) {
                // The count is cart.size, so two entries with the same sku count as two.
                TextButton(onClick = onCart) { Text("Cart (${cart.size})") }
            }
            Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                if (!BillingConfig.isConfigured()) {
                    GlassButton(modifier = Modifier.fillMaxWidth()) {
                        Text("Payments are unavailable in this build.", style = MaterialTheme.typography.bodyMedium)
                    }
                }
                SectionTitle("Subscriptions")
                Text(
                    "The plans $title sells over the publishing and building tools it runs. " +
                        "These are the built-in offers, not a live list.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                // Cancelled subscriptions are left out, so their plans do not show as Subscribed
                // and can be added again. "My subscriptions" below still lists every owned entry,
                // cancelled ones included.
                val ownedSkus = owned.filter { !it.cancelled }.map { it.sku }.toSet()
                // Each row is matched to the catalogue by sku. With an active subscription B and a
                // cancelled subscription A, only B's plan is marked owned.
                SubscriptionCatalog.plans().forEach { plan ->
                    SubscriptionRow(
                        plan = plan,
                        isOwned = ownedSkus.contains(plan.sku),
                        isDiscounted = cart.any { it.sku == plan.sku },
                        onClick = { onPlan(plan) },
                        onDetails = { onPlanDetails(plan) },
                    )
                }

                SectionTitle("My subscriptions")
                if (owned.isEmpty()) {
                    GlassButton(modifier = Modifier.fillMaxWidth()) {
                        Text("You have no subscriptions.", style = MaterialTheme.typography.bodyMedium)
                    }
                } else {
                    owned.forEach { sub ->
                        PurchaseItem(sub, { onCancel(sub) }, { onRestore(sub) })
                    }
                    // Manage is shown only when at least one subscription exists.
                    TextButton(onClick = onManage) {
                        Text("Manage")
                    }
                }

                // The body card is skipped when body is blank.
                if (body.isNotBlank()) {
                    GlassButton(modifier = Modifier.fillMaxWidth()) {
                        Text(body, style = MaterialTheme.typography.bodyMedium)
                    }
                }
                TextButton(onClick = onHelp) {
                    Text("Help")
                }
            }
        }
    }
}

/**
 * title is a count shown in the second card, for example 12 gives "12 apps checked". It is not the
 * header text, which is fixed.
 */
@Composable
fun PlayProtectScreen(title: Int, onBack: () -> Unit) {
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        ScreenBackground(MainTab.SETTINGS)
        Column(Modifier.fillMaxSize()) {
            SectionHeader("Play Protect", onBack)
            Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                GlassButton(modifier = Modifier.fillMaxWidth()) {
                    Text("Play Protect")
                }
                GlassButton(modifier = Modifier.fillMaxWidth()) {
                    Text("$title apps checked")
                }
            }
        }
    }
}

/**
 * uppercase() converts using locale-independent rules, so the heading does not change with the
 * device language's case rules.
 */
@Composable
fun SectionTitle(text: String) =
    Text(
        text.uppercase(),
        modifier = Modifier.padding(start = 4.dp, top = 8.dp),
        color = MaterialTheme.colorScheme.primary,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.labelSmall,
    )

/**
 * The button label gives owned the highest priority, then in the cart, then "Add to cart". Only
 * owned disables the button, so an owned plan that is also in the cart reads "Subscribed" and
 * cannot be tapped. Details is always enabled.
 */
@Composable
fun SubscriptionRow(
    plan: SubscriptionPlan,
    isOwned: Boolean,
    isDiscounted: Boolean,
    onClick: () -> Unit,
    onDetails: () -> Unit,
) = GlassButton(modifier = Modifier.fillMaxWidth()) {
    Column {
        Text(plan.name)
        Text(plan.getListPriceLabel())
        Row {
            TextButton(onClick = onClick, enabled = !isOwned) {
                Text(if (isOwned) "Subscribed" else if (isDiscounted) "In cart" else "Add to cart")
            }
            TextButton(onClick = onDetails) { Text("Details") }
        }
    }
}

/** Whether an installed app belongs on the Games list. */
fun isGameApp(manager: PackageManager, info: ApplicationInfo): Boolean {
    // A declared game category decides true on its own, and any other declared category decides
    // false without looking at the label. Only CATEGORY_UNDEFINED goes on to the label check.
    @Suppress("DEPRECATION")
    if (info.category == ApplicationInfo.CATEGORY_GAME) return true
    // Apps without a declared category are classified by their label.
    if (info.category != ApplicationInfo.CATEGORY_UNDEFINED) return false
    // If the label lookup throws, it becomes an empty string instead of an exception. The app
    // counts as a game only when classify returns exactly "games".
    val label = runCatching { manager.getApplicationLabel(info).toString() }.getOrDefault("")
    return GameCategories.classify(label) == "games"
}
