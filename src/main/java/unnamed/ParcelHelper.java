/*
 * Small parcel utilities; FLAGS holds a zero write-flags value.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelHelper {
    public static final int FLAGS = 0;

    static {
        ParcelHelper.class.getClassLoader();
    }

    public static Parcelable readBundle(Parcel parcel) {
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        // An int marker comes first: zero means no bundle follows and null is returned, while any
        // other value means a Bundle follows.
        if (parcel.readInt() != 0) {
            return creator.createFromParcel(parcel);
        }
        return null;
    }
}
