/*
 * Runnable that writes a price into a TextView using one of two string resources from the
 * activity. The two constructors take the same arguments in different orders, and each sets mode,
 * so the constructor used decides which text run writes.
 */
package unnamed;

import android.widget.TextView;

import com.garlevel.edgelighting.MainActivity;
import com.garlevel.edgelighting.R;

public final class PriceTextTask implements Runnable {
    public final MainActivity activity;
    public final String price;
    public final TextView priceView;
    // 0: promo price text, 1: lifetime terms text
    public final byte mode;

    /**
     * Passing the activity first selects mode 1, the lifetime terms text.
     */
    public PriceTextTask(MainActivity activity, String price, TextView priceView) {
        mode = 1;
        this.activity = activity;
        this.price = price;
        this.priceView = priceView;
    }

    /**
     * Passing the price first selects mode 0, the promo text.
     */
    public PriceTextTask(String price, TextView priceView, MainActivity activity) {
        mode = 0;
        this.price = price;
        this.priceView = priceView;
        this.activity = activity;
    }
    @Override
    public final void run() {
        TextView view;
        switch (mode) {
            case 0: {
                boolean active = MainActivity.isActive;
                String priceText = this.price;
                TextView textView = this.priceView;
                // With a price, the promo resource is formatted with it; with a null price the
                // fallback resource is shown instead, and a null view makes either branch do
                // nothing.
                if (priceText != null) {
                    if (textView != null) {
                        textView.setText(this.activity.getString(R.string.promo_dynamic_price, priceText));
                        return;
                    }
                    return;
                }
                if (textView != null) {
                    textView.setText(this.activity.getString(R.string.promo_fallback_price));
                    return;
                }
                return;
            }
            default: {
                boolean active = MainActivity.isActive;
                MainActivity mainActivity = this.activity;
                // Skips the update once the activity is finishing or destroyed. Unlike mode 0
                // there is no fallback text, so a null price leaves the view unchanged.
                if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
                    String priceText = this.price;
                    if (priceText != null && (view = this.priceView) != null) {
                        view.setText(mainActivity.getString(R.string.terms_dynamic_lifetime, priceText));
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

}
