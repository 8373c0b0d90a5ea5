/*
 * An abstract Android View base that passes its Context to View. Its static block sets
 * defaultValue to 0 and builds a ViewConfig(4) that is not kept.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class ViewDefaults
extends View
implements ViewLike {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        new ViewConfig(4);
    }

    public ViewDefaults(Context context) {
        super(context);
    }
}
