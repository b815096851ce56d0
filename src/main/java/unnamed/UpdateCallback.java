/*
 * Starts one glow on a track change, on the bottom or the top glow view depending on whether the
 * music panel is expanded. The shared done flag makes sure that of the two callers, only the first
 * does anything.
 */
package unnamed;

import com.garlevel.edgelighting.AmbientActivity;
import com.garlevel.edgelighting.MusicEdgeGlowView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * Runs once per track change (the art load and the 350 ms fallback may both call it): lets the
 * music card glow for the new track, unless it is the first track shown or the glow is off.
 */
public final class UpdateCallback implements Function0<Unit> {
    public final Ref.BooleanRef done;
    public final boolean expandedMode;
    public final boolean isFirstTrack;
    public final AmbientActivity activity;
    public final MusicEdgeGlowView bottomGlowView;
    public final MusicEdgeGlowView topGlowView;

    public UpdateCallback(Ref.BooleanRef done, boolean expandedMode, boolean isFirstTrack, AmbientActivity activity,
                          MusicEdgeGlowView bottomGlowView, MusicEdgeGlowView topGlowView) {
        this.done = done;
        this.expandedMode = expandedMode;
        this.isFirstTrack = isFirstTrack;
        this.activity = activity;
        this.bottomGlowView = bottomGlowView;
        this.topGlowView = topGlowView;
    }

    @Override
    public final Unit invoke() {
        if (done.element) {
            return Unit.INSTANCE;
        }
        // done is set before any of the checks below, so even a call that shows no glow uses up
        // this track's single run.
        done.element = true;
        if (isFirstTrack || AmbientActivity.animationsDisabled || activity.isFinishing()
                || !activity.getPrefs().getBoolean("music_card_glow", true)) {
            return Unit.INSTANCE;
        }
        // The bottom glow serves the expanded panel or expanded mode, the top glow the collapsed
        // card. A missing view means no glow.
        if (activity.musicPanelExpanded || expandedMode) {
            if (bottomGlowView != null) {
                bottomGlowView.startGlow(null);
            }
        } else if (topGlowView != null) {
            topGlowView.startGlow(null);
        }
        return Unit.INSTANCE;
    }
}
