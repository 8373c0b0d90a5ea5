/*
 * Maps theme options to PlaySkin typography stamps and offers helpers to look up a theme by key,
 * load system typefaces and merge a skin onto a text style. textStyleFor sets family, size and
 * line height for every theme, and adds a weight, a packed letter spacing and caps = false only
 * for some. mergeTextStyle then copies a base style with a caller-chosen family and weight, taking
 * from the skin only its letter spacing. findStyleByName and typefaceFor fall back to a default
 * instead of failing.
 */
package unnamed

import android.graphics.Typeface

const val stable = 0

/** Composition-scoped provider of the active [PlaySkin]. */
val LocalPlaySkin: ValueTag = ConstantTag { PlaySkin() }

/**
 * The text-style "stamp" of a theme: font family, weight, letter spacing and sizes.
 * Applied onto component text via [mergeTextStyle].
 */
fun textStyleFor(j: ThemeOption): PlaySkin = when (j) {
    // GLASS leaves weight, letter spacing and caps at PlaySkin's defaults.
    ThemeOption.GLASS -> PlaySkin(fontFamily = TypefaceFamily.defaultFamily, fontSize = 20f, lineHeight = 28f)
    // Families loaded by name through typefaceFor fall back to the default family if
    // Typeface.create throws.
    ThemeOption.MATERIAL_EXPRESSIVE -> PlaySkin(
        fontFamily = typefaceFor("sans-serif-light"), fontWeight = TextWeight.light,
        fontSize = 24f, lineHeight = 34f,
    )
    ThemeOption.EINK -> PlaySkin(
        fontFamily = typefaceFor("sans-serif-medium"),
        fontSize = 8f, lineHeight = 12f, caps = false,
    )
    ThemeOption.NEWSPAPER -> PlaySkin(fontFamily = TypefaceFamily.defaultFamily, fontSize = 16f, lineHeight = 24f)
    ThemeOption.BRUTALIST -> PlaySkin(
        fontFamily = TypefaceFamily.genericFamily, fontWeight = TextWeight.medium,
        letterSpacingSp = TextUnitPacker.pack(0.2f, 4294967296L), fontSize = 10f, lineHeight = 16f, caps = false,
    )
    ThemeOption.HYPERPOP -> PlaySkin(
        fontFamily = typefaceFor("sans-serif-black"), fontWeight = TextWeight.black,
        letterSpacingSp = TextUnitPacker.pack(0.6f, 4294967296L), fontSize = 2f, lineHeight = 2f, caps = false,
    )
    ThemeOption.MASS_EFFECT -> PlaySkin(
        fontFamily = typefaceFor("sans-serif-black"), fontWeight = TextWeight.bold,
        fontSize = 28f, lineHeight = 36f,
    )
    ThemeOption.DUNE -> PlaySkin(
        fontFamily = typefaceFor("sans-serif-medium"), fontWeight = TextWeight.light,
        letterSpacingSp = TextUnitPacker.pack(0.1f, 4294967296L), fontSize = 18f, lineHeight = 22f,
    )
    // DEUS_EX, FALLOUT and TERMINAL load bundled fonts through FontIds, not system family names.
    ThemeOption.DEUS_EX -> PlaySkin(
        fontFamily = BitOps.familyOf(DimensionValue.fontOf(FontIds.share_tech_mono)), fontWeight = TextWeight.bold,
        letterSpacingSp = TextUnitPacker.pack(0.8f, 4294967296L), fontSize = 20f, lineHeight = 26f,
    )
    ThemeOption.FALLOUT -> PlaySkin(
        fontFamily = BitOps.familyOf(DimensionValue.fontOf(FontIds.orbitron_variable)), fontWeight = TextWeight.bold,
        letterSpacingSp = TextUnitPacker.pack(0.9f, 4294967296L), fontSize = 6f, lineHeight = 10f, caps = false,
    )
    ThemeOption.HOLLYWOOD -> PlaySkin(
        fontFamily = TypefaceFamily.genericFamily, fontWeight = TextWeight.medium,
        letterSpacingSp = TextUnitPacker.pack(0.2f, 4294967296L), fontSize = 18f, lineHeight = 24f,
    )
    ThemeOption.MOBY -> PlaySkin(
        fontFamily = TypefaceFamily.defaultFamily, fontWeight = TextWeight.normal,
        fontSize = 12f, lineHeight = 16f, caps = false,
    )
    ThemeOption.TERMINAL -> PlaySkin(
        fontFamily = BitOps.familyOf(DimensionValue.fontOf(FontIds.share_tech_mono)), fontWeight = TextWeight.bold,
        letterSpacingSp = TextUnitPacker.pack(0.5f, 4294967296L), fontSize = 4f, lineHeight = 6f, caps = false,
    )
    ThemeOption.HARUHI_SOS -> PlaySkin(
        fontFamily = typefaceFor("sans-serif-light"), fontWeight = TextWeight.light,
        fontSize = 22f, lineHeight = 30f,
    )
    ThemeOption.BLADE_RUNNER -> PlaySkin(
        fontFamily = typefaceFor("sans-serif-medium"), fontWeight = TextWeight.medium,
        fontSize = 20f, lineHeight = 28f,
    )
    ThemeOption.MACROSS_DELTA -> PlaySkin(
        fontFamily = typefaceFor("sans-serif-medium"), fontWeight = TextWeight.bold,
        fontSize = 26f, lineHeight = 34f,
    )
    ThemeOption.EVANGELION -> PlaySkin(
        fontFamily = TypefaceFamily.genericFamily, fontWeight = TextWeight.normal,
        letterSpacingSp = TextUnitPacker.pack(0.1f, 4294967296L), fontSize = 14f, lineHeight = 20f, caps = false,
    )
    ThemeOption.K_ON -> PlaySkin(
        fontFamily = typefaceFor("sans-serif-black"), fontWeight = TextWeight.black,
        letterSpacingSp = TextUnitPacker.pack(0.3f, 4294967296L), fontSize = 16f, lineHeight = 22f,
    )
    ThemeOption.PERSONA4 -> PlaySkin(
        fontFamily = TypefaceFamily.defaultFamily, fontWeight = TextWeight.semiBold,
        letterSpacingSp = TextUnitPacker.pack(0.4f, 4294967296L), fontSize = 24f, lineHeight = 32f,
    )
    ThemeOption.TOKYO_DRIFT -> PlaySkin(
        fontFamily = TypefaceFamily.defaultFamily, fontWeight = TextWeight.medium,
        fontSize = 22f, lineHeight = 28f,
    )
}

/**
 * Key matching is exact and case-sensitive. An unknown or empty key returns GLASS rather than
 * null.
 */
fun findStyleByName(s: String) =
    ThemeOption.entries.firstOrNull { it.key == s } ?: ThemeOption.GLASS

/** Resolve a font family by Android family name; falls back to the default family. */
fun typefaceFor(name: String): TypefaceFamily =
    runCatching { LoadedTypefaceFamily(TypefaceHandle(2, Typeface.create(name, Typeface.NORMAL))) }
        .getOrDefault(TypefaceFamily.defaultFamily)

/**
 * Merge the skin's typography stamp onto a base style: the given family and weight,
 * and the skin's letter spacing unless it is unspecified.
 */
fun BrushStyleText.mergeTextStyle(
    skin: PlaySkin,
    family: TypefaceFamily,
    weight: TextWeight,
): BrushStyleText = copy(
    fontFamily = family,
    fontWeight = weight,
    letterSpacing = if (TextUnits.same(skin.letterSpacingSp, TextUnits.unspecified)) {
        // An unspecified skin spacing keeps the base style's own letter spacing.
        spanStyle.letterSpacing
    } else {
        // Any specified skin spacing overrides the base style's letter spacing.
        skin.letterSpacingSp
    },
)
