// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter under its obfuscated name, as the recovered sources call it.
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The recovered adapters override the obfuscated member names: a() = getItemCount,
 * f() = onBindViewHolder, h() = onCreateViewHolder. This base forwards RecyclerView's calls to them.
 */
public abstract class pa2 extends RecyclerView.Adapter<ob2> {
    public abstract int a();

    public abstract void f(ob2 holder, int position);

    public abstract ob2 h(ViewGroup parent, int viewType);

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(ob2 holder, int position) {
        f(holder, position);
    }

    @Override
    public final ob2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return h(parent, viewType);
    }
}
