/*
 * Provides one shared instance, built at class load from a provider of kind 29 and the main
 * looper. Only the provider is kept.
 */
package unnamed;

import android.os.Looper;

public final class MainDispatcher {
    public static final MainDispatcher instance;
    public final NullProviders scheduler;

    static {
        NullProviders provider = new NullProviders(29);
        Looper mainLooper = Looper.getMainLooper();
        instance = new MainDispatcher(provider, mainLooper);
    }

    public MainDispatcher(NullProviders scheduler, Looper mainLooper) {
        this.scheduler = scheduler;
    }
}
