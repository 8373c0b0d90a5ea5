/*
 * Builds the default text styles once, when the class loads. Fifteen TextStyleSpec values for
 * display, headline, title, body and label sizes are combined into a TypographySet. A separate
 * three-style TextStyles set is exposed through a static composition local. getDefaultTextStyles
 * returns that fixed set, while getCurrentTextStyles reads whatever the local holds in the current
 * composition. Sizes and line heights are in sp; letter spacing is sp(0) for the larger styles and
 * em values for the smaller ones.
 */
package unnamed;

public abstract class TypographyDefaults2 {
    private static final FontSet Display = FontFamilies.Default;
    /**
     * Body points at the same FontSet as Display, so both resolve to FontFamilies.Default.
     */
    private static final FontSet Body = TypographyDefaults2.Display;
    private static final TypographySet VyxelTypography;
    private static final TextStyles DefaultTextStyles;
    private static final CompositionLocal2 LocalVyxelTextStyles;

    static {
        // Display, headline and titleLarge all use this weight with zero letter spacing. Sizes
        // step down 54, 43, 34, 30, 25, 21, 20 sp, with line heights 60, 50, 42, 38, 32, 28, 27
        // sp.
        FontWeights headlineWeight = FontWeights.HeadlineWeight;
        // fontSize, lineHeight and letterSpacing are reused for every style. Each group must set
        // all three before its constructor call, or it carries over the previous style's value.
        long fontSize = SizeUnits.sp(54);
        long lineHeight = SizeUnits.sp(60);
        long letterSpacing = SizeUnits.sp(0);
        TextStyleSpec displayLarge = new TextStyleSpec(0L, fontSize, headlineWeight, letterSpacing, 0, lineHeight, 16645977);
        fontSize = SizeUnits.sp(43);
        lineHeight = SizeUnits.sp(50);
        letterSpacing = SizeUnits.sp(0);
        TextStyleSpec displayMedium = new TextStyleSpec(0L, fontSize, headlineWeight, letterSpacing, 0, lineHeight, 16645977);
        fontSize = SizeUnits.sp(34);
        lineHeight = SizeUnits.sp(42);
        letterSpacing = SizeUnits.sp(0);
        TextStyleSpec displaySmall = new TextStyleSpec(0L, fontSize, headlineWeight, letterSpacing, 0, lineHeight, 16645977);
        fontSize = SizeUnits.sp(30);
        lineHeight = SizeUnits.sp(38);
        letterSpacing = SizeUnits.sp(0);
        TextStyleSpec headlineLarge = new TextStyleSpec(0L, fontSize, headlineWeight, letterSpacing, 0, lineHeight, 16645977);
        fontSize = SizeUnits.sp(25);
        lineHeight = SizeUnits.sp(32);
        letterSpacing = SizeUnits.sp(0);
        TextStyleSpec headlineMedium = new TextStyleSpec(0L, fontSize, headlineWeight, letterSpacing, 0, lineHeight, 16645977);
        fontSize = SizeUnits.sp(21);
        lineHeight = SizeUnits.sp(28);
        letterSpacing = SizeUnits.sp(0);
        TextStyleSpec headlineSmall = new TextStyleSpec(0L, fontSize, headlineWeight, letterSpacing, 0, lineHeight, 16645977);
        fontSize = SizeUnits.sp(20);
        lineHeight = SizeUnits.sp(27);
        letterSpacing = SizeUnits.sp(0);
        TextStyleSpec titleLarge = new TextStyleSpec(0L, fontSize, headlineWeight, letterSpacing, 0, lineHeight, 16645977);
        // titleMedium and titleSmall use 16/23 and 14/20 sp with 0.1 em spacing; labelLarge and
        // labelMedium reuse this weight further down.
        FontWeights titleWeight = FontWeights.TitleWeight;
        fontSize = SizeUnits.sp(16);
        lineHeight = SizeUnits.sp(23);
        letterSpacing = SizeUnits.em(0.1);
        TextStyleSpec titleMedium = new TextStyleSpec(0L, fontSize, titleWeight, letterSpacing, 0, lineHeight, 16645977);
        fontSize = SizeUnits.sp(14);
        lineHeight = SizeUnits.sp(20);
        letterSpacing = SizeUnits.em(0.1);
        TextStyleSpec titleSmall = new TextStyleSpec(0L, fontSize, titleWeight, letterSpacing, 0, lineHeight, 16645977);
        // Body spacing widens as size drops: 16/24 sp at 0.15 em, 14/21 at 0.2 em, and 12/17 at
        // 0.3 em.
        FontWeights bodyWeight = FontWeights.BodyWeight;
        fontSize = SizeUnits.sp(16);
        lineHeight = SizeUnits.sp(24);
        letterSpacing = SizeUnits.em(0.15);
        TextStyleSpec bodyLarge = new TextStyleSpec(0L, fontSize, bodyWeight, letterSpacing, 0, lineHeight, 16645977);
        fontSize = SizeUnits.sp(14);
        lineHeight = SizeUnits.sp(21);
        letterSpacing = SizeUnits.em(0.2);
        TextStyleSpec bodyMedium = new TextStyleSpec(0L, fontSize, bodyWeight, letterSpacing, 0, lineHeight, 16645977);
        fontSize = SizeUnits.sp(12);
        lineHeight = SizeUnits.sp(17);
        letterSpacing = SizeUnits.em(0.3);
        TextStyleSpec bodySmall = new TextStyleSpec(0L, fontSize, bodyWeight, letterSpacing, 0, lineHeight, 16645977);
        fontSize = SizeUnits.sp(14);
        lineHeight = SizeUnits.sp(20);
        letterSpacing = SizeUnits.em(0.1);
        TextStyleSpec labelLarge = new TextStyleSpec(0L, fontSize, titleWeight, letterSpacing, 0, lineHeight, 16645977);
        fontSize = SizeUnits.sp(12);
        lineHeight = SizeUnits.sp(16);
        letterSpacing = SizeUnits.em(0.4);
        TextStyleSpec labelMedium = new TextStyleSpec(0L, fontSize, titleWeight, letterSpacing, 0, lineHeight, 16645977);
        // Only labelSmall uses this weight, at 11/15 sp with 0.5 em spacing.
        FontWeights labelWeight = FontWeights.LabelWeight;
        fontSize = SizeUnits.sp(11);
        lineHeight = SizeUnits.sp(15);
        letterSpacing = SizeUnits.em(0.5);
        TextStyleSpec labelSmall = new TextStyleSpec(0L, fontSize, labelWeight, letterSpacing, 0, lineHeight, 16645977);
        // Takes thirty arguments. The same fifteen style objects are passed twice in the same
        // order, so both halves of the set hold the same styles.
        VyxelTypography = new TypographySet(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium,
                headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge,
                labelMedium, labelSmall, displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium,
                headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge,
                labelMedium, labelSmall);
        fontSize = SizeUnits.sp(22);
        lineHeight = SizeUnits.sp(28);
        letterSpacing = SizeUnits.sp(0);
        // The separate set: large at 22/28 sp, small at 11/14 sp with 1.4 em spacing, and medium
        // at 19/22 sp, all with the headline weight.
        TextStyleSpec largeStyle = new TextStyleSpec(0L, fontSize, headlineWeight, letterSpacing, 0, lineHeight, 16645977);
        fontSize = SizeUnits.sp(11);
        lineHeight = SizeUnits.sp(14);
        letterSpacing = SizeUnits.em(1.4);
        TextStyleSpec smallStyle = new TextStyleSpec(0L, fontSize, headlineWeight, letterSpacing, 0, lineHeight, 16645977);
        fontSize = SizeUnits.sp(19);
        lineHeight = SizeUnits.sp(22);
        letterSpacing = SizeUnits.sp(0);
        // Differs from every other style in its fifth argument, 3 instead of 0, and in its last
        // argument.
        TextStyleSpec mediumStyle = new TextStyleSpec(0L, fontSize, headlineWeight, letterSpacing, 3, lineHeight, 16613209);
        DefaultTextStyles = new TextStyles(largeStyle, smallStyle, mediumStyle);
        LocalDefaultFactory textStylesFactory = new LocalDefaultFactory(13);
        // StaticLocal whose default comes from factory id 13; getCurrentTextStyles consumes it.
        LocalVyxelTextStyles = new StaticLocal(textStylesFactory);
    }

    public static TextStyles getDefaultTextStyles() {
        return DefaultTextStyles;
    }

    /**
     * Returns the value provided for the local at this point in composition, which need not be
     * DefaultTextStyles.
     */
    public static final TextStyles getCurrentTextStyles(UiComposer composer) {
        return (TextStyles)composer.consume(LocalVyxelTextStyles);
    }
}
