/*
 * Supplies a RecyclerView with a fixed catalogue of animation styles, each a key string, a title
 * string resource and an icon drawable. onCreateViewHolder inflates one item layout per row.
 * onBindViewHolder fills the row from the style at that position, highlights the row whose key
 * equals selectedStyle, sets a premium badge from PremiumManager's answers, and attaches a click
 * listener built from the holder's adapter and that style. selectedStyle is the only mutable
 * field, and a row shows a new value only after it is bound again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.edgelighting.PremiumManager;
import com.garlevel.edgelighting.R;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class AnimationStyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Built once in the constructor with listOf and never reassigned, so the item count is fixed
     * for the adapter's lifetime.
     */
    public final List styles;
    public final Function1 host;
    /**
     * Matched with equals against each style key. A value that matches no key leaves every row
     * drawn as unselected.
     */
    public String selectedStyle;

    public AnimationStyleAdapter(Function1 host) {
        this.host = host;
        // The key string is both the selection key and the argument to PremiumManager's style
        // checks. Two styles sharing a key would both show as selected and get the same badge.
        AnimationStyle styleNone = new AnimationStyle("NONE", R.string.anim_none, R.drawable.ic_visibility_off);
        AnimationStyle styleOrbit = new AnimationStyle("ORBIT", R.string.anim_orbit, R.drawable.ic_orbit);
        AnimationStyle styleBurst = new AnimationStyle("BURST", R.string.anim_burst, R.drawable.ic_burst);
        AnimationStyle stylePulse = new AnimationStyle("PULSE", R.string.anim_pulse, R.drawable.ic_pulse);
        AnimationStyle styleComet = new AnimationStyle("COMET", R.string.anim_comet, R.drawable.ic_comet);
        AnimationStyle styleOppose = new AnimationStyle("OPPOSE", R.string.anim_oppose, R.drawable.ic_oppose);
        AnimationStyle styleDashed = new AnimationStyle("DASHED", R.string.anim_dashed, R.drawable.ic_dashed);
        AnimationStyle styleDots = new AnimationStyle("DOTS", R.string.anim_dots, R.drawable.ic_dots);
        AnimationStyle styleSnake = new AnimationStyle("SNAKE", R.string.anim_snake, R.drawable.ic_snake);
        AnimationStyle styleSpark = new AnimationStyle("SPARK", R.string.anim_spark, R.drawable.ic_spark);
        AnimationStyle styleCollision = new AnimationStyle("COLLISION", R.string.anim_collision, R.drawable.ic_collision);
        AnimationStyle styleScanner = new AnimationStyle("SCANNER", R.string.anim_scanner, R.drawable.ic_scanner);
        AnimationStyle styleGlitch = new AnimationStyle("GLITCH", R.string.anim_glitch, R.drawable.ic_glitch);
        AnimationStyle styleMorse = new AnimationStyle("MORSE", R.string.anim_morse, R.drawable.ic_morse);
        AnimationStyle styleShockwave = new AnimationStyle("SHOCKWAVE", R.string.anim_shockwave, R.drawable.ic_shockwave);
        AnimationStyle styleTide = new AnimationStyle("TIDE", R.string.anim_tide, R.drawable.ic_tiles);
        AnimationStyle styleFireball = new AnimationStyle("FIREBALL", R.string.anim_fireball, R.drawable.ic_fireball);
        AnimationStyle styleSidePulse = new AnimationStyle("SIDE_PULSE", R.string.anim_side_pulse, R.drawable.ic_side_pulse);
        AnimationStyle styleGalaxy = new AnimationStyle("GALAXY", R.string.anim_galaxy, R.drawable.ic_galaxy);
        AnimationStyle styleStarField = new AnimationStyle("STARFIELD", R.string.anim_starfield, R.drawable.ic_starfield);
        AnimationStyle styleBubbles = new AnimationStyle("BUBBLES", R.string.anim_bubbles, R.drawable.ic_bubbles);
        AnimationStyle stylePawPrints = new AnimationStyle("PAW_PRINTS", R.string.anim_paw_prints, R.drawable.ic_paws);
        AnimationStyle styleSiren = new AnimationStyle("SIREN", R.string.anim_siren, R.drawable.ic_siren);
        AnimationStyle styleMatrixDrop = new AnimationStyle("MATRIX_DROP", R.string.anim_matrix_drop, R.drawable.ic_matrix);
        AnimationStyle styleLiquid = new AnimationStyle("LIQUID", R.string.anim_liquid, R.drawable.ic_liquid);
        AnimationStyle styleElectric = new AnimationStyle("ELECTRIC", R.string.anim_electric, R.drawable.ic_electric);
        AnimationStyle styleRain = new AnimationStyle("RAIN", R.string.anim_rain, R.drawable.ic_rain);
        AnimationStyle styleHelix = new AnimationStyle("HELIX", R.string.anim_helix, R.drawable.ic_helix);
        AnimationStyle styleNeon = new AnimationStyle("NEON", R.string.anim_neon, R.drawable.ic_neon);
        AnimationStyle styleEmoji = new AnimationStyle("EMOJI", R.string.anim_emoji, R.drawable.ic_emoji);
        // List order is display order, and getItemCount() and onBindViewHolder() index straight into it.
        this.styles = CollectionsKt.listOf(new AnimationStyle[]{styleNone, styleOrbit, styleBurst, stylePulse, styleComet, styleOppose, 
                styleDashed, styleDots, styleSnake, styleSpark, styleCollision, styleScanner, styleGlitch, 
                styleMorse, styleShockwave, styleTide, styleFireball, styleSidePulse, 
                styleGalaxy, styleStarField, styleBubbles, stylePawPrints, styleSiren, styleMatrixDrop, 
                styleLiquid, styleElectric, styleRain, styleHelix, styleNeon, styleEmoji});
        // The initial selection is the second entry, ORBIT, not the first entry NONE.
        this.selectedStyle = "ORBIT";
    }

    @Override
    public final int getItemCount() {
        return this.styles.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast relies on onCreateViewHolder returning a StyleViewHolder for every view type.
        StyleViewHolder holder = (StyleViewHolder) viewHolder;
        AnimationStyle style = (AnimationStyle) this.styles.get(position);
        boolean selected = style.key.equals(this.selectedStyle);
        holder.title.setText(style.titleRes);
        holder.icon.setImageResource(style.iconRes);
        Context context = holder.itemView.getContext();
        PremiumManager premiumManager = PremiumManager.INSTANCE;
        // If the context is null, this call throws a NullPointerException before any
        // PremiumManager call.
        context.getClass();
        boolean premiumUser = premiumManager.isPremiumUser(context);
        String key = style.key;
        boolean stylePremium = premiumManager.isStylePremium(key);
        boolean featureUnlocked = premiumManager.isFeatureUnlocked(context, key);
        View badge = holder.badge;
        TextView badgeLabel = holder.badgeLabel;
        ImageView icon = holder.icon;
        TextView title = holder.title;
        View itemView = holder.itemView;
        // The badge follows a three-way rule. It is hidden for premium users and for styles that
        // are not premium. A premium style that isFeatureUnlocked reports as unlocked, for a
        // non-premium user, gets the "24H" label. Any other premium style gets "PRO". For example,
        // a non-premium user on a locked premium style sees PRO. badge and badgeLabel are
        // null-checked separately, so a layout that lacks either one still binds.
        if (premiumUser || !stylePremium) {
            if (badge != null) {
                // Only the badge is hidden here, and badgeLabel keeps whatever text a previous
                // bind gave it.
                badge.setVisibility(View.GONE);
            }
        } else if (featureUnlocked) {
            if (badge != null) {
                badge.setVisibility(View.VISIBLE);
                badge.setBackgroundColor(-16718337);
            }
            if (badgeLabel != null) {
                badgeLabel.setText("24H");
                badgeLabel.setTextColor(Color.BLACK);
            }
        } else {
            if (badge != null) {
                badge.setVisibility(View.VISIBLE);
                badge.setBackgroundColor(-16121);
            }
            if (badgeLabel != null) {
                badgeLabel.setText("PRO");
                badgeLabel.setTextColor(Color.BLACK);
            }
        }
        // Both branches set the card background, typeface, text colour and icon alpha. A recycled
        // view therefore never keeps the previous row's highlight.
        if (selected) {
            holder.card.setBackgroundResource(R.drawable.bg_style_card_selected);
            title.setTypeface(null, Typeface.BOLD);
            title.setTextColor(Color.WHITE);
            icon.setAlpha(1.0f);
        } else {
            holder.card.setBackgroundResource(R.drawable.bg_style_card_unselected);
            title.setTypeface(null, Typeface.NORMAL);
            // -5592406 is 0xFFAAAAAA grey.
            title.setTextColor(-5592406);
            // Unselected icons are drawn at half opacity, and selected ones at full opacity.
            icon.setAlpha(0.5f);
        }
        // A new listener is made on every bind, so it always carries the style now at this
        // position rather than one from an earlier bind of the recycled view.
        itemView.setOnClickListener(new StyleClickListener(holder.adapter, style, (byte) 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the returned view itself. The parent
        // is still passed so the layout params of the root are resolved.
        View view = inflater.inflate(R.layout.item_animation_style, parent, false);
        return new StyleViewHolder(this, Objects.requireNonNull(view));
    }
}
