/*
 * Keeps the view lookups of one clock style card so binding does not search the item tree again,
 * and holds the owning ClockStyleAdapter. analogView is a plain View while analogClock is the
 * AnalogClockView itself, the same pair of frame and dial that renderPreview takes as analogFrame
 * and analogView.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.edgelighting.AnalogClockView;
import com.garlevel.edgelighting.R;

/** The view holder of one clock style card (item_clock_style) in ClockStyleAdapter. */
public final class ClockStyleViewHolder extends RecyclerView.ViewHolder {
    public final ClockStyleAdapter adapter;
    public final View cardRoot;
    public final TextView styleName;
    public final ViewGroup previewContainer;
    public final ViewGroup textBlock;
    public final TextView textHour;
    public final TextView textMin;
    public final View analogView;
    public final AnalogClockView analogClock;
    public final View premiumLockOverlay;
    public final TextView premiumBadge;

    public ClockStyleViewHolder(ClockStyleAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // findViewById gives null for an id that is not in the inflated layout, so every field
        // depends on item_clock_style containing these ids.
        this.cardRoot = itemView.findViewById(R.id.cardRoot);
        this.styleName = (TextView) itemView.findViewById(R.id.styleName);
        this.previewContainer = (ViewGroup) itemView.findViewById(R.id.previewContainer);
        this.textBlock = (ViewGroup) itemView.findViewById(R.id.textBlock);
        this.textHour = (TextView) itemView.findViewById(R.id.textHour);
        this.textMin = (TextView) itemView.findViewById(R.id.textMin);
        this.analogView = itemView.findViewById(R.id.analogView);
        this.analogClock = (AnalogClockView) itemView.findViewById(R.id.analogClock);
        this.premiumLockOverlay = itemView.findViewById(R.id.premiumLockOverlay);
        this.premiumBadge = (TextView) itemView.findViewById(R.id.premiumBadge);
    }
}
