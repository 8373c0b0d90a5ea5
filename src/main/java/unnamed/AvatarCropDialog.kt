package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import java.io.File

/**
 * Shows the picked image [uri] as the avatar will look; "Use photo" (only while [enabled]) crops
 * its centre square, writes it as a JPEG to the app's files and hands that file's path to
 * [onCropped]. An image that cannot be read gives no path. Cancel or a tap outside calls
 * [onDismiss].
 */
@Composable
fun AvatarCropDialog(uri: Uri, enabled: Boolean, onCropped: (String) -> Unit, onDismiss: () -> Unit) {
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Profile photo") },
        text = {
            AsyncImage(
                model = uri,
                contentDescription = null,
                modifier = Modifier.size(160.dp).clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
        },
        confirmButton = {
            TextButton(enabled = enabled, onClick = {
                val path = runCatching {
                    val source = context.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }!!
                    val side = minOf(source.width, source.height)
                    val square = Bitmap.createBitmap(source, (source.width - side) / 2, (source.height - side) / 2, side, side)
                    val file = File(context.filesDir, "avatar_${System.currentTimeMillis()}.jpg")
                    file.outputStream().use { square.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                    file.absolutePath
                }.getOrNull()
                if (path != null) onCropped(path)
            }) { Text("Use photo") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
    )
}
