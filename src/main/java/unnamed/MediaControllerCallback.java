/*
 * Routes MediaController session events to the owning MediaSessionHelper, which holds the shared
 * state (active flag, handler, pending update). A destroyed session is always detached. The other
 * callbacks return at once while the owner is inactive.
 */
package unnamed;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;

public final class MediaControllerCallback extends MediaController.Callback {

    public final MediaSessionHelper owner;

    public MediaControllerCallback(final MediaSessionHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onSessionDestroyed() {
        // Drop the destroyed session's controller.
        owner.detachController();

        // The kind-5 DelayedRunnable is posted only if the owner is still active after the detach.
        if (owner.active) {
            owner.handler.post(new DelayedRunnable(owner, (byte) 5));
        }
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackState state) {
        if (!owner.active) return;

        // Boxed so that a null PlaybackState yields null and is handled with the no-state codes
        // below.
        Integer code = state != null ? state.getState() : null;
        // No state, STATE_NONE or STATE_ERROR makes the owner refresh its active sessions, and
        // nothing is published.
        if (code == null || code == PlaybackState.STATE_NONE
                || code == PlaybackState.STATE_ERROR) {
            owner.refreshActiveSessions();
            return;
        }

        if (code == PlaybackState.STATE_STOPPED) {
            owner.publishState();
            // After publishing, any earlier pending update is cancelled, and a kind-6
            // DelayedRunnable is posted 2500 ms later and recorded in pendingUpdate.
            owner.cancelPendingUpdate();
            DelayedRunnable delayed = new DelayedRunnable(owner, (byte) 6);
            owner.handler.postDelayed(delayed, 2500L);
            owner.pendingUpdate = delayed;
            return;
        }

        // Any other state — cancel the pending update and publish immediately.
        owner.cancelPendingUpdate();
        owner.publishState();
    }

    @Override
    public final void onMetadataChanged(MediaMetadata metadata) {
        if (!owner.active) return;
        // resetMetadata runs before publishState, so what gets published follows the reset.
        owner.resetMetadata();
        owner.publishState();
    }
}
