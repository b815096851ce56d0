/*
 * Maps the tapped support topic to its localized label, then replaces the topic sheet with the
 * support message dialog for that label.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.garlevel.edgelighting.MainActivity;
import com.garlevel.edgelighting.R;

/** The support sheet's topics: kind 0 bug report, 1 feature request, 2 general question. */
public final class SupportOptionClickListener implements View.OnClickListener {
    public final byte kind;
    public final Dialog sheet;
    public final MainActivity activity;

    public SupportOptionClickListener(Dialog sheet, MainActivity activity, byte kind) {
        this.kind = kind;
        this.sheet = sheet;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int typeRes;
        switch (this.kind) {
            case 0:
                typeRes = R.string.label_report_bug;
                break;
            case 1:
                typeRes = R.string.label_request_feature;
                break;
            case 2:
                typeRes = R.string.label_general;
                break;
            default:
                // Only kinds 0 to 2 are valid. Any other value fails on the first tap, not when
                // the listener is created.
                throw new IllegalStateException("Unknown support kind " + this.kind);
        }
        // The sheet is dismissed before the message dialog opens, so the two are never shown at
        // once.
        sheet.dismiss();
        activity.showSupportDialog(activity.getString(typeRes));
    }
}
