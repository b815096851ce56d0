/*
 * Carries an activity's result code and optional Intent as a Parcelable. writeToParcel and the
 * Parcel constructor must keep the same order: an int code, then a 0/1 presence flag, then the
 * Intent only when the flag is 1.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
    public final Intent data;
    public final int resultCode;
    public static final Parcelable.Creator<ActivityResult> CREATOR = new ParcelableCreator((byte) 2);

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        int i = this.resultCode;
        // Maps -1 to RESULT_OK and 0 to RESULT_CANCELED; any other code, such as 5, prints as its
        // number.
        return "ActivityResult{resultCode=" + (i != -1 ? i != 0 ? String.valueOf(i) : "RESULT_CANCELED" : "RESULT_OK") + ", data=" + this.data + '}';
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.resultCode);
        Intent data = this.data;
        out.writeInt(data == null ? 0 : 1);
        if (data != null) {
            data.writeToParcel(out, flags);
        }
    }

    public ActivityResult(Parcel parcel) {
        this.resultCode = parcel.readInt();
        this.data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
    }
}
