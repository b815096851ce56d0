/*
 * A client-side binder proxy for a remote service broker. getService writes the interface token,
 * the callback binder and the request into a parcel and sends them with transaction code 46.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class GmsServiceBrokerProxy implements IInterface {
  public final IBinder remote;

  public GmsServiceBrokerProxy(IBinder impl) {
    remote = impl;
  }

  @Override
  public final IBinder asBinder() {
    return remote;
  }

  public final void getService(GmsCallback callback, GetServiceRequest request) {
    try {
      final Parcel data = Parcel.obtain();
      final Parcel reply = Parcel.obtain();
      try {
        data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
        data.writeStrongBinder(callback);
        // The 1 is written as a presence marker ahead of the parcelable request.
        data.writeInt(1);
        ParcelUtils.writeParcelable(request, data, 0);
        remote.transact(46, data, reply, 0);
        // readException rethrows any exception the remote side recorded in the reply. The finally
        // block recycles both parcels whether or not that happens.
        reply.readException();
      } finally {
        reply.recycle();
        data.recycle();
      }
    } catch (Throwable thrown) {
      // Failures such as RemoteException from transact propagate unchanged through the unchecked
      // rethrow helper.
      throw rethrow(thrown);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
