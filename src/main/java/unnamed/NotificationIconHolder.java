/*
 * Looks up the four views of one tray icon item when the holder is created, so each bind reaches
 * them without searching the layout again. badgeBackground starts out null.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.edgelighting.R;

/**
 * One app icon of the ambient screen's notification tray (layout item_notification_icon).
 */
public final class NotificationIconHolder extends RecyclerView.ViewHolder {
    public final View selectionIndicator;
    public final ImageView iconView;
    public final CardView iconCard;
    public final TextView badgeView;
    // Made on the first badge bind and reused for the next ones.
    public GradientDrawable badgeBackground;

    public NotificationIconHolder(View itemView) {
        super(itemView);
        this.selectionIndicator = itemView.findViewById(R.id.selectionIndicator);
        this.iconView = itemView.findViewById(R.id.iconView);
        this.iconCard = itemView.findViewById(R.id.iconCard);
        this.badgeView = itemView.findViewById(R.id.badgeView);
    }
}
