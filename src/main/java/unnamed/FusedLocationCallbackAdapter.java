/*
 * Serves as the binder callback object for fused location provider calls. dispatchTransaction
 * decodes code 1 as a provider result, passed to onLocationResult, and code 2 as a settled notice,
 * passed to onSettled. The type byte picks the behaviour inside both handlers. For results, type 1
 * completes the callback with its Boolean payload and every other type with null. When settled,
 * type 0 notifies a listener binder, type 1 does nothing, and any other type notifies a callback
 * binder held in payload.
 */
package unnamed;

import android.os.Parcel;

public final class FusedLocationCallbackAdapter extends BinderStub implements FusedLocationCallback {
    public byte type;
    public Object payload;
    public CompletionSource callback;

    public FusedLocationCallbackAdapter() {
        // The descriptor string names the callback interface this stub answers for.
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    public FusedLocationCallbackAdapter(Boolean value, CompletionSource callback) {
        this();
        type = (byte) 1;
        payload = value;
        this.callback = callback;
    }

    @Override
    public final void onLocationResult(ProviderResult result) {
        switch (type) {
            case 0:
                TaskResults.setResultOrException(result.status, null, callback);
                return;
            case 1:
                Boolean flag = (Boolean) payload;
                // The result status decides whether the callback gets this flag as its result or
                // an exception.
                TaskResults.setResultOrException(result.status, flag, callback);
                return;
            default:
                TaskResults.setResultOrException(result.status, null, callback);
                return;
        }
    }

    private final void release() {
    }

    @Override
    public final void onSettled() {
        switch (type) {
            case 0:
                LocationListenerBinder listener = (LocationListenerBinder) payload;
                listener.notifyRemoved();
                return;
            case 1:
                return;
            default:
                ((LocationCallbackBinder) payload).notifyRemoved();
                return;
        }
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        // Unknown transaction codes return false so the binder base reports them as unhandled.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            // read to consume the parcel's payload
            ParcelableData callback = (ParcelableData) ParcelCodec.readParcelable(in, ParcelableData.CREATOR);
            ParcelCodec.ensureFullyRead(in);
            onSettled();
            return true;
        }
        ProviderResult result = (ProviderResult) ParcelCodec.readParcelable(in, ProviderResult.CREATOR);
        // The second parcelable is read only to advance past it; the value is discarded.
        ParcelableData callback2 = (ParcelableData) ParcelCodec.readParcelable(in, ParcelableData.CREATOR);
        ParcelCodec.ensureFullyRead(in);
        onLocationResult(result);
        return true;
    }

    public FusedLocationCallbackAdapter(CompletionSource callback, BinderStub payload, byte type) {
        this();
        // The payload must match the type: a LocationListenerBinder for type 0, some other
        // callback binder for types other than 1.
        this.type = type;
        this.callback = callback;
        this.payload = payload;
    }
}
