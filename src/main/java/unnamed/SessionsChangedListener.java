/*
 * Forwards MediaSessionManager's active-session updates to MediaSessionHelper.chooseController.
 * The full new controller list is passed each time, so the helper picks from the current set
 * rather than from a change.
 */
package unnamed;

import android.media.session.MediaController;
import android.media.session.MediaSessionManager;

import java.util.List;

/**
 * Re-picks the media controller whenever the set of active sessions changes.
 */
public final class SessionsChangedListener implements MediaSessionManager.OnActiveSessionsChangedListener {
    public final MediaSessionHelper owner;

    public SessionsChangedListener(MediaSessionHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onActiveSessionsChanged(List<MediaController> controllers) {
        owner.chooseController(controllers);
    }
}
