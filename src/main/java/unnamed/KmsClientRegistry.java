/*
 * Looks up a registered KmsClient for a key URI, returning the first one in list order whose check
 * passes, or throwing GeneralSecurityException when none does, including when the list is empty.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class KmsClientRegistry {
    public static final CopyOnWriteArrayList clients = new CopyOnWriteArrayList();

    public static KmsClient findClient(String keyUri) throws GeneralSecurityException {
        Iterator it = clients.iterator();
        while (it.hasNext()) {
            KmsClient client = (KmsClient) it.next();
            KmsClient monitor = client;
            boolean supported;
            synchronized (monitor) {
                supported = keyUri.toLowerCase(Locale.US).startsWith("android-keystore://");
            }
            if (supported) {
                return client;
            }
        }
        throw new GeneralSecurityException(HashCombiner.concat("No KMS client does support: ", keyUri));
    }
}
