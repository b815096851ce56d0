/*
 * Dialog show listener that puts the dialog's window into immersive full screen once it appears,
 * with the kind byte picking among four variants. Every kind hides the status and navigation bars,
 * lets them reappear briefly on a swipe, and clears window flag 8. Kinds 1 and 2 also force a
 * Material bottom sheet open with a transparent background, and they differ only in whether the
 * sheet may be dragged. Each branch casts the DialogInterface to Dialog, so the listener needs a
 * Dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.garlevel.edgelighting.MainActivity;
import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.SettingsActivity;

public final class FullscreenShowListener implements DialogInterface.OnShowListener {
    public final byte kind;

    public FullscreenShowListener(byte kind) {
       this.kind = kind;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
             byte kind = this.kind;
             switch (kind) {
                // Kind 0 handles full screen only, with no bottom sheet handling.
                case 0: {
                  boolean active = MainActivity.isActive;
                    // getClass() throws NullPointerException on a null argument before the cast is
                    // reached.
                    dialogInterface.getClass();
                    Window w = ((Dialog) dialogInterface).getWindow();
                   // getWindow() can return null, and then nothing is changed for this dialog.
                   if (w != null) {
                      // API 30 (R) and later use WindowInsetsController, while older releases fall
                      // back to the deprecated system UI visibility flags. The other branches test
                      // the same condition the other way round, with the same effect.
                      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                         WindowInsetsController c = w.getInsetsController();
                         if (c != null) {
                            c.hide(WindowInsets.Type.systemBars());
                            // With transient-by-swipe behaviour, a swipe shows the bars over the
                            // content for a moment without leaving full screen.
                            c.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                         }
                      } else {
                         // IMMERSIVE_STICKY with FULLSCREEN and HIDE_NAVIGATION hides both bars.
                         // The LAYOUT_* flags keep the content laid out as if the bars were
                         // absent, so it does not jump when they appear.
                         w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                      }

                      // 8 is WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, and clearing it lets
                      // the window take focus.
                      w.clearFlags(8);
                   }

                   return;
                }
             // Kind 1 gives full screen plus a fixed, fully expanded bottom sheet.
             case 1: {
                boolean active = MainActivity.isActive;
                dialogInterface.getClass();
                Dialog bottomDialog = (Dialog) dialogInterface;
                Window window = bottomDialog.getWindow();
                if (window != null) {
                   if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                      window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                   } else {
                      WindowInsetsController insetsController = window.getInsetsController();
                      if(insetsController != null) {
                    	  insetsController.hide(WindowInsets.Type.systemBars());
                    	  insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                      }
                   }

                   window.clearFlags(8);
                   // If the dialog has no design_bottom_sheet view, only the window changes apply.
                   View sheet = bottomDialog.findViewById(R.id.design_bottom_sheet);
                   if (sheet != null) {
                      // Color 0 is fully transparent, which removes the container's background.
                      sheet.setBackgroundColor(0);
                      BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
                      // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully.
                      behavior.setState(3);
                      // Not draggable, so the user cannot swipe this sheet away; kind 2 is the
                      // same except that it allows dragging.
                      behavior.setDraggable(false);
                      // With skipCollapsed set, a sheet leaving the expanded state goes straight
                      // to hidden instead of stopping at the collapsed height.
                      behavior.setSkipCollapsed(true);
                   }
                }

                return;
             }

             case 2: {
                 boolean active = MainActivity.isActive;
                    dialogInterface.getClass();
                    Dialog dialog = (Dialog) dialogInterface;
                    Window window = dialog.getWindow();
                    if (window != null) {
                       if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                          window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                       } else {
                          WindowInsetsController insetsController = window.getInsetsController();
                          if (insetsController != null) {
                             insetsController.hide(WindowInsets.Type.systemBars());
                             insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                          }
                       }

                       window.clearFlags(8);
                       View sheet = dialog.findViewById(R.id.design_bottom_sheet);
                       if (sheet != null) {
                          sheet.setBackgroundColor(0);
                          BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
                          behavior.setState(3);
                          // Here dragging is allowed, and together with skipCollapsed a swipe down
                          // hides the sheet without stopping at the collapsed height.
                          behavior.setDraggable(true);
                          behavior.setSkipCollapsed(true);
                       }
                    }
                 return;
             }

             // Kind 3 and any other value get the same window setup as kind 0.
             default: {
                    String mode = SettingsActivity.currentMode;
                    dialogInterface.getClass();
                    Window window = ((Dialog) dialogInterface).getWindow();
                    if (window != null) {
                       if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                          window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                       } else {
                          WindowInsetsController insetsController = window.getInsetsController();
                          if (insetsController != null) {
                             insetsController.hide(WindowInsets.Type.systemBars());
                             insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                          }
                       }

                       window.clearFlags(8);
                    }

                    return;
             }
             }
       }
}
