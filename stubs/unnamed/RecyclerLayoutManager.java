// Stand-in for androidx.recyclerview.widget.RecyclerView.LayoutManager as the recovered sources call it.
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerLayoutManager extends RecyclerView.LayoutManager {
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void calculateDecorations(Rect outRect, View child) {
        calculateItemDecorationsForChild(child, outRect);
    }
}
