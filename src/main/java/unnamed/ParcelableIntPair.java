/*
 * Parcelable pair of ints, written with a header-framed field layout and read back through
 * CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableIntPair extends ParcelableBase{
    public static final Parcelable.Creator<ParcelableIntPair> CREATOR = new ParcelCreatorFactory((byte)27);

    public final int rangeStart;
    public final int rangeEnd;

    public ParcelableIntPair(int rangeStart, int rangeEnd){
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    @Override //unnamed.ParcelableBase
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns a position that finishObjectHeader needs later, so every field
        // must be written between these two calls.
        int headerStart = ParcelWriter.beginObjectHeader(20293, parcel);
        // Each int follows its own field header, numbered 1 for rangeStart and 2 for rangeEnd.
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.rangeStart);
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.rangeEnd);
        ParcelWriter.finishObjectHeader(headerStart, parcel);
    }
}
