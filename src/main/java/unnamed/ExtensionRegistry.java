/*
 * Hands out one shared ExtensionRegistry, chosen lazily by double-checked locking. The volatile
 * instance is read without a lock, then again under the class lock, and only if it is still null
 * is a registry fetched through a static getEmptyRegistry method on ProtobufRegistryLoader's
 * class. A missing class, any exception or a null result falls back to EMPTY_REGISTRY, so
 * getInstance never returns null.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistry {
    public static final ExtensionRegistry EMPTY_REGISTRY = new ExtensionRegistry();
    public static volatile ExtensionRegistry instance;
    public final Map map = Collections.EMPTY_MAP;

    public static ExtensionRegistry getInstance() {
        ExtensionRegistry lazyFullRegistry = instance;
        if (lazyFullRegistry == null) {
            synchronized (ExtensionRegistry.class) {
                lazyFullRegistry = instance;
                if (lazyFullRegistry == null) {
                    Class cls = ProtobufRegistryLoader.extensionRegistryClass;
                    if (cls != null) {
                        try {
                            lazyFullRegistry = (ExtensionRegistry) cls.getDeclaredMethod("getEmptyRegistry", new Class[0]).invoke(null, new Object[0]);
                        } catch (Exception unused) {
                            lazyFullRegistry = null;
                        }
                    } else {
                        lazyFullRegistry = null;
                    }
                    if (lazyFullRegistry == null) {
                        lazyFullRegistry = EMPTY_REGISTRY;
                    }
                    instance = lazyFullRegistry;
                }
            }
        }
        return lazyFullRegistry;
    }
}
