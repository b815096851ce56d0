/*
 * Shows one app icon per notification in a RecyclerView, with an optional count badge and a
 * highlighted selected item. setNotifications replaces the list and counts, keeps the selection in
 * range and rebinds everything; onBindViewHolder then sizes each view from iconScale and screen
 * density, loads icons through an LRU cache keyed by package name, tints them in monochrome mode
 * and styles the badge. The public style fields are read only at bind time, so changing them shows
 * after the next rebind. Each item's click listener is built in onCreateViewHolder with the holder
 * and this adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.LruCache;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.edgelighting.NotificationModel;
import com.garlevel.edgelighting.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class NotificationIconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter; positions in binds and selectedPosition index into this list.
     */
    public final ArrayList notifications;
    /**
     * Package name to Integer count; a missing package counts as 0. Starts as an empty immutable
     * map until setNotifications replaces it.
     */
    public Map badgeCounts;
    public final Function1 callback;
    /**
     * RecyclerView.NO_POSITION means nothing is selected; the bound item at this index gets the
     * highlighted look.
     */
    public int selectedPosition;
    public int tintColor;
    public int badgeColor;
    /**
     * Multiplies every dp size and the badge text size; 1.0 keeps the base sizes.
     */
    public float iconScale;
    /**
     * Name of the font last resolved; null at first, so the first bind always resolves it.
     */
    public String appliedFontName;
    public Typeface cachedTypeface;
    /**
     * Holds up to 50 icons by package name, including the fallback launcher icon when a lookup
     * fails, so repeat binds skip PackageManager.
     */
    public final LruCache iconCache;
    public boolean monochromeMode;
    public boolean showNotificationCount;
    /**
     * Reused by applyTint; setSaturation resets the whole matrix, so the concatenation from an
     * earlier call does not pile up.
     */
    public final ColorMatrix tintMatrix;
    public final ColorMatrix saturationMatrix;
    
    public NotificationIconAdapter(final Function1 callback) {
        this.notifications = new ArrayList<>();
        this.badgeCounts = Collections.emptyMap();
        this.iconScale = 1.0f;
        this.iconCache = new LruCache<>(50);
        this.tintMatrix = new ColorMatrix();
        this.saturationMatrix = new ColorMatrix();
        this.callback = callback;
        this.selectedPosition = RecyclerView.NO_POSITION;
        this.tintColor = Color.WHITE;
        this.badgeColor = Color.RED;
    }
    
    @Override
    public final int getItemCount() {
        return this.notifications.size();
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Clipping is turned off on the list and the item root so content past a child's bounds,
        // such as the card scaled to 1.1 when selected, is not cut off.
        parent.setClipChildren(false);
        parent.setClipToPadding(false);
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_icon, parent, false);
        final boolean isViewGroup = view instanceof ViewGroup;
        final ViewGroup viewGroup = isViewGroup ? (ViewGroup) view : null;
        if (viewGroup != null) {
            viewGroup.setClipChildren(false);
        }
        if (viewGroup != null) {
            viewGroup.setClipToPadding(false);
        }
        final NotificationIconHolder iconHolder = new NotificationIconHolder(Objects.requireNonNull(view));
        view.setOnClickListener(new StyleClickListener(iconHolder, this, (byte) 8));
        return iconHolder;
    }
    
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final NotificationIconHolder iconHolder = (NotificationIconHolder) holder;
        final View selectionIndicator = iconHolder.selectionIndicator;
        final ImageView iconView = iconHolder.iconView;
        final CardView iconCard = iconHolder.iconCard;
        final TextView badgeView = iconHolder.badgeView;
        final NotificationModel notificationModel = (NotificationModel) this.notifications.get(position);
        final View itemView = iconHolder.itemView;
        final Context context = itemView.getContext();
        // Converts the dp constants below to pixels; e.g. density 2 and scale 1 make the item 88
        // by 104 px.
        final float density = context.getResources().getDisplayMetrics().density;
        final ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Only RecyclerView layout params are resized; any other type leaves the item size alone.
        final RecyclerView.LayoutParams itemParams = (layoutParams instanceof RecyclerView.LayoutParams) ? (RecyclerView.LayoutParams) layoutParams : null;
        if (itemParams != null) {
            final int itemWidth = (int) (44.0f * density * this.iconScale);
            final int itemHeight = (int) (52.0f * density * this.iconScale);
            // Layout params are written back only when a size differs, avoiding a layout pass on
            // every bind.
            if (itemParams.width != itemWidth || itemParams.height != itemHeight) {
                itemParams.width = itemWidth;
                itemParams.height = itemHeight;
                itemView.setLayoutParams(itemParams);
            }
        }
        final ViewGroup.LayoutParams indicatorParams = selectionIndicator.getLayoutParams();
        final int indicatorSize = (int) (36.0f * density * this.iconScale);
        if (indicatorParams.width != indicatorSize || indicatorParams.height != indicatorSize) {
            indicatorParams.width = indicatorSize;
            indicatorParams.height = indicatorSize;
            selectionIndicator.setLayoutParams(indicatorParams);
        }
        final ViewGroup.LayoutParams cardParams = iconCard.getLayoutParams();
        // The radius is half the side, so the card is drawn as a circle at any scale.
        final int cardSize = (int) (28.0f * density * this.iconScale);
        final float cardRadius = 14.0f * density * this.iconScale;
        if (cardParams.width != cardSize || cardParams.height != cardSize || iconCard.getRadius() != cardRadius) {
            cardParams.width = cardSize;
            cardParams.height = cardSize;
            iconCard.setRadius(cardRadius);
            iconCard.setLayoutParams(cardParams);
        }
        final String packageName = notificationModel.getPackageName();
        // On a miss the icon comes from PackageManager; if that throws, for example for a package
        // that is not installed, the launcher icon is used and cached under that package name.
        Drawable applicationIcon = (Drawable) iconCache.get(packageName);
        if (applicationIcon == null) {
            try {
                applicationIcon = context.getPackageManager().getApplicationIcon(notificationModel.getPackageName());
            }
            catch (final Exception ex) {
                applicationIcon = context.getDrawable(R.mipmap.ic_launcher);
            }
            if (applicationIcon != null) {
                iconCache.put(notificationModel.getPackageName(), applicationIcon);
            }
        }
        // mutate gives this view its own drawable state, so the tint does not spread to other
        // views sharing the same background.
        if (this.monochromeMode) {
            final Drawable background = selectionIndicator.getBackground();
            if (background != null) {
                final Drawable mutableBackground = background.mutate();
                if (mutableBackground != null) {
                    mutableBackground.setColorFilter(this.tintColor, PorterDuff.Mode.SRC_IN);
                }
            }
            if (applicationIcon != null) {
                // On API 26 and later an adaptive icon shows only its foreground layer filled with
                // the tint by SRC_IN; other icons go through applyTint, keeping their shading in
                // the tint color.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && applicationIcon instanceof AdaptiveIconDrawable) {
                    final Drawable foreground = ((AdaptiveIconDrawable) applicationIcon).getForeground();
                    if (foreground != null) {
                        iconView.setImageDrawable(foreground);
                        iconView.setColorFilter(this.tintColor, PorterDuff.Mode.SRC_IN);
                    }
                    else {
                        iconView.setImageDrawable(applicationIcon);
                        this.applyTint(iconView, this.tintColor);
                    }
                }
                else {
                    iconView.setImageDrawable(applicationIcon);
                    this.applyTint(iconView, this.tintColor);
                }
            }
        }
        else {
            // Holders are recycled, so filters left by an earlier monochrome bind must be cleared
            // here.
            final Drawable background = selectionIndicator.getBackground();
            if (background != null) {
                final Drawable mutableBackground = background.mutate();
                if (mutableBackground != null) {
                    mutableBackground.clearColorFilter();
                }
            }
            iconView.setImageDrawable(applicationIcon);
            iconView.clearColorFilter();
        }
        // The preference is read on every bind, but the font resource is loaded only when the name
        // changes; a resolver result of 0 or a failed load leaves cachedTypeface null, which falls
        // back to bold default.
        final String storedFontName = context.getSharedPreferences("EdgeLightingPrefs", Context.MODE_PRIVATE).getString("app_font_name", "System Default");
        final String fontName = (storedFontName != null) ? storedFontName : "System Default";
        if (!fontName.equals(this.appliedFontName)) {
            this.appliedFontName = fontName;
            final int fontId = FontIdResolver.resolve(fontName);
            Typeface typeface;
            if (fontId != 0) {
                try {
                    typeface = ResourcesCompat.getFont(context, fontId);
                }
                catch (final Exception ex) {
                    typeface = null;
                }
            }
            else {
                typeface = null;
            }
            this.cachedTypeface = typeface;
        }
        badgeView.setTypeface(this.cachedTypeface != null ? Typeface.create(this.cachedTypeface, Typeface.BOLD) : Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        final Integer count = (Integer) this.badgeCounts.get(notificationModel.getPackageName());
        final int badgeCount;
        if (count != null) {
            badgeCount = count;
        }
        else {
            badgeCount = 0;
        }
        // The badge appears only for two or more notifications with counts enabled; 150 shows as
        // "99+", 1 hides it.
        if (badgeCount > 1 && this.showNotificationCount) {
            badgeView.setVisibility(View.VISIBLE);
            final String text;
            if (badgeCount > 99) {
                text = "99+";
            }
            else {
                text = String.valueOf(badgeCount);
            }
            badgeView.setText(text);
            // A floor of 11.5dp keeps small scales readable; e.g. density 2 and scale 0.5 give
            // max(15, 23) = 23 px.
            final int badgeSize = Math.max((int) (15.5f * density * this.iconScale), (int) (11.5f * density));
            final boolean singleChar = text.length() == 1;
            final ViewGroup.LayoutParams badgeParams = badgeView.getLayoutParams();
            boolean changed;
            // A ConstraintLayout dimension ratio or constrained width would override the width set
            // below, so both are cleared; changed records whether the params need writing back.
            if (badgeParams instanceof ConstraintLayout.LayoutParams) {
                final ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) badgeParams;
                if (constraintParams.dimensionRatio != null) {
                    constraintParams.dimensionRatio = null;
                    changed = true;
                }
                else {
                    changed = false;
                }
                if (constraintParams.constrainedWidth) {
                    constraintParams.constrainedWidth = false;
                    changed = true;
                }
            }
            else {
                changed = false;
            }
            if (badgeParams.height != badgeSize) {
                badgeParams.height = badgeSize;
                changed = true;
            }
            // One character gives a square badge with no padding, which the half-size corner
            // radius turns into a circle; longer text wraps with a minimum width and side padding,
            // forming a pill.
            if (singleChar) {
                if (badgeParams.width != badgeSize) {
                    badgeParams.width = badgeSize;
                    changed = true;
                }
                if (badgeView.getMinWidth() != 0) {
                    badgeView.setMinWidth(0);
                }
                if (badgeView.getPaddingStart() != 0 || badgeView.getPaddingEnd() != 0) {
                    badgeView.setPadding(0, 0, 0, 0);
                }
            }
            else {
                if (badgeParams.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    badgeParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    changed = true;
                }
                if (badgeView.getMinWidth() != badgeSize) {
                    badgeView.setMinWidth(badgeSize);
                }
                // E.g. density 2 and scale 1 give max(9, 5) = 9 px on each side.
                final int badgeHorizontalPadding = Math.max((int) (4.5f * density * this.iconScale), (int) (density * 2.5f));
                if (badgeView.getPaddingStart() != badgeHorizontalPadding || badgeView.getPaddingEnd() != badgeHorizontalPadding) {
                    badgeView.setPadding(badgeHorizontalPadding, 0, badgeHorizontalPadding, 0);
                }
            }
            if (changed) {
                badgeView.setLayoutParams(badgeParams);
            }
            // Text size never drops below 6.5dp; scale 0.5 gives max(4.25, 6.5) = 6.5.
            badgeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.max(this.iconScale * 8.5f, 6.5f));
            final float cornerRadius = badgeSize / 2.0f;
            // Created once per holder and reused on later binds, only its radius and color being
            // updated.
            GradientDrawable gradientDrawable = iconHolder.badgeBackground;
            if (gradientDrawable == null) {
                gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                iconHolder.badgeBackground = gradientDrawable;
            }
            gradientDrawable.setCornerRadius(cornerRadius);
            gradientDrawable.setColor(this.badgeColor);
            badgeView.setBackground(gradientDrawable);
            // Dark text on light badges: pure red has luminance about 0.21, so its text is white.
            badgeView.setTextColor(Color.luminance(this.badgeColor) > 0.55 ? Color.BLACK : Color.WHITE);
        }
        else {
            badgeView.setVisibility(View.GONE);
        }
        // The selected item is opaque, scaled to 1.1 and shows its indicator; the others are half
        // transparent at normal size.
        if (position == this.selectedPosition) {
            iconCard.setAlpha(1.0f);
            iconCard.setScaleX(1.1f);
            iconCard.setScaleY(1.1f);
            selectionIndicator.setVisibility(View.VISIBLE);
        }
        else {
            iconCard.setAlpha(0.5f);
            iconCard.setScaleX(1.0f);
            iconCard.setScaleY(1.0f);
            selectionIndicator.setVisibility(View.GONE);
        }
    }
    
    /**
     * Turns the icon gray, then multiplies each channel by the tint's component over 255; a white
     * tint leaves plain gray and alpha is kept.
     */
    public final void applyTint(final ImageView imageView, final int color) {
        saturationMatrix.setSaturation(0.0f);
        final float red = Color.red(color) / 255.0f;
        final float green = Color.green(color) / 255.0f;
        final float blue = Color.blue(color) / 255.0f;
        tintMatrix.setScale(red, green, blue, 1.0f);
        saturationMatrix.postConcat(tintMatrix);
        imageView.setColorFilter(new ColorMatrixColorFilter(saturationMatrix));
    }
    
    /**
     * The items are copied into the adapter's own list, while the counts map is kept by reference.
     */
    public final void setNotifications(final List newNotifications, final Map counts) {
        notifications.clear();
        notifications.addAll(newNotifications);
        this.badgeCounts = counts;
        // A valid earlier selection is kept even if it now points at a different item; a missing
        // or out-of-range one moves to 0, or to NO_POSITION when the list is empty.
        if (selectedPosition == RecyclerView.NO_POSITION || selectedPosition >= notifications.size()) {
            this.selectedPosition = !notifications.isEmpty() ? 0 : RecyclerView.NO_POSITION;
        }
        this.notifyDataSetChanged();
    }
}
