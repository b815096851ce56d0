/*
 * Refreshes MainActivity's premium-dependent UI after each billing answer. Neither the owned
 * argument nor kind is read. The three refreshes are skipped once the activity is finishing or
 * destroyed, so a late answer never touches a closing screen.
 */
package unnamed;

import com.garlevel.edgelighting.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * MainActivity's purchase listener (given to its BillingManager): after each billing answer the
 * premium locks, the native ad and the PRO card follow the stored premium state.
 */
public final class BillingCallback implements Function1 {
    public final byte kind;
    public final MainActivity activity;

    public BillingCallback(MainActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object owned) {
        MainActivity activity = this.activity;
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.enforcePremiumLocks();
            activity.updateNativeAdVisibility();
            activity.updateProCard();
        }
        return Unit.INSTANCE;
    }
}
