/*
 * writes its entries through the writer under the number 49 and computes the size of that output
 * in advance.
 */
package unnamed;

import java.io.IOException;

public final class MessageArrayField extends ArrayFieldBase {
    @Override
    public void writeContents(CodedWriter writer, boolean isLite) throws IOException {
        writer.writeElements(isLite, 49, fields);
    }

    @Override
    public int getSerializedSize(boolean isLite) {
        // fixed overhead is 4 in lite mode and 3 otherwise, and each entry adds its primitive's
        // lite size; e.g. two entries of size 5 in lite mode give 4 + 5 + 5 = 14.
        int size = isLite ? 4 : 3;
        for (FieldEntry entry : fields) {
            size += entry.toPrimitive().getSerializedSize(true);
        }
        return size;
    }
    public MessageArrayField(FieldDescriptor descriptor) {
        super(descriptor);
    }

    public MessageArrayField(boolean isMutable, FieldEntry[] entries) {
        super(isMutable, entries);
    }
}
