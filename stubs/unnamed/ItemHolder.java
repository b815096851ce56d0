// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder as the recovered sources call it.
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemHolder extends RecyclerView.ViewHolder {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
