/*
 * Parcelable pair of key and value strings, written as one headed block with the key as field 1
 * and the value as field 2; CREATOR comes from ParcelCreatorFactory with selector 8.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairParcelable extends ParcelableBase {
    public final String value;

    public final String key;

    public StringPairParcelable(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(20293, parcel);
        String key = this.key;
        ParcelWriter.writeString(parcel, 1, key);
        String value = this.value;
        ParcelWriter.writeString(parcel, 2, value);
        ParcelWriter.finishHeader(header, parcel);
    }

    public static final Parcelable.Creator<StringPairParcelable> CREATOR = new ParcelCreatorFactory((byte) 8);
}
