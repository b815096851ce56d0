/*
 * Passes a received typeface to a text view, with kind choosing the cast: 0 uses AppCompatButton,
 * 1 AppCompatEditText, and any other value AppCompatTextView, each through a static method of that
 * class.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

public final class TypefaceConsumer implements ValueConsumer {
    public final byte kind;

    public final TextView textView;

    public TypefaceConsumer(TextView textView, byte kind) {
        this.kind = kind;
        this.textView = textView;
    }

    @Override // unnamed.ValueConsumer
    public final void accept(Object typeface) {
        // The view must match the chosen kind, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                AppCompatButton.a((AppCompatButton) this.textView, (Typeface) typeface);
                return;
            case 1:
                AppCompatEditText.a((AppCompatEditText) this.textView, (Typeface) typeface);
                return;
            default:
                AppCompatTextView.j((AppCompatTextView) this.textView, (Typeface) typeface);
                return;
        }
    }
}
