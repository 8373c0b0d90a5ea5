package unnamed;

import android.content.Context;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class StoreInstallerChecker {
    public static final int $stable = 8;
    private final Context context;
    private final Set<String> storeInstallers;

    public StoreInstallerChecker(Context context) {
        this.context = context;
        // Package names of installers counted as stores. setOf gives a read-only set, so the list
        // is fixed when the checker is built.
        storeInstallers = SetsKt.setOf(new String[]{"com.android.vending", "com.google.android.feedback",
                "com.amazon.venezia", "com.apkpure.aegon", "com.apkpure.app"});
    }

    // Whether installer (an installing package's name) is one of the stores above; null is none.
    public final boolean isStore(String installer) {
        return installer != null && storeInstallers.contains(installer);
    }

    // Accessor for the private context
    public static final Context accessContext(StoreInstallerChecker checker) {
        return checker.context;
    }
}
