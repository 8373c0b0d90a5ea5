package unnamed

import android.content.Context

internal suspend fun loadFontFamily(
    fontName: String,
    context: Context,
    fontFamilyState: ValueState<FontResource?>
) {
    // Unknown names leave the state untouched; loading is never attempted for them.
    if (fontName in FontRegistry.availableFontNames()) {
        val family = FontRegistry.loadFont(context, fontName) as FontResource
        // The value is unused; only the static read is kept
        val token = ColorUtils.initToken
        fontFamilyState.value = family
    }
}
