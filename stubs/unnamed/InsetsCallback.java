// Stand-in for androidx.core.view.WindowInsetsCompat as the recovered sources call it (they read its implementation through the field provider).
package unnamed;

import androidx.core.view.WindowInsetsCompat;

public final class InsetsCallback {
    public final WindowInsetsData provider;

    public InsetsCallback(WindowInsetsCompat insets) {
        this.provider = new WindowInsetsData(insets);
    }
}
