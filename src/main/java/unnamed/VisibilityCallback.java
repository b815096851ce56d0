/*
 * Turns a playing flag into the animate state of the ambient screen's two seek bars, gated by
 * static flags on AmbientActivity.
 */
package unnamed;

import com.garlevel.edgelighting.AmbientActivity;
import com.garlevel.edgelighting.SquigglySeekBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lets the music seek bars wiggle while the track plays; the expanded one only while the panel
 * is open. Called with false when the card goes away.
 */
public final class VisibilityCallback implements Function1<Boolean, Unit> {
    public final AmbientActivity activity;

    public VisibilityCallback(AmbientActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Boolean playing) {
        // Playing alone is not enough: for example, playing true with isCovered true gives false,
        // and both bars stop.
        boolean animate = playing && !AmbientActivity.animationsDisabled && !AmbientActivity.isCovered;
        SquigglySeekBar musicSeekBar = activity.musicSeekBar;
        // Either bar may not exist yet, so each one is skipped when null.
        if (musicSeekBar != null) {
            musicSeekBar.setPlaying(animate);
        }
        SquigglySeekBar expandedSeekBar = activity.expandedSeekBar;
        if (expandedSeekBar != null) {
            expandedSeekBar.setPlaying(animate && activity.musicPanelExpanded);
        }
        return Unit.INSTANCE;
    }
}
