// Stand-in for androidx.core.view.DisplayCutoutCompat as the recovered sources call it.
package unnamed;

import android.graphics.Rect;

import androidx.core.view.DisplayCutoutCompat;

import java.util.List;

public final class DisplayCutoutInfo {
    public final DisplayCutoutCompat cutout;

    public DisplayCutoutInfo(DisplayCutoutCompat cutout) {
        this.cutout = cutout;
    }

    public List<Rect> getBoundingRects() {
        return cutout.getBoundingRects();
    }

    public int getBoundingRectCount() {
        return cutout.getBoundingRects().size();
    }
}
