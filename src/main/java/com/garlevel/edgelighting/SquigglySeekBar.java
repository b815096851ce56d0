/*
 * Draws a horizontal seek bar: a flat track to the right of a round thumb, and a sine wave to its
 * left that fades to a straight line where the wave's amplitude is near zero. setPlaying eases the
 * amplitude between zero and maxAmplitude over 350 ms. updateWiggle runs a repeating animator only
 * while playing, shown and not ambient, and onDraw shifts the wave by the phase field. Touches
 * turn an x position into a progress between 0 and max and report it through the Kotlin function
 * callbacks. Every size starts as a density-scaled value, so it is given in pixels.
 */
package com.garlevel.edgelighting;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.SquigglyAnimatorListener;
import unnamed.WiggleFrameListener;
import unnamed.StringBuilders;
import unnamed.MathUtils;
import unnamed.PlayingAnimatorListener;

public final class SquigglySeekBar extends View {
   public static final int DEFAULT_PROGRESS = 0;

   /**
    * Playback state; setPlaying and setAmbient return early when the value is unchanged, so
    * callers may repeat them freely.
    */
   public boolean playing;
   public boolean ambient;

   public final Paint playedPaint;
   public final Paint unplayedPaint;
   public final Paint thumbPaint;

   public final Path wavePath;
   public final ValueAnimator wiggleAnimator;
   /**
    * Horizontal spacing between wave samples in onDraw, fixed at 2 dp; smaller values give a
    * smoother curve but more path points per frame.
    */
   public final float waveStep;

   public float strokeThickness;
   public float thumbRadius;
   public float waveLength;
   public float maxAmplitude;

   public Function2 onProgressChanged;
   public Function0 onStartTrackingTouch;
   public Function1 onStopTrackingTouch;

   public int max;
   public int progress;
   /**
    * Subtracted from the sine angle in onDraw, so a growing phase moves the wave crests toward
    * larger x.
    */
   public float phase;
   /**
    * Current wave height in pixels; onDraw draws a straight played line when it is 0.01 or less.
    */
   public float amplitude;
   public boolean amplitudeAnimating;

   /**
    * Kept so a later setPlaying or detach can cancel a transition that is still running.
    */
   public ValueAnimator transitionAnimator;
   public long wiggleDuration;

   public SquigglySeekBar(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);

      float d = getResources().getDisplayMetrics().density;
      strokeThickness = 2.2F * d;
      thumbRadius = 4.5F * d;
      waveLength = 38F * d;
      maxAmplitude = 1.8F * d;
      wiggleDuration = 4000L;
      max = 1000;

      playedPaint = new Paint(1);
      playedPaint.setColor(-1);
      playedPaint.setStyle(Paint.Style.STROKE);
      playedPaint.setStrokeCap(Paint.Cap.ROUND);
      playedPaint.setStrokeJoin(Paint.Join.ROUND);
      playedPaint.setStrokeWidth(strokeThickness);

      unplayedPaint = new Paint(1);
      unplayedPaint.setColor(1308622847);
      unplayedPaint.setStyle(Paint.Style.STROKE);
      unplayedPaint.setStrokeCap(Paint.Cap.ROUND);
      unplayedPaint.setStrokeWidth(strokeThickness);

      thumbPaint = new Paint(1);
      thumbPaint.setColor(-1);
      thumbPaint.setStyle(Paint.Style.FILL);

      wavePath = new Path();
      waveStep = 2F * d;

      // Sweeps one full turn in radians each wiggleDuration and repeats indefinitely (-1 is
      // ValueAnimator.INFINITE), with a linear interpolator so the speed is even.
      ValueAnimator anim = ValueAnimator.ofFloat(0F, 6.2831855F);
      anim.setDuration(wiggleDuration);
      anim.setRepeatCount(-1);
      anim.setInterpolator(new LinearInterpolator());
      anim.addUpdateListener(new WiggleFrameListener(this, (byte) 16));
      wiggleAnimator = anim;
   }

   public SquigglySeekBar(Context context, AttributeSet attrs) {
      // With mask 4, (4 & 2) is 0, so attrs passes through unchanged; the defStyle passed on is
      // always 0.
      this(context, attrs, 4, 0);
   }

   public SquigglySeekBar(Context context) {
      this(context, (AttributeSet)null, 6, 0);
   }

   // Default-argument bridge: bit 2 of the mask replaces the attribute set with null.
   public SquigglySeekBar(Context context, AttributeSet attrs, int mask, int marker) {
      this(context, (mask & 2) != 0 ? (AttributeSet)null : attrs, 0);
   }

   public final float getMaxAmplitude() {
      return this.maxAmplitude;
   }
   public final void setMaxAmplitude(float value) {
      this.maxAmplitude = value;
      // While playing and no transition runs, the amplitude follows the new maximum at once.
      if (this.playing && !this.amplitudeAnimating) {
         this.amplitude = value;
      }
      this.invalidate();
   }

   public final float getThumbRadius() {
      return this.thumbRadius;
   }
   public final void setThumbRadius(float value) {
      this.thumbRadius = value;
      this.invalidate();
   }

   public final int getMax() {
      return this.max;
   }
   public final void setMax(int value) {
      // Values below 1 become 1, which keeps the progress / max divisions in onDraw and
      // updateProgressFromX from dividing by zero.
      int newMax = value >= 1 ? value : 1;
      this.max = newMax;
      this.setProgress(MathUtils.clamp(progress, 0, newMax));
      this.invalidate();
   }

   public final int getProgress() {
      return this.progress;
   }

   public final void setProgress(int value) {
      // Clamps to 0..max and invalidates only on a real change; it never calls onProgressChanged,
      // which only updateProgressFromX fires.
      int clamped = MathUtils.clamp(value, 0, max);
      if (progress != clamped) {
         progress = clamped;
         invalidate();
      }
   }

   public final long getWiggleDuration() {
      return this.wiggleDuration;
   }
   public final void setWiggleDuration(long value) {
      this.wiggleDuration = value;
      // Also applies to the running wiggle animator, changing the speed of the phase sweep.
      this.wiggleAnimator.setDuration(value);
   }

   public final Function2 getOnProgressChanged() {
      return this.onProgressChanged;
   }
   public final void setOnProgressChanged(Function2 value) {
      this.onProgressChanged = value;
   }

   public final Function0 getOnStartTrackingTouch() {
      return this.onStartTrackingTouch;
   }
   public final void setOnStartTrackingTouch(Function0 value) {
      this.onStartTrackingTouch = value;
   }

   public final Function1 getOnStopTrackingTouch() {
      return this.onStopTrackingTouch;
   }
   public final void setOnStopTrackingTouch(Function1 value) {
      this.onStopTrackingTouch = value;
   }

   public final float getStrokeThickness() {
      return this.strokeThickness;
   }
   public final void setStrokeThickness(float value) {
      this.strokeThickness = value;
      playedPaint.setStrokeWidth(value);
      unplayedPaint.setStrokeWidth(value);
      invalidate();
   }

   public final float getWaveLength() {
      return this.waveLength;
   }
   public final void setWaveLength(float value) {
      this.waveLength = value;
      invalidate();
   }

   public final void setPlayedColor(int color) {
      playedPaint.setColor(color);
      // The thumb shares the played color so it blends into the end of the wave.
      thumbPaint.setColor(color);
      invalidate();
   }

   public final void setUnplayedColor(int color) {
      unplayedPaint.setColor(color);
      invalidate();
   }

   public final void setPlaying(boolean playing) {
      if (this.playing == playing) return;
      this.playing = playing;

      ValueAnimator current = transitionAnimator;
      // Cancelling first stops two transitions from writing the amplitude at once.
      if (current != null) current.cancel();

      // Starting from the current amplitude, not from 0 or the maximum, lets a toggle in
      // mid-transition reverse smoothly from where it stands.
      float from = amplitude;
      float to = playing ? maxAmplitude : 0F;
      boolean fade = playing;

      amplitudeAnimating = true;
      ValueAnimator anim = ValueAnimator.ofFloat(from, to);
      anim.setDuration(350L);
      anim.addUpdateListener(new SquigglyAnimatorListener(this, fade));
      anim.addListener(new PlayingAnimatorListener(this, fade));
      anim.start();
      transitionAnimator = anim;

      // The wiggle is only started here; when playback stops, the amplitude runs down to 0 and no
      // pause is requested here.
      if (playing) updateWiggle();
   }

   public final void setAmbient(boolean ambient) {
      if (this.ambient == ambient) return;
      this.ambient = ambient;
      updateWiggle();
   }

   public final void updateWiggle() {
      boolean shouldAnimate = playing && isShown() && !ambient;
      if (shouldAnimate) {
         // Resuming a paused animator keeps its current value; start is used only when it has
         // never run or was cancelled.
         if (wiggleAnimator.isPaused()) wiggleAnimator.resume();
         else if (!wiggleAnimator.isRunning()) wiggleAnimator.start();
      } else {
         if (wiggleAnimator.isRunning()) wiggleAnimator.pause();
      }
   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      // Stops both animators so they produce no frames after the view leaves the window.
      wiggleAnimator.cancel();
      ValueAnimator current = transitionAnimator;
      if (current != null) current.cancel();
   }

   @Override
   public final boolean performClick() {
      super.performClick();
      return true;
   }

   @Override
   public final void onWindowVisibilityChanged(int visibility) {
      super.onWindowVisibilityChanged(visibility);
      updateWiggle();
   }

   @Override
   public final void onVisibilityAggregated(boolean isVisible) {
      super.onVisibilityAggregated(isVisible);
      updateWiggle();
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);

      // Insetting by thumbRadius at both ends keeps the whole thumb circle inside the padding at 0
      // and at max.
      float startX = getPaddingLeft() + thumbRadius;
      float endPadding = getPaddingRight() + thumbRadius;
      float usableWidth = getWidth() - startX - endPadding;
      if (usableWidth < 1F) usableWidth = 1F;
      float centerY = getHeight() / 2F;
      // Example: width 400, no padding, thumbRadius 10 gives startX 10 and usableWidth 380;
      // progress 500 of 1000 puts thumbX at 200.
      float thumbX = startX + usableWidth * ((float)progress / max);

      if (thumbX < getWidth() - endPadding) {
         canvas.drawLine(thumbX, centerY, getWidth() - endPadding, centerY, unplayedPaint);
      }

      Path path = wavePath;
      // rewind clears the path but keeps its internal storage for reuse on each frame.
      path.rewind();
      path.moveTo(startX, centerY);

      if (!(amplitude > 0.01F && thumbX > startX)) {
         canvas.drawLine(startX, centerY, thumbX, centerY, playedPaint);
      } else {
         float playedWidth = thumbX - startX;
         if (playedWidth < 1F) playedWidth = 1F;

         // The wave fades in and out over this distance at both ends of the played part.
         float taperLength = waveLength * 1.5F;
         // Caps the taper at half the played width so the two fades never overlap; with waveLength
         // 40 the taper is 60, but a played width of 80 cuts it to 40.
         if (taperLength > playedWidth / 2F) taperLength = playedWidth / 2F;

         // Samples seldom land exactly on thumbX, so the lineTo after the loop ends the path at
         // the thumb centre.
         for (float x = startX; x <= thumbX; x += waveStep) {
            float fromStart = x - startX;
            float startProgress = MathUtils.clamp(fromStart / taperLength, 0F, 1F);
            float startRamp = StringBuilders.scaleDifference(startProgress, 2F, 3F, startProgress * startProgress);

            float fromEnd = thumbX - x;
            float endProgress = MathUtils.clamp(fromEnd / taperLength, 0F, 1F);
            // Smoothstep of the distance to the thumb: 0 at the thumb, 0.5 at half the taper, 1
            // from a full taper away, so the wave flattens into the thumb.
            float endRamp = endProgress * endProgress * (3F - 2F * endProgress);

            float angle = (fromStart / waveLength) * 2F * 3.1415927F - phase;
            // Both ramps scale the sine, so the wave reaches full amplitude only between the two
            // tapered ends.
            float offset = (float)Math.sin(angle) * amplitude * (endRamp * startRamp);
            path.lineTo(x, centerY + offset);
         }

         path.lineTo(thumbX, centerY);
         canvas.drawPath(path, playedPaint);
      }

      canvas.drawCircle(thumbX, centerY, thumbRadius, thumbPaint);
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      // Returning false while disabled or ambient lets the touch go to other views.
      if (!isEnabled() || ambient) return false;

      float startX = getPaddingLeft() + thumbRadius;
      float endPadding = getPaddingRight() + thumbRadius;
      float usableWidth = getWidth() - startX - endPadding;
      if (usableWidth < 1F) usableWidth = 1F;

      switch (event.getActionMasked()) {
         case MotionEvent.ACTION_DOWN:
            ViewParent parent = getParent();
            // Stops a scrolling parent from taking over the gesture while the thumb is dragged.
            if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
            Function0 startCallback = onStartTrackingTouch;
            // The start callback runs before the first progress update, so listeners see the touch
            // begin before any value changes.
            if (startCallback != null) startCallback.invoke();
            updateProgressFromX(event.getX(), startX, usableWidth);
            return true;

         case MotionEvent.ACTION_MOVE:
            updateProgressFromX(event.getX(), startX, usableWidth);
            return true;

         case MotionEvent.ACTION_UP:
            updateProgressFromX(event.getX(), startX, usableWidth);
            Function1 stopCallback = onStopTrackingTouch;
            // Reports the final progress after the last position update, then gives interception
            // back to the parent.
            if (stopCallback != null) stopCallback.invoke(progress);
            ViewParent endParent = getParent();
            if (endParent != null) endParent.requestDisallowInterceptTouchEvent(false);
            // The click is reported on release, so click handling and accessibility see each
            // completed drag.
            super.performClick();
            return true;

         case MotionEvent.ACTION_CANCEL:
            // A cancelled gesture keeps the current progress and skips the position update, but
            // still ends tracking for listeners.
            Function1 cancelCallback = onStopTrackingTouch;
            if (cancelCallback != null) cancelCallback.invoke(progress);
            ViewParent cancelParent = getParent();
            if (cancelParent != null) cancelParent.requestDisallowInterceptTouchEvent(false);
            return true;

         default:
            return super.onTouchEvent(event);
      }
   }

   public final void updateProgressFromX(float touchX, float startX, float usableWidth) {
      float clampedX = MathUtils.clamp(touchX, startX, startX + usableWidth);
      // Example: startX 10, usableWidth 380, touch at 200 gives fraction 0.5 and progress 500 of
      // 1000; a touch past the right end clamps to max.
      float fraction = (clampedX - startX) / usableWidth;
      // Truncates toward zero, so a value reaches max only at the far right end.
      int newProgress = (int)(fraction * max);
      if (newProgress != progress) {
         setProgress(newProgress);
         Function2 listener = onProgressChanged;
         if (listener != null) {
            // Fired only when the value changes, with the new progress and Boolean.TRUE as its two
            // arguments.
            listener.invoke(newProgress, Boolean.TRUE);
         }
      }
   }
}
