/*
 * Base class for coroutine dispatchers that sit in a coroutine context under the interceptor key.
 * Lookup and removal accept either that key or a polymorphic key whose safe cast matches this
 * dispatcher. Dispatching goes to the default scheduler unless a subclass overrides it.
 */
package unnamed;

public abstract class AbstractDispatcher extends AbstractContextElement implements ContinuationInterceptor {
    public static final AbstractContextKey KEY = new AbstractContextKey(ContextKeys.INTERCEPTOR, new IndexedLambda((byte)17));
    
    public AbstractDispatcher() {
        super(ContextKeys.INTERCEPTOR);
    }
    
    /**
     * Checks n first, then wraps this dispatcher in a LimitedDispatcher capped at n. This instance
     * itself is not modified.
     */
    public AbstractDispatcher limitParallelism(final int n) {
        Preconditions.checkParallelism(n);
        return new LimitedDispatcher(this, n);
    }
    
    /**
     * Returns the empty context only when the key is the interceptor key, or when it is a
     * polymorphic key tied to this key (directly or as its topmost key) whose safe cast accepts
     * this. Any other key leaves the context as it is.
     */
    @Override
    public final CoroutineContext minusKey(final ContextKey key) {
        if (key instanceof AbstractContextKey) {
            final AbstractContextKey polymorphicKey = (AbstractContextKey)key;
            final ContextKey ownKey = this.key;
            if (ownKey != polymorphicKey && polymorphicKey.topmostKey != ownKey) {
                return this;
            }
            if ((ContinuationInterceptor)polymorphicKey.safeCast.invoke(this) == null) {
                return this;
            }
        }
        else if (ContextKeys.INTERCEPTOR != key) {
            return this;
        }
        return EmptyContext.INSTANCE;
    }
    
    /**
     * Mirrors minusKey. A matching plain key returns this, and a matching polymorphic key returns
     * the result of its safe cast. Everything else returns null.
     */
    @Override
    public final ContinuationInterceptor get(final ContextKey key) {
        if (key instanceof AbstractContextKey) {
            final AbstractContextKey polymorphicKey = (AbstractContextKey)key;
            final ContextKey ownKey = this.key;
            if (ownKey != polymorphicKey && polymorphicKey.topmostKey != ownKey) {
                return null;
            }
            final ContinuationInterceptor element = (ContinuationInterceptor)polymorphicKey.safeCast.invoke(this);
            if (element != null) {
                return element;
            }
        }
        else if (ContextKeys.INTERCEPTOR == key) {
            return this;
        }
        return null;
    }
    
    @Override
    public String toString() {
        return this.getClass().getSimpleName() + '@' + DebugStrings.hexAddress(this);
    }
    
    public void dispatch(final CoroutineContext context, final Runnable runnable) {
        DefaultScheduler.INSTANCE.dispatch(context, runnable);
    }
    
    /**
     * Only UnconfinedDispatcher reports that no dispatch is needed.
     */
    public boolean isDispatchNeeded(final CoroutineContext context) {
        return !(this instanceof UnconfinedDispatcher);
    }
}
