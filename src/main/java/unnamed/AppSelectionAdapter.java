/*
 * Backs the allowed-apps RecyclerView with its own list, which submitApps replaces wholesale
 * before redrawing every row. The click listener is attached once per holder when it is created.
 * It looks up the item by the holder's current position on each tap, flips its selected flag,
 * updates the check box directly and asks the activity to save. Binding only copies icon, name and
 * checked state from the item, so the item's selected flag is the state of record.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.edgelighting.AppSelectionActivity;
import com.garlevel.edgelighting.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The installed apps with a check box each; tapping a row toggles it and saves the allow-list.
 */
public final class AppSelectionAdapter extends RecyclerView.Adapter<AppSelectionAdapter.AppHolder> {
    public final AppSelectionActivity activity;
    /**
     * submitApps copies the caller's items into this list, so later changes to the caller's list
     * do not show here.
     */
    public final ArrayList<AppItem> apps = new ArrayList<>();

    public AppSelectionAdapter(AppSelectionActivity activity) {
        this.activity = activity;
    }

    public final void submitApps(List<AppItem> items) {
        apps.clear();
        apps.addAll(items);
        // notifyDataSetChanged redraws every row, which fits a wholesale replacement with no
        // per-item diff.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return apps.size();
    }

    @Override
    public final AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_selection, parent, false);
        AppHolder holder = new AppHolder(view);
        view.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at creation, because the
            // holder is reused for other rows.
            int position = holder.getBindingAdapterPosition();
            // NO_POSITION occurs while the adapter is being refreshed or the row is being removed;
            // such a tap is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            AppItem item = apps.get(position);
            item.selected = !item.selected;
            // The check box is set directly instead of rebinding the row, and saving runs only
            // after the flag is flipped.
            holder.checkBox.setChecked(item.selected);
            activity.saveSelection();
        });
        return holder;
    }

    @Override
    public final void onBindViewHolder(AppHolder holder, int position) {
        AppItem item = apps.get(position);
        holder.iconView.setImageDrawable(item.icon);
        holder.nameView.setText(item.name);
        holder.checkBox.setChecked(item.selected);
    }

    public static final class AppHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameView;
        public final CheckBox checkBox;

        public AppHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.imgAppIcon);
            nameView = itemView.findViewById(R.id.textAppName);
            checkBox = itemView.findViewById(R.id.checkApp);
        }
    }
}
