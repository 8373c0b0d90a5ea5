/*
 * Holds FILLER and FILLER_PAIR, which joins two copies with a newline.
 */
package unnamed;

import kotlin.text.StringsKt;

public abstract class TextConstants {

    public static final String FILLER = StringsKt.K(10, "H");
    public static final String FILLER_PAIR = StringHelpers.concat(FILLER, "\n", FILLER);
}
