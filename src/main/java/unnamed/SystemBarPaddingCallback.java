/*
 * Callback for a bottom sheet view that pads the view below the status bar while its top is inside
 * the top inset, and switches the status bar icon style to match. The constructor works out once
 * whether the sheet colour is light. setWindow records the window's own light-status-bar setting
 * so it can be restored. Every layout, attach and state callback calls applyPadding. An insets
 * controller matching the SDK level is created for each read or write.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SystemBarPaddingCallback extends BaseCallback {
    /**
     * True or false if a sheet colour was found and classed light or not. Null if no colour was
     * found, in which case the window's saved setting is used instead.
     */
    public final Boolean lightOverride;
    public final InsetsCallback insetsCallback;
    public Window window;
    public boolean lightStatusBars;

    public SystemBarPaddingCallback(View view, InsetsCallback callback) {
        ColorStateList colorStateList;
        this.insetsCallback = callback;
        // The fill colour of the behavior's shape drawable is preferred over the view's background
        // tint list.
        ShapeBackgroundDrawable shapeDrawable = BottomSheetBehavior.from(view).r;
        Integer backgroundColor = null;
        if (shapeDrawable != null) {
            colorStateList = shapeDrawable.drawableState.fillColor;
        } else {
            colorStateList = view.getBackgroundTintList();
        }
        if (colorStateList != null) {
            this.lightOverride = Boolean.valueOf(ColorLuminance.isLight(colorStateList.getDefaultColor()));
            return;
        }
        // Last fallback: the tint of the background drawable, if it has one.
        ColorStateList backgroundTint = Paging.getTintList(view.getBackground());
        if (backgroundTint != null) {
            backgroundColor = Integer.valueOf(backgroundTint.getDefaultColor());
        }
        if (backgroundColor != null) {
            this.lightOverride = Boolean.valueOf(ColorLuminance.isLight(backgroundColor.intValue()));
        } else {
            this.lightOverride = null;
        }
    }

    @Override
    public final void onLayout(View view) {
        applyPadding(view);
    }

    @Override
    public final void onAttached(View view) {
        applyPadding(view);
    }

    @Override
    public final void onStateChanged(View view, int i) {
        applyPadding(view);
    }

    public final void setWindow(Window window) {
        // Setting the same window again is ignored, so the saved light setting is not replaced by
        // a value this callback has since changed.
        if (this.window != window) {
            this.window = window;
            if (window != null) {
                MultiDispatcher dispatcher = new MultiDispatcher(window.getDecorView());
                int sdk = Build.VERSION.SDK_INT;
                // Chooses the controller by SDK level (35, 30, 26 or older) and saves the window's
                // current light-status-bar state before any change is made here.
                this.lightStatusBars = (sdk >= 35 ? new InsetsControllerApi35(window, dispatcher) : sdk >= 30 ? new InsetsControllerApi30(window, dispatcher) : sdk >= 26 ? new InsetsControllerApi26(window, dispatcher) : new InsetsControllerBase(window, dispatcher)).isLightStatusBars();
            }
        }
    }

    public final void applyPadding(View view) {
        int top = view.getTop();
        InsetsCallback insetsCallback = this.insetsCallback;
        // The sheet's top is inside the top inset. Top padding becomes the inset minus the top, so
        // with an inset of 80 and a top of 30 the padding is 50, and content starts just below the
        // status bar.
        if (top < insetsCallback.getTopInset()) {
            Window window = this.window;
            if (window != null) {
                Boolean bool = this.lightOverride;
                // The sheet's own colour decides the icon style when it is known. Otherwise the
                // saved window setting is kept.
                boolean booleanValue = bool == null ? this.lightStatusBars : bool.booleanValue();
                MultiDispatcher dispatcher = new MultiDispatcher(window.getDecorView());
                int sdk = Build.VERSION.SDK_INT;
                (sdk >= 35 ? new InsetsControllerApi35(window, dispatcher) : sdk >= 30 ? new InsetsControllerApi30(window, dispatcher) : sdk >= 26 ? new InsetsControllerApi26(window, dispatcher) : new InsetsControllerBase(window, dispatcher)).setLightStatusBars(booleanValue);
            }
            view.setPadding(view.getPaddingLeft(), insetsCallback.getTopInset() - view.getTop(), view.getPaddingRight(), view.getPaddingBottom());
            return;
        }
        // Once the top is at or below the inset, a non-zero top restores the saved status bar
        // style and removes the extra padding. A top of exactly 0 changes nothing here.
        if (view.getTop() != 0) {
            Window window2 = this.window;
            if (window2 != null) {
                boolean restoreLight = this.lightStatusBars;
                MultiDispatcher dispatcher = new MultiDispatcher(window2.getDecorView());
                int sdk = Build.VERSION.SDK_INT;
                (sdk >= 35 ? new InsetsControllerApi35(window2, dispatcher) : sdk >= 30 ? new InsetsControllerApi30(window2, dispatcher) : sdk >= 26 ? new InsetsControllerApi26(window2, dispatcher) : new InsetsControllerBase(window2, dispatcher)).setLightStatusBars(restoreLight);
            }
            view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
        }
    }
}
