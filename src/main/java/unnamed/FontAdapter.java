/*
 * Shows the fonts as a RecyclerView list, one card per FontItem, and highlights one of them by
 * name. selectFont canonicalizes a stored name through FontIdResolver and rebinds every card.
 * onBindViewHolder compares each font's name with that selection to choose the weight, colour and
 * background. The typeface each card is drawn in is loaded on every bind through the same
 * resolver.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.edgelighting.FontItem;
import com.garlevel.edgelighting.R;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The font carousel of the APPEARANCE section. Each item shows the font's name in that font; a tap
 * hands the FontItem to onFontSelected and marks it selected.
 */
public final class FontAdapter extends RecyclerView.Adapter {
    public final List fonts;
    public final Function1 onFontSelected;
    /**
     * Always holds a listed font name, exactly as the list spells it, because onBindViewHolder
     * compares names with equals.
     */
    public String selectedName = FontIdResolver.DEFAULT_FONT;

    public FontAdapter(List fonts, Function1 onFontSelected) {
        this.fonts = fonts;
        this.onFontSelected = onFontSelected;
    }

    public final void selectFont(String name) {
        // Canonicalizing the name lets a stored variant such as "dejavu_serif" still highlight
        // "DejaVu Serif". An unknown name highlights "System Default".
        this.selectedName = FontIdResolver.resolveFontId(name);
        // Every card is rebound, so the previously selected card loses its highlight and the new
        // one gains it.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.fonts.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font, parent, false);
        return new FontPagerItem(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontItem font = (FontItem) this.fonts.get(position);
        TextView name = ((FontPagerItem) holder).name;
        boolean selected = font.getName().equals(this.selectedName);
        name.setText(font.getName());
        // A null typeface comes back for "System Default" or when the font fails to load.
        // Typeface.DEFAULT then stands in, so the style argument still applies.
        Typeface typeface = FontIdResolver.loadTypeface(holder.itemView.getContext(), font.getName());
        name.setTypeface(typeface != null ? typeface : Typeface.DEFAULT, selected ? Typeface.BOLD : Typeface.NORMAL);
        // ARGB colours: opaque white for the selected card and opaque grey for the others.
        name.setTextColor(selected ? 0xFFFFFFFF : 0xFFAAAAAA);
        holder.itemView.setBackgroundResource(selected ? R.drawable.bg_style_card_selected : R.drawable.bg_style_card_unselected);
        // A new listener is set on every bind, so a recycled holder never keeps the one from its
        // previous use.
        holder.itemView.setOnClickListener(new StyleClickListener(holder, this, (byte) 3));
    }
}
