/*
 * Draws one frame of the clock for a style from the current Calendar time and the device's
 * 12/24-hour setting, by toggling visibility among text views, flip cards and an analog dial and
 * then styling whichever is shown. render serves the ambient screen and the layout editor,
 * renderPreview the style list cards; both hand text styles to applyText and analog styles to
 * applyAnalog, and share hourText and minuteText for the digits. Every call recomputes sizes from
 * `size`, so it can run on each tick or after a scale change.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlevel.edgelighting.AnalogClockView;
import com.garlevel.edgelighting.ClockStyle;
import com.garlevel.edgelighting.FlipDigitView;

import java.util.Calendar;

/**
 * Shows the current time in a clock style: the hour and minute texts for the stacked and inline
 * styles, the two flip cards for FLIP, or the AnalogClockView for the analog styles. `size` is the
 * digit size in sp (74 at scale 1 on the ambient screen); an analog dial is 160/74 of it in dp, so
 * scale 1 gives the view's own 160dp default. The colours are the clock colour preferences; the
 * dial colour is used by the analog styles only.
 */
public final class ClockStyleRenderer {

    private ClockStyleRenderer() {
    }

    /**
     * Renders on the ambient screen and in the layout editor. `animate` lets the flip cards fold to
     * a new time and the animated analog styles play their reveal when shown.
     */
    public static void render(Context context, LinearLayout container, TextView hourView, TextView minuteView, AnalogClockView analogView, FlipDigitView flipHour, FlipDigitView flipMinute, ClockStyle style, float size, int hourColor, int minuteColor, int dialColor, Typeface typeface, boolean animate) {
        // Time is read once so hour and minute come from the same instant, even at a minute
        // boundary.
        Calendar now = Calendar.getInstance();
        boolean is24Hour = DateFormat.is24HourFormat(context);
        // Without flip cards FLIP falls back to bold text digits.
        boolean isFlip = style == ClockStyle.FLIP && flipHour != null && flipMinute != null;
        // A FLIP without cards reaches applyText, whose default branch gives bold full-size digits
        // in one row with a colon before the minutes.
        boolean showText = !style.isAnalog() && !isFlip;

        // All five views are set on every call, so a style switch hides whatever the previous
        // style showed; the optional views are skipped when null.
        hourView.setVisibility(showText ? View.VISIBLE : View.GONE);
        minuteView.setVisibility(showText ? View.VISIBLE : View.GONE);
        if (flipHour != null) flipHour.setVisibility(isFlip ? View.VISIBLE : View.GONE);
        if (flipMinute != null) flipMinute.setVisibility(isFlip ? View.VISIBLE : View.GONE);
        if (analogView != null) analogView.setVisibility(style.isAnalog() ? View.VISIBLE : View.GONE);

        if (style.isAnalog()) {
            if (analogView != null) {
                // With no analog view an analog style shows nothing, since the text and flip views
                // were already hidden above.
                applyAnalog(context, analogView, now, style, size, hourColor, minuteColor, dialColor, typeface, animate);
            }
            return;
        }
        if (isFlip) {
            container.setOrientation(LinearLayout.HORIZONTAL);
            Typeface flipFace = Typeface.create(typeface != null ? typeface : Typeface.DEFAULT, Typeface.BOLD);
            // Flip digits are 0.6 of the text size, e.g. size 74 gives 44.4sp per card.
            float flipSize = size * 0.6f;
            // The card gap is 6dp at size 74 and scales linearly, then truncates to whole pixels:
            // density 2 and size 37 give 6*2*37/74 = 6px.
            int gap = (int) (6 * context.getResources().getDisplayMetrics().density * size / 74f);
            ViewGroup.LayoutParams params = flipMinute.getLayoutParams();
            // The gap is applied only when the parent supplies margin params; otherwise the cards
            // sit flush.
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).setMarginStart(gap);
                flipMinute.setLayoutParams(params);
            }
            FlipDigitView[] cards = {flipHour, flipMinute};
            String[] texts = {hourText(now, is24Hour, true), minuteText(now)};
            int[] colors = {hourColor, minuteColor};
            for (int i = 0; i < 2; i++) {
                // The cards size themselves from the text, so the clock scale resizes them.
                ViewGroup.LayoutParams cardParams = cards[i].getLayoutParams();
                // Params are rewritten only when they differ, since setLayoutParams requests a new
                // layout on every call.
                if (cardParams != null && (cardParams.width != ViewGroup.LayoutParams.WRAP_CONTENT || cardParams.height != ViewGroup.LayoutParams.WRAP_CONTENT)) {
                    cardParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    cardParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    cards[i].setLayoutParams(cardParams);
                }
                cards[i].textPaint.setTypeface(flipFace);
                cards[i].setTextSizeSp(flipSize);
                cards[i].setTextColor(colors[i]);
                cards[i].setText(texts[i], animate);
            }
            return;
        }
        // Only non-analog styles without flip cards reach this point.
        applyText(container, hourView, minuteView, now, is24Hour, style, size, hourColor, minuteColor, typeface);
    }

    /**
     * Renders the small preview of a style card in the clock style list. The card has no flip
     * cards, so FLIP shows its digits on dark rounded tiles.
     */
    public static void renderPreview(Context context, ViewGroup previewContainer, ViewGroup textBlock, TextView hourView, TextView minuteView, View analogFrame, AnalogClockView analogView, ClockStyle style, float size, int hourColor, int minuteColor, int dialColor, Typeface typeface, boolean animate) {
        Calendar now = Calendar.getInstance();
        boolean is24Hour = DateFormat.is24HourFormat(context);
        // The preview hides or shows textBlock as a whole rather than each text view.
        textBlock.setVisibility(style.isAnalog() ? View.GONE : View.VISIBLE);
        if (analogFrame != null) analogFrame.setVisibility(style.isAnalog() ? View.VISIBLE : View.GONE);
        if (style.isAnalog()) {
            // analogView is required here and made visible directly, unlike the optional dial in
            // render.
            analogView.setVisibility(View.VISIBLE);
            applyAnalog(context, analogView, now, style, size, hourColor, minuteColor, dialColor, typeface, animate);
            return;
        }
        if (style == ClockStyle.FLIP) {
            // Orientation is set only when the block is a LinearLayout; another ViewGroup keeps
            // its own arrangement.
            LinearLayout block = textBlock instanceof LinearLayout ? (LinearLayout) textBlock : null;
            if (block != null) block.setOrientation(LinearLayout.HORIZONTAL);
            float density = context.getResources().getDisplayMetrics().density;
            Typeface face = Typeface.create(typeface != null ? typeface : Typeface.DEFAULT, Typeface.BOLD);
            TextView[] views = {hourView, minuteView};
            String[] texts = {hourText(now, is24Hour, true), minuteText(now)};
            int[] colors = {hourColor, minuteColor};
            for (int i = 0; i < 2; i++) {
                GradientDrawable tile = new GradientDrawable();
                tile.setColor(0xFF1B1E23);
                // Corner radius and padding scale with size in dp: size 20 at density 3 gives a
                // 20*0.2*3 = 12px radius and 20*0.15*3 = 9px padding.
                tile.setCornerRadius(size * 0.2f * density);
                views[i].setBackground(tile);
                int pad = (int) (size * 0.15f * density);
                views[i].setPadding(pad, 0, pad, 0);
                views[i].setTypeface(face);
                views[i].setIncludeFontPadding(false);
                // Tile digits use 0.8 of size, against 0.6 for the real flip cards in render.
                views[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, size * 0.8f);
                views[i].setTextColor(colors[i]);
                views[i].setText(texts[i]);
                // Alpha is reset because the same views may have shown MINIMAL before, which dims
                // the minute view to 0.6.
                views[i].setAlpha(1.0f);
                views[i].setVisibility(View.VISIBLE);
            }
            // This 4dp gap is taken away again by applyText, which sets the start margin back to
            // 0.
            setStartMargin(minuteView, (int) (4 * density));
            return;
        }
        // The tile background and padding left by an earlier FLIP preview are cleared before a
        // text style is applied.
        hourView.setBackground(null);
        minuteView.setBackground(null);
        hourView.setPadding(0, 0, 0, 0);
        minuteView.setPadding(0, 0, 0, 0);
        hourView.setVisibility(View.VISIBLE);
        minuteView.setVisibility(View.VISIBLE);
        // Text styles are applied only when the block is a LinearLayout; otherwise the views keep
        // their last formatting.
        if (textBlock instanceof LinearLayout) {
            applyText((LinearLayout) textBlock, hourView, minuteView, now, is24Hour, style, size, hourColor, minuteColor, typeface);
        }
    }

    /** The stacked, inline and minimal text styles. */
    private static void applyText(LinearLayout container, TextView hourView, TextView minuteView, Calendar now, boolean is24Hour, ClockStyle style, float size, int hourColor, int minuteColor, Typeface typeface) {
        Typeface base = typeface != null ? typeface : Typeface.DEFAULT;
        boolean stacked = style == ClockStyle.BOLD_STACK || style == ClockStyle.SLIM_STACK;
        Typeface face;
        float textSize;
        float minuteAlpha = 1.0f;
        switch (style) {
            case SLIM_STACK:
                face = lightFace(base);
                textSize = size;
                break;
            case INLINE:
                face = Typeface.create(base, Typeface.NORMAL);
                // Inline styles use 0.6 of size and MINIMAL 0.45, so size 74 becomes 44.4sp or
                // 33.3sp.
                textSize = size * 0.6f;
                break;
            case BOLD_INLINE:
                face = Typeface.create(base, Typeface.BOLD);
                textSize = size * 0.6f;
                break;
            case MINIMAL:
                face = lightFace(base);
                textSize = size * 0.45f;
                minuteAlpha = 0.6f;
                break;
            default:
                face = Typeface.create(base, Typeface.BOLD);
                textSize = size;
                break;
        }
        container.setOrientation(stacked ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        container.setGravity(android.view.Gravity.CENTER);
        TextView[] views = {hourView, minuteView};
        int[] colors = {hourColor, minuteColor};
        for (int i = 0; i < 2; i++) {
            views[i].setTypeface(face);
            views[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            views[i].setTextColor(colors[i]);
            views[i].setIncludeFontPadding(false);
            // Stacked digits sit close together: each line is 0.9 of the text size.
            if (stacked) {
                views[i].setLineSpacing(0f, 0.9f);
            } else {
                // Restores normal spacing, since a view may still carry 0.9 from an earlier
                // stacked render.
                views[i].setLineSpacing(0f, 1.0f);
            }
        }
        // Only MINIMAL dims the minutes; the hour is always set back to full opacity.
        minuteView.setAlpha(minuteAlpha);
        hourView.setAlpha(1.0f);
        setStartMargin(minuteView, 0);
        // Stacked styles always pad the hour (9 becomes "09"); in a row a 12-hour clock shows a
        // bare "9" while 24-hour mode still pads.
        hourView.setText(hourText(now, is24Hour, stacked));
        minuteView.setText(stacked ? minuteText(now) : ":" + minuteText(now));
    }

    /**
     * Sizes the dial, copies time, colours and typeface into the view's public fields, decides
     * between starting the reveal and drawing the dial complete, then asks for a redraw.
     */
    private static void applyAnalog(Context context, AnalogClockView analogView, Calendar now, ClockStyle style, float size, int hourColor, int minuteColor, int dialColor, Typeface typeface, boolean animate) {
        // Diameter in pixels: size 74 at density 2.75 gives 74*160/74*2.75 = 440px, which is
        // 160dp.
        int diameter = (int) (size * 160f / 74f * context.getResources().getDisplayMetrics().density);
        ViewGroup.LayoutParams params = analogView.getLayoutParams();
        if (params != null && (params.width != diameter || params.height != diameter)) {
            params.width = diameter;
            params.height = diameter;
            analogView.setLayoutParams(params);
        }
        // Compared before the assignment so the reveal starts only when the style actually
        // changes, not on every tick.
        boolean styleChanged = analogView.style != style;
        analogView.style = style;
        // Hours go to the view as 0–23 whatever the 12/24-hour setting.
        analogView.hours = now.get(Calendar.HOUR_OF_DAY);
        analogView.minutes = now.get(Calendar.MINUTE);
        analogView.primaryColor = hourColor;
        analogView.secondaryColor = minuteColor;
        analogView.dialColor = dialColor;
        analogView.typeface = typeface;
        analogView.animateOnShow = animate;
        // The reveal also needs the view on screen. When the style is animated and animate is set
        // but the style is unchanged or the view hidden, neither branch runs and progress keeps
        // its current value.
        if (styleChanged && style.isAnimated() && animate && analogView.isShown()) {
            analogView.startAnimation();
        } else if (!style.isAnimated() || !animate) {
            // Styles without a reveal, or renders that must not animate, are drawn complete.
            if (!analogView.isAnimating) {
                analogView.progress = 1.0f;
            }
        }
        // The fields above are plain assignments that trigger nothing by themselves, so the view
        // must be invalidated to redraw.
        analogView.invalidate();
    }

    private static Typeface lightFace(Typeface base) {
        // A numeric weight of 300, a light face, needs API 28; older devices fall back to the
        // normal style of base.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Typeface.create(base, 300, false);
        }
        return Typeface.create(base, Typeface.NORMAL);
    }

    private static String hourText(Calendar now, boolean is24Hour, boolean twoDigits) {
        int hour = now.get(Calendar.HOUR_OF_DAY);
        if (!is24Hour) {
            // 12-hour conversion maps 0 and 12 to 12 and 13 to 1, so 00:05 shows hour 12.
            hour = hour % 12 == 0 ? 12 : hour % 12;
        }
        // Locale.US keeps ASCII digits whatever the device locale.
        return twoDigits || is24Hour ? String.format(java.util.Locale.US, "%02d", hour) : String.valueOf(hour);
    }

    private static String minuteText(Calendar now) {
        return String.format(java.util.Locale.US, "%02d", now.get(Calendar.MINUTE));
    }

    private static void setStartMargin(View view, int margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Params change only when they allow margins and the margin differs; otherwise the view is
        // left alone and no layout is requested.
        if (params instanceof ViewGroup.MarginLayoutParams && ((ViewGroup.MarginLayoutParams) params).getMarginStart() != margin) {
            ((ViewGroup.MarginLayoutParams) params).setMarginStart(margin);
            view.setLayoutParams(params);
        }
    }
}
