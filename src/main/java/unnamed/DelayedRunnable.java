/*
 * Every kind ends in owner.refreshActiveSessions; only kind 6 also clears the owner's
 * pendingUpdate slot.
 */
package unnamed;

/**
 * MediaSessionHelper's posted retries. Kinds 0 to 4 follow a failed publish, seek, skip next, skip
 * previous and play/pause (the controller was dropped, so the sessions are listed again); 5
 * follows a destroyed session; 6 runs 2.5 s after a player stopped, to move to another session or
 * clear the card.
 */
public final class DelayedRunnable implements Runnable {
    public final MediaSessionHelper owner;
    public final byte kind;

    public DelayedRunnable(MediaSessionHelper owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6:
                // Cleared only if this task is still the recorded one, so a newer pending update
                // posted since is left in place.
                if (owner.pendingUpdate == this) {
                    owner.pendingUpdate = null;
                }
                owner.refreshActiveSessions();
                return;
            default:
                // Kinds 0 to 5, and any other value, simply list the sessions again.
                owner.refreshActiveSessions();
        }
    }
}
