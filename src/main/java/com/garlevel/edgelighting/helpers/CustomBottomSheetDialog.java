/*
 * Swaps the bottom sheet's background drawable for a dark or light one when the dialog's content
 * is built, choosing by the app-wide nightDay preference. The three constructors only pass their
 * arguments to the Material base class and keep the context.
 */
package com.garlevel.edgelighting.helpers;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.EdgeLightingApp;

public class CustomBottomSheetDialog extends BottomSheetDialog {

    private final Context context;

    public CustomBottomSheetDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CustomBottomSheetDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    protected CustomBottomSheetDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Change the drawable background
        View bottomSheet = findViewById(R.id.design_bottom_sheet);
        // The container comes from the Material library's layout, so the lookup is guarded; if it
        // is absent, the default background stays.
        if (bottomSheet != null) {
            // The preference is read only in onCreate, so a dialog that has already been created
            // keeps its background if the preference changes later.
            if (EdgeLightingApp.prefs.nightDay) {
                bottomSheet.setBackgroundResource(R.drawable.bottom_sheet_background_dark);
            } else {
                bottomSheet.setBackgroundResource(R.drawable.bottom_sheet_background);
            }
        }
    }

}
