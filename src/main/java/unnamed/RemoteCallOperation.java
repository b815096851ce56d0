/*
 * Registers or unregisters a listener on a remote client and reports the outcome through a
 * CompletionSource. Registering runs the entry's register function, then stores the entry in the
 * context's registeredListeners map under its listener key. Unregistering removes the entry from
 * that map and runs its unregister function, so both modes share that map. Failures are passed to
 * the completer as exceptions.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class RemoteCallOperation extends CallOperation {
    public final CompletionSource completer;
    public Object key;
    // 0: register the entry held in key, 1: unregister the entry stored under key
    public byte mode;

    /**
     * Passes the int to CallOperation; mode stays 0 and key stays null unless one of the two
     * constructors below sets them.
     */
    public RemoteCallOperation(int i, CompletionSource completionSource) {
        super(i);
        this.completer = completionSource;
    }
    
    public RemoteCallOperation(ResultKey resultKey, CompletionSource completionSource) {
        this(4, completionSource);
        this.mode = (byte) 1;
        this.key = resultKey;
    }

    public RemoteCallOperation(RegisteredEntry registeredEntry, CompletionSource completionSource) {
        this(3, completionSource);
        this.mode = (byte) 0;
        this.key = registeredEntry;
    }
    
    private final void onStart(SyncEvent start, boolean z) {
    }

    private final void onStop(SyncEvent stop, boolean z) {
    }

    @Override
    public final RolloutFlag[] getRequiredFeatures(OperationContext ctx) {
        switch (this.mode) {
            case 0:
                break;
            default:
                RegisteredEntry entry = (RegisteredEntry) ctx.registeredListeners.get((ResultKey) this.key);
                break;
        }
        return null;
    }

    @Override
    public final boolean shouldResolveMissingFeatures(OperationContext ctx) {
        switch (this.mode) {
            case 0:
                return true;
        }
        return ((RegisteredEntry) ctx.registeredListeners.get((ResultKey) this.key)) != null;
    }

    @Override
    public final int getMethodKey(OperationContext ctx) {
        switch (this.mode) {
            case 0:
                return (int) ((RegisteredEntry) this.key).registration.methodKey;
        }
        RegisteredEntry entry = (RegisteredEntry) ctx.registeredListeners.get((ResultKey) this.key);
        if (entry != null) {
            return (int) entry.registration.methodKey;
        }
        return -1;
    }

    @Override
    public final void onStatusFailure(Status status) {
        this.completer.setException(new StatusException(status));
    }

    @Override
    public final void onException(RuntimeException exc) {
        this.completer.setException(exc);
    }

    @Override
    public final void trackCompletion(SyncEvent event, boolean z) {
        switch (this.mode) {
            case 0:
                
                return;
            default:
                return;
        }
    }

    @Override
    public final void run(OperationContext ctx) throws DeadObjectException {
        // DeadObjectException must be caught before RemoteException, which it extends. It is
        // reported to the completer and then rethrown to the caller, while other RemoteExceptions
        // and RuntimeExceptions are only reported.
        try {
            execute(ctx);
        } catch (DeadObjectException e) {
            onStatusFailure(CallOperation.statusFromException(e));
            throw e;
        } catch (RemoteException e2) {
            onStatusFailure(CallOperation.statusFromException(e2));
        } catch (RuntimeException exc) {
            this.completer.setException(exc);
        }
    }

    public final void execute(OperationContext ctx) throws RemoteException {
        switch (this.mode) {
            case 0:
                RegisteredEntry registeredEntry = (RegisteredEntry) this.key;
                FrameHeader frameHeader = registeredEntry.registration;
                ((ListenerRegistrationBuilder) frameHeader.payload).registerFunction.accept(ctx.client, this.completer);
                ResultKey resultKey = (ResultKey) ((KeyHolder) frameHeader.items).listenerKey;
                // The entry is stored only after registerFunction returns without throwing, and
                // only when the holder has a key; with a null key it never enters the map.
                if (resultKey != null) {
                    ctx.registeredListeners.put(resultKey, registeredEntry);
                    return;
                }
                return;
            default:
                RegisteredEntry token = (RegisteredEntry) ctx.registeredListeners.remove((ResultKey) this.key);
                // With no entry under the key there is nothing to unregister, so the completer
                // gets false and no remote call is made.
                if (token == null) {
                    this.completer.setResult(Boolean.FALSE);
                    return;
                }
                ListenerRegistrationBuilder impl = (ListenerRegistrationBuilder) token.unregistration.payload;
                impl.unregisterFunction.accept(ctx.client, this.completer);
                ((KeyHolder) token.registration.items).listenerKey = null;
                return;
        }
    }
}
