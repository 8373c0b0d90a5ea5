/*
 * Key factory that turns encoded key specs into this provider's PublicKeyImpl and PrivateKeyImpl
 * objects and back. Private keys come from PKCS#8 bytes read by AsnStream.readObject into a
 * PrivateKeyInfo; public keys come from X.509 bytes through TaggedPayload. Each is then filled by
 * its create method. Every instance hands the same static OID set, filled when the class is
 * initialised, to BaseKeyFactory.
 */
package unnamed;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashSet;

public final class KeyFactorySpi extends BaseKeyFactory {
   /**
    * One mutable set shared by all instances; it holds whatever OIDs the static block adds.
    */
   public static final HashSet KEY_OIDS = new HashSet();

   public KeyFactorySpi() {
      super(KEY_OIDS);
   }

   @Override
   public final PublicKey createPublicKey(TaggedPayload payload) {
      PublicKeyImpl key = new PublicKeyImpl();
      // The cast throws ClassCastException if the payload yields other parameters.
      // engineGeneratePublic catches that and routes it through ThrowHelper.
      key.params = (PublicKeyParams)TaggedPayloadExtensions.toKeyParams(payload);
      return key;
   }

   @Override
   public final PrivateKey createPrivateKey(PrivateKeyInfo info) throws IOException {
      PrivateKeyImpl key = new PrivateKeyImpl();
      // The attributes reference is taken from info as is; the rest of info becomes the key's
      // parameters.
      key.attributes = info.attributes;
      key.params = (EncodedBytesHolder)BaseItem.toKeyParams(info);
      return key;
   }

   @Override
   public final PrivateKey engineGeneratePrivate(KeySpec spec) throws InvalidKeySpecException {
      if (spec instanceof PKCS8EncodedKeySpec) {
         byte[] encoded = ((PKCS8EncodedKeySpec)spec).getEncoded();

         try {
            // Any parsing or conversion failure goes to ThrowHelper.throwInvalidKeySpec. The null
            // after it is reached only if that helper returns.
            return createPrivateKey(PrivateKeyInfo.fromObject(AsnStream.readObject(encoded)));
         } catch (Exception e) {
            ThrowHelper.throwInvalidKeySpec(e);
            return null;
         }
      } else {
         // Any other spec type, X509EncodedKeySpec included, is rejected with its class named in
         // the message.
         throw new InvalidKeySpecException("Unsupported key specification: " + String.valueOf(spec.getClass()) + ".");
      }
   }

   @Override
   public final PublicKey engineGeneratePublic(KeySpec spec) {
      if (spec instanceof X509EncodedKeySpec) {
         byte[] encoded = ((X509EncodedKeySpec)spec).getEncoded();

         try {
            return createPublicKey(TaggedPayload.fromEncoded(encoded));
         } catch (Exception e) {
            ThrowHelper.throwInvalidKeySpec(e);
            return null;
         }
      } else {
         // Non-X.509 specs go to a helper with the spec and a message prefix instead of a direct
         // throw.
         ThrowHelper.throwInvalidKeySpecWithValue(spec, "Unknown key specification: ");
         return null;
      }
   }

   @Override
   public final KeySpec engineGetKeySpec(Key key, Class specClass) throws InvalidKeySpecException {
      // A supported key asked for the wrong spec class falls out of its branch to the final throw,
      // for example a PrivateKeyImpl asked for X509EncodedKeySpec. isAssignableFrom also accepts
      // subclasses of the spec classes, yet a plain PKCS8EncodedKeySpec or X509EncodedKeySpec is
      // returned.
      if (key instanceof PrivateKeyImpl) {
         if (PKCS8EncodedKeySpec.class.isAssignableFrom(specClass)) {
            return new PKCS8EncodedKeySpec(((PrivateKeyImpl)key).getEncoded());
         }
      } else {
         if (!(key instanceof PublicKeyImpl)) {
            StringBuilder message = new StringBuilder();
            message.append("Unsupported key type: ");
            message.append(key.getClass());
            message.append(".");
            throw new InvalidKeySpecException(message.toString());
         }

         if (X509EncodedKeySpec.class.isAssignableFrom(specClass)) {
            return new X509EncodedKeySpec(((PublicKeyImpl)key).getEncoded());
         }
      }

      throw new InvalidKeySpecException(StringHelper.formatWithValue("Unknown key specification: ", specClass, "."));
   }

   @Override
   public final Key engineTranslateKey(Key key) throws InvalidKeyException {
      // Keys of this factory's own two classes come back as the same object; keys of any other
      // class are rejected, not converted.
      if (!(key instanceof PrivateKeyImpl)) {
         if (!(key instanceof PublicKeyImpl)) {
            throw new InvalidKeyException("Unsupported key type");
         }
      }

      return key;
   }

   static {
      // This runs after KEY_OIDS is created, because static initialisers run in textual order.
      KEY_OIDS.add(OidRegistry.PRIMARY_KEY_OID);
      KEY_OIDS.add(OidRegistry.SECONDARY_KEY_OID);
      KEY_OIDS.add(OidRegistry.TERTIARY_KEY_OID);
   }
}
