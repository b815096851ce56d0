/*
 * Holds the views of one detail page, found once when the page's view is created, so that binding
 * code can fill the icon, texts and buttons without searching the layout again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.edgelighting.R;

/**
 * A page of the ambient screen's detail pager: one message in full with its open, dismiss and
 * close buttons. target is the view a spotlight points at on this page (the open button).
 */
public final class SpotlightPage extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView bodyView;
    public final TextView timeView;
    public final View openButton;
    public final View dismissButton;
    public final View closeButton;
    public final View target;

    /**
     * Each lookup searches only this page's own view tree, so the ids must belong to the detail
     * page layout, or the field is null.
     */
    public SpotlightPage(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.imgDetailIcon);
        titleView = itemView.findViewById(R.id.textDetailTitle);
        bodyView = itemView.findViewById(R.id.textDetailBody);
        timeView = itemView.findViewById(R.id.textDetailTime);
        openButton = itemView.findViewById(R.id.btnDetailOpen);
        dismissButton = itemView.findViewById(R.id.btnDetailDismiss);
        closeButton = itemView.findViewById(R.id.btnDetailClose);
        // target is the same object as openButton, not a separate view, so whatever is aimed at
        // target highlights the open button.
        target = openButton;
    }
}
