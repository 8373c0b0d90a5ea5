/*
 * Abstract holder that subclasses back with a Drawable and its ImageRequestOptions.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class DrawableSource {
    public abstract Drawable getDrawable();
    public abstract ImageRequestOptions getSpec();
    public DrawableSource() {
        super();
    }
}
