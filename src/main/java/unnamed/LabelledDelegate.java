/*
 * Forwards callbacks to a DelegateHost: bind casts the bound value to DeliveredResult and delivers
 * it with this label, and dispatch reports the event as a failure.
 */
package unnamed;

import java.util.Objects;

public final class LabelledDelegate extends CallbackBase {
    public final String label;
    public final DelegateHost owner;

    public LabelledDelegate(DelegateHost argRoot, String argLabel) {
        this.label = argLabel;
        // A null host throws NullPointerException here, after the label is already stored.
        Objects.requireNonNull(argRoot);
        this.owner = argRoot;
    }

    @Override
    public final void bind(Object dlg) {
        DeliveredResult delegate = (DeliveredResult) dlg;
        this.owner.deliver(delegate, this.label);
    }

    @Override
    public final void dispatch(EventData event) {
        this.owner.reportFailure(DelegateHost.toFailure(event));
    }

}
