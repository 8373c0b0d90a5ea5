/*
 * Empty abstract base that leaves every Parcelable method to its subclasses.
 */
package unnamed;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
}
