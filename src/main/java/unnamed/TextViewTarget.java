package unnamed;

import android.widget.TextView;

public final class TextViewTarget extends ob2 {
    public final TextView textView;

    public TextViewTarget(TextView textView) {
        super(textView);
        this.textView = textView;
    }
}
