// Stand-in for com.google.android.material.textfield.TextInputLayout's internals (the end icon of its end layout) as the recovered sources call it.
package unnamed;

import android.view.View;

public class TextInputLayout {
    public EndLayout k;

    /** The end layout; o is its end icon. */
    public static class EndLayout {
        public View o;
    }
}
