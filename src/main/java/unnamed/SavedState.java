/*
 * Saved view state that adds a label string and a position int after the superclass state. The
 * parcel constructor must read them in the same order writeToParcel writes them, label first, or
 * the values are misread.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends AbsSavedState {

  public int position;

  public String label;

  public SavedState(Parcel source, ClassLoader loader) {
    super(source, loader);
    label = source.readString();
    position = source.readInt();
  }

  public SavedState(Parcelable parcelable)
  {
    super(parcelable);
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(label);
    dest.writeInt(position);
  }

  public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator((byte) 0x8);
}
