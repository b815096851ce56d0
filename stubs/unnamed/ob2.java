// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder under its obfuscated name, as the recovered sources call it (field a = itemView).
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ob2 extends RecyclerView.ViewHolder {
    public final View a;

    public ob2(View itemView) {
        super(itemView);
        this.a = itemView;
    }
}
