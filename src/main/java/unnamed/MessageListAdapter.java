/*
 * Binds NotificationModel items as compact cards or as full detail pages, depending on the detail
 * flag fixed at construction. DiffUtil matches items by key plus post timestamp and compares them
 * with equals, so only real changes are rebound. Cards read the shared detailedView, locked and
 * textScale values at bind time. setTextVisibility changes the two flags and rebinds every item,
 * while a new textScale takes effect on the next bind. App icons come from a small per-package
 * cache that falls back to this app's launcher icon.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.edgelighting.AmbientActivity;
import com.garlevel.edgelighting.NotificationModel;
import com.garlevel.edgelighting.R;

import java.util.Date;

import kotlin.jvm.functions.Function1;

/**
 * The messages of the app selected in the ambient screen's icon tray: compact cards in the
 * message pager, or full pages in the detail pager. Without the detailed view the card hides the
 * message text; with it the text shows once the screen lock was confirmed.
 */
public final class MessageListAdapter extends ListAdapter<NotificationModel, RecyclerView.ViewHolder> {
    /**
     * Target of the open, dismiss and close button taps.
     */
    public final AmbientActivity activity;
    /**
     * onCreateViewHolder picks the holder type from this flag, and onBindViewHolder then branches
     * on that holder type.
     */
    public final boolean detail;
    public final Function1 listener;
    public boolean detailedView;
    /**
     * Starts true, so with detailedView on a card asks for unlocking until setTextVisibility says
     * otherwise.
     */
    public boolean locked = true;
    /**
     * Multiplies each view's base size in sp; for example, 1.25 makes a card title 17.5 sp and a
     * detail title 22.5 sp.
     */
    public float textScale = 1.0f;
    /**
     * Keyed by package name and holding at most 20 icons; the least recently used icon is dropped
     * first.
     */
    private final LruCache<String, Drawable> iconCache = new LruCache<>(20);

    public MessageListAdapter(AmbientActivity activity, boolean detail, Function1 listener) {
        super(new DiffUtil.ItemCallback<NotificationModel>() {
            @Override
            public boolean areItemsTheSame(@NonNull NotificationModel oldItem, @NonNull NotificationModel newItem) {
                // A notification reposted under the same key with a new timestamp counts as a
                // different item, so it is removed and inserted rather than updated in place.
                return oldItem.getKey().equals(newItem.getKey()) && oldItem.getTimestamp() == newItem.getTimestamp();
            }

            @Override
            public boolean areContentsTheSame(@NonNull NotificationModel oldItem, @NonNull NotificationModel newItem) {
                // Relies on NotificationModel.equals; when it reports equal, the row is not
                // rebound.
                return oldItem.equals(newItem);
            }
        });
        this.activity = activity;
        this.detail = detail;
        this.listener = listener;
    }

    /** Shows or hides the message texts; every bound card is redrawn. */
    public final void setTextVisibility(boolean detailedView, boolean locked) {
        // Skips the full rebind when neither flag changed.
        if (this.detailedView != detailedView || this.locked != locked) {
            this.detailedView = detailedView;
            this.locked = locked;
            // Rebinds every item so each card's body text is chosen again; with no items this does
            // nothing.
            notifyItemRangeChanged(0, getItemCount());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (detail) {
            return new SpotlightPage(inflater.inflate(R.layout.item_ambient_message_detail, parent, false));
        }
        return new MessageCardHolder(inflater.inflate(R.layout.item_ambient_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NotificationModel model = getItem(position);
        Context context = holder.itemView.getContext();
        // Formats the epoch-millisecond timestamp with the device's 12- or 24-hour setting.
        String time = DateFormat.getTimeFormat(context).format(new Date(model.getTimestamp()));
        if (holder instanceof SpotlightPage) {
            SpotlightPage page = (SpotlightPage) holder;
            page.iconView.setImageDrawable(appIcon(context, model.getPackageName()));
            page.titleView.setText(model.getTitle());
            // The detail page always shows the full message, because detailedView and locked only
            // affect cards.
            page.bodyView.setText(model.getMessage());
            page.timeView.setText(time);
            page.titleView.setTextSize(18f * textScale);
            page.bodyView.setTextSize(16f * textScale);
            // The lambdas capture this bind's model, so a recycled holder acts on the item it
            // currently shows.
            page.openButton.setOnClickListener(v -> activity.openNotification(model));
            // Non-clearable notifications get no dismiss button, and GONE also frees the button's
            // space.
            page.dismissButton.setVisibility(model.isClearable() ? View.VISIBLE : View.GONE);
            page.dismissButton.setOnClickListener(v -> activity.dismissNotification(model));
            page.closeButton.setOnClickListener(v -> activity.closeDetail());
            return;
        }
        MessageCardHolder card = (MessageCardHolder) holder;
        card.iconView.setImageDrawable(appIcon(context, model.getPackageName()));
        card.titleView.setText(model.getTitle());
        // Body text choice: the hidden text when detailed view is off, the unlock prompt when it
        // is on but locked, and the message only when it is on and unlocked.
        if (!detailedView) {
            card.bodyView.setText(R.string.ambient_message_hidden);
        } else if (locked) {
            card.bodyView.setText(R.string.ambient_tap_to_unlock);
        } else {
            card.bodyView.setText(model.getMessage());
        }
        card.timeView.setText(time);
        card.titleView.setTextSize(14f * textScale);
        card.bodyView.setTextSize(13f * textScale);
        card.timeView.setTextSize(11f * textScale);
        // Card taps go to StyleClickListener, which gets this adapter and the bound model.
        card.itemView.setOnClickListener(new StyleClickListener(this, model, (byte) 7));
        card.dismissButton.setVisibility(model.isClearable() ? View.VISIBLE : View.GONE);
        card.dismissButton.setOnClickListener(v -> activity.dismissNotification(model));
    }

    private Drawable appIcon(Context context, String packageName) {
        Drawable icon = iconCache.get(packageName);
        // On a cache miss the icon is loaded from the package manager; an unknown or unreadable
        // package falls back to this app's launcher icon.
        if (icon == null) {
            try {
                icon = context.getPackageManager().getApplicationIcon(packageName);
            } catch (Exception e) {
                icon = context.getDrawable(R.mipmap.ic_launcher);
            }
            // The fallback icon is cached too, so that package keeps it until it is evicted; a
            // null result is not cached and is tried again on the next bind.
            if (icon != null) {
                iconCache.put(packageName, icon);
            }
        }
        return icon;
    }

    /**
     * Looks up the card's views once, so each bind avoids repeated findViewById calls.
     */
    public static final class MessageCardHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView bodyView;
        public final TextView timeView;
        public final View dismissButton;

        public MessageCardHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.imgMessageIcon);
            titleView = itemView.findViewById(R.id.textMessageTitle);
            bodyView = itemView.findViewById(R.id.textMessageBody);
            timeView = itemView.findViewById(R.id.textMessageTime);
            dismissButton = itemView.findViewById(R.id.btnMessageDismiss);
        }
    }
}
