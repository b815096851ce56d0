/*
 * RecyclerView view holder whose whole item view is one TextView, kept in a field for direct
 * access.
 */
package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewTarget extends RecyclerView.ViewHolder {
    public final TextView textView;

    public TextViewTarget(TextView textView) {
        super(textView);
        this.textView = textView;
    }
}
