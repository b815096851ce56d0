/*
 * Holds a font card's view and the TextView inside it that shows the font's name, so binding does
 * not look the view up again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.edgelighting.R;

/** The view holder of one font in FontAdapter. */
public final class FontPagerItem extends RecyclerView.ViewHolder {
    public final TextView name;

    public FontPagerItem(View itemView) {
        super(itemView);
        // The cast requires item_font to contain a TextView with id textFontName. findViewById
        // returns null when that id is absent.
        this.name = (TextView) itemView.findViewById(R.id.textFontName);
    }
}
