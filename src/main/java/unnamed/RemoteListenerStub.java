/*
 * Binder stub that turns incoming transaction codes into calls on an optional ListenerCallback.
 * Code 2 reports a dismissal and code 3 reads a ResultCallback2 and reports its value. The
 * lifecycle hooks do nothing.
 */
package unnamed;

import android.os.Parcel;

public final class RemoteListenerStub extends BaseContextWrapper implements RemoteResultListener {
    public ListenerCallback listener;

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Codes 1, 4 and 5 are accepted with no action; an unknown code returns false without
        // writing a reply.
        switch (code) {
            case 1:
                break;
            case 2:
                notifyDismissed();
                break;
            case 3:
                ResultCallback2 result = (ResultCallback2) ParcelUtil.readParcelable(data, ResultCallback2.CREATOR);
                // The parcel is checked for leftover data after the result has been read.
                ParcelUtil.enforceNoDataAvail(data);
                notifyResult(result);
                break;
            case 4:
            case 5:
                break;
            default:
                return false;
        }
        // Every handled code writes a no-exception reply before returning true.
        reply.writeNoException();
        return true;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    public RemoteListenerStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final void notifyResult(ResultCallback2 result) {
        // With no listener set, results and dismissals are dropped.
        ListenerCallback listener = this.listener;
        if (listener != null) {
            listener.onResult(result.getValue());
        }
    }

    @Override
    public final void notifyDismissed() {
        ListenerCallback listener = this.listener;
        if (listener != null) {
            listener.onDismissed();
        }
    }
}
