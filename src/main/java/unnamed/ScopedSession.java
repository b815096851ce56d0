/*
 * A child session that forwards dispatch, cancellation, snapshots, pending state, attach, remove
 * and session requests to owner.parent. It keeps its own visibility and paused flags, timeout, a
 * Density config held in a StateCell, a set of registered composers and a set of tracked sets.
 * Nesting depth is counted on the owning composer. unregister and clearTracked strip each
 * composer's data from every tracked set before dropping the composer, so tracked sets keep no
 * entries for composers no longer registered.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ScopedSession extends SessionContext {

    public final Composer owner;
    public long timeoutMillis;
    public final boolean active;
    public final boolean paused;
    /**
     * Registered composers; unregister removes one, clearTracked empties it.
     */
    public final ComposerSet holder;
    public final StateCell lazyState;
    /**
     * Null until the first track() call; both removal paths skip the tracked sets while it is
     * null.
     */
    public HashSet trackedSets;

    public ScopedSession(Composer composer, long timeoutMillis, boolean active, boolean paused, SuspendCallable suspendLambda) {
        this.owner = composer;
        this.timeoutMillis = timeoutMillis;
        this.active = active;
        this.paused = paused;
        int i = RuntimeInit.token;
        this.holder = new ComposerSet();
        // The config cell starts from an empty Density with the shared dispatchers; getConfig
        // reads it back.
        Density config = Density.empty;
        Dispatchers dispatchers = Dispatchers.instance;
        this.lazyState = new StateCell(config, dispatchers);
    }

    @Override
    public final void dispatch(SessionTarget target, ContentLambda function1) {
        Composer composer = this.owner;
        composer.parent.dispatch(target, function1);
    }

    /**
     * Changes owner.depth by one, so nesting is counted on the owning composer, not on this
     * session.
     */
    @Override
    public final void decrementDepth() {
        owner.depth--;
    }

    @Override
    public final boolean isCancelled() {
        return owner.parent.isCancelled();
    }

    @Override
    public final boolean isVisible() {
        return active;
    }

    @Override
    public final boolean isPaused() {
        return paused;
    }

    @Override
    public final long getTimeoutMillis() {
        return timeoutMillis;
    }

    @Override
    public final SessionDispatcher getDispatcher() {
        return owner.dispatcher;
    }

    @Override
    public final Density getConfig() {
        return (Density) lazyState.getValue();
    }

    @Override
    public final Context2 getSnapshot() {
        return owner.parent.getSnapshot();
    }

    @Override
    public final boolean hasPending() {
        return owner.parent.hasPending();
    }

    /**
     * Detaches the owner's dispatcher from the parent first, then the target.
     */
    @Override
    public final void detach(SessionTarget target) {
        Composer composer = owner;
        SessionContext parent = composer.parent;
        parent.detach(composer.dispatcher);
        parent.detach(target);
    }

    @Override
    public final ScopeResult request(Scope2 scope) {
        return owner.parent.request(scope);
    }

    /**
     * HashSet equality applies, so a set equal to one already tracked is stored once.
     */
    @Override
    public final void track(Set set) {
        HashSet hashSet = trackedSets;
        if (hashSet == null) {
            hashSet = new HashSet();
            trackedSets = hashSet;
        }
        hashSet.add(set);
    }

    @Override
    public final void register(Composer composer) {
        holder.add(composer);
    }

    @Override
    public final void attach(SessionTarget target) {
        owner.parent.attach(target);
    }

    @Override
    public final SessionHandle obtainSession(SessionRequest sessionRequest) {
        return owner.parent.obtainSession(sessionRequest);
    }

    @Override
    public final void incrementDepth() {
        owner.depth++;
    }

    @Override
    public final void unregister(Composer composer) {
        HashSet hashSet = trackedSets;
        if (hashSet != null) {
            Iterator it = hashSet.iterator();
            while (it.hasNext()) {
                ((Set) it.next()).remove(composer.getData());
            }
        }
        holder.remove(composer);
    }

    @Override
    public final void remove(SessionTarget target) {
        owner.parent.remove(target);
    }

    /**
     * Does what unregister does for every registered composer, then empties holder; an empty
     * holder returns early and leaves the tracked sets untouched.
     */
    public final void clearTracked() {
        ComposerSet holder = this.holder;
        if (!holder.isNotEmpty()) {
            return;
        }
        HashSet hashSet = trackedSets;
        if (hashSet != null) {
            long[] metadata = holder.metadata;
            // Metadata is read as 64-bit groups of eight one-byte slots; the last group index
            // scanned is metadata.length - 2.
            int length = metadata.length - 2;
            if (length >= 0) {
                int i = 0;
                while (true) {
                    long group = metadata[i];
                    // Each metadata byte below 0x80 marks an occupied slot in elements.
                    if ((((~group) << 7) & group & -9187201950435737472L) != -9187201950435737472L) {
                        // 8 for every group before the last, 7 for the last: for i < length, (~(i
                        // - length)) >>> 31 is 0, at i == length it is 1. With three metadata
                        // longs, length is 1, so group 0 checks 8 slots and group 1 checks 7.
                        int i2 = 8 - ((~(i - length)) >>> 31);
                        for (int i3 = 0; i3 < i2; i3++) {
                            if ((group & 255) < 128) {
                                // Slot index is group times eight plus byte position; group 1,
                                // byte 3 gives elements[11].
                                Object obj = holder.elements[(i << 3) + i3];
                                Iterator it = hashSet.iterator();
                                while (it.hasNext()) {
                                    ((Set) it.next()).remove(((Composer) obj).getData());
                                }
                            }
                            group >>= 8;
                        }
                        // Only the shortened last group stops the scan here.
                        if (i2 != 8) {
                            break;
                        }
                    }
                    if (i == length) {
                        break;
                    }
                    i++;
                }
            }
        }
        // Cleared even when no set was ever tracked.
        holder.clear();
    }
}
