// Stand-in for Material's end icon (button and tint) as the recovered sources call it.
package unnamed;

import android.content.res.ColorStateList;

import com.google.android.material.internal.CheckableImageButton;

public class TintTarget {
    public CheckableImageButton iconView;
    public ColorStateList iconTint;
}
