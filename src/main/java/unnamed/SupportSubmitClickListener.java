/*
 * Checks the typed message, appends device details to it and hands the result to a mail app
 * addressed to the support address, with the topic in the subject.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.garlevel.edgelighting.MainActivity;
import com.garlevel.edgelighting.R;

/**
 * Sends the support message with the user's mail app (ACTION_SENDTO, nothing goes out from here).
 * An empty message is refused on the input and the dialog stays open.
 */
public final class SupportSubmitClickListener implements View.OnClickListener {
    public final byte kind;
    public final EditText input;
    public final MainActivity activity;
    public final Dialog dialog;
    public final String type;

    public SupportSubmitClickListener(EditText input, MainActivity activity, Dialog dialog, String type, byte kind) {
        this.kind = kind;
        this.input = input;
        this.activity = activity;
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // The text is trimmed, so a message of only spaces or line breaks counts as empty. A null
        // Editable is treated as empty too.
        String message = input.getText() != null ? input.getText().toString().trim() : "";
        if (message.isEmpty()) {
            input.setError(activity.getString(R.string.msg_support_empty));
            input.requestFocus();
            return;
        }
        String appName = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
        // Example body: the message, a blank line, a "---" separator, then the app label with the
        // fixed build tag, "Android" with the release and API level, and the maker and model.
        String body = message + "\n\n---\n" + appName + " 747"
                + "\nAndroid " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"
                + "\n" + Build.MANUFACTURER + " " + Build.MODEL;
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.support_email)));
        // The subject string resource receives the topic label first and the app label second.
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.support_subject, type, appName));
        intent.putExtra(Intent.EXTRA_TEXT, body);
        try {
            activity.startActivity(intent);
            // The dialog closes only after a mail app accepted the intent. When none is installed,
            // the toast appears and the typed text stays in the open dialog.
            dialog.dismiss();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.msg_no_email_app, Toast.LENGTH_LONG).show();
        }
    }
}
