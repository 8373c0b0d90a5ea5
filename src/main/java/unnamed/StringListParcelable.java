/*
 * Parcelable holding an optional string list and a label, written as one framed block. Each value
 * returned by l92.y0 is handed to the matching l92.z0 to close that frame. Field 1, the list, is
 * written only when it is non-null; field 2 is the label, written via l92.u0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class StringListParcelable extends s1 {
    public static final Parcelable.Creator<StringListParcelable> CREATOR = new g3(16);
    public final List values;
    public final String label;

    public StringListParcelable(ArrayList values, String label) {
        super();
        this.values = values;
        this.label = label;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = l92.y0(parcel, 20293);
        List values = this.values;
        if(values != null) {
            int fieldHeader = l92.y0(parcel, 1);
            parcel.writeStringList(values);
            l92.z0(parcel, fieldHeader);
        }

        l92.u0(parcel, 2, this.label);
        l92.z0(parcel, header);
    }
}
