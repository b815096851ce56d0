/*
 * Wraps a RemoteServiceInterface so any Throwable from its calls becomes a RemoteCallException;
 * setEnabled declares it, while isEnabled rethrows it unchecked.
 */
package unnamed;

public final class ReflectiveCallWrapper {
    public final RemoteServiceInterface delegate;

    public ReflectiveCallWrapper(RemoteServiceInterface delegate) {
        this.delegate = delegate;
    }

    public final boolean isEnabled() {
        try {
            try {
                return this.delegate.isReady();
            } catch (Throwable t) {
                throw new RemoteCallException(t);
            }
        } catch (Throwable thrown) {
            // Rethrows the checked exception without declaring it
            throw sneakyThrow(thrown);
        }
    }

    public final void setEnabled(boolean isEnabled) throws RemoteCallException {
        try {
            this.delegate.setOptIn(isEnabled);
        } catch (Throwable t) {
            throw new RemoteCallException(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable leave unwrapped and undeclared; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
