/*
 * Gives the view an outline rounded by a fixed radius and sized from the view at the moment the
 * outline is requested.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips a scrolling content area to a rounded rectangle of its bounds (kind 2 the main screen,
 * kind 3 the settings). A radius of 0 gives square corners.
 */
public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final byte kind;
    public final float radius;

    public RoundedOutlineProvider(float radius, byte kind) {
        this.kind = kind;
        this.radius = radius;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // Width and height are read on each call, so a resized view gets a matching outline once
        // its outline is invalidated.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), this.radius);
    }
}
