/*
 * Stores the chosen display mode, closes the sheet, then hands the mode string to the callback, in
 * that order.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

/** The display mode sheet's cards: kind 0 Ambient, kind 1 Always-On (AOD). */
public final class ModeOptionClickListener implements View.OnClickListener {
    public final byte kind;
    public final SharedPreferences prefs;
    public final Dialog sheet;
    public final ModeSelectedCallback callback;

    public ModeOptionClickListener(SharedPreferences prefs, Dialog sheet, ModeSelectedCallback callback, byte kind) {
        this.kind = kind;
        this.prefs = prefs;
        this.sheet = sheet;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        String mode;
        // Maps the kind to the stored mode string; any other kind throws rather than saving an
        // unknown mode.
        switch (this.kind) {
            case 0:
                mode = "AMBIENT";
                break;
            case 1:
                mode = "AOD";
                break;
            default:
                throw new IllegalStateException("Unknown mode kind " + this.kind);
        }
        // Choosing a mode also ends the first-run tutorial that points at the mode card.
        prefs.edit().putString("display_mode", mode).putBoolean("has_chosen_initial_mode", true).apply();
        // The mode is saved before the callback runs, and apply updates the in-memory preferences
        // at once, so later reads already return the new mode.
        sheet.dismiss();
        callback.invoke(mode);
    }
}
