/*
 * Holds the inputs for laying out one paragraph and caches a ParagraphMeasurement built from them.
 * updateLayout rebuilds the measurement only when none exists, when the layout direction changed,
 * or when the cached one reports itself stale. maxLines, minLines and overflow are fixed by the
 * constructor.
 */
package unnamed;

import java.util.List;

public final class ParagraphLayoutCache {
    public final TextHolder text;
    public final TextStyleSpec style;
    public final int maxLines;
    public final int minLines;
    public final boolean softWrap;
    public final int overflow;
    public final ComposeDensity density;
    public final FontFamilyResolver fontFamilyResolver;
    public final List placeholders;
    /**
     * This is the direction the cached layout was built with. It stays null until updateLayout
     * first runs.
     */
    public LayoutDirection layoutDirection;
    public ParagraphMeasurement cachedLayout;

    public ParagraphLayoutCache(TextHolder textHolder, ComposeDensity density, FontFamilyResolver fontFamilyResolver, TextStyleSpec style, List list, boolean z) {
        this.text = textHolder;
        this.style = style;
        this.maxLines = Integer.MAX_VALUE;
        this.minLines = 1;
        this.softWrap = z;
        this.overflow = 1;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
        this.placeholders = list;
    }

    public final void updateLayout(LayoutDirection layoutDirection) {
        ParagraphMeasurement layout = this.cachedLayout;
        if (layout == null || layoutDirection != this.layoutDirection || layout.isStale()) {
            this.layoutDirection = layoutDirection;
            // Style defaults are resolved against the new direction before measuring, so a
            // direction change always gets a freshly resolved style.
            TextStyleSpec resolvedStyle = TextStyles.resolveDefaults(this.style, layoutDirection);
            layout = new ParagraphMeasurement(this.text, this.density, this.fontFamilyResolver, resolvedStyle, this.placeholders, this.softWrap);
        }
        this.cachedLayout = layout;
    }
}
