/*
 * Text span that changes the paint the same way for measuring and for drawing. Type 0 sets font
 * feature settings from a string value; any other type sets a Typeface value.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class FontSpan
extends MetricAffectingSpan {
    public final Object value;
    /**
     * For type 0, value must be a String; otherwise it must be a Typeface, or the cast in the
     * update methods throws.
     */
    public final int type;

    public FontSpan(int type, Object value) {
        super();
        this.type = type;
        this.value = value;
    }

    @Override
    public final void updateMeasureState(TextPaint paint) {
        int type = this.type;
        Object value = this.value;
        switch (type) {
            case 0: {
                paint.setFontFeatureSettings((String)value);
                return;
            }
        }
        paint.setTypeface((Typeface)value);
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        int type = this.type;
        Object value = this.value;
        switch (type) {
            case 0: {
                paint.setFontFeatureSettings((String)value);
                return;
            }
        }
        paint.setTypeface((Typeface)value);
    }
}
