/*
 * Builder collects the options, and show() builds an InfoDialog that creates its layout in code
 * and shows it in a CustomBottomSheetDialog. The layout is a vertical column: a header row with an
 * optional icon and the title, then the message, then an optional right-aligned button. The text
 * color is chosen once, when the dialog is built, from EdgeLightingApp.prefs.nightDay, so a later
 * change does not recolor a sheet already open. Pressing the button runs the callback first and
 * then, unless auto-dismiss is off, closes the sheet.
 */
package dialogs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garlevel.edgelighting.EdgeLightingApp;
import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.helpers.CustomBottomSheetDialog;

/**
 * Bottom sheet with an icon, a title, a message and one positive button, built with a Builder.
 */
public class InfoDialog {

    /**
     * Receives the InfoDialog whose button was pressed.
     */
    public interface ButtonCallback {
        void onClick(InfoDialog dialog);
    }

    private final CustomBottomSheetDialog dialog;

    private InfoDialog(final Builder builder) {
        Context context = builder.context;
        // Converts dp sizes to pixels below; for example, at density 2, 24 dp becomes 48 px.
        float density = context.getResources().getDisplayMetrics().density;
        // Text follows the panel CustomBottomSheetDialog picks from the same preference.
        int textColor = EdgeLightingApp.prefs.nightDay
                ? ContextCompat.getColor(context, R.color.text_primary) : Color.BLACK;

        dialog = new CustomBottomSheetDialog(context);
        dialog.setCancelable(builder.cancelable);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (24 * density);
        root.setPadding(padding, padding, padding, padding);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        // An iconRes of 0, the default, leaves out the icon, and the title starts the header
        // alone.
        if (builder.iconRes != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(builder.iconRes);
            // The icon is tinted with the text color so it matches the panel.
            icon.setImageTintList(ColorStateList.valueOf(textColor));
            int size = (int) (32 * density);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(size, size);
            iconParams.setMarginEnd((int) (16 * density));
            header.addView(icon, iconParams);
        }
        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setTextColor(textColor);
        title.setTextSize(20);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        // A width of 0 with weight 1 gives the title all the room left after the icon, so a long
        // title wraps instead of pushing past the edge.
        header.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(header);

        TextView content = new TextView(context);
        content.setText(builder.content);
        content.setTextColor(textColor);
        content.setTextSize(16);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentParams.topMargin = (int) (16 * density);
        root.addView(content, contentParams);

        // Without positive text there is no button, and the sheet closes only by being cancelled.
        if (builder.positiveText != null) {
            Button positive = new Button(context);
            positive.setText(builder.positiveText);
            // Both colors are resource ids resolved here; they default to colorAccent for the
            // background and white for the text.
            positive.setTextColor(ContextCompat.getColor(context, builder.positiveTextColorRes));
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(4 * density);
            background.setColor(ContextCompat.getColor(context, builder.positiveBackgroundColorRes));
            positive.setBackground(background);
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback runs before the dismiss. With autoDismiss off, the sheet stays
                    // open after the press.
                    if (builder.positiveCallback != null) {
                        builder.positiveCallback.onClick(InfoDialog.this);
                    }
                    if (builder.autoDismiss) {
                        dialog.dismiss();
                    }
                }
            });
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            buttonParams.topMargin = (int) (24 * density);
            // END aligns the button to the trailing edge, which is the left side in right-to-left
            // layouts.
            buttonParams.gravity = Gravity.END;
            root.addView(positive, buttonParams);
        }

        dialog.setContentView(root);
    }

    /**
     * Every setter returns the builder so calls can be chained. Each show() builds a new
     * InfoDialog, so calling it twice opens two sheets.
     */
    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private int iconRes;
        private CharSequence positiveText;
        private int positiveBackgroundColorRes = R.color.colorAccent;
        private int positiveTextColorRes = android.R.color.white;
        private ButtonCallback positiveCallback;
        private boolean cancelable = true;
        private boolean autoDismiss = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setIcon(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setPositiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setPositiveBackgroundColorResource(int colorRes) {
            this.positiveBackgroundColorRes = colorRes;
            return this;
        }

        public Builder setPositiveTextColorResource(int colorRes) {
            this.positiveTextColorRes = colorRes;
            return this;
        }

        public Builder onPositive(ButtonCallback callback) {
            this.positiveCallback = callback;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public void show() {
            // The InfoDialog is not returned, so after this only the button callback receives it.
            new InfoDialog(this).dialog.show();
        }
    }
}
