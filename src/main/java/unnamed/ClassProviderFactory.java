/*
 * Creates a Provider for a Kotlin class, choosing the behaviour from the kind fixed at
 * construction.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ClassProviderFactory implements ProviderFactory {

    public static final ClassProviderFactory INSTANCE = new ClassProviderFactory(0);
    public final int kind;

    public ClassProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override // unnamed.ProviderFactory
    public final Provider create(KClass kClass, ProviderContext providerContext) {
        // Kind 0, used by INSTANCE, wraps the class's Java Class; any other kind returns an empty
        // OrderedMapBox. The context argument is unused.
        switch (this.kind) {
            case 0:
                return JavaClassProvider.create(JvmClassMappingKt.getJavaClass(kClass));
            default:
                return new OrderedMapBox();
        }
    }
}
