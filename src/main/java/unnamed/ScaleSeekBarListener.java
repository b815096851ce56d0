/*
 * Resizes the selected element of the ambient editor's canvas while the user drags a scale slider.
 * Each user change maps progress to a scale factor and stores it in the activity field for that
 * element. It then resizes that element's text, layout params and padding, re-measures it and
 * recenters it on its old center within canvas limits. The activity's resolveOverlaps supplies new
 * positions for other elements, which are applied before positions are snapshotted and the
 * selection box redrawn.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.garlevel.edgelighting.AmbientEditorActivity;
import com.garlevel.edgelighting.AnalogClockView;
import com.garlevel.edgelighting.ClockStyle;
import com.garlevel.edgelighting.FlipDigitView;
import com.garlevel.edgelighting.R;

import java.util.Locale;
import java.util.Map;

import kotlin.Triple;

public final class ScaleSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AmbientEditorActivity activity;

    public ScaleSeekBarListener(AmbientEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code is ignored, so only user drags resize anything.
        if (fromUser) {
            AmbientEditorActivity act = this.activity;
            // Takes a baseline snapshot if none is saved yet, so a record exists before anything
            // moves.
            if (act.savedPositions.isEmpty()) act.snapshotPositions();
            // Linear map starting at 0.5: progress 0 gives 0.5, 50 gives 1.0 and 150 gives 2.0.
            float scaleFactor = 0.5f + (progress / 100f);
            act.textElementScaleValue.setText(String.format(Locale.US, "", scaleFactor));

            View v = act.selectedView;
            if (v != null) {
                float screenW = act.canvas.getWidth();
                float screenH = act.canvas.getHeight();
                // A canvas not yet laid out has no size to clamp against, so processing stops here
                // after only the label update.
                if (screenW <= 0f || screenH <= 0f) return;

                // Size before rescaling, preferring the measured size and falling back to the
                // laid-out size. The center taken from it is the point the element is recentered
                // on afterwards.
                float origW = v.getMeasuredWidth() > 0 ? v.getMeasuredWidth() : v.getWidth();
                float origH = v.getMeasuredHeight() > 0 ? v.getMeasuredHeight() : v.getHeight();
                float centerX = v.getX() + (origW / 2f);
                float centerY = v.getY() + (origH / 2f);
                float density = act.getResources().getDisplayMetrics().density;

                // Each branch stores the factor for the selected element and resizes only that
                // element's parts. An id matching none of them still goes through re-measuring and
                // repositioning below.
                if (v.getId() == R.id.dragClockContainer) {
                    act.scaleClock = scaleFactor;
                    LinearLayout dragContainer = act.findViewById(R.id.dragClockContainer);
                    if (dragContainer != null) {
                        TextView dragHour = act.findViewById(R.id.dragClockHour);
                        TextView dragMinute = act.findViewById(R.id.dragClockMinute);
                        if (dragHour != null && dragMinute != null) {
                            AnalogClockView dragAnalog = act.findViewById(R.id.dragAnalogClockView);
                            FlipDigitView dragFlipHour = act.findViewById(R.id.dragFlipHour);
                            FlipDigitView dragFlipMinute = act.findViewById(R.id.dragFlipMinute);
                            // The style comes from prefs, with BOLD_STACK as the default. Analog
                            // styles read the analog color keys and other styles read the text
                            // clock keys, each falling back to the shared text clock color.
                            ClockStyle style = ClockStyle.Companion
                                    .fromId(act.getPrefs().getString("clock_style", ClockStyle.BOLD_STACK.getId()));
                            int deviceDefaultColor = act.getPrefs().getInt("text_clock_color", 0xFFAAAAAA);
                            Triple lockscreenColors = style.isAnalog()
                                    ? new Triple(
                                            act.getPrefs().getInt("analog_hour_color", 0xFFFFFFFF),
                                            act.getPrefs().getInt("analog_minute_color", 0xFFFFFFFF),
                                            act.getPrefs().getInt("analog_dial_color", deviceDefaultColor))
                                    : new Triple(
                                            act.getPrefs().getInt("text_clock_hour_color", deviceDefaultColor),
                                            act.getPrefs().getInt("text_clock_minute_color", deviceDefaultColor),
                                            deviceDefaultColor);
                            // For non-analog styles the third value is the shared default color
                            // itself.
                            int colorHour = ((Number) lockscreenColors.getFirst()).intValue();
                            int colorMinute = ((Number) lockscreenColors.getSecond()).intValue();
                            int colorDial = ((Number) lockscreenColors.getThird()).intValue();
                            // Clock text size is 74 times the scale, so 0.8 gives 59.2.
                            // ClockStyleRenderer redraws all the clock views with it.
                            float timeSize = act.scaleClock * 74f;
                            ClockStyleRenderer.render(act, dragContainer, dragHour, dragMinute, dragAnalog, dragFlipHour,
                                    dragFlipMinute, style, timeSize, colorHour, colorMinute, colorDial, act.dragDate.getTypeface(), false);
                        }
                    }
                } else if (v.getId() == R.id.dragDate) {
                    act.scaleDate = scaleFactor;
                    // The base date size is 16 sp, so scale 1.5 gives 24 sp.
                    act.dragDate.setTextSize(16f * scaleFactor);
                } else if (v.getId() == R.id.dragWeather) {
                    act.scaleWeather = scaleFactor;
                    TextView wTemp = act.findViewById(R.id.dragTemperature);
                    // Temperature is based on 15 sp and condition on 11 sp; either view is skipped
                    // if not found.
                    if (wTemp != null) wTemp.setTextSize(15f * act.scaleWeather);
                    TextView wCond = act.findViewById(R.id.dragCondition);
                    if (wCond != null) wCond.setTextSize(11f * act.scaleWeather);

                    // dp are converted to pixels through density and truncated to int: at density
                    // 2 and scale 1.5, 24 dp becomes 72 px.
                    int iconPx = (int) (24f * density * act.scaleWeather);

                    ImageView wIc = act.findViewById(R.id.dragWeatherIcon);
                    if (wIc != null && wIc.getLayoutParams() != null) {
                        // Width and height both get iconPx, keeping the icon square.
                        wIc.getLayoutParams().width = iconPx;
                        wIc.getLayoutParams().height = iconPx;
                    }

                    View wTextLl = act.findViewById(R.id.dragWeatherTextContainer);
                    if (wTextLl != null && wTextLl.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) wTextLl.getLayoutParams();
                        // The start margin scales from 10 dp and is only set when the params
                        // support margins.
                        p.setMarginStart((int) (10f * density * act.scaleWeather));
                        wTextLl.setLayoutParams(p);
                    }

                    // Padding is 14 dp horizontally and 5 dp vertically, both scaled.
                    int pPx = (int) (14f * density * act.scaleWeather);
                    int pVertPx = (int) (5f * density * act.scaleWeather);
                    act.dragWeather.setPadding(pPx, pVertPx, pPx, pVertPx);
                } else if (v.getId() == R.id.dragIconsTray) {
                    act.scaleIcons = scaleFactor;
                    ViewGroup.LayoutParams lp = act.dragIcons.getLayoutParams();
                    // Tray height is 56 dp times scale.
                    lp.height = (int) (56f * density * act.scaleIcons);
                    act.dragIcons.setLayoutParams(lp);

                    // Each per-icon size is a dp base multiplied by density and scale, then
                    // truncated to int pixels.
                    int cellW = (int) (44f * density * act.scaleIcons);
                    int cellH = (int) (52f * density * act.scaleIcons);
                    int ringSize = (int) (36f * density * act.scaleIcons);
                    int cardSize = (int) (28f * density * act.scaleIcons);
                    int imgPad = (int) (6f * density * act.scaleIcons);

                    // The three mock icon slots are resized together. A null entry in any array
                    // skips only that piece of that slot.
                    for (int i = 0; i < 3; i++) {
                        View unit = act.mockIconUnits[i];
                        if (unit != null) {
                            ViewGroup.LayoutParams unitLp = unit.getLayoutParams();
                            ViewGroup.MarginLayoutParams m = unitLp instanceof ViewGroup.MarginLayoutParams
                                    ? (ViewGroup.MarginLayoutParams) unitLp : null;
                            if (m != null) {
                                m.width = cellW;
                                m.height = cellH;
                            }
                            unit.setLayoutParams(m);
                        }

                        View ring = act.mockRings[i];
                        if (ring != null) {
                            ViewGroup.LayoutParams rp = ring.getLayoutParams();
                            if (rp != null) {
                                rp.width = ringSize;
                                rp.height = ringSize;
                            }
                            ring.setLayoutParams(rp);
                        }

                        CardView card = act.mockCards[i];
                        if (card != null) {
                            ViewGroup.LayoutParams cp = card.getLayoutParams();
                            cp.width = cardSize;
                            cp.height = cardSize;
                            card.setLayoutParams(cp);
                            // A radius of half the side makes the square card a circle.
                            card.setRadius(cardSize / 2f);
                        }

                        View im = act.mockImages[i];
                        if (im != null) im.setPadding(imgPad, imgPad, imgPad, imgPad);
                    }
                } else if (v.getId() == R.id.dragMessageCard) {
                    // Title, message and time are based on 14, 13 and 11 sp respectively.
                    act.scaleMessages = scaleFactor;
                    TextView tTitle = act.findViewById(R.id.textTitle);
                    if (tTitle != null) tTitle.setTextSize(14f * act.scaleMessages);
                    TextView tMsg = act.findViewById(R.id.textMessage);
                    if (tMsg != null) tMsg.setTextSize(13f * act.scaleMessages);
                    TextView tTime = act.findViewById(R.id.textMockCardTime);
                    if (tTime != null) tTime.setTextSize(11f * act.scaleMessages);
                }

                // The message card is measured at exactly the width from computeMessageWidth. The
                // clock is measured without bounds so its scaled size is natural. Everything else
                // is measured up to the canvas width.
                int cardRightW = act.computeMessageWidth(screenW);
                int cardWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) screenW, View.MeasureSpec.AT_MOST);
                if (v.getId() == R.id.dragClockContainer) {
                    v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                } else if (v.getId() == R.id.dragMessageCard) {
                    v.measure(View.MeasureSpec.makeMeasureSpec(cardRightW, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
                } else {
                    v.measure(cardWidthMeasureSpec, View.MeasureSpec.UNSPECIFIED);
                }

                // The post-resize size drives the recentering below.
                float vW = v.getMeasuredWidth();
                float vH = v.getMeasuredHeight();

                // Keep the resized element centered where it was, clamped to the canvas
                float minYLimit = act.getTopLimit();
                // The maximum is raised to the top limit when computeMaxY is smaller, so the
                // vertical clamp range is never inverted.
                float maxYLimit = Math.max(minYLimit, act.computeMaxY(screenH, density, vH));

                // A 12 dp margin is kept on each side. An element wider than the canvas minus both
                // margins gets an upper bound equal to the lower one and sits at the left margin.
                // For example, with screenW 1080, density 3, vW 600 and centerX 540, the left edge
                // 240 lies within 36..444, so x stays 240.
                float newX = MathUtils.clamp(centerX - vW / 2f, 12f * density, Math.max(12f * density, screenW - vW - 12f * density));
                float newY = MathUtils.clamp(centerY - vH / 2f, minYLimit, maxYLimit);
                v.setX(newX);
                v.setY(newY);

                // The selected element's own entry is skipped because its position was just set.
                // Ids that are not found are ignored.
                Map<Integer, PointF> updates = act.resolveOverlaps(v, newX, newY, vW, vH, density, minYLimit, screenW, screenH);
                for (Map.Entry<Integer, PointF> entry : updates.entrySet()) {
                    int pid = entry.getKey();
                    PointF pt = entry.getValue();
                    if (pid == v.getId()) continue;
                    View other = act.findViewById(pid);
                    if (other != null) {
                        other.setX(pt.x);
                        other.setY(pt.y);
                    }
                }

                // Positions are snapshotted again after every change, so the saved record follows
                // the latest layout.
                act.snapshotPositions();
                act.showSelectionBox(v);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        AmbientEditorActivity act = this.activity;
        // Same guard as in onProgressChanged, so whichever runs first makes the baseline snapshot.
        if (act.savedPositions.isEmpty()) act.snapshotPositions();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
