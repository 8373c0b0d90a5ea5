/*
 * Loads a typeface for a font resource and applies its variation settings through a Paint reused
 * per thread. With no settings it returns the loaded typeface as is. Otherwise it builds a
 * settings string, from the list or from the system font weight adjustment, sets it on the Paint
 * and returns the Paint's resulting typeface. A failed load or a null font yields null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;

import java.util.List;

import kotlin.ranges.RangesKt;

public final class FontTypefaceLoader {
    public final Context context;

    /**
     * Mode 1 keeps the given context. Any other mode stores the application context, which is not
     * tied to one activity's lifetime.
     */
    public FontTypefaceLoader(Context context, int i) {
        switch (i) {
            case 1:
                this.context = context;
                return;
            default:
                this.context = context.getApplicationContext();
                return;
        }
    }

    public Typeface loadTypeface(FontResource font) {
        // font is already typed as FontResource, so this check is false only for null, and a null
        // font returns null.
        boolean isResourceFont = font instanceof FontResource;
        Typeface typeface = null;
        if (isResourceFont) {
            Context context = this.context;
            Typeface typefaceLoadOrNull = FontLoading.load(font, context);
            List typeVariation = font.variationSettings.settings;
            ThreadLocal threadLocal = PaintCache.PAINT;
            if (typefaceLoadOrNull != null) {
                if (typeVariation.isEmpty()) {
                    typeface = typefaceLoadOrNull;
                } else {
                    ThreadLocal threadLocal2 = PaintCache.PAINT;
                    // One Paint per thread is created lazily and reused; its variation settings
                    // are cleared first so a previous call's settings cannot leak in.
                    Paint paint = (Paint) threadLocal2.get();
                    if (paint == null) {
                        paint = new Paint();
                        threadLocal2.set(paint);
                    }
                    paint.setFontVariationSettings(null);
                    paint.setTypeface(typefaceLoadOrNull);
                    DensityWithConverter density = ComposeUtils.density(context);
                    int androidWeightAdj;
                    // fontWeightAdjustment exists from API 31 on. Integer.MAX_VALUE marks it as
                    // undefined, so that case and older releases both use 0.
                    if (Build.VERSION.SDK_INT >= 31 && context.getResources().getConfiguration().fontWeightAdjustment != Integer.MAX_VALUE) {
                        androidWeightAdj = context.getResources().getConfiguration().fontWeightAdjustment;
                    } else {
                        androidWeightAdj = 0;
                    }
                    String variationSettings;
                    if (androidWeightAdj == 0) {
                        variationSettings = ListJoiner.join(typeVariation, null, new VariationFormatter(density), 31);
                    } else {
                        // With a nonzero adjustment, a non-empty settings list goes to
                        // Errors.unsupported and null is returned.
                        if (typeVariation.size() > 0) {
                            typeVariation.get(0).getClass();
                            Errors.unsupported();
                            return typeface;
                        }
                        // The weight is 400 plus the adjustment, clamped to 1 through 1000. For
                        // example, 300 gives 700.0, and -500 gives -100, which becomes 1.0.
                        float weightValue = RangesKt.coerceIn(androidWeightAdj + 400.0f, 1.0f, 1000.0f);
                        // The list is empty on this path, so the prefix is empty and an adjustment
                        // of 300 yields 'wght' 700.0.
                        variationSettings = String.valueOf(!typeVariation.isEmpty() ? "," : "") + "'wght' " + weightValue;
                    }
                    paint.setFontVariationSettings(variationSettings);
                    typeface = paint.getTypeface();
                }
            }
        }
        return typeface;
    }
}
