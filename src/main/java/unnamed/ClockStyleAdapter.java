/*
 * Binds each `ClockStyle` entry to a card that previews it with the user's saved colors and font,
 * read from the "EdgeLightingPrefs" preferences. Cards mark the current selection and show a
 * tinted overlay on premium styles for non-premium users. `selectStyle` changes the selection and
 * rebinds every row. Clicks go through `StyleClickListener`, built with this adapter and the row's
 * style. Preferences are read again on every bind, so saved changes show after the next rebind.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.edgelighting.ClockStyle;
import com.garlevel.edgelighting.PremiumManager;
import com.garlevel.edgelighting.R;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * RecyclerView adapter that renders one preview card per clock style.
 */
public final class ClockStyleAdapter extends RecyclerView.Adapter {

    /**
     * Opaque gray used when no "text_clock_color" is saved. The same value is written out
     * literally for unselected labels.
     */
    private static final int DEFAULT_TEXT_COLOR = 0xFFAAAAAA;

    public final List styles;
    public final Function1 listener;
    /**
     * Holds `BOLD_STACK` until `selectStyle` runs. It is compared by reference against list
     * entries when binding.
     */
    public ClockStyle selectedStyle;

    public ClockStyleAdapter(Function1 listener) {
        this.listener = listener;
        this.styles = ClockStyle.getEntries();
        this.selectedStyle = ClockStyle.BOLD_STACK;
    }

    /**
     * Calls `notifyDataSetChanged` rather than a single-item update, so both the old and the new
     * selected cards redraw.
     */
    public final void selectStyle(String name) {
        selectedStyle = ClockStyle.Companion.fromId(name);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return styles.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_clock_style, parent, false);
        return new ClockStyleViewHolder(this, v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder item, int position) {
        ClockStyleViewHolder holder = (ClockStyleViewHolder) item;
        List entries = styles;
        ClockStyle style = (ClockStyle) entries.get(position);
        // Reference comparison, so `fromId` must return the same instances that the entries list
        // holds.
        boolean isSelected = (entries.get(position) == selectedStyle);

        Context context = holder.itemView.getContext();
        SharedPreferences prefs =
                context.getSharedPreferences("EdgeLightingPrefs", Context.MODE_PRIVATE);

        // Render the style label with localized resource.
        holder.styleName.setText(style.getTitleRes());

        // Read customized colors from preferences
        int defaultTextColor = prefs.getInt("text_clock_color", DEFAULT_TEXT_COLOR);
        // Analog styles read their own keys: hour and minute default to white, and the dial
        // defaults to the text color. Text styles read the hour and minute keys and fall back to
        // the text color, and their dial color stays the text color.
        int hourColor = defaultTextColor;
        int minuteColor = defaultTextColor;
        int dialColor = defaultTextColor;

        if (style.isAnalog()) {
            hourColor = prefs.getInt("analog_hour_color", 0xFFFFFFFF);
            minuteColor = prefs.getInt("analog_minute_color", 0xFFFFFFFF);
            dialColor = prefs.getInt("analog_dial_color", defaultTextColor);
        } else {
            hourColor = prefs.getInt("text_clock_hour_color", defaultTextColor);
            minuteColor = prefs.getInt("text_clock_minute_color", defaultTextColor);
        }

        String selectedFontStr = prefs.getString("app_font_name", "System Default");
        // Covers a null stored under the key, since the default only applies when the key is
        // absent.
        if (selectedFontStr == null) selectedFontStr = "System Default";
        int fontResId = FontIdResolver.resolve(selectedFontStr);
        Typeface customTypeface = null;
        // A resolved id of 0 means no font resource. Any exception while loading is swallowed as
        // well, so in both cases the renderer receives a null typeface.
        if (fontResId != 0) {
            try {
                customTypeface = ResourcesCompat.getFont(context, fontResId);
            } catch (Exception ignored) {}
        }

        // Draw the preview using a font size that matches the chosen layout.
        float previewFontSize = style.isAnalog() ? 38f : 30f;
        ClockStyleRenderer.renderPreview(
                context,
                holder.previewContainer,
                holder.textBlock, holder.textHour, holder.textMin,
                holder.analogView, holder.analogClock,
                style,
                previewFontSize,
                hourColor,
                minuteColor,
                dialColor,
                customTypeface,
                false);

        // Apply selection visuals.
        if (isSelected) {
            // The selected card gets full opacity and a bold white label; other cards get half
            // opacity and a normal gray label.
            holder.cardRoot.setBackgroundResource(R.drawable.bg_style_card_selected);
            holder.styleName.setTypeface(null, Typeface.BOLD);
            holder.styleName.setTextColor(0xFFFFFFFF);
            holder.previewContainer.setAlpha(1.0f);
        } else {
            holder.cardRoot.setBackgroundResource(R.drawable.bg_style_card_unselected);
            holder.styleName.setTypeface(null, Typeface.NORMAL);
            holder.styleName.setTextColor(0xFFAAAAAA);
            holder.previewContainer.setAlpha(0.5f);
        }

        // Premium gating: visual lock overlay and badge styling
        boolean isPremium = PremiumManager.INSTANCE.isPremiumUser(context);
        boolean isClockStylePremium = PremiumManager.INSTANCE.isClockStylePremium(style.getId());
        boolean unlockedSession = PremiumManager.INSTANCE.isFeatureUnlocked(context, style.getId());

        View premiumLockOverlay = holder.premiumLockOverlay;
        // The overlay appears only when the user is not premium and this style is premium.
        if (!isPremium && isClockStylePremium) {
            // The unlocked and locked branches differ only in overlay tint, cyan versus amber. The
            // badge is cleared and set to black in both.
            if (unlockedSession) {
                // Feature unlocked: show the overlay with the unlocked tint.
                if (premiumLockOverlay != null) {
                    premiumLockOverlay.setVisibility(View.VISIBLE);
                    premiumLockOverlay.setBackgroundColor(0xFF00E5FF);
                }
                if (holder.premiumBadge != null) {
                    holder.premiumBadge.setText("");
                    holder.premiumBadge.setTextColor(Color.BLACK);
                }
            } else {
                // Show premium lock overlay on top of the preview
                if (premiumLockOverlay != null) {
                    premiumLockOverlay.setVisibility(View.VISIBLE);
                    premiumLockOverlay.setBackgroundColor(0xFFFFC107); // amber tint
                }
                if (holder.premiumBadge != null) {
                    holder.premiumBadge.setText("");
                    holder.premiumBadge.setTextColor(Color.BLACK);
                }
            }
        } else {
            // Hiding the overlay here matters because holders are recycled and a previous bind may
            // have left it visible.
            if (premiumLockOverlay != null) premiumLockOverlay.setVisibility(View.GONE);
        }

        // The listener is set again on every bind so it carries this position's style, not the
        // style of whatever row the holder showed before.
        holder.itemView.setOnClickListener(new StyleClickListener(holder.adapter, style, (byte) 1));
    }
}
