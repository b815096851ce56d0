/*
 * Drives status and navigation bar appearance through the decor view's legacy system UI visibility
 * bits and window flags. addSystemUiFlags and clearSystemUiFlags read the current visibility and
 * set or clear only the given bits, so all other bits are kept. Showing and hiding transient bars
 * is delegated to the TransientBarController held as the dispatcher's target.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public class SystemUiController extends Paging {
    public final MultiDispatcher delegate;
    public final Window window;

    public SystemUiController(Window window, MultiDispatcher multiDispatcher) {
        super(0);
        this.window = window;
        this.delegate = multiDispatcher;
    }

    @Override // unnamed.Paging
    public final void applySystemBarFlags(int i) {
        // Tests each of the ten bits from 1 to 512. Bit 1 adds visibility flag 4, bit 2 adds flag
        // 2, bit 8 shows transient bars, and other bits do nothing. An argument of 3 adds 4, then
        // 2.
        for (int i2 = 1; i2 <= 512; i2 <<= 1) {
            if ((i & i2) != 0) {
                if (i2 == 1) {
                    addSystemUiFlags(4);
                } else if (i2 == 2) {
                    addSystemUiFlags(2);
                } else if (i2 == 8) {
                    ((TransientBarController) this.delegate.target).showTransientBars();
                }
            }
        }
    }

    @Override // unnamed.Paging
    public final boolean isLightStatusBarEnabled() {
        // True when bit 8192, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, is set on the decor view.
        return (this.window.getDecorView().getSystemUiVisibility() & 8192) != 0;
    }

    @Override // unnamed.Paging
    public final void resetSystemBars() {
        for (int i = 1; i <= 512; i <<= 1) {
            // The mask is the constant 8, so only the pass with i equal to 8 gets through, and
            // hideTransientBars is called.
            if ((8 & i) != 0) {
                if (i == 1) {
                    clearSystemUiFlags(4);
                    this.window.clearFlags(1024);
                } else if (i == 2) {
                    clearSystemUiFlags(2);
                } else if (i == 8) {
                    ((TransientBarController) this.delegate.target).hideTransientBars();
                }
            }
        }
    }

    @Override // unnamed.Paging
    public final void setLightStatusBarEnabled(boolean z) {
        Window window = this.window;
        // Window flags change only when enabling; disabling just clears visibility bit 8192.
        if (z) {
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            addSystemUiFlags(8192);
            return;
        }
        clearSystemUiFlags(8192);
    }

    @Override // unnamed.Paging
    public final void setupTransientBars() {
        // Stores 2 under a fixed view tag key, then swaps visibility bit 2048 for 4096.
        this.window.getDecorView().setTag(356039078, 2);
        clearSystemUiFlags(2048);
        addSystemUiFlags(4096);
    }

    public final void addSystemUiFlags(int i) {
        View decorView = this.window.getDecorView();
        decorView.setSystemUiVisibility(i | decorView.getSystemUiVisibility());
    }

    public final void clearSystemUiFlags(int i) {
        View decorView = this.window.getDecorView();
        // i ^ -1 equals ~i, so only the given bits are cleared: clearing 4 from 0x2004 leaves
        // 0x2000.
        decorView.setSystemUiVisibility((i ^ (-1)) & decorView.getSystemUiVisibility());
    }
}
