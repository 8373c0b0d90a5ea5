/*
 * Registers key types, key manager factories, serializers and primitives with the shared
 * registries when the class is first loaded. The static block checks the single key factory entry
 * against its class map and then calls registerAll. A GeneralSecurityException from registration
 * is wrapped in ExceptionInInitializerError, so loading the class fails.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

public abstract class PrimitiveKeyRegistry {
   static {
      KeyFactoryEntry[] entries = new KeyFactoryEntry[]{new KeyFactoryEntry(KeyType.class, 10)};
      HashMap map = new HashMap();
      KeyFactoryEntry entry = entries[0];
      boolean duplicate = map.containsKey(entry.keyClass);
      Class keyClass = entry.keyClass;
      if (!duplicate) {
         map.put(keyClass, entry);
         Class firstKeyClass = entries[0].keyClass;
         Collections.unmodifiableMap(map);
         int configNameField = ConfigNames.CONFIG_NAME_FIELD_NUMBER;

         try {
            registerAll();
         } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
         }
      } else {
         Preconditions.fail(
            StringConcat.concat(keyClass, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive "))
         );
      }
   }

   /**
    * Registers in this order: two key types, one factory, four serializers through the first to
    * fourth slots, then one primitive. Outside FIPS mode, a factory for LegacyKeyType follows with
    * its own four serializers and primitive. A GeneralSecurityException from any registration call
    * propagates to the caller.
    */
   public static void registerAll() throws GeneralSecurityException {
      KeyManagerRegistry.registerKeyType(ConfigHolder.CONFIG);
      KeyManagerRegistry.registerKeyType(SignatureKeyTypeRegistryEntry.ENTRY);
      KeyManagerRegistry.registerFactory(new KeyManagerFactory(), true);
      KeySerializer firstSerializer = ModernSerializers.FIRST;
      SerializerRegistry serializers = SerializerRegistry.INSTANCE;
      serializers.registerFirst(ModernSerializers.FIRST);
      serializers.registerSecond(ModernSerializers.SECOND);
      serializers.registerThird(ModernSerializers.THIRD);
      serializers.registerFourth(ModernSerializers.FOURTH);
      PrimitiveRegistry primitives = PrimitiveRegistry.DEFAULT;
      primitives.registerPrimitive(KeyManagerFactory.PRIMARY_PRIMITIVE);
      // the legacy key type is only registered outside FIPS mode
      if (!FipsMode.isEnabled()) {
         KeyFactoryEntry[] entries = new KeyFactoryEntry[]{new KeyFactoryEntry(KeyType.class, 0)};
         KeyManagerRegistry.registerFactory(new KeyManagerFactory(LegacyKeyType.class, entries, 0), true);
         serializers.registerFirst(LegacySerializers.FIRST);
         serializers.registerSecond(LegacySerializers.SECOND);
         serializers.registerThird(LegacySerializers.THIRD);
         serializers.registerFourth(LegacySerializers.FOURTH);
         primitives.registerPrimitive(KeyManagerFactory.LEGACY_PRIMITIVE);
      }
   }
}
