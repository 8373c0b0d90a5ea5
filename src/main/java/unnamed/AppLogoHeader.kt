package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.renvilor.vyxelapps.R

@Composable
fun AppLogoHeader(size: Int) {
    val url = TenantConfigCache.current.branding.logoUrl
    // Coil accepts either a drawable resource id or a URL string as model, hence the Any type. A
    // blank logo URL falls back to the bundled launcher foreground.
    val placeholder: Any = if (url.isBlank()) R.drawable.ic_launcher_foreground else url
    Box(
        Modifier.size(size.dp).clip(CircleShape).background(MaterialTheme.colorScheme.surfaceContainerHighest),
        contentAlignment = Alignment.Center,
    ) {
        AsyncImage(
            model = placeholder,
            contentDescription = TenantConfigCache.current.branding.name,
            modifier = Modifier.size((size * 0.72f).dp),
        )
    }
}
