/*
 * Keeps the registry as a RegistryState snapshot in an AtomicReference and replaces it whole on
 * each registration. registerPrimitive is synchronized, so registrations through it run one at a
 * time, each starting a builder from the current snapshot and publishing a new RegistryState when
 * it finishes.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class PrimitiveRegistry {
    public static final PrimitiveRegistry DEFAULT = new PrimitiveRegistry();

    public final AtomicReference<RegistryState>
            registry = new AtomicReference<>(new RegistryState(new PathCanvas(27)));

    public PrimitiveRegistry() {
        /* No-op */
    }

    public final synchronized void registerPrimitive(PrimitiveCreator
                                                        constructor) throws GeneralSecurityException {
        PathCanvas builder =
                new PathCanvas(registry.get());
        HashMap entries = (HashMap) builder.entries;
        PrimitiveKey key = new PrimitiveKey(constructor.keyClass, RegisteredPrimitive.class);
        if (entries.containsKey(key)) {
            PrimitiveCreator existing = (PrimitiveCreator) entries.get(key);
            // This check passes only when the stored creator is the very same instance; an equal
            // but distinct object still reaches fail.
            if (!existing.equals(constructor) || constructor != existing) {
                SecurityErrors.fail(key,
                        "Attempt to register non-equal PrimitiveConstructor object for already existing object of type: ");
            }
        } else {
            entries.put(key, constructor);
        }
        // A new snapshot is published even when the key was already present and nothing was added.
        registry.set(new RegistryState(builder));
    }
}
