/*
 * Base serializer for array-like containers. write encodes each element in order inside one
 * structure, and readInto decodes one element by index and lets the subclass store it into a
 * builder.
 */
package unnamed;

import java.util.Iterator;

public abstract class ArrayWriter
extends ContainerSerializer {
    public final ElementSerializer serializer;

    public ArrayWriter(ElementSerializer serializer) {
        this.serializer = serializer;
    }

    @Override
    public void write(StructureEncoder encoder, Object value) {
        // The count is taken before iterating, and the loop calls next exactly size times, so the
        // iterator must yield at least that many elements.
        int size = this.size(value);
        StructureDescriptor descriptor = this.descriptor();
        descriptor.getClass();
        StructureEncoder structure = encoder.beginStructure(descriptor);
        Iterator iterator = this.iterator(value);
        for (int i = 0; i < size; ++i) {
            structure.encodeSerializableElement(this.descriptor(), i, this.serializer, iterator.next());
        }
        structure.endStructure(descriptor);
    }

    public abstract void setElement(int index, Object builder, Object element);

    @Override
    public void readInto(StructureDecoder decoder, int index, Object builder) {
        // Decodes with no previous value (null) and passes the result to setElement at the same
        // index.
        this.setElement(index, builder, decoder.decodeSerializableElement(this.descriptor(), index, this.serializer, null));
    }
}
