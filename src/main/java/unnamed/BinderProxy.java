/*
 * Base for Binder client proxies: it builds request parcels headed by the interface descriptor,
 * sends them over the remote IBinder, and recycles the request on every path. A caller obtains a
 * parcel from one of the obtain methods, writes its arguments, then passes it to one transact
 * method, which recycles it. The synchronous variants call readException so that an exception
 * written by the remote side is rethrown here. The one-way variants send with FLAG_ONEWAY and get
 * no reply, and the Unchecked and Quiet variants rethrow RemoteException without declaring it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderProxy implements IInterface {
    public final byte flags;
    public final IBinder remote;
    public final String descriptor;

    public BinderProxy(IBinder iBinder, String str, byte flags) {
        this.flags = flags;
        this.remote = iBinder;
        this.descriptor = str;
    }

    /**
     * Writing the descriptor token first lets the receiving side check that the call targets the
     * expected interface before it reads the arguments.
     */
    public final Parcel obtainTokenParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    /**
     * Returns the reply still open, so the caller must recycle it after reading. On a
     * RuntimeException, including one rethrown by readException, the reply is recycled here before
     * the exception propagates.
     */
    public final Parcel transactWithReply(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public final Parcel transactWithReplyChecked(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /**
     * Both parcels are recycled in finally, so no reply data can be read, and only a thrown
     * exception reports a remote failure.
     */
    public final void transactVoid(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    public final Parcel obtainCallParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    public final Parcel obtainQueryParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    @Override
    public final IBinder asBinder() {
        byte b = this.flags;
        return this.remote;
    }

    public final void transactOneway(int transactionCode, Parcel data) {
        try {
            try {
                // A one-way call returns without waiting for the remote side, so there is no reply
                // parcel and no remote exception is read back.
                this.remote.transact(transactionCode, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword here only tells the compiler that this
            // path ends, while the original throwable propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public final Parcel transactWithReplyUnchecked(int transactionCode, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(transactionCode, data, reply, 0);
                reply.readException();
                return reply;
            } catch (RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void transactVoidUnchecked(int transactionCode, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(transactionCode, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void transactOnewayQuiet(int transactionCode, Parcel data) {
        try {
            try {
                this.remote.transact(transactionCode, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
