/*
 * Wraps a parent Parcelable state so it can be written to and restored from a Parcel, with EMPTY
 * standing in for an absent parent on restore.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseSavedState implements Parcelable {

    // Stands in for an absent super state.
    public static final Sentinel EMPTY = new Sentinel();

    public final Parcelable superState;

    public BaseSavedState(Parcelable superState) {
        if (superState == null) {
            ErrorReporter.fail("superState must not be null");
            throw null;
        }

        // A null argument is rejected above, so passing EMPTY is the way to get a null field.
        this.superState = superState == EMPTY ? null : superState;
    }

    public BaseSavedState() {
        this.superState = null;
    }

    public BaseSavedState(Parcel source, ClassLoader loader) {
        Parcelable superState = source.readParcelable(loader);
        // A null read becomes EMPTY, so a field restored from a Parcel is never null.
        this.superState = superState == null ? EMPTY : superState;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
    }

    public static final Parcelable.Creator<BaseSavedState> CREATOR = new ParcelableCreator((byte) 1);
}
