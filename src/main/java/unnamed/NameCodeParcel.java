/*
 * Parcelable pair of a name and an int code. writeToParcel writes them as fields 1 and 2 of one
 * framed object, and CREATOR (factory variant 13) builds instances back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class NameCodeParcel extends ParcelableBase {

    public static final Parcelable.Creator<NameCodeParcel> CREATOR = new ParcelCreatorFactory((byte) 13);

    public final String name;
    public final int code;

    public NameCodeParcel(String name, int code) {
        this.name = name;
        this.code = code;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginObject(20293, out);
        ParcelWriter.writeString(out, 1, name);
        // Field 2 gets a header declaring 4 bytes, the width of the single int written next.
        ParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(code);
        ParcelWriter.finishObject(start, out);
    }
}
