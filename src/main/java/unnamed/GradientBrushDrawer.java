/*
 * Draw callback that paints three gradient rectangles in turn over the whole draw area. The first
 * is a linear wash from the origin to 90% of the width and half the height, fading primary into
 * secondary and then into transparent. The second is a radial glow near the lower-right corner,
 * and the third is a radial accent near the top centre. The primary, secondary and glow layers get
 * stronger alpha in dark theme. Every size and offset is a float pair packed into a long, and each
 * point is repacked before it is passed to BrushFactory.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class GradientBrushDrawer implements Function1 {
    public final long primaryColor;
    public final ScreenState screenState;
    public final long secondaryColor;
    public final long glowColor;
    public final long accentColor;

    public GradientBrushDrawer(long primaryColor, ScreenState screenState, long secondaryColor, long glowColor, long accentColor) {
        this.primaryColor = primaryColor;
        this.screenState = screenState;
        this.secondaryColor = secondaryColor;
        this.glowColor = glowColor;
        this.accentColor = accentColor;
    }

    @Override
    public final Object invoke(Object p) {
        Event2 event2 = (Event2) p;
        // getClass() works as a null check: a null argument throws NullPointerException before
        // anything is drawn.
        event2.getClass();
        ScreenState screenState = this.screenState;
        // Dark theme gives the primary stop alpha 0.16 against 0.12 in light theme. The secondary
        // stop gets 0.1 or 0.07, and the glow further down gets 0.14 or 0.09.
        long firstColor = Color2.withAlpha(screenState.isDarkTheme() ? 0.16F : 0.12F, this.primaryColor);
        Color2 first = new Color2(firstColor);
        float secondAlpha = screenState.isDarkTheme() ? 0.1F : 0.07F;
        Color2[] colors = new Color2[3];
        colors[0] = first;
        long secondColor = Color2.withAlpha(secondAlpha, secondaryColor);
        colors[1] = new Color2(secondColor);
        long transparent = Color2.TRANSPARENT;
        colors[2] = new Color2(transparent);
        List listListOf = CollectionsKt.listOf(colors);
        // Offsets are two floats packed into one long: x in the high bits, y in the low bits.
        long start = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
        // getSize() holds the width in its upper 32 bits and the height in its lower 32 bits. For
        // a 400 by 200 area the gradient ends at (360, 100).
        float endX = Float.intBitsToFloat((int) (event2.getSize() >> 32)) * 0.9F;
        float endY = Float.intBitsToFloat((int) (event2.getSize() & 0xffffffffL)) * 0.5F;
        long endXBits = Float.floatToRawIntBits(endX);
        // The y bits are masked to 32 bits before being joined with x, because a negative int
        // widened to long would otherwise set every upper bit and overwrite x.
        Event2.drawRect(event2, BrushFactory.linearGradient(listListOf, start, Float.floatToRawIntBits(endY) & 0xffffffffL | endXBits << 32), 0L, 0L, 0.0F, null, null, 126);
        float glowAlpha = screenState.isDarkTheme() ? 0.14F : 0.09F;
        Color2[] glowColors = new Color2[2];
        long glow = Color2.withAlpha(glowAlpha, glowColor);
        glowColors[0] = new Color2(glow);
        glowColors[1] = new Color2(transparent);
        List glowList = CollectionsKt.listOf(glowColors);
        // The glow is centred at 88% of the width and 86% of the height, with a radius of 85% of
        // the width; a 400 by 200 area gives centre (352, 172) and radius 340.
        float glowX = Float.intBitsToFloat((int) (event2.getSize() >> 32)) * 0.88F;
        float glowY = Float.intBitsToFloat((int) (event2.getSize() & 0xffffffffL)) * 0.86F;
        long glowXBits = Float.floatToRawIntBits(glowX);
        Event2.drawRect(event2, BrushFactory.radialGradient(glowList, Float.floatToRawIntBits(glowY) & 0xffffffffL | glowXBits << 32,
                Float.intBitsToFloat((int) (event2.getSize() >> 32)) * 0.85F), 0L, 0L, 0.0F, null, null, 126);
        // The accent uses accentColor at its own alpha, with no theme adjustment, and fades to
        // transparent.
        List accentList = CollectionsKt.listOf(new Color2[]{new Color2(accentColor), new Color2(transparent)});
        // The accent is centred at half the width and 20% of the height, with a radius of 90% of
        // the width: (200, 40) and 360 for a 400 by 200 area.
        float accentX = Float.intBitsToFloat((int) (event2.getSize() >> 32)) * 0.5F;
        float accentY = Float.intBitsToFloat((int) (event2.getSize() & 0xffffffffL)) * 0.2F;
        long accentXBits = Float.floatToRawIntBits(accentX);
        Event2.drawRect(event2, BrushFactory.radialGradient(accentList, Float.floatToRawIntBits(accentY) & 0xffffffffL | accentXBits << 32,
                Float.intBitsToFloat((int) (event2.getSize() >> 32)) * 0.9F), 0L, 0L, 0.0F, null, null, 126);
        return Unit.INSTANCE;
    }
}
