package unnamed

import androidx.compose.ui.text.font.FontFamily

/** A font family, as code in compiled form names it. */
typealias FontFamilyValue = FontFamily
