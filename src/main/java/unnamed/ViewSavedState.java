/*
 * Saved view state carrying position, a list of sizes, alpha and visibility on top of the base
 * view state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

public final class ViewSavedState extends View.BaseSavedState {
    public float positionX;
    public float positionY;
    public ArrayList<?> sizes;
    public float alpha;
    public boolean visible;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Order matters: a reader of this parcel must take the super state, then positionX,
        // positionY, the list and alpha, then visible as a one-element boolean array.
        super.writeToParcel(out, flags);
        out.writeFloat(positionX);
        out.writeFloat(positionY);
        out.writeList(sizes);
        out.writeFloat(alpha);
        out.writeBooleanArray(new boolean[]{visible});
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ViewSavedState> CREATOR = new ParcelCreator((byte) 7);

    public ViewSavedState(Parcel source) {
        super(source);
    }

    public ViewSavedState(Parcelable state) {
        super(state);
    }
}
