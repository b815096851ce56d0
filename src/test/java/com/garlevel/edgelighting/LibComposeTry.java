package com.garlevel.edgelighting;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class LibComposeTry {
    static void collect(View v, Class<?> type, List<View> out) {
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
    }
    static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { View f = findText(((ViewGroup) v).getChildAt(i), text); if (f != null) return f; }
        return null;
    }

    @Test
    public void tryIt() {
        android.content.SharedPreferences p = org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("EdgeLightingPrefs", 0);
        p.edit().putString("color_mode", "Custom").commit();
        Intent intent = new Intent().putExtra("MODE", "LIGHTING");
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ComposeView start = (ComposeView) a.findViewById(R.id.composeCustomStart);
        System.out.println("start=" + start + " children=" + (start == null ? -1 : start.getChildCount()));
        View swatch = start.getChildAt(0);
        System.out.println("swatch clickable=" + swatch.isClickable() + " bg=" + swatch.getBackground());
        swatch.performClick();
        ViewGroup content = a.findViewById(android.R.id.content);
        ComposeView dialog = (ComposeView) content.getChildAt(content.getChildCount() - 1);
        List<View> bars = new ArrayList<>();
        collect(dialog, SeekBar.class, bars);
        System.out.println("dialog=" + dialog + " seekbars=" + bars.size());
        System.out.println("title=" + findText(dialog, a.getString(R.string.label_custom_accent)));
        ((SeekBar) bars.get(0)).setProgress(120);
        bars.clear();
        collect(dialog, SeekBar.class, bars);
        ((SeekBar) bars.get(1)).setProgress(100);
        View select = findText(dialog, a.getString(R.string.status_select));
        System.out.println("select=" + select);
        ((View) select.getParent()).performClick();
        System.out.println("primary=" + Integer.toHexString(p.getInt("color_primary_int", 0)) + " dialog attached=" + (dialog.getParent() != null));
        View startSwatch = start.getChildAt(0);
        System.out.println("swatch now " + startSwatch.getBackground());
        // cancel path
        start.getChildAt(0).performClick();
        ComposeView dialog2 = (ComposeView) content.getChildAt(content.getChildCount() - 1);
        View cancel = findText(dialog2, a.getString(R.string.btn_cancel));
        ((View) cancel.getParent()).performClick();
        System.out.println("after cancel attached=" + (dialog2.getParent() != null) + " primary=" + Integer.toHexString(p.getInt("color_primary_int", 0)));
    }
}
