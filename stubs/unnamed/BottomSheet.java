// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialog as the recovered sources call it.
package unnamed;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheet extends BottomSheetDialog {
    public BottomSheet(Context context) {
        super(context);
    }
}
