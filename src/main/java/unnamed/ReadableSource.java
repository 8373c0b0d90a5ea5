/*
 * Joins FieldEntry and ResourceLike and adds one method that returns an InputStream.
 */
package unnamed;

import java.io.InputStream;

public interface ReadableSource extends FieldEntry, ResourceLike {
    InputStream openStream();
}
