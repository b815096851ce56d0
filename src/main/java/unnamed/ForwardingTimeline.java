/*
 * Wraps another Timeline and answers every query by calling the same method on delegate with the
 * same arguments. The window and period counts and the next, previous, first and last window index
 * methods are final. Subclasses can therefore change only what getWindow, getPeriod,
 * getIndexOfPeriod and getUidOfPeriod return, while counts and navigation always follow the
 * delegate.
 */
package unnamed;

public abstract class ForwardingTimeline extends Timeline {
    /**
     * Fixed at construction. A null timeline is stored as is and fails with a NullPointerException
     * on the first forwarded call.
     */
    public final Timeline delegate;

    public ForwardingTimeline(Timeline timeline) {
        this.delegate = timeline;
    }


    @Override
    public final int getWindowCount() {
        return delegate.getWindowCount();
    }

    @Override
    public Window2 getWindow(int windowIndex, Window2 window, long defaultPositionProjectionUs) {
        return delegate.getWindow(windowIndex, window, defaultPositionProjectionUs);
    }

    @Override
    public final int getPeriodCount() {
        return delegate.getPeriodCount();
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        return delegate.getPeriod(periodIndex, period, setIds);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return delegate.getIndexOfPeriod(uid);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return delegate.getUidOfPeriod(periodIndex);
    }

    @Override
    public final int getNextWindowIndex(int windowIndex, boolean shuffleModeEnabled, int repeatMode) {
        return delegate.getNextWindowIndex(windowIndex, shuffleModeEnabled, repeatMode);
    }

    @Override
    public final int getPreviousWindowIndex(int windowIndex) {
        return delegate.getPreviousWindowIndex(windowIndex);
    }

    @Override
    public final int getLastWindowIndex(boolean shuffleModeEnabled) {
        return delegate.getLastWindowIndex(shuffleModeEnabled);
    }

    @Override
    public final int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return delegate.getFirstWindowIndex(shuffleModeEnabled);
    }
}
