/*
 * One Kotlin Function1 serves several Settings pickers: invoke switches on kind, casts the
 * argument, and casts target to the object that kind needs (a dialog, an ObjectRef holding an
 * adapter, a RecyclerView, or a TextView). If the kind, the target and the argument do not match,
 * the casts throw ClassCastException. Every path returns Unit.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.edgelighting.FontItem;
import com.garlevel.edgelighting.PremiumManager;
import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Settings pickers hand their choice here: kind 9 an emoji, 10 a font, 11 an edge animation style,
 * 12 a fetched promo price.
 */
public final class ActivityCallback implements Function1 {
    public final byte kind;
    public final SettingsActivity activity;
    public final Object target;

    public ActivityCallback(SettingsActivity activity, Object target, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        SettingsActivity activity = this.activity;
        switch (this.kind) {
            // The emoji is stored with apply(), which updates the preferences in memory first, so
            // the preview and the overlay refresh read the new value before the sheet closes.
            case 9: {
                DialogInterface sheet = (DialogInterface) this.target;
                SharedPreferences.Editor editor = activity.getPrefs().edit();
                editor.putString("selected_emoji", (String) obj);
                editor.apply();
                activity.applyEdgeGlowPreview();
                EdgeGlowOverlay.refreshSettings(activity);
                sheet.dismiss();
                return Unit.INSTANCE;
            }
            case 10: {
                // The ObjectRef lets the clock adapter be filled in after this callback is made,
                // so it may still be null here.
                ObjectRef adapterHolder = (ObjectRef) this.target;
                String fontName = ((FontItem) obj).getName();
                SharedPreferences.Editor editor = activity.getPrefs().edit();
                editor.putString("app_font_name", fontName);
                editor.apply();
                activity.applyFontToContent();
                // The clock previews are drawn in the app font.
                RecyclerView.Adapter clockStyleAdapter = (RecyclerView.Adapter) adapterHolder.element;
                if (clockStyleAdapter != null) {
                    clockStyleAdapter.notifyDataSetChanged();
                }
                // The main screen re-applies the font when it hears this.
                Intent intent = new Intent("com.garlevel.edgelighting.ACTION_FONT_CHANGED");
                // Limiting the broadcast to this package keeps it inside the app; the kind 3
                // ActivityBroadcastReceiver is the one that handles it.
                intent.setPackage(activity.getPackageName());
                activity.sendBroadcast(intent);
                return Unit.INSTANCE;
            }
            case 11: {
                RecyclerView stylesList = (RecyclerView) this.target;
                String style = (String) obj;
                // The apply step is built first, so the same task either runs at once or is handed
                // to the premium gate to run after an unlock.
                ActionTask applyStyle = new ActionTask(activity, stylesList, style, (byte) 8);
                // Free styles are applied at once. Premium ones open the gate with its unlock
                // texts, the apply task and a kind 4 SettingsAction.
                if (PremiumManager.INSTANCE.isStylePremium(style)) {
                    activity.showPremiumGate(style, R.string.unlock_style_title, R.string.unlock_style_msg, applyStyle,
                            new SettingsAction(activity, (byte) 4));
                } else {
                    applyStyle.invoke();
                }
                return Unit.INSTANCE;
            }
            default:
                // This covers kind 12 and every other kind. runOnUiThread makes the TextView
                // update happen on the main thread, whatever thread the price arrived on.
                activity.runOnUiThread(new DeferredCall(activity, obj, (TextView) this.target, (byte) 7));
                return Unit.INSTANCE;
        }
    }
}
