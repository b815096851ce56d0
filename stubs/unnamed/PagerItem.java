// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder as the recovered sources call it.
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PagerItem extends RecyclerView.ViewHolder {
    public PagerItem(View itemView) {
        super(itemView);
    }
}
