/*
 * Reacts to each track update by syncing AmbientActivity's shared music state and a set of views
 * with the current track. A null track tears everything down: the panel is collapsed, timers are
 * cancelled, views are hidden, and the saved position, key and artwork are reset. A non-null track
 * schedules or cancels the auto-hide, refreshes text, reloads artwork only when needed, sets
 * equalizers and buttons from the actions bitmask, updates the seek position and restarts the
 * one-second progress tick. Both paths end with updateLayout. Every view reference except
 * container is null-checked before use.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlevel.edgelighting.AmbientActivity;
import com.garlevel.edgelighting.EqualizerView;
import com.garlevel.edgelighting.MusicEdgeGlowView;
import com.garlevel.edgelighting.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class MusicPlayerUiUpdater implements Function1 {
    @Override
    public final Object invoke(Object value) {
        this.invoke((MusicTrackInfo) value);
        return Unit.INSTANCE;
    }

    private void invoke( MusicTrackInfo track ) {
        // Used only as the loader placeholder; the failure and no-art paths set the same drawable
        // directly.
        Integer placeholderIcon = R.drawable.ic_music_icon_settings;
        // Stored first, including null, so the activity's current track already matches this
        // update before any of its methods below run.
        activity.currentTrack = track;

        if ( track == null ) {
            if (activity.musicPanelExpanded) {
                activity.collapseMusicPanel();
            }
            activity.handler.removeCallbacks(activity.hideMusicRunnable);

            this.container.setVisibility(View.GONE);
            if (this.topGlowView != null) {
                this.topGlowView.setVisibility(View.INVISIBLE);
            }

            if (this.bottomGlowView != null) {
                this.bottomGlowView.setVisibility(View.INVISIBLE);
            }
            if (this.topEqualizer != null) {
                this.topEqualizer.setPlaying(false);
            }

            if (this.bottomEqualizer != null) {
                this.bottomEqualizer.setPlaying(false);
            }

            this.visibilityCallback.invoke(Boolean.FALSE);
            activity.handler.removeCallbacks(activity.progressRunnable);

            // Clearing the key to "" makes the next non-null track count as both changed and
            // first. Clearing currentArt forces that track's artwork to load again.
            activity.trackPosition = 0L;
            activity.currentTrackKey = "";
            activity.currentArt = null;

            if (this.topAlbumArt != null) {
                this.topAlbumArt.setImageDrawable(null);
            }

            if (this.bottomAlbumArt != null) {
                this.bottomAlbumArt.setImageDrawable(null);
            }
            activity.updateLayout();
        } else {
            // Defaults to true when the preference was never written.
            boolean hideWhenPaused = activity.getPrefs().getBoolean("music_auto_hide_paused", true);
            if (track.isPlaying) {
                // A playing track cancels any pending hide and any running container animation,
                // then restores full opacity. The container is made visible only while the panel
                // is collapsed.
                activity.handler.removeCallbacks(activity.hideMusicRunnable);
                this.container.animate().cancel();
                this.container.setAlpha(1.0f);

                if (!activity.musicPanelExpanded && this.container.getVisibility() != View.VISIBLE) {
                    this.container.setVisibility(View.VISIBLE);
                }
            } else {
                // The pending hide is always removed first, so each paused update restarts the
                // 30-second timer instead of queuing another. Nothing is rescheduled when the
                // preference is off or the container is already hidden.
                activity.handler.removeCallbacks(activity.hideMusicRunnable);
                if (hideWhenPaused && this.container.getVisibility() == View.VISIBLE) {
                    activity.handler.postDelayed(activity.hideMusicRunnable, 30000L);
                }
            }

            activity.trackPosition = track.position;
            if (this.titleView != null) {
                // Text is replaced only when it differs. Selection is set alongside it so a
                // marquee-enabled title can scroll.
                if (!Intrinsics.areEqual( this.titleView.getText().toString(), track.title)) {
                    this.titleView.setText(track.title);
                    this.titleView.setSelected(true);
                }
            }

            if (this.artistView != null) {
                if (!Intrinsics.areEqual( this.artistView.getText().toString(), track.artist)) {
                    this.artistView.setText(track.artist);
                }
            }

            // Tracks are identified by title and artist alone, so "Song" by "Band" gives "Song -
            // Band". A null field becomes the text null, and a different track with the same pair
            // does not count as changed.
            String trackKey = track.title + " - " + track.artist;
            boolean trackChanged = !(trackKey.equals(activity.currentTrackKey));
            // Computed before the key is updated, so it is true only when the stored key was
            // empty, for example after a null track reset it.
            boolean isFirstTrack = activity.currentTrackKey.length() == 0;

            if (trackChanged) {
                activity.currentTrackKey = trackKey;
            }

            // A fresh flag for each update, shared only with this update's UpdateCallback.
            BooleanRef isRecentTrackChange = new BooleanRef();
            UpdateCallback updateUI = new UpdateCallback(isRecentTrackChange, this.expandedMode, isFirstTrack, activity, this.bottomGlowView, this.topGlowView);

            // A bitmap takes precedence over the URI. When neither is present artChanged stays
            // false, so missing art alone never counts as changed art.
            Parcelable artSource = track.artwork != null ? track.artwork : track.artworkUri;
            boolean artChanged = artSource != null && !artSource.equals(activity.currentArt);
            // Also true when the top art view has no drawable, or when there is no top art view at
            // all, because both cases compare null with null.
            boolean needUpdate = trackChanged || artChanged || (this.topAlbumArt != null ? this.topAlbumArt.getDrawable() : null) == null;

            if (!needUpdate) {
                if (trackChanged) {
                    updateUI.invoke();
                }
            } else {
                // currentArt becomes null here when the track has neither a bitmap nor a URI.
                activity.currentArt = artSource;

                if (track.artwork != null) {
                    if (this.topAlbumArt != null) {
                        // A bitmap is applied synchronously to both views, so the UI callback can
                        // run right away.
                        this.topAlbumArt.setImageBitmap(track.artwork);
                    }

                    if (this.bottomAlbumArt != null) {
                        this.bottomAlbumArt.setImageBitmap(track.artwork);
                    }

                    if (trackChanged) {
                        updateUI.invoke();
                    }
                 } else if (track.artworkUri != null) {
                    try {
                        if (this.topAlbumArt != null) {
                            Uri artUri = track.artworkUri;
                            // Only the top view's request carries ImageLoadCallback, which
                            // receives both views, the change flag and updateUI. Crossfade is off
                            // for both requests.
                            ImageLoader imageLoader = Defaults.imageLoader(this.topAlbumArt.getContext());

                            ImageRequestBuilder requestBuilder = new ImageRequestBuilder( this.topAlbumArt.getContext() );
                            requestBuilder.data = artUri;
                            requestBuilder.target(this.topAlbumArt);
                            requestBuilder.crossfade(false);
                            requestBuilder.placeholder = placeholderIcon;

                            ImageLoadCallback callback = new ImageLoadCallback(this.topAlbumArt, this.bottomAlbumArt, trackChanged, updateUI);

                            requestBuilder.listener = callback;

                            imageLoader.enqueue(requestBuilder.build());
                        }

                        // The bottom view gets its own request only while the panel is expanded,
                        // and that request has no listener.
                        if (activity.musicPanelExpanded && this.bottomAlbumArt != null) {
                            Uri artUri = track.artworkUri;
                            ImageLoader imageLoader = Defaults.imageLoader(this.bottomAlbumArt.getContext());

                            ImageRequestBuilder requestBuilder = new ImageRequestBuilder( this.bottomAlbumArt.getContext() );
                            requestBuilder.data = artUri;
                            requestBuilder.target(this.bottomAlbumArt);
                            requestBuilder.crossfade(false);
                            requestBuilder.placeholder = placeholderIcon;

                            imageLoader.enqueue(requestBuilder.build());
                        }
                    } catch (Exception loadError) {

                        if (this.topAlbumArt != null) {
                            this.topAlbumArt.setImageResource(R.drawable.ic_music_icon_settings);
                        }

                        if (this.bottomAlbumArt != null) {
                            this.bottomAlbumArt.setImageResource(R.drawable.ic_music_icon_settings);
                        }

                        if (trackChanged) {
                            updateUI.invoke();
                        }
                    }

                    // This delayed run happens whether or not the try block threw, so for a
                    // changed track updateUI is also invoked 350 ms later.
                    if (trackChanged) {
                        activity.handler.postDelayed(new ServiceMessage(updateUI, (byte) 2), 350L);
                    }
                } else {
                    // With no artwork source, both views show the settings icon.
                    if (this.topAlbumArt != null) {
                        this.topAlbumArt.setImageResource(R.drawable.ic_music_icon_settings);
                    }

                    if (this.bottomAlbumArt != null) {
                        this.bottomAlbumArt.setImageResource(R.drawable.ic_music_icon_settings);
                    }

                    if (trackChanged) {
                        updateUI.invoke();
                    }
                }
            }

            if (this.topEqualizer != null) {
                // The equalizer animates only while playing with animations enabled; the bottom
                // one also needs the expanded panel.
                this.topEqualizer.setPlaying(track.isPlaying && !AmbientActivity.animationsDisabled);
            }

            if (this.bottomEqualizer != null) {
                this.bottomEqualizer.setPlaying(track.isPlaying && !AmbientActivity.animationsDisabled && activity.musicPanelExpanded);
            }

            // The visibility callback receives the playing state, boxed to a Boolean.
            this.visibilityCallback.invoke(track.isPlaying);

            int playPauseIcon;

            if (track.isPlaying) {
                playPauseIcon = R.drawable.ic_music_pause;
            } else {
                playPauseIcon = R.drawable.ic_music_play;
            }

            if (this.playPauseTopButton != null) {
                this.playPauseTopButton.setImageResource(playPauseIcon);
            }

            if (this.playPauseBottomButton != null) {
                this.playPauseBottomButton.setImageResource(playPauseIcon);
            }

            // Bit 16 gates the previous buttons and bit 32 the next buttons. Actions of 48 enable
            // both; actions of 16 enable only previous and dim next to 0.4 alpha.
            long actions = track.actions;
            boolean canSkipPrevious;
            if ((actions & 16L) != 0L) {
                canSkipPrevious = true;
            } else {
                canSkipPrevious = false;
            }

            boolean canSkipNext;
            if ((actions & 32L) != 0L) {
                canSkipNext = true;
            } else {
                canSkipNext = false;
            }

            if (this.previousButton != null) {
                this.previousButton.setEnabled(canSkipPrevious);
            }

            if (this.nextButton != null) {
                this.nextButton.setEnabled(canSkipNext);
            }

            if (this.previousButton != null) {
                this.previousButton.setAlpha(canSkipPrevious ? 1.0F : 0.4F);
            }

            if (this.nextButton != null) {
                this.nextButton.setAlpha(canSkipNext ? 1.0F : 0.4F);
            }

            // The second pair of skip buttons mirrors the first pair's enabled state and alpha
            // exactly.
            if (this.secondPreviousButton != null) {
                this.secondPreviousButton.setEnabled(canSkipPrevious);
            }

            if (this.secondNextButton != null) {
                this.secondNextButton.setEnabled(canSkipNext);
            }

            if (this.secondPreviousButton != null) {
                this.secondPreviousButton.setAlpha(canSkipPrevious ? 1.0F : 0.4F);
            }

            if (this.secondNextButton != null) {
                this.secondNextButton.setAlpha(canSkipNext ? 1.0F : 0.4F);
            }

            // Bit 256 enables both seek bars. For example, actions of 272 allow seeking and
            // skipping back but not skipping forward.
            boolean canSeek = (track.actions & 256L) != 0L;
            View seekView = activity.musicSeekBar;
            if (seekView != null) {
                seekView.setEnabled(canSeek);
            }

            seekView = activity.expandedSeekBar;
            if (seekView != null) {
                seekView.setEnabled(canSeek);
            }

            // Position updates are skipped while the user drags and for 800 ms after the last
            // seek. With lastSeekTime 10000 and a clock of 10500 the gap is 500, so the bar stays
            // where the user put it.
            if (!activity.userSeeking && SystemClock.elapsedRealtime() - activity.lastSeekTime > 800L) {
                String description = MusicTrackInfo.describe(track);
                activity.updateSeekPosition(description, track.position);
            }

            // Removing before reposting means this update never adds a second pending tick; a
            // paused track leaves none queued.
            activity.handler.removeCallbacks(activity.progressRunnable);
            if (track.isPlaying) {
                activity.handler.postDelayed(activity.progressRunnable, 1000L);
            }

            if (activity.musicPanelExpanded) {
                activity.refreshMusicPanel();
            }

            activity.updateLayout();
        }
    }

    /**
     * The glow views are hidden here only on a null track; otherwise they are only handed to
     * UpdateCallback.
     */
    public final MusicEdgeGlowView bottomGlowView;
    public final VisibilityCallback visibilityCallback;
    /**
     * Only forwarded to UpdateCallback.
     */
    public final boolean expandedMode;
    public final MusicEdgeGlowView topGlowView;
    public final EqualizerView bottomEqualizer;
    public final TextView artistView;
    public final ImageView topAlbumArt;
    public final ImageButton secondPreviousButton;
    public final AmbientActivity activity;
    public final ImageButton playPauseBottomButton;
    public final ImageButton nextButton;
    public final TextView titleView;
    public final ImageButton secondNextButton;
    public final View container;
    public final ImageButton playPauseTopButton;
    public final ImageView bottomAlbumArt;
    public final EqualizerView topEqualizer;
    public final ImageButton previousButton;

    public MusicPlayerUiUpdater( AmbientActivity activity,
                                 View container,
                                 MusicEdgeGlowView topGlowView,
                                 MusicEdgeGlowView bottomGlowView,
                                 EqualizerView topEqualizer,
                                 EqualizerView bottomEqualizer,
                                 VisibilityCallback visibilityCallback,
                                 ImageView topAlbumArt,
                                 ImageView bottomAlbumArt,
                                 TextView titleView,
                                 TextView artistView,
                                 ImageButton playPauseTopButton,
                                 ImageButton playPauseBottomButton,
                                 ImageButton previousButton,
                                 ImageButton nextButton,
                                 ImageButton secondPreviousButton,
                                 ImageButton secondNextButton,
                                 boolean expandedMode )
    {
        this.activity = activity;
        this.container = container;
        this.topGlowView = topGlowView;
        this.bottomGlowView = bottomGlowView;
        this.topEqualizer = topEqualizer;
        this.bottomEqualizer = bottomEqualizer;
        this.visibilityCallback = visibilityCallback;
        this.topAlbumArt = topAlbumArt;
        this.bottomAlbumArt = bottomAlbumArt;
        this.titleView = titleView;
        this.artistView = artistView;
        this.playPauseTopButton = playPauseTopButton;
        this.playPauseBottomButton = playPauseBottomButton;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.secondPreviousButton = secondPreviousButton;
        this.secondNextButton = secondNextButton;
        this.expandedMode = expandedMode;
    }
}
