/*
 * Places the ambient screen's clock, date, weather, notification-icon row and message pager inside
 * the activity's content view, using fractional positions stored in SharedPreferences. run()
 * measures the content view once and derives the usable height from it. For each widget it then
 * turns the stored y fraction into a top margin and the x fraction into a horizontal center. Both
 * are clamped so the widget keeps at least padding from every edge and, in AOD mode with music
 * enabled, stays above a band reserved at the bottom. The content view, notification list and
 * pager are read from the activity at run time, and a null one makes run() throw; for the last two
 * that happens only after the clock, date and weather have already been moved.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlevel.edgelighting.AmbientActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AmbientLayoutTask implements Runnable {
    public final View rootView;
    public final AmbientActivity activity;
    public final SharedPreferences preferences;
    /**
     * Multiplier for the fixed sizes used below (155 for the music band, 56 for icons, 68 and 72
     * for the pager); with scale 2 the music band becomes 310.
     */
    public final float scale;
    /**
     * May be null, as may dateView and weatherView; a null widget is simply not positioned.
     */
    public final View clockView;
    /**
     * Minimum distance kept from each edge; it is the lower bound of every margin and center clamp
     * in run().
     */
    public final int padding;
    public final TextView dateView;
    public final View weatherView;
    /**
     * Extra multiplier for the icon row only, whose size is 56 × scale × iconScale.
     */
    public final float iconScale;
    /**
     * Layout params applied to recyclerNotifications; run() rewrites their constraints and top
     * margin before applying them.
     */
    public final ConstraintLayout.LayoutParams iconParams;
    /**
     * Combined with scale to cap the pager height at 72 × scale × sizeScale.
     */
    public final float sizeScale;

    public AmbientLayoutTask(
            final View rootView,
            final AmbientActivity activity,
            final SharedPreferences preferences,
            final float scale,
            final View clockView,
            final int padding,
            final TextView dateView,
            final View weatherView,
            final float iconScale,
            final ConstraintLayout.LayoutParams iconParams,
            final float sizeScale
    ) {
        this.rootView = rootView;
        this.activity = activity;
        this.preferences = preferences;
        this.scale = scale;
        this.clockView = clockView;
        this.padding = padding;
        this.dateView = dateView;
        this.weatherView = weatherView;
        this.iconScale = iconScale;
        this.iconParams = iconParams;
        this.sizeScale = sizeScale;
    }

    @Override
    public final void run() {
        // The content view is re-read and null-checked before each use. A null value throws
        // through Intrinsics instead of laying anything out.
        if (this.activity.layoutAmbientContent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutAmbientContent");
            throw null;
        }
        final float width = (float) this.activity.layoutAmbientContent.getWidth();
        if (this.activity.layoutAmbientContent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutAmbientContent");
            throw null;
        }
        final float height = (float) this.activity.layoutAmbientContent.getHeight();
        if (this.activity.layoutAmbientContent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutAmbientContent");
            throw null;
        }
        final float heightBelowTop = height - (float) this.activity.layoutAmbientContent.getPaddingTop();
        if (this.activity.layoutAmbientContent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutAmbientContent");
            throw null;
        }
        // Usable height is the content height minus its top and bottom padding, e.g. 800 − 40 − 40
        // = 720; every y fraction below is multiplied by it.
        float maxChildHeight = heightBelowTop - (float) this.activity.layoutAmbientContent.getPaddingBottom();
        // Floored at 1 so padding larger than the view still leaves a positive base for the
        // fractions.
        if (maxChildHeight < 1.0f) {
            maxChildHeight = 1.0f;
        }
        // A zero width or height, as before the first layout pass, leaves every view unchanged;
        // the height floor above does not bypass this check.
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        // Only the exact string "AOD" turns on AOD mode, and a missing key reads as "AMBIENT";
        // Intrinsics.areEqual also accepts a null result without throwing.
        final boolean aodMode = Intrinsics.areEqual(preferences.getString("display_mode", "AMBIENT"), "AOD");
        final boolean musicAodEnabled = preferences.getBoolean("music_aod_enabled", true);
        // Space kept free at the bottom for the music controls in AOD mode
        final int musicReserve;
        if (aodMode && musicAodEnabled) {
            // With scale 2.0 the reserve is 310, and it is subtracted from every widget's lowest
            // allowed top.
            musicReserve = (int)(this.scale * 155.0f);
        } else {
            musicReserve = 0;
        }
        if (clockView != null) {
            final ViewGroup.LayoutParams layoutParams = clockView.getLayoutParams();
            // Views whose params are not ConstraintLayout params are left exactly as they are.
            final boolean isConstraintParams = layoutParams instanceof ConstraintLayout.LayoutParams;
            ConstraintLayout.LayoutParams clockParams;
            if (isConstraintParams) {
                clockParams = (ConstraintLayout.LayoutParams)layoutParams;
            }
            else {
                clockParams = null;
            }
            if (clockParams != null) {
                // The y fraction is relative to the usable height: the default 0.06 on 720 gives a
                // preferred top of 43.
                final int preferredTop = (int)(preferences.getFloat("pos_clock_y_pct", 0.06f) * maxChildHeight);
                final float spaceBelow = maxChildHeight - (float) clockView.getHeight();
                final float paddingFloat = (float)padding;
                // Lowest top that keeps the view's bottom at least padding plus the music reserve
                // above the usable bottom, e.g. 720 − 200 − 16 − 310 = 194.
                int maxTop = (int)(spaceBelow - paddingFloat - musicReserve);
                // Raising the bound to padding keeps min ≤ max for the clamp when the view is too
                // tall to fit, so it then sits at the padding.
                if (maxTop < padding) {
                    maxTop = padding;
                }
                final int topMargin = MathUtils.clampInt(preferredTop, padding, maxTop);
                float clockWidth;
                // Before layout getWidth() is 0, so the measured width stands in.
                if (clockView.getWidth() > 0) {
                    clockWidth = (float)clockView.getWidth();
                }
                else {
                    clockWidth = (float) clockView.getMeasuredWidth();
                }
                final float halfWidth = clockWidth / 2.0f;
                float centerX;
                // A stored center fraction is used directly; otherwise pos_clock_x_pct is read as
                // the left edge and half the width is added, e.g. 0.28 × 1000 + 150 = 430 for a
                // 300-wide clock.
                if (preferences.contains("pos_clock_center_x_pct")) {
                    centerX = preferences.getFloat("pos_clock_center_x_pct", 0.5f) * width;
                }
                else {
                    centerX = preferences.getFloat("pos_clock_x_pct", 0.28f) * width + halfWidth;
                }
                // Centers are kept between padding + half width and width − padding − half width;
                // with width 1000, padding 16 and half width 150 that is 166 to 834.
                final float minCenterX = (float)padding + halfWidth;
                float maxCenterX = width - (float)padding - halfWidth;
                // A view wider than the free space would give max < min, so the range collapses to
                // the left-most center.
                if (maxCenterX < minCenterX) {
                    maxCenterX = minCenterX;
                }
                final float clampedCenterX = MathUtils.clampFloat(centerX, minCenterX, maxCenterX);
                // In ConstraintLayout 0 is the parent id and −1 means unset: the view is centred
                // between the parent's start and end and pinned to its top, with the other
                // vertical constraints cleared so topMargin alone sets its vertical position.
                clockParams.startToStart = 0;
                clockParams.endToEnd = 0;
                clockParams.topToTop = 0;
                clockParams.bottomToBottom = -1;
                clockParams.topToBottom = -1;
                clockParams.bottomToTop = -1;
                // Side margins are zeroed so the centring is exact and translationX alone moves
                // the view sideways.
                clockParams.setMarginStart(0);
                clockParams.setMarginEnd(0);
                clockParams.topMargin = topMargin;
                clockView.setLayoutParams(clockParams);
                // Centred, the view's center is at width / 2, so shifting by the difference puts
                // it at the clamped center: 430 − 500 = −70.
                clockView.setTranslationX(clampedCenterX - width / 2.0f);
            }
        }
        if (dateView != null) {
            final ViewGroup.LayoutParams layoutParams = dateView.getLayoutParams();
            final boolean isConstraintParams = layoutParams instanceof ConstraintLayout.LayoutParams;
            ConstraintLayout.LayoutParams dateParams;
            if (isConstraintParams) {
                dateParams = (ConstraintLayout.LayoutParams)layoutParams;
            }
            else {
                dateParams = null;
            }
            if (dateParams != null) {
                // The date goes through the clock's steps with its own keys and defaults: y 0.2
                // and left-edge x 0.38.
                final int preferredTop = (int)(preferences.getFloat("pos_date_y_pct", 0.2f) * maxChildHeight);
                final float spaceBelow = maxChildHeight - (float) dateView.getHeight();
                final float paddingFloat = (float)padding;
                int maxTop = (int)(spaceBelow - paddingFloat - musicReserve);
                if (maxTop < padding) {
                    maxTop = padding;
                }
                final int topMargin = MathUtils.clampInt(preferredTop, padding, maxTop);
                float dateWidth;
                if (dateView.getWidth() > 0) {
                    dateWidth = (float)dateView.getWidth();
                }
                else {
                    dateWidth = (float) dateView.getMeasuredWidth();
                }
                final float halfWidth = dateWidth / 2.0f;
                float centerX;
                if (preferences.contains("pos_date_center_x_pct")) {
                    centerX = preferences.getFloat("pos_date_center_x_pct", 0.5f) * width;
                }
                else {
                    centerX = preferences.getFloat("pos_date_x_pct", 0.38f) * width + halfWidth;
                }
                final float minCenterX = paddingFloat + halfWidth;
                float maxCenterX = width - (float)padding - halfWidth;
                if (maxCenterX < minCenterX) {
                    maxCenterX = minCenterX;
                }
                final float clampedCenterX = MathUtils.clampFloat(centerX, minCenterX, maxCenterX);
                dateParams.startToStart = 0;
                dateParams.endToEnd = 0;
                dateParams.topToTop = 0;
                dateParams.bottomToBottom = -1;
                dateParams.topToBottom = -1;
                dateParams.bottomToTop = -1;
                dateParams.setMarginStart(0);
                dateParams.setMarginEnd(0);
                dateParams.topMargin = topMargin;
                dateView.setLayoutParams(dateParams);
                dateView.setTranslationX(clampedCenterX - width / 2.0f);
            }
        }
        if (weatherView != null) {
            final ViewGroup.LayoutParams layoutParams = weatherView.getLayoutParams();
            final boolean isConstraintParams = layoutParams instanceof ConstraintLayout.LayoutParams;
            ConstraintLayout.LayoutParams weatherParams;
            if (isConstraintParams) {
                weatherParams = (ConstraintLayout.LayoutParams)layoutParams;
            }
            else {
                weatherParams = null;
            }
            if (weatherParams != null) {
                // Weather defaults are y 0.25 and left-edge x 0.5, which puts its default center
                // half a view width right of the middle before clamping, e.g. 500 + 100 = 600 for
                // a 200-wide view.
                final int preferredTop = (int)(preferences.getFloat("pos_weather_y_pct", 0.25f) * maxChildHeight);
                final float spaceBelow = maxChildHeight - (float) weatherView.getHeight();
                final float paddingFloat = (float)padding;
                int maxTop = (int)(spaceBelow - paddingFloat - musicReserve);
                if (maxTop < padding) {
                    maxTop = padding;
                }
                final int topMargin = MathUtils.clampInt(preferredTop, padding, maxTop);
                float weatherWidth;
                if (weatherView.getWidth() > 0) {
                    weatherWidth = (float)weatherView.getWidth();
                }
                else {
                    weatherWidth = (float) weatherView.getMeasuredWidth();
                }
                final float halfWidth = weatherWidth / 2.0f;
                float centerX;
                if (preferences.contains("pos_weather_center_x_pct")) {
                    centerX = preferences.getFloat("pos_weather_center_x_pct", 0.5f) * width;
                }
                else {
                    centerX = preferences.getFloat("pos_weather_x_pct", 0.5f) * width + halfWidth;
                }
                final float minCenterX = paddingFloat + halfWidth;
                float maxCenterX = width - (float)padding - halfWidth;
                if (maxCenterX < minCenterX) {
                    maxCenterX = minCenterX;
                }
                final float clampedCenterX = MathUtils.clampFloat(centerX, minCenterX, maxCenterX);
                weatherParams.startToStart = 0;
                weatherParams.endToEnd = 0;
                weatherParams.topToTop = 0;
                weatherParams.bottomToBottom = -1;
                weatherParams.topToBottom = -1;
                weatherParams.bottomToTop = -1;
                weatherParams.setMarginStart(0);
                weatherParams.setMarginEnd(0);
                weatherParams.topMargin = topMargin;
                weatherView.setLayoutParams(weatherParams);
                weatherView.setTranslationX(clampedCenterX - width / 2.0f);
            }
        }
        // The icon row is treated as a square of 56 × scale × iconScale rather than measured, e.g.
        // 112 with scale 2 and iconScale 1; that size bounds both its top and its center.
        final float iconBaseSize = 56.0f;
        final float iconsTop = preferences.getFloat("pos_icons_y_pct", 0.34f) * maxChildHeight;
        final float iconSize = iconBaseSize * this.scale * this.iconScale;
        final float iconsSpace = maxChildHeight - iconSize - (float)padding - musicReserve;
        int iconsMaxTop;
        if ((int)iconsSpace >= padding) {
            iconsMaxTop = (int)iconsSpace;
        }
        else {
            iconsMaxTop = padding;
        }
        // Top comes from pos_icons_y_pct (default 0.34) and is clamped like the text widgets, e.g.
        // 0.34 × 720 = 244.
        final int iconsTopMargin = MathUtils.clampInt((int)iconsTop, padding, iconsMaxTop);
        final float iconsHalfSize = iconSize / 2.0f;
        float iconsCenterX;
        if (preferences.contains("pos_icons_center_x_pct")) {
            iconsCenterX = preferences.getFloat("pos_icons_center_x_pct", 0.5f) * width;
        }
        else {
            // Without a center fraction, pos_icons_x_pct (default 0.35) is read as the row's left
            // edge.
            iconsCenterX = preferences.getFloat("pos_icons_x_pct", 0.35f) * width + iconsHalfSize;
        }
        final float iconsMinCenterX = (float)padding + iconsHalfSize;
        float iconsMaxCenterX = width - (float)padding - iconsHalfSize;
        if (iconsMaxCenterX < iconsMinCenterX) {
            iconsMaxCenterX = iconsMinCenterX;
        }
        final float iconsX = MathUtils.clampFloat(iconsCenterX, iconsMinCenterX, iconsMaxCenterX);
        iconParams.startToStart = 0;
        iconParams.endToEnd = 0;
        iconParams.topToTop = 0;
        iconParams.bottomToBottom = -1;
        iconParams.topToBottom = -1;
        iconParams.bottomToTop = -1;
        iconParams.setMarginStart(0);
        iconParams.setMarginEnd(0);
        iconParams.topMargin = iconsTopMargin;
        // A null notification list skips all remaining layout and ends in the throw at the end of
        // run().
        if (this.activity.recyclerNotifications != null) {
            this.activity.recyclerNotifications.setLayoutParams(iconParams);
            if (this.activity.recyclerNotifications != null) {
                this.activity.recyclerNotifications.setTranslationX(iconsX - width / 2.0f);
                final float density = this.activity.getResources().getDisplayMetrics().density;
                // Edge inset is 10 × density plus the raw edge_thickness preference, which is not
                // scaled by density; side inset is 20 × density.
                final int edgeInset = (int)(10 * density + this.activity.getPrefs().getFloat("edge_thickness", 25.0f));
                final int sideInset = (int)(20.0f * density);
                // Pager width starts as the content width minus twice the larger inset and twice
                // the side inset; at density 2 with thickness 25: 1000 − 2·45 − 2·40 = 830.
                int pagerWidth = (int)(width - ((Math.max(sideInset, edgeInset) << 1) + (sideInset << 1)));
                Display display;
                // From API 30 the activity's own display is used, and any failure reading it
                // counts as no display; earlier versions use the window manager's default display.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    try {
                        display = this.activity.getDisplay();
                    }
                    catch (Throwable t) {
                        display = null;
                    }
                }
                else {
                    display = this.activity.getWindowManager().getDefaultDisplay();
                }
                int secondaryDisplay;
                // A display other than the default marks a secondary screen; a null display counts
                // as the default.
                if (display != null && display.getDisplayId() != Display.DEFAULT_DISPLAY) {
                    secondaryDisplay = 1;
                }
                else {
                    secondaryDisplay = 0;
                }
                final boolean inMultiWindowMode = this.activity.isInMultiWindowMode();
                int shortScreen;
                // A screen counts as short when it is under 520 dp tall and the activity is not in
                // multi-window mode.
                if (this.activity.getResources().getConfiguration().screenHeightDp < 520 && !inMultiWindowMode) {
                    shortScreen = 1;
                }
                else {
                    shortScreen = 0;
                }
                if (secondaryDisplay != 0 || shortScreen != 0) {
                    // On secondary or short screens the width is clamped to at most min(88% of
                    // width, width − 32 × density) and at least 140 × density, lowered to that
                    // maximum if larger; at 1000 wide and density 2 the range is 280 to 880, so
                    // 830 stays.
                    final int min = Math.min((int)(0.88f * width), (int)(width - (int)(16.0f * density * 2.0f)));
                    final int minPagerWidth = (int)(140.0f * density);
                    int lowerBound;
                    if (minPagerWidth > min) {
                        lowerBound = min;
                    }
                    else {
                        lowerBound = minPagerWidth;
                    }
                    pagerWidth = MathUtils.clampInt(pagerWidth, lowerBound, min);
                }
                else if (this.activity.getResources().getConfiguration().screenWidthDp >= 600 || width / density >= 600.0f) {
                    pagerWidth = Math.min(pagerWidth, (int)(360.0f * density));
                }
                final float messagesTop = preferences.getFloat("pos_messages_y_pct", 0.44f) * maxChildHeight;
                float messagesCenterX;
                if (preferences.contains("pos_messages_center_x_pct")) {
                    messagesCenterX = preferences.getFloat("pos_messages_center_x_pct", 0.5f) * width;
                }
                else {
                    final float defaultWidth = (float)pagerWidth;
                    // The default x fraction (width − pager) / (2 × width) is read as the left
                    // edge, so adding half the pager centres it: (1000 − 830) / 2000 = 0.085,
                    // giving 85 + 415 = 500.
                    messagesCenterX = preferences.getFloat("pos_messages_x_pct", (width - defaultWidth) / (width * 2.0f)) * width + defaultWidth / 2.0f;
                }
                final float pagerWidthFloat = (float)pagerWidth;
                final float paddingFloat = (float)padding;
                int maxStart;
                if ((int)(width - pagerWidthFloat - paddingFloat) >= padding) {
                    maxStart = (int)(width - pagerWidthFloat - paddingFloat);
                }
                else {
                    maxStart = padding;
                }
                // The pager is placed by start margin, not by translation: center − half pager,
                // clamped to padding to width − pager − padding, e.g. 500 − 415 = 85 within 16 to
                // 154.
                final int marginStart = MathUtils.clampInt((int)(messagesCenterX - pagerWidthFloat / 2.0f), padding, maxStart);
                final float pagerBaseHeight = 68.0f;
                int maxTop;
                // For the lowest top the pager's height is taken as 68 × scale, with the same
                // padding and music reserve as the other widgets.
                if ((int)(maxChildHeight - this.scale * pagerBaseHeight - paddingFloat - musicReserve) >= padding) {
                    maxTop = (int)(maxChildHeight - this.scale * pagerBaseHeight - paddingFloat - musicReserve);
                }
                else {
                    maxTop = padding;
                }
                // The pager's top comes from pos_messages_y_pct (default 0.44) of the usable
                // height.
                final int topMargin = MathUtils.clampInt((int)messagesTop, padding, maxTop);
                if (this.activity.viewPager != null) {
                    final ViewGroup.LayoutParams layoutParams = this.activity.viewPager.getLayoutParams();
                    // The pager's params are cast without a type check, so they must be
                    // ConstraintLayout.LayoutParams.
                    final ConstraintLayout.LayoutParams pagerParams = (ConstraintLayout.LayoutParams)layoutParams;
                    pagerParams.width = pagerWidth;
                    pagerParams.startToStart = 0;
                    // endToEnd is cleared, leaving the pager anchored to the parent start so
                    // marginStart sets its x.
                    pagerParams.endToEnd = -1;
                    pagerParams.topToTop = 0;
                    pagerParams.bottomToBottom = -1;
                    pagerParams.topToBottom = -1;
                    pagerParams.setMarginStart(marginStart);
                    pagerParams.setMarginEnd(0);
                    pagerParams.topMargin = topMargin;
                    // With constrainedHeight the pager cannot grow past 72 × scale × sizeScale,
                    // e.g. 144 for scale 2 and sizeScale 1.
                    pagerParams.constrainedHeight = true;
                    pagerParams.matchConstraintMaxHeight = (int)(72.0f * this.scale * this.sizeScale);
                    if (this.activity.viewPager != null) {
                        this.activity.viewPager.setLayoutParams(pagerParams);
                        // Once the content view has a size, this return is the only way run()
                        // finishes without throwing.
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                    throw null;
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                    throw null;
                }
            }
        }
        // Reached only when recyclerNotifications is null at either check above.
        Intrinsics.throwUninitializedPropertyAccessException("recyclerNotifications");
        throw null;
    }
}
