/*
 * Caches the subviews of one style row so the adapter can restyle the card, icon, title and badge
 * each time it binds without looking them up again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.edgelighting.R;

/**
 * Row of AnimationStyleAdapter (layout item_animation_style): the card whose background marks the
 * selection, the style's icon and title, and the PRO/24H badge.
 */
public final class StyleViewHolder extends RecyclerView.ViewHolder {
    /**
     * The adapter that created this row, kept so the row can reach it.
     */
    public final AnimationStyleAdapter adapter;
    public final View card;
    public final ImageView icon;
    public final TextView title;
    public final View badge;
    public final TextView badgeLabel;

    public StyleViewHolder(AnimationStyleAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.card = view.findViewById(R.id.styleCard);
        // The casts assume the layout uses an ImageView and TextViews for these ids. Any other
        // widget type throws ClassCastException as soon as the row is created.
        this.icon = (ImageView) view.findViewById(R.id.styleIcon);
        this.title = (TextView) view.findViewById(R.id.styleTitle);
        this.badge = view.findViewById(R.id.styleBadge);
        this.badgeLabel = (TextView) view.findViewById(R.id.styleBadgeLabel);
    }
}
