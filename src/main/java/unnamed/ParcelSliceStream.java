/*
 * Reads and writes numbered fields inside an Android Parcel between the offsets start and end.
 * Each field is framed by an int size and an int field number, and the size counts the frame from
 * the start of its size slot. writeField opens frames and back-fills the size of the previous one.
 * skipToField walks frames forward from position. createChild opens a nested stream that shares
 * the parent's parcel and three counters and indents the prefix by two spaces.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelSliceStream extends SliceStreamBase {
    public final int end;
    /**
     * Maps each written field number to the parcel offset of its size slot, so writeField can
     * return there to fill in the size.
     */
    public final SparseIntArray offsets = new SparseIntArray();
    /**
     * Minus one means no field has been opened yet, so the first writeField has nothing to
     * back-fill.
     */
    public int openField = -1;
    public final Parcel parcel;
    public int position;
    public final String prefix;
    /**
     * Field number of the frame most recently read; it stays minus one until skipToField reads a
     * frame.
     */
    public int readField = -1;
    public final int start;

    public ParcelSliceStream(final Parcel parcel) {
        // Covers the parcel from its current data position to its data size, with an empty prefix
        // and three counters starting at zero.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new Counter(0), new Counter(0), new Counter(0));
    }

    @Override
    public final ParcelSliceStream createChild() {
        final Parcel parcel = this.parcel;
        final int dataPosition = parcel.dataPosition();
        int template;
        // Until a frame has been read, the child ends where the parent ends; after that it ends at
        // the end of the last frame read. For example, with start 0, end 200 and position 60, the
        // child spans from the current data position to 60.
        if (this.position == this.start) {
            template = this.end;
        } else {
            template = this.position;
        }
        return new ParcelSliceStream(parcel, dataPosition, template, StringConcat.concat(new StringBuilder(), this.prefix, "  "), this.first, this.second, this.third);
    }

    @Override
    public final boolean skipToField(final int n) {
        while (this.position < this.end) {
            final int readField = this.readField;
            if (readField == n) {
                return true;
            }
            // Field numbers are compared as strings, so 10 sorts before 9 and the scan goes on
            // past it. The first check compares "-1" with the target, and '-' sorts below every
            // digit, so the scan continues.
            final int comparison = String.valueOf(readField).compareTo(String.valueOf(n));
            if (comparison > 0) {
                return false;
            }
            final Parcel parcel = this.parcel;
            parcel.setDataPosition(this.position);
            final int size = parcel.readInt();
            this.readField = parcel.readInt();
            // Because the size includes the 8-byte header, adding it moves position to the start
            // of the next frame.
            this.position += size;
        }
        return this.readField == n;
    }

    @Override
    public final void writeField(final int n) {
        final int openField = this.openField;
        Parcel parcel;
        final SparseIntArray offsets = this.offsets;
        if (openField >= 0) {
            // Back-fill the size of the previously opened field.
            final int value = offsets.get(openField);
            parcel = this.parcel;
            final int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(value);
            parcel.writeInt(dataPosition - value);
            parcel.setDataPosition(dataPosition);
        }

        this.openField = n;
        offsets.put(n, (parcel = this.parcel).dataPosition());
        // A zero size slot is written first and replaced only when the next writeField call closes
        // this field.
        parcel.writeInt(0);
        parcel.writeInt(n);
    }

    public ParcelSliceStream(final Parcel parcel, final int start, final int end, final String prefix, final Counter first, final Counter second, final Counter third) {
        super(first, second, third);
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.position = start;
        this.prefix = prefix;
    }
}
