/*
 * Wraps an AppCompatTextView, passing it to TextViewDelegate and keeping its own reference.
 * setTextSize forwards both arguments, with that view, to AppCompatTextView.i.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextViewHolder extends TextViewDelegate {
    public final AppCompatTextView textView;

    public TextViewHolder(AppCompatTextView appCompatTextView) {
        super(appCompatTextView);
        this.textView = appCompatTextView;
    }

    @Override
    public final void setTextSize(int i, float f) {
        AppCompatTextView.i(this.textView, i, f);
    }
}
