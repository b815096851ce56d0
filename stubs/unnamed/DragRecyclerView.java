// Stand-in for androidx.recyclerview.widget.RecyclerView as ItemTouchHelper uses it as the recovered sources call it.
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class DragRecyclerView extends RecyclerView {
    public DragRecyclerView(Context context) {
        super(context);
    }

    @Override
    public RecyclerLayoutManager getLayoutManager() {
        LayoutManager manager = super.getLayoutManager();
        return manager instanceof RecyclerLayoutManager ? (RecyclerLayoutManager) manager : null;
    }
}
