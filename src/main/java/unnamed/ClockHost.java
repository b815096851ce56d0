/*
 * A single Function1 whose kind byte picks one of two callbacks, with the three untyped fields
 * cast differently per kind. Kind 4 passes a current-location fix to locationCallback, or on a
 * null fix asks the fused client for the last known location, and shows the GPS error text on the
 * location row if permission is refused. Every other kind takes a chosen ClockStyle and applies it
 * at once, or first routes a premium style through the premium gate. Both branches return Unit.
 */
package unnamed;

import android.location.Location;
import android.view.View;

import com.garlevel.edgelighting.ClockStyle;
import com.garlevel.edgelighting.PremiumManager;
import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.SettingsActivity;
import com.google.android.gms.location.FusedLocationProviderClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Kind 4 receives the current-location fix of the weather section; kind 6 receives the clock style
 * picked in the appearance section.
 */
public final class ClockHost implements Function1 {
    /**
     * Selects the branch in invoke; any value other than 4 takes the clock-style branch, not only
     * 6.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ClockHost(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 4: {
                ActivityListener locationCallback = (ActivityListener) this.first;
                FusedLocationProviderClient locationClient = (FusedLocationProviderClient) this.second;
                SettingsActivity activity = (SettingsActivity) this.third;
                Location location = (Location) obj;
                if (location != null) {
                    locationCallback.invoke(location);
                    return Unit.INSTANCE;
                }
                // No fresh fix: the last known location is the fallback.
                try {
                    // The listeners are chained on the returned task: success goes through a
                    // LocationHandler wrapping the same callback and activity, failure to
                    // LocationFailureListener with the client, activity and callback.
                    locationClient.getLastLocation()
                            .addOnSuccessListener(new DispatchTask2(new LocationHandler(locationCallback, activity, (byte) 1), (byte) 16))
                            .addOnFailureListener(new LocationFailureListener(locationClient, activity, locationCallback, (byte) 9));
                } catch (SecurityException e) {
                    // getLastLocation throws SecurityException without location permission, and
                    // the row then shows the GPS error text instead of a location.
                    SettingsActivity.setRowSubtitle(activity.locationRow, activity.getString(R.string.status_error_gps));
                }
                return Unit.INSTANCE;
            }
            default: {
                SettingsActivity activity = (SettingsActivity) this.first;
                ObjectRef adapterHolder = (ObjectRef) this.second;
                View root = (View) this.third;
                ClockStyle style = (ClockStyle) obj;
                String styleId = style.getId();
                // Built before the premium check so the same action serves both the immediate path
                // and the gate's unlock path.
                ClockStyleAction applyStyle = new ClockStyleAction(activity, root, style, adapterHolder);
                if (PremiumManager.INSTANCE.isClockStylePremium(styleId)) {
                    // Dismissing the gate puts the selection back on the saved style.
                    activity.showPremiumGate(styleId, R.string.unlock_clock_title, R.string.unlock_clock_msg, applyStyle,
                            new ActionTask(activity, adapterHolder, root, (byte) 9));
                } else {
                    applyStyle.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
