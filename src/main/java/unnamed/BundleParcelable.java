/*
 * Parcelable holder of a version number and a Bundle; writeToParcel frames them in a header,
 * writing field 2 as a 4-byte int and field 3 as the bundle, and CREATOR is the Parcelable creator
 * for reading them back.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelable
        extends SafeParcelableBase {

    public static final Parcelable.Creator<BundleParcelable> CREATOR = new ParcelableCreator(25);

    public final int version;

    public final Bundle extras;

    public BundleParcelable(int version, Bundle extras) {
        new Bundle();
        this.version = version;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = BaseItem.beginHeader(parcel, 20293);
        BaseItem.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.version);
        BaseItem.writeBundle(parcel, 3, this.extras);
        BaseItem.finishHeader(parcel, start);
    }
}
