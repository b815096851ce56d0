/*
 * Ties an attached-state delegate to view window events: attaching marks the listener attached and
 * hands the delegate's token to its controller, while detaching cancels the delegate's job and
 * unregisters its adapter and the delegate itself from the delegate's lifecycle.
 */
package unnamed;

import android.view.View;

public final class AttachStateListener implements View.OnAttachStateChangeListener {

    public boolean attached;
    public AttachedObserver delegate;

    public HttpFetcher lifecycleOwner;
    public Producer viewModelOwner;

    @Override
    public final void onViewAttachedToWindow(View v) {
        AttachedObserver delegate = this.delegate;
        // With no delegate set, attach is ignored and attached stays false.
        if (delegate == null) {
            return;
        }
        this.attached = true;
        delegate.controller.attach(delegate.attachToken);
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        AttachedObserver delegate = this.delegate;
        if (delegate != null) {
            LifecycleOwnerBase owner = delegate.lifecycle;
            delegate.job.cancel(null);

            ObserverAdapter adapter = delegate.adapter;
            if (adapter != null) {
                owner.removeObserver(adapter);
            }
            owner.removeObserver(delegate);
        }
    }
}
