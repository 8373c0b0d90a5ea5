/*
 * Holds one shared LayoutParams that wraps content both ways; changing its fields affects every
 * user.
 */
package unnamed;

public abstract class LayoutParamsHolder {

    public static final android.view.ViewGroup.LayoutParams WRAP_CONTENT_PARAMS =
            new android.view.ViewGroup.LayoutParams(
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            );
}
