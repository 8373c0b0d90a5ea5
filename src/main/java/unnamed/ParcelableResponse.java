/*
 * Parcelable response holding extras, response entries, a status code and a resolution. It is
 * written as a headered parcel with field ids 1 to 4 and recreated through its CREATOR.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableResponse extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableResponse> CREATOR = new ResponseCreator(19);
    public Bundle extras;
    public ResponseEntry[] entries;
    public Resolution resolution;
    public int statusCode;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header position returned here is closed by finishHeader, so every field has to be
        // written between the two calls.
        int header = BaseItem.startHeader(parcel, 20293);
        BaseItem.writeBundle(parcel, 1, this.extras);
        BaseItem.writeTypedArray(parcel, 2, this.entries, i);
        int statusCode = this.statusCode;
        // The int field gets its header with id 3 written by hand before the raw writeInt.
        BaseItem.writeHeader(parcel, 3, 4);
        parcel.writeInt(statusCode);
        BaseItem.writeParcelable(parcel, 4, this.resolution, i);
        BaseItem.finishHeader(parcel, header);
    }
}
