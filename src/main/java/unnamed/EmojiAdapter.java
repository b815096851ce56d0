/*
 * Adapts a list of emoji strings to a RecyclerView. onCreateViewHolder builds a centred, clickable
 * TextView cell. onBindViewHolder puts the emoji into both the cell's text and its tag. The
 * adapter itself is the click listener of every cell, reading the tag back to report the tapped
 * emoji.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Grid of the emoji picker sheet. Each cell shows one emoji; a tap hands it to onEmojiSelected.
 */
public final class EmojiAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Held as given; its size and order are exactly what the grid shows.
     */
    public final List emojis;
    public final Function1 onEmojiSelected;

    public EmojiAdapter(List emojis, Function1 onEmojiSelected) {
        this.emojis = emojis;
        this.onEmojiSelected = onEmojiSelected;
    }

    @Override
    public final int getItemCount() {
        return this.emojis.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView cell = new TextView(parent.getContext());
        // 52 dp converted to pixels and truncated; for example density 2.75 gives 143 px.
        int size = (int) (52.0f * parent.getResources().getDisplayMetrics().density);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        cell.setGravity(Gravity.CENTER);
        // This TextView overload takes the size in scaled sp.
        cell.setTextSize(28.0f);
        cell.setClickable(true);
        cell.setFocusable(true);
        return new Holder(cell);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String emoji = (String) this.emojis.get(position);
        TextView cell = (TextView) holder.itemView;
        cell.setText(emoji);
        // The tag carries the emoji, so the shared listener needs no position, which may have
        // shifted since binding.
        cell.setTag(emoji);
        cell.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        this.onEmojiSelected.invoke(view.getTag());
    }

    /**
     * Plain holder; the cell is reached through itemView.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
