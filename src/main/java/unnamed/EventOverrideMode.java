/*
 * Two modes; the static block maps integer codes 0 and 5 to them in a local SparseArray.
 */
package unnamed;

import android.util.SparseArray;

public enum EventOverrideMode {
    NOT_SET,
    EVENT_OVERRIDE;

    static {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, NOT_SET);
        sparseArray.put(5, EVENT_OVERRIDE);
    }
}
