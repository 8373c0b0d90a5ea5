/*
 * Looks up the shaded protobuf ExtensionRegistry class once by reflection when the class loads.
 * The field stays null if the class is absent.
 */
package unnamed;

public abstract class ProtobufRegistryLoader {
    public static final Class extensionRegistryClass;

    static {
        Class<?> cls = null;
        try {
            cls = Class.forName("com.google.crypto.tink.shaded.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
        }
        extensionRegistryClass = cls;
    }
}
