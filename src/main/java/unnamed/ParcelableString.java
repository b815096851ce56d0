/*
 * Parcelable wrapper for one string, written as field 1 between an object header's begin and
 * finish. Its CREATOR comes from ParcelCreatorFactory kind 4.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableString extends ParcelableBase {
   public static final Parcelable.Creator<ParcelableString> CREATOR = new ParcelCreatorFactory((byte)4);
   public final String value;

   public ParcelableString(String value) {
      this.value = value;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = ParcelWriter.beginObjectHeader(20293, parcel);
      ParcelWriter.writeString(parcel, 1, this.value);
      // Takes the position returned by beginObjectHeader, so the two calls must bracket the field
      // writes.
      ParcelWriter.finishObjectHeader(header, parcel);
   }
}
