/*
 * Follows one Android media session picked from the active sessions and reports its track and
 * playback state to a listener. Transport commands go to that same controller.
 * refreshActiveSessions asks MediaSessionManager for the sessions, chooseController picks one by
 * priority, attachController registers controllerCallback on a main-looper handler, and
 * publishState either builds a MusicTrackInfo or passes null. These methods share the controller,
 * packageName and cached-metadata fields. Refresh, choose and publish do nothing unless active is
 * true, and release clears it. A failure while publishing or sending a command detaches the
 * controller and posts a DelayedRunnable retry after RETRY_DELAY_MS.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.garlevel.edgelighting.AmbientActivity;
import com.garlevel.edgelighting.NotificationService;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MediaSessionHelper {
    private static final String TAG = "MediaSessionHelper";
    /**
     * Delay in milliseconds before a DelayedRunnable retry is posted after a failed publish or
     * transport command.
     */
    private static final int RETRY_DELAY_MS = 500;
    public final Context context;
    public final MediaSessionManager sessionManager;
    public final Handler handler;

    /**
     * Receives a MusicTrackInfo, or null when there is no usable session. Every call site
     * null-checks it, and release sets it to null.
     */
    public MusicPlayerUiUpdater listener;
    public String title = "";
    public String artist = "";
    public Bitmap albumArt;
    /**
     * Cache key of the metadata last read: the media id, else the title, else the description
     * title, else "". Null forces publishState to read the metadata again.
     */
    public String lastTitle;
    public android.net.Uri artUri;
    public long duration;
    public MediaController controller;
    /**
     * Package of the last attached controller. It is kept after detach and used as the third
     * choice in chooseController.
     */
    public String packageName;
    /**
     * Gates refresh, choose and publish, and the posting of retries. release sets it false before
     * tearing down.
     */
    public boolean active;
    public DelayedRunnable pendingUpdate;

    public final SessionsChangedListener sessionsListener;
    public final MediaControllerCallback controllerCallback;

    public MediaSessionHelper(AmbientActivity activity) {
        this.context = activity.getApplicationContext();
        Object manager = context.getSystemService(Context.MEDIA_SESSION_SERVICE);
        this.sessionManager = (MediaSessionManager) manager;
        // Main-looper handler, so controller callbacks and delayed retries run on the main thread.
        this.handler = new Handler(Looper.getMainLooper());

        this.controllerCallback = new MediaControllerCallback(this);
        this.sessionsListener = new SessionsChangedListener(this);
    }

    /**
     * True for playing, paused, buffering, rewinding, fast-forwarding, skipping next or previous,
     * connecting and stopped. Null and any state not listed, such as STATE_NONE or STATE_ERROR,
     * give false.
     */
    public static boolean isSessionActiveOrStopped(Integer state) {
        return (state != null) && (
                state == PlaybackState.STATE_PLAYING
                || (state == PlaybackState.STATE_PAUSED)
                || (state == PlaybackState.STATE_BUFFERING)
                || (state == PlaybackState.STATE_REWINDING)
                || (state == PlaybackState.STATE_FAST_FORWARDING)
                || (state == PlaybackState.STATE_SKIPPING_TO_NEXT)
                || (state == PlaybackState.STATE_SKIPPING_TO_PREVIOUS)
                || (state == PlaybackState.STATE_CONNECTING)
                || (state == PlaybackState.STATE_STOPPED)
        );
    }

    /**
     * Same list without STATE_STOPPED. It is used where a stopped session must not be newly
     * picked.
     */
    public static boolean isSessionActive(Integer state) {
        return (state != null) && (
                state == PlaybackState.STATE_PLAYING
                        || (state == PlaybackState.STATE_PAUSED)
                        || (state == PlaybackState.STATE_BUFFERING)
                        || (state == PlaybackState.STATE_REWINDING)
                        || (state == PlaybackState.STATE_FAST_FORWARDING)
                        || (state == PlaybackState.STATE_SKIPPING_TO_NEXT)
                        || (state == PlaybackState.STATE_SKIPPING_TO_PREVIOUS)
                        || (state == PlaybackState.STATE_CONNECTING)
        );
    }

    /**
     * Listing active sessions needs notification-listener access for the NotificationService
     * component. Any exception, such as a SecurityException, detaches the controller and reports
     * null.
     */
    public void refreshActiveSessions() {
        if (!active) return;
        try {
            ComponentName componentName = new ComponentName(context, NotificationService.class);
            List<MediaController> controllers = sessionManager.getActiveSessions(componentName);
            chooseController(controllers);
        } catch (Exception e) {
            detachController();
            if (listener != null) listener.invoke(null);
        }
    }

    /**
     * Cancels a pending update before unregistering. If unregistering throws, the error is logged
     * and the controller is still cleared.
     */
    public void detachController() {
        cancelPendingUpdate();
        try { if (controller != null) controller.unregisterCallback(controllerCallback); } catch (Exception e) { Log.e(TAG, "Error unregistering controller", e); }
        controller = null;
    }

    public void cancelPendingUpdate() {
        if (pendingUpdate != null) handler.removeCallbacks(pendingUpdate);
        pendingUpdate = null;
    }

    /**
     * Detaches the old controller first so only one callback stays registered. packageName is set
     * even if registration later fails. resetMetadata nulls lastTitle so publishState reads the
     * new session's metadata.
     */
    public void attachController(MediaController c) {
        detachController();
        controller = c;
        packageName = c.getPackageName();
        resetMetadata();
        try {
            c.registerCallback(controllerCallback, handler);
            publishState();
        } catch (Exception e) {
            Log.e(TAG, "Failed to register controller callback", e);
            detachController();
            if (listener != null) listener.invoke(null);
        }
    }

    /**
     * Priority: a playing session, then the current session if it is still listed and active or
     * stopped, then an active session from the previous package, then any active session. If none
     * match, it detaches and reports null. Example: the current session is paused and another app
     * is playing, so the playing one is attached.
     */
    public void chooseController(List<MediaController> controllers) {
        if (!active) return;
        if (controllers == null || controllers.isEmpty()) {
            detachController();
            if (listener != null) listener.invoke(null);
            return;
        }

        // 1st choice: current playing
        MediaController candidate = controllers.stream()
                .filter(Objects::nonNull).filter((ctrl) -> {
                    PlaybackState ps;
                    try { ps = ctrl.getPlaybackState(); } catch (Exception e) { return false; }
                    return ps != null && ps.getState() == PlaybackState.STATE_PLAYING;
                }).findFirst().orElse(null);

        // Compares session tokens so that the session already attached is only republished.
        // Re-attaching it would reset the metadata cache and register the callback again.
        if (candidate != null) {
            boolean same;
            try {
                final android.media.session.MediaSession.Token currentToken = (controller != null) ? controller.getSessionToken() : null;
                final android.media.session.MediaSession.Token candidateToken = candidate.getSessionToken();
                same = (currentToken != null) && currentToken.equals(candidateToken);
            } catch (Exception e) {
                same = false;
            }
            if (same) publishState(); else attachController(candidate);
            return;
        }

        // 2nd choice: if current controller still valid and active/stopped keep it
        if (controller != null) {
            boolean keepExisting = false;
            try {
                final android.media.session.MediaSession.Token tokenCur = controller.getSessionToken();
                final java.util.Optional<MediaController> found = controllers.stream().filter(c -> {
                    try { return tokenCur != null && Objects.equals(c.getSessionToken(), tokenCur); } catch (Exception ignored) { return false; }
                }).findFirst();
                if (found.isPresent()) {
                    final MediaController cExisting = found.get();
                    PlaybackState st = null;
                    try {
                        st = cExisting.getPlaybackState();
                    } catch (Exception ignored) {}
                    final Integer plState = (st != null) ? st.getState() : null;
                    keepExisting = isSessionActiveOrStopped(plState);
                }
            } catch (Exception ignored) {}
            if (keepExisting) { publishState(); return; }
        }

        // 3rd choice: previously active package
        if (packageName != null) {
            // Matches only sessions from the remembered package that are active rather than
            // stopped.
            final java.util.Optional<MediaController> byPkgOpt = controllers.stream().filter(c -> Objects.equals(c.getPackageName(), packageName)).filter(c -> {
                        PlaybackState ps = null;
                        try { ps = c.getPlaybackState(); } catch (Exception ignored) {}
                        final Integer pState = (ps != null) ? ps.getState() : null;
                        return isSessionActive(pState);
                    }).findFirst();
            if (byPkgOpt.isPresent()) { attachController(byPkgOpt.get()); return; }
        }

        // Last choice: any active session
        final java.util.Optional<MediaController> anyOpt = controllers.stream().filter(c -> {
            PlaybackState ps = null;
            if (c != null) {
                try { ps = c.getPlaybackState(); } catch (Exception ignored) {}
            }
            final Integer pState = (ps != null) ? ps.getState() : null;
            return isSessionActive(pState);
        }).findFirst();
        if (anyOpt.isPresent()) { attachController(anyOpt.get()); return; }

        detachController();
        if (listener != null) listener.invoke(null);
    }

    /**
     * Reports null when no controller is attached, when the state is missing or neither active nor
     * stopped, or when both title and artist are blank. Otherwise it sends a MusicTrackInfo built
     * from the cached metadata and the fresh playback state.
     */
    public void publishState() {
        if (!active) return;
        MediaController c = controller;
        if (c == null) { if (listener != null) listener.invoke(null); return; }
        try {
            PlaybackState state = c.getPlaybackState();
            var ps = Optional.ofNullable(state);
            if (ps.isEmpty() || !isSessionActiveOrStopped(ps.get().getState())) { if (listener != null) listener.invoke(null); return; }
            MediaMetadata metadata = c.getMetadata();
            // The metadata fields are read again only when this key differs from lastTitle or
            // lastTitle is null. Example: repeated calls for the same media id reuse the cached
            // title and art, and only the position and play state change.
            String mediaId = null;
            if (metadata != null) {
                mediaId = metadata.getString(MediaMetadata.METADATA_KEY_MEDIA_ID);
                if (mediaId == null) mediaId = metadata.getString(MediaMetadata.METADATA_KEY_TITLE);
            }
            if (mediaId == null) mediaId = Optional.ofNullable(metadata).map(MediaMetadata::getDescription).map(MediaDescription::getTitle).map(CharSequence::toString).orElse("");
            if (!Intrinsics.areEqual(lastTitle, mediaId) || lastTitle == null) {
                lastTitle = mediaId;
                MediaDescription description = Optional.ofNullable(metadata).map(MediaMetadata::getDescription).orElse(null);
                // Title falls back from METADATA_KEY_TITLE to DISPLAY_TITLE to the description
                // title, then to "". A null getString gives an empty Optional, so the chain falls
                // through.
                title = Objects.requireNonNullElse(Optional.ofNullable(metadata).map(m -> m.getString(MediaMetadata.METADATA_KEY_TITLE)).orElse(Optional.ofNullable(metadata).map(m -> m.getString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE)).orElse(Optional.ofNullable(description).map(MediaDescription::getTitle).map(CharSequence::toString).orElse(""))), "");
                // Artist falls back from ARTIST to ALBUM_ARTIST to the description subtitle, then
                // to "".
                artist = Optional.ofNullable(Optional.ofNullable(metadata).map(m -> m.getString(MediaMetadata.METADATA_KEY_ARTIST)).orElse(Optional.ofNullable(metadata).map(m -> m.getString(MediaMetadata.METADATA_KEY_ALBUM_ARTIST)).orElse(Optional.ofNullable(description).map(MediaDescription::getSubtitle).map(CharSequence::toString).orElse(null)))).orElse("");
                // Art bitmap falls back from ALBUM_ART to ART to the description icon bitmap, else
                // null.
                albumArt = Optional.ofNullable(Optional.ofNullable(metadata).map(m -> m.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART)).orElse(Optional.ofNullable(metadata).map(m -> m.getBitmap(MediaMetadata.METADATA_KEY_ART)).orElse(Optional.ofNullable(description).map(MediaDescription::getIconBitmap).orElse(null)))).orElse(null);
                String uriString = Optional.ofNullable(metadata).map(m -> m.getString(MediaMetadata.METADATA_KEY_ALBUM_ART_URI)).orElse(null);
                // A URI counts only if its string is non-blank and parses. ALBUM_ART_URI is tried
                // first, then ART_URI, then the description icon URI.
                var lc = Optional.ofNullable(uriString).filter(s -> !StringsKt.isBlank(s)).flatMap(s -> {
                    try { return Optional.ofNullable(android.net.Uri.parse(s)); } catch (Exception e) { return Optional.empty(); }
                });
                if (lc.isEmpty()) {
                    uriString = Optional.ofNullable(metadata).map(m -> m.getString(MediaMetadata.METADATA_KEY_ART_URI)).orElse(null);
                    lc = Optional.ofNullable(uriString).filter(s -> !StringsKt.isBlank(s)).flatMap(s -> {
                        try { return Optional.ofNullable(android.net.Uri.parse(s)); } catch (Exception e) { return Optional.empty(); }
                    });
                    if (lc.isEmpty()) lc = Optional.ofNullable(description).map(MediaDescription::getIconUri);
                }
                artUri = lc.orElse(null);
                // Duration is 0 when there is no metadata or getLong throws.
                duration = Optional.ofNullable(metadata).map(m -> {
                    try { return m.getLong(MediaMetadata.METADATA_KEY_DURATION); } catch (Exception e) { return 0L; }
                }).orElse(0L);
            }
            // Checked on the cached values on every call, not only after a re-read.
            if (StringsKt.isBlank(title) && StringsKt.isBlank(artist)) { if (listener != null) listener.invoke(null); return; }
            Integer st = Optional.ofNullable(state).map(PlaybackState::getState).orElse(null);
            boolean playing = st == PlaybackState.STATE_PLAYING;
            // When the session reports no actions (0), a default set is sent: play, pause,
            // play/pause, skip next and previous, and seek.
            long actions = Optional.ofNullable(state).map(PlaybackState::getActions).filter(a -> a != 0L).orElse(PlaybackState.ACTION_PLAY | PlaybackState.ACTION_PAUSE | PlaybackState.ACTION_PLAY_PAUSE | PlaybackState.ACTION_SKIP_TO_NEXT | PlaybackState.ACTION_SKIP_TO_PREVIOUS | PlaybackState.ACTION_SEEK_TO);
            if (listener != null) {
                // Position is clamped to at least 0. It is sent with the last position update time
                // and the playback speed, defaulting to 0 and 0f.
                long pos = Optional.ofNullable(state).map(PlaybackState::getPosition).orElse(0L);
                listener.invoke(new unnamed.MusicTrackInfo(Objects.requireNonNull(c.getPackageName()), title, artist, albumArt, artUri, playing, duration, Math.max(0L, pos), Optional.ofNullable(state).map(PlaybackState::getLastPositionUpdateTime).orElse(0L), Optional.ofNullable(state).map(PlaybackState::getPlaybackSpeed).orElse(0f), actions));
            }
        } catch (Exception e) {
            // Any exception is treated as a dead session. The controller is detached, null is
            // reported, and while active a DelayedRunnable of type 0 is posted after
            // RETRY_DELAY_MS.
            Log.e(TAG, "Dead session encountered during dispatch", e);
            detachController();
            if (listener != null) listener.invoke(null);
            if (active) handler.postDelayed(new unnamed.DelayedRunnable(this, (byte) 0), (long) RETRY_DELAY_MS);
        }
    }

    /**
     * Nulling lastTitle makes the next publishState read the metadata again.
     */
    public void resetMetadata() {
        lastTitle = null;
        title = "";
        artist = "";
        albumArt = null;
        artUri = null;
        duration = 0L;
    }

    /**
     * False when no controller is attached, when the state is null, or on any exception.
     */
    public boolean isPlaying() {
        try { var state = Optional.ofNullable(controller).map(MediaController::getPlaybackState); return state.isPresent() && state.get().getState() == PlaybackState.STATE_PLAYING; } catch (Exception ignored) { return false; }
    }

    /**
     * Sends the seek only when actions is 0 (none reported) or includes ACTION_SEEK_TO. On failure
     * it detaches and, while active, posts a DelayedRunnable of type 2. The skip methods below
     * follow the same rule with types 1 and 3.
     */
    public void seekTo2(long pos) {
        var mc = Optional.ofNullable(controller);
        if (mc.isPresent()) {
            try {
                var state = mc.get().getPlaybackState();
                long actions = Optional.ofNullable(state).map(PlaybackState::getActions).orElse(0L);
                if (actions == 0L || (actions & PlaybackState.ACTION_SEEK_TO) != 0L) mc.get().getTransportControls().seekTo(pos);
            } catch (Exception e) {
                Log.e(TAG, "Error seeking", e);
                detachController(); if (active) handler.postDelayed(new unnamed.DelayedRunnable(this, (byte)2), RETRY_DELAY_MS);
            }
        }
    }

    /**
     * Sends the skip only when actions is 0 or includes ACTION_SKIP_TO_NEXT. A failure retries
     * with type 1.
     */
    public void skipToNext2() {
        var mc = Optional.ofNullable(controller);
        if (mc.isPresent()) {
            try {
                var state = mc.get().getPlaybackState();
                long actions = Optional.ofNullable(state).map(PlaybackState::getActions).orElse(0L);
                if (actions == 0L || (actions & PlaybackState.ACTION_SKIP_TO_NEXT) != 0L) mc.get().getTransportControls().skipToNext();
            } catch (Exception e) {
                Log.e(TAG, "Error skipping next", e);
                detachController(); if (active) handler.postDelayed(new unnamed.DelayedRunnable(this, (byte)1), RETRY_DELAY_MS);
            }
        }
    }

    /**
     * Sends the skip only when actions is 0 or includes ACTION_SKIP_TO_PREVIOUS. A failure retries
     * with type 3.
     */
    public void skipToPrevious2() {
        var mc = Optional.ofNullable(controller);
        if (mc.isPresent()) {
            try {
                var state = mc.get().getPlaybackState();
                long actions = Optional.ofNullable(state).map(PlaybackState::getActions).orElse(0L);
                if (actions == 0L || (actions & PlaybackState.ACTION_SKIP_TO_PREVIOUS) != 0L) mc.get().getTransportControls().skipToPrevious();
            } catch (Exception e) {
                Log.e(TAG, "Error skipping previous", e);
                detachController(); if (active) handler.postDelayed(new unnamed.DelayedRunnable(this, (byte)3), RETRY_DELAY_MS);
            }
        }
    }

    /**
     * With a null state nothing is sent. While playing it pauses if PAUSE or PLAY_PAUSE is
     * allowed; otherwise it plays if PLAY or PLAY_PAUSE is allowed. An actions value of 0 allows
     * either. A failure retries with type 4.
     */
    public void togglePlayPause() {
        var mc = Optional.ofNullable(controller);
        if (mc.isPresent()) {
            try {
                var state = mc.get().getPlaybackState();
                if (state == null) return; long actions = Optional.ofNullable(state.getActions()).orElse(0L); int s = state.getState();
                if (s == PlaybackState.STATE_PLAYING) { if (actions == 0L || (actions & (PlaybackState.ACTION_PAUSE | PlaybackState.ACTION_PLAY_PAUSE)) != 0L) mc.get().getTransportControls().pause(); } else { if (actions == 0L || (actions & (PlaybackState.ACTION_PLAY | PlaybackState.ACTION_PLAY_PAUSE)) != 0L) mc.get().getTransportControls().play(); }
            } catch (Exception e) {
                Log.e(TAG, "Error toggling play/pause", e);
                detachController(); if (active) handler.postDelayed(new unnamed.DelayedRunnable(this, (byte)4), RETRY_DELAY_MS);
            }
        }
    }

    /**
     * Clears active first so no failure path posts a new retry. removeCallbacksAndMessages(null)
     * then drops every runnable queued on this handler. The listener is nulled last, so no further
     * updates reach it.
     */
    public void release() {
        active = false;
        handler.removeCallbacksAndMessages(null);
        try { sessionManager.removeOnActiveSessionsChangedListener(sessionsListener); } catch (Exception e) { Log.e(TAG, "Error removing session listener", e); }
        cancelPendingUpdate();
        detachController();
        resetMetadata();
        listener = null;
    }
}
