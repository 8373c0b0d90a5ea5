/*
 * Thin static wrappers over Android calls that use newer typed or flag-object overloads. They read
 * the app's own package info with zero flags, read typed parcelables from a Bundle, query an
 * accessibility node's unique id and whether its text is selectable, and add or remove a back
 * callback on a host's dispatcher. Nothing is stored between calls, so a removal only works when
 * it is given the same host and callback that were registered.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedDispatcher;

import java.util.ArrayList;

public abstract class AndroidCompat {

    public static PackageInfo getSelfPackageInfo(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    public static Object getParcelableExtra(Bundle bundle, String str, Class cls) {
        return bundle.getParcelable(str, cls);
    }

    /**
     * The element class is fixed to Bundle, so the returned list holds Bundles.
     */
    public static ArrayList getParcelableListExtra(Bundle bundle, String str) {
        return bundle.getParcelableArrayList(str, Bundle.class);
    }

    public static String getNodeUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    public static boolean isNodeTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }

    /**
     * A null callback, or a host that returns no dispatcher, turns this into a silent no-op;
     * 1000000 is passed as the priority argument.
     */
    public static final void registerBackCallback(BackHost backHost, BackCallback backCallback) {
        if (backCallback != null) {
            OnBackInvokedDispatcher dispatcher = backHost.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                dispatcher.registerOnBackInvokedCallback(1000000, backCallback);
            }
        }
    }

    /**
     * Uses the same null guards as registration, so removing a callback when no dispatcher is
     * found does nothing.
     */
    public static final void unregisterBackCallback(BackHost backHost, BackCallback backCallback) {
        if (backCallback != null) {
            OnBackInvokedDispatcher dispatcher = backHost.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                dispatcher.unregisterOnBackInvokedCallback(backCallback);
            }
        }
    }
}
