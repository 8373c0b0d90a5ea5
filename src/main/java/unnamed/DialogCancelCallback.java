/*
 * Abstract base joining a Play services LifecycleCallback with a dialog cancel listener;
 * subclasses supply onCancel.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

public abstract class DialogCancelCallback extends LifecycleCallback implements DialogInterface.OnCancelListener {
    public DialogCancelCallback(LifecycleFragment lifecycleFragment) {
        super(lifecycleFragment);
    }
}
