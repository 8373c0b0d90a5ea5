package com.renvilor.vyxelapps

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Liquid-glass design tokens. Keep it one visual language everywhere:
 * frosted translucent slabs, gradient rim, specular highlight, color-glow
 * ambience behind them.
 *
 * Light and dark palettes are NOT the same hue shifted — each mode has its own
 * mood: dark is a near-black night with saturated glow blobs; light is a pale
 * blue-white sky with softer, paler blobs.
 */
object GlassTokens {

    // ── Dark palette (near-black night, vivid blobs) ──────────
    // Ambient backdrop
    val darkBg = Color(0xFF00000F)
    val darkBlob1 = Color(0xFF003FFF)      // blue
    val darkBlob2 = Color(0xFF6D28D9)      // violet
    val darkBlob3 = Color(0xFF00B8A9)      // teal
    val darkBlob4 = Color(0xFFFF005E)      // pink
    val darkBlob1Alpha = 0.75f
    val darkBlob2Alpha = 0.65f
    val darkBlob3Alpha = 0.55f
    val darkBlob4Alpha = 0.24f

    // Chrome (glass surfaces)
    val darkGlassFill = Color(0x07FFFFFF)
    /**
     * Color literals are ARGB, with alpha in the top byte: 0x80 is about 50% white, 0x08 about 3%.
     */
    val darkChromeTop = Color(0x80FFFFFF)                          // gradient rim
    val darkChromeMid = Color(0x1AFFFFFF)
    val darkChromeBot = Color(0x08FFFFFF)
    val darkSpecular = Color(0x44FFFFFF)                           // top highlight
    val darkInnerGlow = Color(0x10FFFFFF)
    /**
     * Same hues as darkBlob3 and darkBlob4, at alpha 0x14 (about 8%). Keep them in step if the
     * blobs change.
     */
    val darkAbLeft = Color(0x1400B8A9)
    val darkAbRight = Color(0x14FF005E)
    val darkNavFill = Color(0x1AFFFFFF)
    val darkNavBorder = Color(0x33FFFFFF)
    // Light sweep over the nav slab's top edge.
    val darkNavRimTop = Color(0x55FFFFFF)
    val darkNavRimAlpha = 0.42f
    /**
     * Alpha 0xF2 is about 95%, so popups are nearly opaque, unlike the glass fills.
     */
    val darkPopup = Color(0xF2050915)

    // Text
    val darkTextPrimary = Color(0xFFFFFFFF)
    val darkTextSecondary = Color(0xCCFFFFFF)

    // Accent (sky)
    val darkAccent = Color(0xFF40C4FF)
    val darkAccentSoft = Color(0xFF29B6F6)
    val darkAccentContainer = Color(0x2940C4FF)
    val darkOnAccent = Color(0xFF001B2C)

    // Tertiary (violet)
    val darkTertiary = Color(0xFFBB86FC)
    val darkTertiaryContainer = Color(0x22BB86FC)

    // ── Light palette (pale sky, softer blobs) ─────────
    val lightBg = Color(0xFFF0F5FF)
    val lightBlob1 = Color(0xFF818CF8)     // soft periwinkle
    val lightBlob2 = Color(0xFFF472B6)     // pink
    val lightBlob3 = Color(0xFF38BDF8)     // sky blue
    val lightBlob4 = Color(0xFFA78BFA)     // gentle violet
    val lightBlob1Alpha = 0.30f
    val lightBlob2Alpha = 0.22f
    val lightBlob3Alpha = 0.28f
    val lightBlob4Alpha = 0.16f

    val lightGlassFill = Color(0x30FFFFFF)
    val lightChromeTop = Color(0x99FFFFFF)
    val lightChromeMid = Color(0x33FFFFFF)
    /**
     * Unlike the dark rim, the bottom stop is black at about 7%, so the rim's lower edge darkens
     * instead of lightening.
     */
    val lightChromeBot = Color(0x12000000)
    val lightSpecular = Color(0x66FFFFFF)
    val lightInnerGlow = Color(0x1AFFFFFF)
    /**
     * Same hues as lightBlob3 and lightBlob2, at alpha 0x12 (about 7%).
     */
    val lightAbLeft = Color(0x1238BDF8)
    val lightAbRight = Color(0x12F472B6)
    val lightNavFill = Color(0x30FFFFFF)
    val lightNavBorder = Color(0x44000000)
    // Near-opaque white sweep over the nav slab's top edge.
    val lightNavRimTop = Color(0x77FFFFFF)
    /**
     * A 0..1 float, kept separate from the alpha byte already inside lightNavRimTop.
     */
    val lightNavRimAlpha = 0.62f
    val lightPopup = Color(0xFFF5F8FF)

    val lightTextPrimary = Color(0xFF0D1117)
    val lightTextSecondary = Color(0xFF475569)

    val lightAccent = Color(0xFF4F46E5)
    val lightAccentSoft = Color(0xFF6366F1)
    val lightAccentContainer = Color(0x224F46E5)
    val lightOnAccent = Color(0xFFFFFFFF)

    val lightTertiary = Color(0xFF7C3AED)
    val lightTertiaryContainer = Color(0x227C3AED)

    // Geometry
    val cardRadius = 22.dp
    val navRadius = 30.dp
    val tabRadius = 24.dp   // the active-tab indicator's own slab shape

    // Nav tabs — simulated "glass on glass": a gradient that sits on top of the
    // containing nav slab's frosted fill, so a selected tab reads as a raised
    // glass surface rather than a solid block of color.
    val navTabTopAlpha = 0.40f
    /**
     * Alphas fall from top to bottom (0.40, 0.20, 0.06), matching the rim gradient's bright-top
     * order.
     */
    val navTabMidAlpha = 0.20f
    val navTabBotAlpha = 0.06f
    val navTabBorderAlpha = 0.55f   // faint edge stroke on the raised tab
}
