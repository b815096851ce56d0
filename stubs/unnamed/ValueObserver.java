// Stand-in for an observer of a dispatched value (the lifecycle-aware value holders' observer wrapper) as the recovered sources call it.
package unnamed;

public abstract class ValueObserver {
    public Object key;
    public Object lastValue;

    public abstract void dispatch(Object key, Object value);
}
