/*
 * Draws an animated glow along a closed border path inset from the view's edges, optionally bent
 * around the display cutout, in one of the AnimationStyle looks. The clocks, the chosen style, the
 * particle list and its recycling pool are static, so every attached instance shows the same
 * phase. onAnimationFrame advances that state, spawns and moves particles, and requests a redraw;
 * onDraw only reads it and hands off to a per-style routine, many of which finish in strokeLayers
 * for a soft multi-pass stroke. Setup runs in a fixed order: rebuildPath fixes path, pathLength
 * and the dash arrays through rebuildDashes, updateShader then builds gradients sized to the view,
 * and updateAnimatorState starts or pauses the frame clock. Setters rerun only the steps their
 * value feeds, and rebuildPath and updateShader skip work when their inputs are unchanged.
 */
package com.garlevel.edgelighting;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.WeakHashMap;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.enums.EnumEntries;

import unnamed.ActivityRef;
import unnamed.AnimationTick;
import unnamed.CanvasClips;
import unnamed.ErrorReporter;
import unnamed.ViewCompatHelper;
import unnamed.MathUtils;
import unnamed.OnStyleChangedListener;
import unnamed.Particle;
import unnamed.PlayingAnimatorListener;
import unnamed.StringBuilders;
import unnamed.ViewPostTask;

public final class EdgeGlowView extends View {

    /**
     * The animation clocks are static, so every instance draws the same phase. onAnimationFrame
     * advances them and onDraw reads them. rotationAngle is wrapped by subtracting 360, so the
     * surplus carries over: 359.5 plus 2 becomes 1.5.
     */
    public static float rotationAngle;
    /**
     * Grows 2 units per 60 Hz frame at speed 1 and snaps to 0 once it reaches 360. PULSE and
     * SIDE_PULSE use its sine, mapped into 0..1.
     */
    public static float pulseFactor;
    /**
     * Only ever decreases, by 5 units per 60 Hz frame at speed 1, and is never wrapped. Readers
     * either pass it as a DashPathEffect phase or reduce it modulo pathLength and add pathLength
     * back when the remainder is negative.
     */
    public static float dashPhase;
    /**
     * Grows 1 unit per 60 Hz frame at speed 1 and snaps to 0 at 360, so one SCANNER, TIDE or
     * COLLISION cycle spans 360 such frames.
     */
    public static float scannerPhase;
    /**
     * Unbounded counter. drawParticles divides it by 8 to shift the MATRIX_DROP trail glyphs, so
     * the trail characters change every 8 units.
     */
    public static float matrixCharTimer;
    /**
     * Unbounded counter growing 0.25 per frame at speed 1. It feeds the sine that makes FIREBALL
     * flame widths flicker by up to 18 percent.
     */
    public static float fbTurbulenceTimer;
    /**
     * Head distance of the BURST saber along the path. It resets to 0 at 1.25 times pathLength,
     * while drawBurst draws nothing past pathLength. At speed 1 and 60 Hz the saber therefore
     * travels for 80 updates and then stays dark for 20.
     */
    public static float burstDistance;
    /**
     * PAW_PRINTS walker: the distance travelled on the current curve and the distance at which the
     * last print was placed. A print is added each time the gap between them exceeds one stride.
     */
    public static float walkerDist;
    public static float lastStepDist;
    /**
     * Count of prints on the current curve; its parity alternates left and right feet.
     */
    public static int stepCount;
    /**
     * Size of the view whose coordinates the shared particles use. refresh clears the particles
     * when its own view size differs from a nonzero cached size, and onDetachedFromWindow zeroes
     * these fields when the last instance leaves.
     */
    public static int cachedWidth;
    public static int cachedHeight;
    /**
     * nanoTime of the last shared-state advance. 0 means no advance has happened yet, which lets
     * the next frame through regardless of the elapsed time.
     */
    public static long lastUpdateTime;
    /**
     * Shared by all instances; setStyle changes it and refreshes every attached view.
     */
    public static AnimationStyle currentStyle = AnimationStyle.ORBIT;
    /**
     * Live particles, shared by all instances and simulated by the largest visible one. The spawn
     * loops check its size against maxParticles.
     */
    public static final ArrayList<Particle> particles = new ArrayList<>();
    /**
     * Recycled particles. obtainParticle pops from the end, and removal sites push back only while
     * the pool holds fewer than maxParticles.
     */
    public static final ArrayList<Particle> particlePool = new ArrayList<>();
    /**
     * Attached views, each added once per attach and removed on detach. This set decides which
     * view simulates and which views setStyle refreshes.
     */
    public static final HashSet<EdgeGlowView> instances = new HashSet<>();

    /**
     * Length of path as last measured. It stays 0 until the view has a nonzero size, and most draw
     * routines return early while it is 0 because they divide by it or take a modulo by it.
     */
    public float pathLength;
    /**
     * Inputs of the last path build. rebuildPath compares them with the current values and skips
     * rebuilding when none changed; setPhysicalDisplayCutout zeroes layoutWidth to force a
     * rebuild.
     */
    public int layoutWidth;
    public int layoutHeight;
    public float layoutStrokeWidth;
    public float layoutCornerRadius;
    public boolean layoutNotch;
    public boolean layoutClassic;
    /**
     * Dash patterns from rebuildDashes, null until the path has length. Draw code checks for null
     * before creating a DashPathEffect from them.
     */
    public float[] shortDashes;
    public float[] dotDashes;
    public float[] complexDashes;
    public float[] scannerDashes;
    public float[] pawDashes;
    public float[] sweepDashes;
    public float[] sparkDashes;
    public float[] matrixDashes;
    /**
     * Gradients centred on or spanning the view, rebuilt by updateShader and dropped on detach.
     * Draw code checks sweepShader for null before setting its matrix.
     */
    public SweepGradient sweepShader;
    public LinearGradient linearShader;
    /**
     * Hash of the inputs that updateShader used to build the current shaders.
     */
    public int stateHash;
    /**
     * Cutout supplied through setPhysicalDisplayCutout. When it is null, rebuildPath reads the
     * cutout from the root window insets.
     */
    public DisplayCutoutCompat cutout;
    /**
     * nanoTime of the last accepted frame. A value of 0 makes the next frame only record the time;
     * updateAnimatorState relies on this so that resuming never produces one huge step.
     */
    public long lastFrameTime;
    /**
     * Notified from setStyle, which casts it to ActivityRef, so an implementation of any other
     * type fails there.
     */
    public OnStyleChangedListener styleChangedListener;
    /**
     * Print size that pawPath was last built for; a different size triggers a rebuild of the
     * outline.
     */
    public float pawSize;
    /**
     * Advanced by animationSpeed on every ELECTRIC draw. The jagged outline is regenerated when it
     * reaches 3: every third draw at speed 1, every sixth at speed 0.5.
     */
    public float frameAccumulator;
    /**
     * When set, rebuildPath tries to route the top edge around the first cutout rectangle.
     */
    public boolean notchSupport;
    /**
     * Classic mode draws single plain strokes instead of strokeLayers glow stacks, and it always
     * insets the path by half the stroke width.
     */
    public boolean classicStyle;
    /**
     * Repeating frame clock owned by this view. It is created lazily, paused rather than discarded
     * while hidden, and cancelled on detach.
     */
    public ValueAnimator animator;
    public DashPathEffect dashEffect;
    /**
     * While set, onAnimationFrame returns at once and updateAnimatorState pauses the clock.
     */
    public boolean animationPaused;
    /**
     * Set through setInteracting. setStyle checks it on the activity's edgeGlowView before
     * changing the overlay height.
     */
    public boolean interacting;
    /**
     * Fade of renderScale started by setPaused. It is cancelled before a new fade starts and on
     * detach.
     */
    public ValueAnimator fadeAnimator;
    /**
     * Guards the single insertion into instances and gates both animator start and fades.
     */
    public boolean attached;
    public final Path pawPath = new Path();
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Upper bound checked by the spawn loops and by every return to the pool.
     */
    public final short maxParticles = 600;
    /**
     * Text drawn repeatedly along the path in EMOJI style.
     */
    public String emoji = "🐱";
    /**
     * Centre-aligned text paint shared by EMOJI and MATRIX_DROP drawing; each sets its own size
     * and alpha before drawing.
     */
    public final Paint textPaint;
    /**
     * One-character strings used as MATRIX_DROP glyphs.
     */
    public final String[] glyphs;
    /**
     * Reused for the two SIDE_PULSE edge shapes.
     */
    public final Path wavePath = new Path();
    /**
     * Scratch objects for building the paw toe ovals.
     */
    public final RectF pawRect = new RectF();
    public final Matrix pawMatrix = new Matrix();
    public final Path pawOvalPath = new Path();
    /**
     * Shared stroke paint that every draw routine reconfigures. onDraw resets its path effect,
     * alpha, width and style at the start of each frame because the routines leave them changed.
     */
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Border path that all ring styles stroke; in PAW_PRINTS it holds the walker's curve instead.
     */
    public final Path path = new Path();
    public final RectF innerRect = new RectF();
    /**
     * Measures path for pathLength and for position and tangent lookups. PAW_PRINTS reassigns it
     * to each new walker curve.
     */
    public final PathMeasure pathMeasure = new PathMeasure();
    /**
     * Style used for the last path build; part of rebuildPath's change check.
     */
    public AnimationStyle lastStyle = AnimationStyle.NONE;
    /**
     * Scratch outputs for getPosTan, reused so frames allocate nothing for path lookups.
     */
    public final float[] posBuf = new float[2];
    public final float[] tanBuf = new float[2];
    /**
     * HELIX wave paths, rebuilt on every draw.
     */
    public final Path leftSweepPath = new Path();
    public final Path rightSweepPath = new Path();
    /**
     * Endpoints and tangents of one flame or galaxy segment.
     */
    public final float[] segStart = new float[2];
    public final float[] segEnd = new float[2];
    public final float[] tanStart = new float[2];
    public final float[] tanEnd = new float[2];
    /**
     * BURST saber segment, rebuilt on every draw from pathMeasure.
     */
    public final Path burstPath = new Path();
    /**
     * Reused local matrix. Each style sets it completely with setRotate, setTranslate or setScale
     * before applying it, so no earlier transform carries over.
     */
    public final Matrix shaderMatrix = new Matrix();
    /**
     * Style at the last refresh; onDraw calls refresh when the shared style has moved on.
     */
    public AnimationStyle previousStyle = AnimationStyle.NONE;
    /**
     * Alpha multiplier: 1 for full visibility, 0 for hidden. Every alpha in the draw code is
     * scaled by it, and setPaused animates it.
     */
    public float renderScale = 1.0f;
    /**
     * ELECTRIC outline, kept between draws and regenerated on frameAccumulator's schedule.
     */
    public final Path zigzagPath = new Path();
    /**
     * LIQUID draws three rings of dots, each starting from its own random angle.
     */
    public final Path[] ringPaths;
    public final float[] ringAngles;
    /**
     * Scales every clock increment, particle speed and decay rate; 1 is the baseline.
     */
    public float animationSpeed = 1.0f;
    /**
     * Corner radius, used directly in canvas units by rebuildPath.
     */
    public float cornerRadius = 150.0f;
    /**
     * Stroke width in canvas units. 25 is also the reference width for getThicknessScale.
     */
    public float strokeWidth = 25f;
    /**
     * Particle and dot count setting, kept within 4..20 by setEffectDensity.
     */
    public int effectDensity = 8;
    /**
     * Palette for the gradients and colorAt; setColors keeps it at two or more entries.
     */
    public int[] colors = new int[]{
            Color.CYAN, Color.MAGENTA, Color.RED, Color.YELLOW, Color.CYAN
    };
    /**
     * Fixed palette used only by BURST. Its first and last entries are equal, so the sweep
     * gradient has no seam where it wraps.
     */
    public final int[] sweepColors = new int[]{
            0xFFFF1744, 0xFFFF9100, 0xFFFFEA00, 0xFF00E676, 0xFF00E5FF, 0xFF2979FF, 0xFFD500F9, 0xFFFF1744,
            0xFFFF9100, 0xFFFFEA00, 0xFF00E676, 0xFF00E5FF, 0xFF2979FF, 0xFFD500F9, 0xFFFF1744
    };
    /**
     * Additive blending for flames, galaxy arms, glows and splash particles; each use resets the
     * xfermode afterwards.
     */
    public final PorterDuffXfermode addMode = new PorterDuffXfermode(PorterDuff.Mode.ADD);
    /**
     * Per-view random source for spawning, flicker and jitter.
     */
    public final Random random = new Random();
    /**
     * Vertical text-centring offset per unit of text size, measured once at size 100.
     */
    public final float textBaseline;

    /**
     * Builds the glyph list, the three LIQUID rings and the paint defaults. textBaseline is final
     * and is set last, from the size-100 metrics.
     */
    public EdgeGlowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        textPaint = paint;
        ArrayList<String> glyphList = new ArrayList<>(42);
        // Takes the first 42 characters of the literal, one String each.
        for (int i = 0; i < 42; i++) {
            glyphList.add(String.valueOf("\uff8a\uff90\uff8b\uff70\uff73\uff7c\uff85\uff93\uff86\uff7b\uff9c\uff82\uff75\uff98\uff71\uff8e\uff83\uff8f\uff79\uff92\uff74\uff76\uff77\uff91\uff95\uff97\uff7e\uff88\uff7d\uff80\uff87\uff8d1234567890"
                    .charAt(i)));
        }
        glyphs = glyphList.toArray(new String[0]);
        Path[] paths = new Path[3];
        for (int i = 0; i < 3; i++) {
            paths[i] = new Path();
        }
        ringPaths = paths;
        float[] angles = new float[3];
        for (int i = 0; i < 3; i++) {
            // Each ring angle comes from a fresh Random rather than the random field, uniform in
            // 0..360.
            angles[i] = new Random().nextFloat() * 360.0f;
        }
        ringAngles = angles;
        // strokePaint starts as a round-capped stroke at the default width.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(100.0f);
        float ascent = textPaint.ascent();
        // Ascent is negative and descent positive, so this value is usually negative. With ascent
        // -90 and descent 20 it is -0.7; drawing at y minus size*textBaseline/2 then lowers the
        // baseline by 0.35 of the text size, so glyphs sit centred on y.
        textBaseline = (textPaint.descent() + ascent) / 100.0f;
    }

    /**
     * Delegates with mask 4, which keeps attrs and uses default style 0.
     */
    public EdgeGlowView(Context context, AttributeSet attrs) { this(context, attrs, 4, 0); }

    /**
     * Mask 6 sets bit 2, so attrs is forced to null.
     */
    public EdgeGlowView(Context context) { this(context, (AttributeSet) null, 6, 0); }

    /**
     * Bit 2 of defaultsMask discards attrs. defStyleAttr is ignored, and 0 is passed on.
     */
    public EdgeGlowView(Context context, AttributeSet attrs, int defaultsMask, int defStyleAttr) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
    }

    /**
     * Drawing and ticking styles. NONE stops both the frame step and onDraw's output.
     */
    public enum AnimationStyle {
        NONE,
        ORBIT, BURST, COMET, PULSE, OPPOSE,
        DASHED, DOTS, SNAKE, GLITCH,
        SCANNER, MORSE, SHOCKWAVE,
        TIDE, COLLISION, SPARK, FIREBALL,
        SIDE_PULSE,
        GALAXY,
        BUBBLES, STARFIELD,
        PAW_PRINTS,
        SIREN, MATRIX_DROP,
        EMOJI,
        LIQUID,
        ELECTRIC,
        RAIN,
        HELIX,
        NEON;

        /**
         * Entries list built from values() once, when the class loads.
         */
        private static final EnumEntries $ENTRIES = MathUtils.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    /**
     * Per-channel linear blend: ratio 0 returns colorA, 1 returns colorB. Channels are truncated,
     * not rounded, so results can be one step darker than exact. Callers pass colors as signed
     * ints, e.g. -47872 is opaque orange-red (0xFFFF4500).
     */
    public static int blendColor(int colorA, float ratio, int colorB) {
        float inverseRatio = 1f - ratio;
        float a = (Color.alpha(colorA) * inverseRatio) + (Color.alpha(colorB) * ratio);
        float r = (Color.red(colorA) * inverseRatio) + (Color.red(colorB) * ratio);
        float g = (Color.green(colorA) * inverseRatio) + (Color.green(colorB) * ratio);
        float b = (Color.blue(colorA) * inverseRatio) + (Color.blue(colorB) * ratio);
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }

    /**
     * Private accessors over the static clocks; whichever instance calls them reads and writes the
     * same shared values.
     */
    private final float getBurstDistance() {
        return burstDistance;
    }

    private final AnimationStyle getCurrentStyle() {
        return currentStyle;
    }

    private final float getDashPhase() {
        return dashPhase;
    }

    private final float getFbTurbulenceTimer() {
        return fbTurbulenceTimer;
    }

    private final long getLastFrameTime() {
        return lastFrameTime;
    }

    private final float getLastStepDist() {
        return lastStepDist;
    }

    private final float getMatrixCharTimer() {
        return matrixCharTimer;
    }

    private final ArrayList<Particle> getParticlePool() {
        return particlePool;
    }

    private final ArrayList<Particle> getParticles() {
        return particles;
    }

    private final float getPulseFactor() {
        return pulseFactor;
    }

    /**
     * Uniform pick from the palette; an empty palette yields opaque white.
     */
    private final int getRandomColor() {
        int[] palette = this.colors;
        if (palette.length == 0) {
            return Color.WHITE;
        }
        return palette[random.nextInt(palette.length)];
    }

    private final float getRotationAngle() {
        return rotationAngle;
    }

    private final float getScannerPhase() {
        return scannerPhase;
    }

    private final int getStepCount() {
        return stepCount;
    }

    /**
     * Never below 1, so dash lengths grow only for strokes thicker than 25: width 50 gives 2,
     * width 10 gives 1.
     */
    private final float getThicknessScale() {
        return Math.max(1.0f, strokeWidth / 25.0f);
    }

    private final float getWalkerDist() {
        return walkerDist;
    }

    /**
     * Draws the target path as a soft glow made of progressively thinner and brighter strokes.
     * Bits 2, 4, 8 and 0x20 of {@code flags} select the default path, width, alpha and step count;
     * bit 0x10 clips out the inside of the border path.
     */
    public static void strokeLayers(EdgeGlowView view, Canvas canvas, Path targetPath, float widthMultiplier,
            float alphaMultiplier, int steps, int flags) {
        // Flag bits override arguments. With 62 (0x3E), every argument except the canvas is
        // replaced by its default and the inside of the border is clipped.
        if ((flags & 2) != 0) {
            targetPath = view.path;
        }
        if ((flags & 4) != 0) {
            widthMultiplier = 1.0f;
        }
        if ((flags & 8) != 0) {
            alphaMultiplier = 1.0f;
        }
        boolean clipInside = (flags & 0x10) != 0;
        if ((flags & 0x20) != 0) {
            steps = 0;
        }
        // strokePaint carries the caller's shader and path effect into every pass; only width and
        // alpha change here.
        Paint paint = view.strokePaint;
        if (clipInside) {
            // This save pairs with the restore after the loop. Callers that clip for themselves
            // pass flags without 0x10.
            canvas.save();
            Path borderPath = view.path;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CanvasClips.clipOutPath(canvas, borderPath);
            } else {
                canvas.clipPath(borderPath, Region.Op.DIFFERENCE);
            }
        }
        // Dashed strokes get 7 passes and solid ones 12. Some callers pass explicit counts
        // instead, such as 10, 8, 6 or 3.
        if (steps <= 0) {
            steps = paint.getPathEffect() != null ? 7 : 12;
        }
        // Spreads brightness over the pass count so that more passes do not add up to a brighter
        // glow: 12 passes give 0.417, 7 give 0.714.
        float segmentBoost = 5.0f / steps;
        float maxWidth = view.strokeWidth * widthMultiplier;
        // Starts at 1 so the widest pass (ratio 0, alpha 0) is skipped. With steps=12 and strokeWidth
        // 25, i=1 draws width about 91 at alpha near 7, and i=11 draws width 0 (a hairline) at
        // alpha 85.
        for (int i = 1; i < steps; i++) {
            float ratio = (float) i / (steps - 1);
            // Width falls linearly from 4 times maxWidth toward 0 while alpha rises with the
            // square of ratio, so the wide passes are faint and the narrow ones bright.
            paint.setStrokeWidth((1.0f - ratio) * 4.0f * maxWidth);
            paint.setAlpha(MathUtils.clamp((int) (205.0f * ratio * ratio * segmentBoost * alphaMultiplier * view.renderScale), 0, 255));
            canvas.drawPath(targetPath, paint);
        }
        if (clipInside) {
            canvas.restore();
        }
        // Leaves strokePaint at the base width and full scaled alpha for whatever draws next.
        paint.setStrokeWidth(view.strokeWidth);
        paint.setAlpha(MathUtils.clamp((int) (255.0f * view.renderScale), 0, 255));
    }

    /**
     * Bit 0x100 of defaultsMask forces rotation to 0. Most callers pass 1792 (0x700), which
     * includes that bit; paw prints pass 1536 (0x600), so their rotation survives.
     */
    public static Particle spawnParticle(EdgeGlowView view, float x, float y, float vx, float vy, float life,
            float lifeDecay, float size, int color, float rotation, int defaultsMask) {
        return view.obtainParticle(x, y, vx, vy, life, lifeDecay, size, color,
                (defaultsMask & 0x100) != 0 ? 0.0f : rotation, "");
    }

    /**
     * Edge 0 is the top, 1 the right, 2 the bottom, and any other value the left. The free
     * coordinate is uniform along that edge.
     */
    public static final float[] randomEdgePoint(EdgeGlowView view, int edge) {
        Random random = view.random;
        if (edge == 0) {
            return new float[]{random.nextFloat() * view.getWidth(), 0.0f};
        }
        if (edge == 1) {
            return new float[]{view.getWidth(), random.nextFloat() * view.getHeight()};
        }
        if (edge == 2) {
            return new float[]{random.nextFloat() * view.getWidth(), view.getHeight()};
        }
        return new float[]{0.0f, random.nextFloat() * view.getHeight()};
    }

    private final void setBurstDistance(float value) {
        burstDistance = value;
    }

    private final void setCurrentStyle(AnimationStyle style) {
        currentStyle = style;
    }

    private final void setDashPhase(float value) {
        dashPhase = value;
    }

    private final void setFbTurbulenceTimer(float value) {
        fbTurbulenceTimer = value;
    }

    private final void setLastFrameTime(long value) {
        this.lastFrameTime = value;
    }

    private final void setLastStepDist(float value) {
        lastStepDist = value;
    }

    private final void setMatrixCharTimer(float value) {
        matrixCharTimer = value;
    }

    private final void setPulseFactor(float value) {
        pulseFactor = value;
    }

    private final void setRotationAngle(float value) {
        rotationAngle = value;
    }

    private final void setScannerPhase(float value) {
        scannerPhase = value;
    }

    private final void setStepCount(int value) {
        stepCount = value;
    }

    private final void setWalkerDist(float value) {
        walkerDist = value;
    }

    /**
     * Frame step: throttles to the style's frame interval, advances the shared clocks at most
     * every 8 ms, spawns and moves particles for particle styles, then requests the next draw. It
     * never reads the animator's value.
     */
    public static final void onAnimationFrame(EdgeGlowView view, ValueAnimator animation) {
        short maxParticles = view.maxParticles;
        // Paused views and the NONE style neither advance state nor request a redraw.
        if (view.animationPaused || view.getCurrentStyle() == AnimationStyle.NONE) {
            return;
        }
        long nanoTime = System.nanoTime();
        long previousFrame = view.lastFrameTime;
        // The first frame after a reset only records the time. dt is then 0, so the throttle below
        // returns.
        if (previousFrame == 0L) {
            view.lastFrameTime = nanoTime;
            previousFrame = nanoTime;
        }
        float dt = (nanoTime - previousFrame) / 1E06F;
        // Frames closer than 15 ms (high-frequency styles) or 32 ms (all others) are dropped
        // without touching lastFrameTime, so the elapsed time keeps growing until a frame passes.
        if (dt < (view.isHighFrequency() ? 15.0f : 32.0f)) {
            return;
        }
        view.lastFrameTime = nanoTime;
        // Step size relative to a 60 Hz frame: 33.3 ms gives about 2.
        float frameScale = dt / 16.66f;
        // Gaps longer than three frames, about 50 ms, count as a single frame, so motion does not
        // jump after a stall or a resume.
        if (frameScale > 3.0f) {
            frameScale = 1.0f;
        }
        long lastUpdate = lastUpdateTime;
        long sinceUpdate = nanoTime - lastUpdate;
        // Shared state is advanced at most once per 8 ms, by the largest visible instance.
        update:
        {
            // lastUpdateTime is stamped before the largest-view check, so a smaller view that gets
            // here still uses up the 8 ms slot. The redraw request at the end runs either way.
            if (lastUpdate == 0L || sinceUpdate >= 8000000L) {
                lastUpdateTime = nanoTime;
                float effectiveSpeed;
                // FIREBALL turns at half the default rate of 2 degrees per frame, and GALAXY at 40
                // percent of it.
                switch (view.getCurrentStyle()) {
                    case FIREBALL:
                        effectiveSpeed = 1.0f;
                        break;
                    case GALAXY:
                        effectiveSpeed = 0.8f;
                        break;
                    default:
                        effectiveSpeed = 2.0f;
                        break;
                }
                view.setRotationAngle(effectiveSpeed * view.animationSpeed * frameScale + view.getRotationAngle());
                if (view.getRotationAngle() >= 360.0f) {
                    view.setRotationAngle(view.getRotationAngle() - 360.0f);
                }
                view.setPulseFactor(view.animationSpeed * 2.0f * frameScale + view.getPulseFactor());
                if (view.getPulseFactor() >= 360.0f) {
                    view.setPulseFactor(0.0f);
                }
                view.setScannerPhase(view.animationSpeed * 1.0f * frameScale + view.getScannerPhase());
                if (view.getScannerPhase() >= 360.0f) {
                    view.setScannerPhase(0.0f);
                }
                view.setDashPhase(view.getDashPhase() - view.animationSpeed * 5.0f * frameScale);
                view.setMatrixCharTimer(view.animationSpeed * 1.0f * frameScale + view.getMatrixCharTimer());
                view.setFbTurbulenceTimer(view.animationSpeed * 0.25f * frameScale + view.getFbTurbulenceTimer());
                if (view.getCurrentStyle() == AnimationStyle.BURST) {
                    float length = view.pathLength;
                    if (length > 0.0f) {
                        // Advances one eightieth of the loop per 60 Hz frame at speed 1; on a
                        // 4000-unit path that is 50 units a frame.
                        float burstStep = length / 80.0f * view.animationSpeed * frameScale;
                        view.setBurstDistance(view.getBurstDistance() + burstStep);
                        if (view.getBurstDistance() >= 1.25f * length) {
                            view.setBurstDistance(0.0f);
                        }
                    }
                }
                // Only these styles carry particles; the others go straight to the redraw request.
                if (view.getCurrentStyle() == AnimationStyle.FIREBALL
                        || view.getCurrentStyle() == AnimationStyle.GALAXY
                        || view.getCurrentStyle() == AnimationStyle.STARFIELD
                        || view.getCurrentStyle() == AnimationStyle.PAW_PRINTS
                        || view.getCurrentStyle() == AnimationStyle.BUBBLES
                        || view.getCurrentStyle() == AnimationStyle.RAIN
                        || view.getCurrentStyle() == AnimationStyle.MATRIX_DROP) {
                    // If any other attached, visible instance has a strictly larger area, this
                    // view leaves the block and neither spawns nor moves particles. The shared
                    // list is therefore simulated in the largest view's coordinates.
                    for (EdgeGlowView instance : instances) {
                        if (instance != view && instance.attached && instance.getWindowVisibility() == View.VISIBLE
                                && instance.getVisibility() == View.VISIBLE) {
                            if (instance.getWidth() * instance.getHeight() > view.getWidth() * view.getHeight()) {
                                break update;
                            }
                        }
                    }
                    // Records whose coordinates the particles are in, for refresh's size check.
                    cachedWidth = view.getWidth();
                    cachedHeight = view.getHeight();
                    float[] tan = view.tanBuf;
                    PathMeasure measure = view.pathMeasure;
                    float[] pos = view.posBuf;
                    Random random = view.random;
                    // Spawning needs a size for its edge and centre math. Moving and culling below
                    // still run at zero size.
                    if (view.getWidth() != 0 && view.getHeight() != 0) {
                        if (view.getCurrentStyle() == AnimationStyle.GALAXY) {
                            if (!(view.pathLength <= 0.0f)) {
                                // Fraction of the loop covered by the rotation. Arm 1 sits half a
                                // loop ahead: phase 0.8 puts the arms at 0.8 and 0.3.
                                float phase = view.getRotationAngle() % 360.0f / 360.0f;
                                for (int arm = 0; arm < 2; arm++) {
                                    float t = (arm * 0.5f + phase) % 1.0f;
                                    measure.getPosTan(view.pathLength * t, pos, tan);
                                    float baseX = pos[0];
                                    float baseY = pos[1];
                                    float tx = tan[0];
                                    float ty = tan[1];
                                    // (nx, tx) is the tangent turned 90 degrees, used as the
                                    // sideways axis.
                                    float nx = -ty;
                                    int armColor = view.colorAt(t);
                                    // Particles per arm per update: density 8 gives 2, and density
                                    // 20 gives 5, which is capped at 4.
                                    int density = MathUtils.clamp((int) (view.effectDensity * 0.25f), 1, 4);
                                    for (int i = 0; i < density && view.getParticles().size() < maxParticles; i++) {
                                        float typeSel = random.nextFloat();
                                        float lenPos = random.nextFloat();
                                        float magPos = view.strokeWidth * 2.5f * lenPos;
                                        float wMag = (random.nextFloat() - 0.5f) * view.strokeWidth * 1.5f;
                                        // The spawn point sits behind the arm head by up to 2.5
                                        // stroke widths along the tangent and up to 0.75 to either
                                        // side.
                                        float startX = nx * wMag + (baseX - tx * magPos);
                                        float startY = wMag * tx + (baseY - magPos * ty);
                                        // About 30 percent become kind 0 soft clouds, 15 percent
                                        // kind 2 bright stars and 55 percent kind 1 small sparks.
                                        // kind selects both the drag applied below and the look
                                        // drawn in onDraw.
                                        if (typeSel < 0.3f) {
                                            float driftX = -tx * 0.2f + (random.nextFloat() - 0.5f) * nx * 0.3f;
                                            float driftY = (random.nextFloat() - 0.5f) * tx * 0.3f + nx * 0.2f;
                                            float size = (random.nextFloat() * 0.8f + 0.9f) * view.strokeWidth;
                                            int pColor = blendColor(armColor, random.nextFloat() * 0.45f, -4960001);
                                            Particle p = spawnParticle(view, startX, startY, driftX, driftY, 1.0f,
                                                    view.animationSpeed * 0.009f, size, pColor, 0.0f, 1792);
                                            // kind is assigned after spawning because
                                            // obtainParticle fills it with a random int.
                                            p.kind = 0;
                                            view.getParticles().add(p);
                                        } else if (typeSel < 0.45f) {
                                            float driftX = (random.nextFloat() - 0.5f) * 0.2f;
                                            float driftY = (random.nextFloat() - 0.5f) * 0.2f;
                                            float size = 7.0f + random.nextFloat() * 5.0f;
                                            int pColor = blendColor(armColor, 0.92f, Color.WHITE);
                                            Particle p = spawnParticle(view, startX, startY, driftX, driftY, 1.0f,
                                                    view.animationSpeed * 0.008f, size, pColor, 0.0f, 1792);
                                            p.kind = 2;
                                            view.getParticles().add(p);
                                        } else {
                                            float driftX = (random.nextFloat() - 0.5f) * 0.35f - tx * 0.15f;
                                            float driftY = (random.nextFloat() - 0.5f) * 0.35f - ty * 0.15f;
                                            float size = random.nextFloat() * 2.2f + 1.2f;
                                            Particle p = spawnParticle(view, startX, startY, driftX, driftY, 1.0f,
                                                    (random.nextFloat() * 0.01f + 0.008f) * view.animationSpeed, size,
                                                    blendColor(armColor, 0.85f, Color.WHITE), 0.0f, 1792);
                                            p.kind = 1;
                                            view.getParticles().add(p);
                                        }
                                    }
                                }
                            }
                        } else if (view.getCurrentStyle() == AnimationStyle.FIREBALL) {
                            if (!(view.pathLength <= 0.0f)) {
                                // The head sits at the same loop fraction onDraw uses for the
                                // flame, so sparks leave from the drawn head.
                                float phase = view.getRotationAngle() % 360.0f / 360.0f;
                                measure.getPosTan(view.pathLength * phase, pos, tan);
                                float headX = pos[0];
                                float headY = pos[1];
                                float tx = tan[0];
                                float ty = tan[1];
                                float nx = -ty;
                                int headColor = view.colorAt(phase);
                                // Sparks per update: density 8 gives 3, capped at 8.
                                int count = MathUtils.clamp((int) (view.effectDensity * 0.4f), 1, 8);
                                for (int i = 0; i < count && view.getParticles().size() < maxParticles; i++) {
                                    float backforce = view.animationSpeed * 4.5f;
                                    float radialFlare = (random.nextFloat() * 2.5f + 1.0f) * view.animationSpeed;
                                    float radialOffset = (random.nextFloat() - 0.45f) * 6.5f;
                                    float vTail = backforce * 0.3f;
                                    // The tangent speed is vTail minus radialFlare, from 0.35 down
                                    // to -2.15 times speed, so most sparks fall behind the head.
                                    // The sideways speed ranges from -2.9 to 3.6, slightly biased
                                    // to one side.
                                    Particle p = spawnParticle(view, headX, headY,
                                            nx * radialOffset + (tx * vTail - tx * radialFlare),
                                            radialOffset * tx + (vTail * ty - radialFlare * ty), 1.0f,
                                            random.nextFloat() * 0.035f + 0.025f,
                                            random.nextFloat() * 3.5f + 1.5f, blendColor(headColor, 0.85f, Color.WHITE), 0.0f,
                                            1792);
                                    p.kind = 1;
                                    view.getParticles().add(p);
                                }
                                // With a 65 percent chance per update, one kind 0 ember is placed
                                // up to 0.8 stroke widths behind the head. It drifts straight
                                // backwards along the tangent and swells as the drag below slows
                                // it.
                                if (random.nextFloat() < 0.65f && view.getParticles().size() < maxParticles) {
                                    float lenPos = random.nextFloat() * view.strokeWidth * 0.8f;
                                    float startX = headX - tx * lenPos
                                            + (random.nextFloat() - 0.5f) * nx * view.strokeWidth * 0.5f;
                                    float startY = (random.nextFloat() - 0.5f) * tx * view.strokeWidth * 0.5f
                                            + (headY - lenPos * ty);
                                    float vx = -tx * (random.nextFloat() * 1.2f + 0.5f);
                                    float vy = (random.nextFloat() * 1.2f + 0.5f) * nx;
                                    float lifeDecay = 0.04f + random.nextFloat() * 0.04f;
                                    Particle p = spawnParticle(view, startX, startY, vx, vy, 1.0f, lifeDecay,
                                            (random.nextFloat() * 0.3f + 0.25f) * view.strokeWidth,
                                            blendColor(headColor, 0.5f, -47872), 0.0f, 1792);
                                    p.kind = 0;
                                    view.getParticles().add(p);
                                }
                            }
                        } else if (view.getCurrentStyle() == AnimationStyle.PAW_PRINTS) {
                            // Print size is 2.2 stroke widths plus 25, and the stride is 1.75
                            // print sizes: stroke 25 gives 80 and 140. The walker covers one
                            // stride in 39 updates at speed 1.
                            float pawSize = view.strokeWidth * 2.2f + 25.0f;
                            float stride = 1.75f * pawSize;
                            float advance = stride / 39.0f * view.animationSpeed * frameScale;
                            view.setWalkerDist(view.getWalkerDist() + advance);
                            // Past the end of the curve, a new random curve replaces path,
                            // pathMeasure and pathLength, which rebuildPath set to a fixed
                            // diagonal for this style, and the walker restarts from zero.
                            if (view.getWalkerDist() > view.pathLength) {
                                Path path = view.path;
                                if (view.getWidth() != 0 && view.getHeight() != 0) {
                                    path.reset();
                                    int randEdge = random.nextInt(4);
                                    // The end edge is the opposite edge or one of its neighbours,
                                    // never the start edge: from the top (0) it is 1, 2 or 3. The
                                    // sum is at least 1, so the result is never negative.
                                    int oppRand = (randEdge + 2 + (random.nextInt(3) - 1)) % 4;
                                    int endEdge = oppRand < 0 ? oppRand + 4 : oppRand;
                                    float[] start = randomEdgePoint(view, randEdge);
                                    float[] end = randomEdgePoint(view, endEdge);
                                    // The control point lies within the middle 60 percent of the
                                    // view on both axes.
                                    float cpX = view.getWidth() * 0.6f * random.nextFloat() + view.getWidth() * 0.2f;
                                    float cpY = view.getHeight() * 0.6f * random.nextFloat() + view.getHeight() * 0.2f;
                                    path.moveTo(start[0], start[1]);
                                    path.quadTo(cpX, cpY, end[0], end[1]);
                                    measure.setPath(path, false);
                                    view.pathLength = measure.getLength();
                                }
                                view.setWalkerDist(0.0f);
                                view.setLastStepDist(0.0f);
                                view.setStepCount(0);
                            }
                            // At most one print is placed per update, even if the advance exceeds
                            // a stride, because lastStepDist jumps to walkerDist.
                            if (view.getWalkerDist() - view.getLastStepDist() > stride) {
                                view.setLastStepDist(view.getWalkerDist());
                                view.setStepCount(view.getStepCount() + 1);
                                measure.getPosTan(view.getWalkerDist(), pos, tan);
                                // Tangent angle plus 90 degrees, so the foot offset below points
                                // across the direction of travel.
                                float ang = (float) Math.toDegrees(Math.atan2(tan[1], tan[0])) + 90.0f;
                                // Even counts are left feet, with offset +0.75 print sizes and
                                // tilt +8 degrees; odd counts mirror both.
                                boolean isLeft = view.getStepCount() % 2 == 0;
                                float swayOffset = 0.75f * pawSize;
                                float swayDeg;
                                if (isLeft) {
                                    swayDeg = 8.0f;
                                } else {
                                    swayOffset = -swayOffset;
                                    swayDeg = -8.0f;
                                }
                                float pAng = ang + swayDeg;
                                double camRad = Math.toRadians(ang);
                                float footX = (float) (Math.cos(camRad) * swayOffset) + pos[0];
                                float footY = pos[1] + (float) (Math.sin(camRad) * swayOffset);
                                // Colour follows progress along the curve: 0 at its start, near 1
                                // at its end.
                                int currentStepColor = view.colorAt(view.getWalkerDist() / view.pathLength);
                                // Life 2 with decay 0.008 keeps a print for 250 updates at
                                // frameScale 1; drawParticles reads 2 minus life as the print's
                                // age.
                                Particle pawP = spawnParticle(view, footX, footY, 0.0f, 0.0f, 2.0f, 0.008f, pawSize,
                                        currentStepColor, pAng, 1536);
                                pawP.kind = 0;
                                view.getParticles().add(pawP);
                                // Two to four kind 1 splash particles scatter in random directions
                                // at 0.6 to 2.4 units per frame and last about 22 updates.
                                int splashCount = random.nextInt(3) + 2;
                                for (int i = 0; i < splashCount && view.getParticles().size() < maxParticles; i++) {
                                    double rad = Math.toRadians(random.nextFloat() * 360.0f);
                                    float sSpeed = random.nextFloat() * 1.8f + 0.6f;
                                    Particle dirt = spawnParticle(view, footX, footY, (float) (Math.cos(rad) * sSpeed),
                                            (float) (Math.sin(rad) * sSpeed), 1.0f, 0.045f,
                                            random.nextFloat() * 2.5f + 1.5f, blendColor(currentStepColor, 0.8f, Color.WHITE),
                                            0.0f, 1792);
                                    dirt.kind = 1;
                                    view.getParticles().add(dirt);
                                }
                            }
                        } else if (!(view.pathLength <= 0.0f)) {
                            float phase = view.getRotationAngle() % 360.0f;
                            measure.getPosTan((phase < 0.0f ? phase + 360.0f : phase) / 360.0f * view.pathLength, pos,
                                    null);
                            float spawnX = pos[0];
                            float spawnY = pos[1];
                            int spawnCount;
                            // Spawn counts at density 8 are STARFIELD 8, RAIN 2 and BUBBLES 2.
                            // MATRIX_DROP spawns one drop with chance density/20*0.4, which is
                            // 0.16 at density 8 and 0.4 at density 20.
                            switch (view.getCurrentStyle()) {
                                case STARFIELD:
                                    spawnCount = view.effectDensity;
                                    break;
                                case RAIN:
                                    spawnCount = view.effectDensity / 4;
                                    if (spawnCount < 1) {
                                        spawnCount = 1;
                                    }
                                    break;
                                case MATRIX_DROP: {
                                    float spawnChance = 1.0f - view.effectDensity / 20.0f * 0.4f;
                                    spawnCount = random.nextFloat() > spawnChance ? 1 : 0;
                                    break;
                                }
                                case BUBBLES:
                                    spawnCount = view.effectDensity / 3;
                                    if (spawnCount < 1) {
                                        spawnCount = 1;
                                    }
                                    break;
                                default:
                                    spawnCount = 2;
                                    break;
                            }
                            for (int i = 0; i < spawnCount; i++) {
                                // Once the list is full, the remaining iterations do nothing.
                                if (view.getParticles().size() >= maxParticles) {
                                    continue;
                                }
                                int color = view.getRandomColor();
                                switch (view.getCurrentStyle()) {
                                    case STARFIELD: {
                                        if (!(view.pathLength <= 0.0f)) {
                                            // Each star starts at a random point of the border and
                                            // flies straight away from the view centre at 2 to 6
                                            // times speed, living about 33 updates at speed 1.
                                            measure.getPosTan(random.nextFloat() * view.pathLength, pos, null);
                                            float pathX = pos[0];
                                            float pathY = pos[1];
                                            float dx = pathX - view.getWidth() / 2.0f;
                                            float dy = pathY - view.getHeight() / 2.0f;
                                            float dist = (float) Math.hypot(dx, dy);
                                            // A point at the centre has no direction, so it is
                                            // skipped rather than divided by zero.
                                            if (!(dist < 0.001f)) {
                                                float speed = (random.nextFloat() * 4.0f + 2.0f) * view.animationSpeed;
                                                float size = random.nextFloat() * 10.0f + 5.0f;
                                                float lifeDecay = view.animationSpeed * 0.03f;
                                                view.getParticles().add(spawnParticle(view, pathX, pathY,
                                                        dx / dist * speed, dy / dist * speed, 1.0f, lifeDecay, size,
                                                        color, 0.0f, 1792));
                                            }
                                        }
                                        break;
                                    }
                                    case RAIN: {
                                        // RAIN drops stay in place on the border and are drawn as
                                        // rings that grow as life falls, over 50 updates.
                                        measure.getPosTan(random.nextFloat() * view.pathLength, pos, tan);
                                        float ex = pos[0];
                                        float ey = pos[1];
                                        float size = view.strokeWidth * 0.5f;
                                        float rAngle = (float) Math.toDegrees(Math.atan2(ey - view.getHeight() / 2.0f,
                                                ex - view.getWidth() / 2.0f));
                                        if (rAngle < 0.0f) {
                                            rAngle += 360.0f;
                                        }
                                        // Colour comes from the drop's angle around the centre
                                        // minus rotationAngle, wrapped into 0..360. Angle 90 at
                                        // rotation 30 gives colorAt(1/6), so the colours turn with
                                        // the rotation.
                                        float delta = (rAngle - view.getRotationAngle()) % 360.0f;
                                        if (delta < 0.0f) {
                                            delta += 360.0f;
                                        }
                                        int ringColor = view.colorAt(delta / 360.0f);
                                        view.getParticles().add(spawnParticle(view, ex, ey, 0.0f, 0.0f, 1.0f, 0.02f,
                                                size, ringColor, 0.0f, 1792));
                                        break;
                                    }
                                    case MATRIX_DROP: {
                                        // Drops hug the left or right edge, their centre 0.65 of
                                        // their size in from it. They fall at 3 to 9 times speed
                                        // and last 200 updates at speed 1; setStrokeWidth relies
                                        // on the same 0.65 factor.
                                        boolean fromLeft = random.nextBoolean();
                                        float rawSize = (random.nextFloat() * 0.7f + 1.5f) * view.strokeWidth;
                                        float sx = rawSize * 0.65f;
                                        if (!fromLeft) {
                                            sx = view.getWidth() - sx;
                                        }
                                        float sy = random.nextFloat() * view.getHeight();
                                        float spd = random.nextFloat() * 6.0f + 3.0f;
                                        float speedMultiplier = view.animationSpeed;
                                        int dropColor = view.getRandomColor();
                                        String glyph = view.glyphs[random.nextInt(view.glyphs.length)];
                                        // Built through obtainParticle directly so the glyph can
                                        // be attached. kind keeps the random int that call
                                        // assigns, which drawParticles uses to vary the trail
                                        // glyphs.
                                        view.getParticles().add(view.obtainParticle(sx, sy, 0.0f, spd * speedMultiplier,
                                                1.0f, speedMultiplier * 0.005f, rawSize, dropColor, 0.0f, glyph));
                                        break;
                                    }
                                    case BUBBLES: {
                                        float vx = (random.nextFloat() - 0.5f) * 0.5f;
                                        // Bubbles rise with negative vy, drift slightly sideways
                                        // and start with life 1 to 1.5, so they keep full alpha
                                        // until life drops below 1.
                                        float vy = -(random.nextFloat() * 0.8f + 0.4f);
                                        float life = random.nextFloat() * 0.5f + 1.0f;
                                        float size = random.nextFloat() * 10.0f + 5.0f;
                                        view.getParticles().add(spawnParticle(view, spawnX, spawnY, vx, vy, life, 0.01f,
                                                size, color, 0.0f, 1792));
                                        break;
                                    }
                                    default:
                                        view.getParticles().add(spawnParticle(view, spawnX, spawnY, 0.0f, 0.0f, 1.0f,
                                                0.05f, 5.0f, color, 0.0f, 1792));
                                        break;
                                }
                            }
                        }
                    }
                    // Walks backwards so that removing index i never shifts a particle not yet
                    // visited.
                    for (int i = view.getParticles().size() - 1; -1 < i; i--) {
                        Particle p = view.getParticles().get(i);
                        // FIREBALL sparks (kind 1) lose 2 percent of their speed per frame; embers
                        // lose 8 percent and grow 0.25 units. GALAXY clouds lose 3 percent and
                        // grow 0.18, stars lose 6 percent, and sparks keep their speed.
                        if (view.getCurrentStyle() == AnimationStyle.FIREBALL) {
                            if (p.kind == 1) {
                                float drag = 1.0f - frameScale * 0.02f;
                                p.vx *= drag;
                                p.vy *= drag;
                            } else {
                                float drag = 1.0f - frameScale * 0.08f;
                                p.vx *= drag;
                                p.vy *= drag;
                                p.size = frameScale * 0.25f + p.size;
                            }
                        } else if (view.getCurrentStyle() == AnimationStyle.GALAXY) {
                            if (p.kind == 0) {
                                float drag = 1.0f - frameScale * 0.03f;
                                p.vx *= drag;
                                p.vy *= drag;
                                p.size = frameScale * 0.18f + p.size;
                            } else if (p.kind == 2) {
                                float drag = 1.0f - frameScale * 0.06f;
                                p.vx *= drag;
                                p.vy *= drag;
                            }
                        }
                        p.x = p.vx * frameScale + p.x;
                        p.y = p.vy * frameScale + p.y;
                        p.rotation = 0.0f * frameScale + p.rotation;
                        p.life -= p.lifeDecay * frameScale;
                        // Particles are removed at life 0 or once more than 100 units outside the
                        // view, and they return to the pool while it has room.
                        boolean outside = p.x < -100.0f || p.x > view.getWidth() + 100.0f || p.y < -100.0f
                                || p.y > view.getHeight() + 100.0f;
                        if (p.life <= 0.0f || outside) {
                            Particle removed = view.getParticles().remove(i);
                            if (view.getParticlePool().size() < maxParticles) {
                                view.getParticlePool().add(removed);
                            }
                        }
                    }
                }
            }
        }
        // Runs whenever the throttle passed, including when a larger view owns the simulation, so
        // each view keeps redrawing the shared state.
        view.postInvalidateOnAnimation();
    }

    /**
     * Reapplies every dependency after a style or size change. previousStyle is recorded first so
     * that onDraw's style check does not call back in.
     */
    public final void refresh() {
        this.previousStyle = getCurrentStyle();
        // Only a change from a known nonzero size clears the particles and resets the walker; the
        // very first size is just recorded.
        if (getWidth() > 0 && getHeight() > 0 && (cachedWidth != getWidth() || cachedHeight != getHeight())) {
            if (cachedWidth != 0 && cachedHeight != 0) {
                clearParticles();
                setWalkerDist(0.0f);
                setLastStepDist(0.0f);
                setStepCount(0);
            }
            cachedWidth = getWidth();
            cachedHeight = getHeight();
        }
        // Order matters: the shader uses the size and style the path step just used, and the
        // animator starts only after both exist.
        rebuildPath();
        updateShader();
        updateAnimatorState();
        invalidate();
    }

    /**
     * Moves every live particle into the pool, up to its cap, and drops the rest.
     */
    public final void clearParticles() {
        int size = getParticles().size();
        for (int i = 0; i < size; i++) {
            Particle p = getParticles().get(i);
            if (getParticlePool().size() < this.maxParticles) {
                getParticlePool().add(p);
            }
        }
        getParticles().clear();
    }

    /**
     * BURST: a saber 32 percent of the path long runs along the path under a rainbow sweep that
     * rotates with it, fading in and out at the ends of its run.
     */
    public final void drawBurst(Canvas canvas) {
        float length = pathLength;
        if (length <= 0.0f) return;

        float saberLength = 0.32f * length;
        // While burstDistance is between pathLength and 1.25 times pathLength, nothing is drawn.
        if (getBurstDistance() > length) return;

        float progress = getBurstDistance() / length;

        float alpha = 1.0f;
        float t = MathUtils.clamp(progress, 0.0f, 1.0f);

        // Fades in over the first 12 percent of the run and out over the last 30: progress 0.06
        // gives 0.5, and 0.85 also gives 0.5.
        if (t < 0.12f) {
            alpha = MathUtils.clamp(t / 0.12f, 0f, 1f);
        } else if (t > 0.70f) {
            alpha = MathUtils.clamp((1.0f - t) / 0.30f, 0f, 1f);
        }

        if (alpha <= 0.0f) return;

        // The gradient turns one full revolution per run, keeping the saber's colours attached to
        // it.
        float startRot = getBurstDistance() / pathLength * 360.0f;
        this.shaderMatrix.setRotate(startRot, getWidth() / 2f, getHeight() / 2f);
        if (this.sweepShader != null) {
            this.sweepShader.setLocalMatrix(this.shaderMatrix);
        }
        this.strokePaint.setShader(this.sweepShader);

        burstPath.reset();
        // burstDistance is at most pathLength here, so the remainder only maps a complete run back
        // to 0.
        float start = getBurstDistance() % pathLength;
        float end = saberLength + start;

        // A saber crossing the path's start is built from two segments: a start at 0.9 of the loop
        // gives the ranges 0.9..1 and 0..0.22.
        if (end <= pathLength) {
            pathMeasure.getSegment(start, end, burstPath, true);
        } else {
            pathMeasure.getSegment(start, pathLength, burstPath, true);
            pathMeasure.getSegment(0f, end - pathLength, burstPath, true);
        }
        // Classic mode draws a wide faint halo under a full-width stroke.
        if (this.classicStyle) {
            this.strokePaint.setStrokeWidth(strokeWidth * 1.8f);
            this.strokePaint.setAlpha((int) (110 * alpha * renderScale));
            canvas.drawPath(burstPath, this.strokePaint);

            this.strokePaint.setStrokeWidth(strokeWidth);
            this.strokePaint.setAlpha((int) (255 * alpha * renderScale));
            canvas.drawPath(burstPath, this.strokePaint);
            this.strokePaint.setStrokeWidth(strokeWidth);
            return;
        }
        // Flags 52 keep burstPath, force width 1, clip the inside and use the default pass count,
        // with the fade passed as alpha.
        strokeLayers(this, canvas, burstPath, 0.0f, alpha, 0, 52);
    }

    /**
     * ELECTRIC: strokes a jagged copy of the border that is reshuffled on a timer rather than on
     * every frame.
     */
    public final void drawZigzag(Canvas canvas) {
        if (pathLength <= 0.0f) return;
        // Counts draws, not clock ticks, so the reshuffle rate follows the redraw rate.
        this.frameAccumulator += this.animationSpeed;
        if (this.frameAccumulator >= 3.0f) {
            this.frameAccumulator = 0.0f;
            this.zigzagPath.reset();
            // Twenty evenly spaced samples, each pushed sideways by up to 1.5 stroke widths; the
            // last sample is taken at pathLength.
            int segs = 20;
            float step = pathLength / segs;
            pathMeasure.getPosTan(0, posBuf, tanBuf);
            zigzagPath.moveTo(posBuf[0], posBuf[1]);
            int i = 1;
            while (true) {
                pathMeasure.getPosTan(i * step, posBuf, tanBuf);
                float off = (random.nextFloat() - 0.5f) * strokeWidth * 3f;
                // (-tan y, tan x) is the tangent turned 90 degrees.
                zigzagPath.lineTo(-tanBuf[1] * off + posBuf[0], tanBuf[0] * off + posBuf[1]);
                if (i == segs) break;
                i++;
            }
            zigzagPath.close();
        }
        // A thin, fully bright stroke first, then a wider faint one at 1.5 widths and alpha 100.
        this.strokePaint.setShader(this.sweepShader);
        this.strokePaint.setStrokeWidth(strokeWidth * 0.5f);
        this.strokePaint.setAlpha((int) (255 * renderScale));
        canvas.drawPath(zigzagPath, this.strokePaint);
        this.strokePaint.setStrokeWidth(strokeWidth * 1.5f);
        this.strokePaint.setAlpha((int) (100 * renderScale));
        canvas.drawPath(zigzagPath, this.strokePaint);
    }

    /**
     * GLITCH: the rotating ring with random angle jumps, random width and alpha glitches, and
     * dashed frames.
     */
    public final void drawJitterRing(Canvas canvas) {
        float widthScale;
        // Half the frames add up to 10 degrees of jitter to the shared angle.
        float jitterStrength = random.nextBoolean() ? random.nextFloat() * 10.0f : 0.0f;
        float angle = getRotationAngle() + jitterStrength;

        this.shaderMatrix.setRotate(angle, getWidth() / 2f, getHeight() / 2f);
        if (this.sweepShader != null) {
            this.sweepShader.setLocalMatrix(this.shaderMatrix);
        }
        this.strokePaint.setShader(this.sweepShader);

        float alphaScale;
        // nextInt(10) > 7 holds 2 times in 10. On those frames alpha becomes 100..254 out of 255
        // and width 0.25 to 1.5 of normal.
        if (this.random.nextInt(10) > 7) {
            alphaScale = (random.nextInt(155) + 100) / 255f;
            float randW = random.nextFloat() * 1.5f;
            widthScale = randW < 0.25f ? 0.25f : randW;
        } else {
            widthScale = 1.0f;
            alphaScale = 1.0f;
        }

        // Half the frames use the fixed dashEffect. onDraw clears the path effect at the start of
        // each frame, so the dashing never persists.
        if (random.nextBoolean()) {
            strokePaint.setPathEffect(this.dashEffect);
        }

        if (this.classicStyle) {
            this.strokePaint.setAlpha((int) (255 * alphaScale * renderScale));
            this.strokePaint.setStrokeWidth(strokeWidth * widthScale);
            canvas.drawPath(this.path, this.strokePaint);
            return;
        }
        // Flags 50 keep the given width and alpha scales, stroke the border path, clip its inside,
        // and use 7 passes when dashed or 12 when not.
        strokeLayers(this, canvas, null, widthScale, alphaScale, 0, 50);
    }

    /**
     * HELIX: two lines weave around the border in antiphase, built point by point on every draw.
     */
    public final void drawTwinLines(Canvas canvas) {
        if (pathLength <= 0.0f) return;
        // Amplitude of the weave: 1.5 stroke widths to each side.
        float baseGap = strokeWidth * 1.5f;
        this.strokePaint.setShader(this.sweepShader);
        this.strokePaint.setStrokeWidth(strokeWidth * 0.6f);

        for (int i = 0; i < 2; i++) {
            Path targetPath = (i == 0) ? leftSweepPath : rightSweepPath;
            targetPath.reset();

            double phaseOffset = (i == 0) ? 0f : 180f;
            pathMeasure.getPosTan(0, posBuf, tanBuf);

            float startWave = (float) Math.sin(Math.toRadians(getRotationAngle() + phaseOffset)) * baseGap;
            targetPath.moveTo(posBuf[0] - (tanBuf[1] * startWave), (tanBuf[0] * startWave) + posBuf[1]);

            // One sample every 10 units, so a 4000-unit border gives about 400 line segments per
            // strand.
            for (float d = 10f; d < pathLength; d += 10f) {
                pathMeasure.getPosTan(d, posBuf, tanBuf);
                // The wave phase advances 0.05 degrees per unit of distance, one period per 7200
                // units, and shifts with rotationAngle.
                float off = (float) Math.sin(Math.toRadians(getRotationAngle() + phaseOffset + (0.05f * d))) * baseGap;
                targetPath.lineTo(posBuf[0] - (tanBuf[1] * off), (tanBuf[0] * off) + posBuf[1]);
            }
            strokePaint.setAlpha((int) (255 * renderScale));
            canvas.drawPath(targetPath, this.strokePaint);
        }
    }

    /**
     * LIQUID: three rings of filled dots glide around the border at different speeds, with a size
     * wave along each ring.
     */
    public final void drawDotRing(Canvas canvas) {
        // strokePaint is switched to FILL for the dots and set back to STROKE at the end.
        this.strokePaint.setStyle(Paint.Style.FILL);
        this.strokePaint.setShader(this.sweepShader);
        float dotSize = strokeWidth * 2.5f;
        for (int i = 0; i < this.ringPaths.length; i++) {
            Path rp = ringPaths[i];
            rp.reset();

            float ringAngleOffset = ringAngles[i];
            // Rings move at 0.5, 0.7 and 0.9 times the base rate, halved again for the sliding
            // offset.
            float speedMulti = (i * 0.2f) + 0.5f;
            float movingDotsOffset = -getDashPhase() * speedMulti * 0.5f % pathLength;
            float totalAngleOffset = (ringAngleOffset - getDashPhase() * 0.1f * speedMulti) % 360f;

            if (pathLength <= 0.0f) continue;

            // effectDensity dots per ring, evenly spaced: a 4000-unit path at density 8 gives a
            // gap of 500.
            int density = effectDensity;
            float gap = pathLength / density;

            for (int j = 0; j < density; j++) {
                float index = j;
                float currentDist = (index * gap + movingDotsOffset) % pathLength;
                if (currentDist < 0) currentDist += pathLength;

                pathMeasure.getPosTan(currentDist, posBuf, tanBuf);

                // The size wave depends on each dot's index and on an angle that drifts with
                // dashPhase, so the dots swell and shrink in turn.
                float breatheFactor = (float) Math.sin(Math.toRadians((double) totalAngleOffset + 360.0f / density * index));

                // The radius comes from StringBuilders.remap applied to the wave value and
                // dotSize, which is 2.5 stroke widths.
                float sizeVariance = StringBuilders.remap(breatheFactor, 0.5f, 0.7f, dotSize);

                rp.addCircle(posBuf[0], posBuf[1], sizeVariance, Path.Direction.CW);
            }

            // All three rings draw at alpha 120, so overlapping dots look brighter.
            this.strokePaint.setAlpha((int) (120 * renderScale));
            canvas.drawPath(rp, this.strokePaint);
        }
        this.strokePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Used for ORBIT, COMET, SPARK and unmatched styles: the sweep gradient turns with
     * rotationAngle around the view centre.
     */
    public final void drawRing(Canvas canvas) {
        this.shaderMatrix.setRotate(getRotationAngle(), getWidth() / 2.0f, getHeight() / 2.0f);
        if (this.sweepShader != null) {
            this.sweepShader.setLocalMatrix(this.shaderMatrix);
        }
        this.strokePaint.setShader(this.sweepShader);
        if (this.classicStyle) {
            canvas.drawPath(this.path, this.strokePaint);
            return;
        }
        // Flags 62 use the border path, full width and alpha, the default pass count and an inside
        // clip.
        strokeLayers(this, canvas, null, 0.0f, 0.0f, 0, 62);
    }

    /**
     * Draws the shared particles for STARFIELD, RAIN, MATRIX_DROP, BUBBLES and PAW_PRINTS, each
     * style with its own look.
     */
    public final void drawParticles(Canvas canvas) {
        if (getCurrentStyle() == AnimationStyle.PAW_PRINTS) {
            this.fillPaint.setStyle(Paint.Style.FILL);
            this.fillPaint.setPathEffect(null);
            this.fillPaint.setXfermode(null);
        } else {
            this.fillPaint.setStyle(Paint.Style.FILL);
            this.fillPaint.setXfermode(null);
        }

        // count is read once, and getOrNull ends the loop early if the list has become shorter
        // than that.
        int count = getParticles().size();
        for (int i = 0; i < count; i++) {
            Particle p = CollectionsKt.getOrNull(getParticles(), i);
            if (p == null) break;

            // Life 1 maps to full alpha; a life above 1, as with new paw prints, is clamped first.
            int alpha = (int) (MathUtils.clamp((int) (p.life * 255.0f), 0, 255) * renderScale);

            if (getCurrentStyle() == AnimationStyle.PAW_PRINTS) {
                // Kind 1 splashes draw as additive dots that shrink with life.
                if (p.kind == 1) {
                    this.fillPaint.setXfermode(addMode);
                    this.fillPaint.setColor(p.color);
                    this.fillPaint.setAlpha(MathUtils.clamp((int) (p.life * 255.0f * renderScale), 0, 255));
                    canvas.drawCircle(p.x, p.y, p.size * p.life, this.fillPaint);
                    this.fillPaint.setXfermode(null);
                } else {
                    float size = p.size;
                    // The paw outline is rebuilt only when the print size changes.
                    if (this.pawSize != size) {
                        this.pawSize = size;
                        this.pawPath.reset();

                        // The pad outline sits below the origin. W is its half-width, H its height
                        // and Y its vertical shift, all as fractions of the print size.
                        float W = size * 0.42f;
                        float H = size * 0.34f;
                        float Y = size * 0.18f;

                        pawPath.moveTo(0, Y - (H * 0.4f));

                        pawPath.cubicTo(-W * 0.35f, Y - (H * 0.85f), -W * 0.95f, Y - (H * 0.1f), -W, Y + (H * 0.3f));

                        pawPath.cubicTo(-W * 0.95f, Y + (H * 0.9f), -W * 0.25f, Y + H, 0, Y + (H * 0.65f));

                        pawPath.cubicTo(W * 0.25f, Y + H, W * 0.95f, Y + (H * 0.9f), W, Y + (H * 0.3f));

                        pawPath.cubicTo(W * 0.95f, Y - (H * 0.1f), W * 0.35f, Y - (H * 0.85f), 0, Y - (H * 0.4f));
                        pawPath.close();

                        // Each toe row holds the x and y of the centre, the half-width and
                        // half-height as fractions of size, and then the tilt in degrees; the
                        // pairs mirror each other.
                        float[][] toes = {
                                {-0.45f, -0.38f, 0.10f, 0.13f, -22.0f},
                                {-0.16f, -0.58f, 0.11f, 0.15f, -7.0f},
                                {0.16f, -0.58f, 0.11f, 0.15f, 7.0f},
                                {0.45f, -0.38f, 0.10f, 0.13f, 22.0f}
                        };

                        for (float[] toe : toes) {
                            pawOvalPath.reset();
                            float w = toe[2] * size;
                            float h = toe[3] * size;

                            pawRect.set(-w, -h, w, h);
                            pawOvalPath.addOval(pawRect, Path.Direction.CW);

                            // Rotating before translating tilts each oval about its own centre
                            // before moving it into place.
                            pawMatrix.reset();
                            pawMatrix.setRotate(toe[4]);
                            pawMatrix.postTranslate(toe[0] * size, toe[1] * size);

                            pawOvalPath.transform(pawMatrix);
                            pawPath.addPath(pawOvalPath);
                        }
                    }

                    int pawColor;
                    // With more than two colours, a print takes its colour from its position and
                    // the rotation: a print at the view centre with rotation 0 gets colorAt(0.5).
                    if (colors.length > 2) {
                        float colorZoom = getRotationAngle() / 360.0f;
                        float xPosNormalized = p.x / getWidth() * 0.5f;
                        pawColor = colorAt(p.y / getHeight() * 0.5f + xPosNormalized + colorZoom);
                    } else {
                        pawColor = p.color;
                    }

                    // Age runs from 0 at placement up to 2 at removal.
                    float currentAge = 2.0f - p.life;

                    float pressScale;
                    // Stamp effect: the print starts 22 percent oversize and shrinks to normal by
                    // age 0.18, about 22 updates. It then dips up to 4 percent under normal until
                    // age 0.32 before settling.
                    if (currentAge < 0.18f) {
                        pressScale = (1.0f - currentAge / 0.18f) * 0.22f + 1.0f;
                    } else if (currentAge < 0.32f) {
                        pressScale = 1.0f - (float) Math.sin((currentAge - 0.18f) / 0.14f * Math.PI) * 0.04f;
                    } else {
                        pressScale = 1.0f;
                    }

                    // Prints stay fully opaque until life falls below 1, after about 125 updates,
                    // and then fade out.
                    float fadeAlpha = p.life;
                    if (fadeAlpha > 1.0f) fadeAlpha = 1.0f;

                    int bodyAlpha = MathUtils.clamp((int) (fadeAlpha * 255.0f * renderScale), 0, 255);

                    this.fillPaint.setShader(null);

                    canvas.save();
                    canvas.translate(p.x, p.y);
                    canvas.rotate(p.rotation);
                    canvas.scale(pressScale, pressScale);

                    // Three layers are drawn: an additive halo 16 percent larger at 35 percent
                    // alpha, then the body, then a highlight at 55 percent size blended 75 percent
                    // toward white.
                    this.fillPaint.setXfermode(this.addMode);
                    this.fillPaint.setColor(pawColor);
                    this.fillPaint.setAlpha((int) (bodyAlpha * 0.35f));
                    canvas.scale(1.16f, 1.16f);
                    canvas.drawPath(pawPath, this.fillPaint);

                    // 0.862069 is 1/1.16, which undoes the halo's enlargement.
                    canvas.scale(0.862069f, 0.862069f);
                    this.fillPaint.setXfermode(null);

                    this.fillPaint.setColor(pawColor);
                    this.fillPaint.setAlpha(bodyAlpha);
                    canvas.drawPath(pawPath, this.fillPaint);

                    this.fillPaint.setColor(blendColor(pawColor, 0.75f, Color.WHITE));
                    this.fillPaint.setAlpha((int) (bodyAlpha * 0.55f));
                    canvas.scale(0.55f, 0.55f);
                    canvas.drawPath(pawPath, this.fillPaint);

                    canvas.restore();

                    // During the first 0.20 of age, a thin ring spreads from the print's centre
                    // and fades, its stroke width falling from 2 to 0.
                    if (currentAge < 0.20f) {
                        float shockT = currentAge / 0.20f;
                        float traveledGap = StringBuilders.remap(shockT, 0.35f, 0.35f, p.size);

                        float ringFade = 1.0f - shockT;
                        int ringAlpha = (int) (110 * ringFade * renderScale);

                        this.fillPaint.setStyle(Paint.Style.STROKE);
                        this.fillPaint.setStrokeWidth(ringFade * 2.0f);
                        this.fillPaint.setColor(blendColor(pawColor, 0.60f, Color.WHITE));
                        this.fillPaint.setAlpha(ringAlpha);
                        canvas.drawCircle(p.x, p.y, traveledGap, this.fillPaint);
                        this.fillPaint.setStyle(Paint.Style.FILL);
                    }
                }
            } else {
                // Other particle styles use the particle's own colour with no shader.
                this.fillPaint.setColor(p.color);
                this.fillPaint.setShader(null);
                this.fillPaint.setAlpha(alpha);

                switch (getCurrentStyle()) {
                    case STARFIELD:
                        this.fillPaint.setStyle(Paint.Style.STROKE);
                        this.fillPaint.setStrokeWidth(p.size);
                        this.fillPaint.setStrokeCap(Paint.Cap.ROUND);
                        // A streak drawn from six frames back along the velocity to the current
                        // point.
                        canvas.drawLine(p.x - p.vx * 6.0f, p.y - p.vy * 6.0f, p.x, p.y, this.fillPaint);
                        this.fillPaint.setStyle(Paint.Style.FILL);
                        break;
                    case RAIN: {
                        this.fillPaint.setStyle(Paint.Style.STROKE);
                        this.fillPaint.setStrokeWidth(2.0f);
                        // Ring radius grows from size at life 1 to three times size at life 0.
                        float radius = ((1.0f - p.life) * 2.0f + 1.0f) * p.size;
                        canvas.drawCircle(p.x, p.y, radius, this.fillPaint);
                        this.fillPaint.setStyle(Paint.Style.FILL);
                        break;
                    }
                    case MATRIX_DROP: {
                        this.textPaint.setColor(p.color);
                        float textSize = p.size * 1.2f;
                        this.textPaint.setTextSize(textSize);
                        // Half the text size times textBaseline centres the glyph vertically on
                        // the particle.
                        float baselineOffset = textSize * textBaseline / 2.0f;
                        this.textPaint.setAlpha(alpha);
                        canvas.drawText(p.text, p.x, p.y - baselineOffset, this.textPaint);
                        float trailSpacing = p.size * 1.5f;
                        // Three trail glyphs sit above the head, 1.5 sizes apart, at 1/2, 1/4 and
                        // 1/6 of the head's alpha; their characters shift every 8 timer units.
                        int charShift = (int) (getMatrixCharTimer() / 8.0f);
                        for (int k = 1; k < 4; k++) {
                            float trailIndex = k;
                            this.textPaint.setAlpha(MathUtils.clamp((int) (alpha / (trailIndex * 2.0f)), 0, 255));
                            // kind holds the random int from obtainParticle, so each drop starts
                            // its trail at a different glyph.
                            int glyphIndex = Math.abs(p.kind + k + charShift);
                            canvas.drawText(glyphs[glyphIndex % glyphs.length], p.x,
                                    p.y - trailIndex * trailSpacing - baselineOffset, this.textPaint);
                        }
                        break;
                    }
                    case BUBBLES:
                        this.fillPaint.setStyle(Paint.Style.STROKE);
                        // Bubble rims are 0.6 of the radius wide.
                        this.fillPaint.setStrokeWidth(p.size / 5.0f * 3.0f);
                        canvas.drawCircle(p.x, p.y, p.size, this.fillPaint);
                        this.fillPaint.setStyle(Paint.Style.FILL);
                        break;
                    default:
                        canvas.drawCircle(p.x, p.y, p.size, this.fillPaint);
                        break;
                }
            }
        }
    }

    /**
     * Maps a position along the border (0..1, wrapping) to a palette color by linear blend of the
     * two neighbouring entries. With 5 colors, t=0.3 gives pos=1.2, so colors[1] blended 20%
     * toward colors[2]. Empty palette yields opaque white; one color is returned as is.
     */
    public final int colorAt(float t) {
        if (this.colors.length == 0) {
            return Color.WHITE;
        }
        if (this.colors.length == 1) {
            return this.colors[0];
        }

        // Wraps any t into 0..1: -0.25 becomes 0.75, and 1.3 becomes 0.3.
        float normalized = t % 1.0f;
        if (normalized < 0.0f) {
            normalized += 1.0f;
        }

        float pos = normalized * (this.colors.length - 1);
        int c0 = (int) pos;
        int c1 = c0 + 1;

        if (c1 > this.colors.length - 1) c1 = this.colors.length - 1;
        float fract = pos - c0;

        return blendColor(this.colors[c0], fract, this.colors[c1]);
    }

    /**
     * Stretches or shrinks a dash pattern so that a whole number of repeats fills the path,
     * leaving no broken dash where the loop closes. Without path length the pattern is returned
     * unchanged.
     */
    public final float[] normalizeDashes(float[] baseDashes) {
        if (pathLength <= 0) return baseDashes;
        float patternLength = 0.0f;
        for (float d : baseDashes) patternLength += d;
        // Example: a 5000-unit path and a 120-unit pattern give 41.67, rounded to 42 repeats, so
        // the scale is 0.992 and each 60-unit dash becomes 59.5. Fewer than one repeat is raised
        // to one.
        float desiredRepeats = (float) Math.rint(pathLength / patternLength);
        if (desiredRepeats < 1.0f) desiredRepeats = 1.0f;
        float scale = (pathLength / desiredRepeats) / patternLength;
        float[] normalized = new float[baseDashes.length];
        for (int i = 0; i < normalized.length; i++) {
            normalized[i] = baseDashes[i] * scale;
        }
        return normalized;
    }

    /**
     * True when a style is set and either drawing is not paused or a fade is still running.
     */
    public final boolean isAnimating() {
        if (getCurrentStyle() == AnimationStyle.NONE) return false;
        return !this.animationPaused || (this.fadeAnimator != null && this.fadeAnimator.isRunning());
    }

    /**
     * Styles returning true get the 15 ms frame interval instead of 32 ms and, through setStyle,
     * the taller overlay height.
     */
    public final boolean isHighFrequency() {
        return switch (getCurrentStyle()) {
            case FIREBALL, GALAXY, STARFIELD, RAIN, MATRIX_DROP, BUBBLES, LIQUID, ELECTRIC,
                 HELIX, GLITCH, COMET, BURST, SPARK -> true;
            case DOTS, DASHED, ORBIT, PULSE, OPPOSE, SNAKE, SCANNER,
                 MORSE, SHOCKWAVE, TIDE, COLLISION,
                 EMOJI, SIDE_PULSE, SIREN,
                 PAW_PRINTS, NEON, NONE -> false;
            default -> {
                ErrorReporter.noWhenBranchMatchedException();
                yield false;
            }
        };
    }

    /**
     * The work is posted as a ViewPostTask, so it runs on a later pass of the UI thread's message
     * loop.
     */
    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        post(new ViewPostTask(this, (byte) 1));
        return super.onApplyWindowInsets(insets);
    }

    /**
     * Registers in instances only once per attach, then posts a ViewPostTask.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!this.attached) {
            this.attached = true;
            instances.add(this);
        }
        post(new ViewPostTask(this, (byte) 0));
    }

    /**
     * Tears down both animators and the style listener, and drops this view's shaders.
     */
    @Override
    public final void onDetachedFromWindow() {
        this.attached = false;
        if (this.animator != null) {
            this.animator.pause();
        }
        if (this.animator != null) {
            this.animator.removeAllUpdateListeners();
        }
        if (this.animator != null) {
            this.animator.cancel();
        }
        this.animator = null;
        if (this.fadeAnimator != null) {
            this.fadeAnimator.removeAllUpdateListeners();
        }
        if (this.fadeAnimator != null) {
            this.fadeAnimator.removeAllListeners();
        }
        if (this.fadeAnimator != null) {
            this.fadeAnimator.cancel();
        }
        this.fadeAnimator = null;
        this.styleChangedListener = null;
        instances.remove(this);
        // Shared particles, pool, update stamp and cached size are reset only when no instance
        // remains, so the next attach starts clean.
        if (instances.isEmpty()) {
            getParticles().clear();
            getParticlePool().clear();
            lastUpdateTime = 0L;
            cachedWidth = 0;
            cachedHeight = 0;
        }
        // Dropping sweepShader forces updateShader to rebuild even when its hash matches.
        this.sweepShader = null;
        this.linearShader = null;
        this.strokePaint.setShader(null);
        super.onDetachedFromWindow();
    }

    /**
     * Per-frame rendering: refresh if the style changed, reset the shared paint, then branch to
     * the style's drawing. FIREBALL and GALAXY are drawn inline; the other styles go through
     * helpers or switch cases.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The style is static, so a change made through another instance is also noticed here.
        if (this.previousStyle != getCurrentStyle()) refresh();
        if (getCurrentStyle() == AnimationStyle.NONE) return;
        int renderAlpha = (int) (this.renderScale * 255.0f);

        // Resets what the draw routines leave behind on the shared paint.
        this.strokePaint.setPathEffect(null);
        this.strokePaint.setAlpha(renderAlpha);
        this.strokePaint.setStrokeWidth(strokeWidth);
        this.strokePaint.setStyle(Paint.Style.STROKE);

        if (getCurrentStyle() == AnimationStyle.FIREBALL) {
            if (this.pathLength <= 0.0f) return;

            // The head sits at the loop fraction covered by rotationAngle, the same fraction the
            // spark spawner uses.
            float phase = getRotationAngle() % 360.0f / 360.0f;
            float headDist = this.pathLength * phase;
            this.pathMeasure.getPosTan(headDist, this.posBuf, this.tanBuf);

            float headX = this.posBuf[0];
            float headY = this.posBuf[1];
            float tx = this.tanBuf[0];
            float ty = this.tanBuf[1];

            // The tail colour is taken 18 percent of the loop behind the head, and the mid-flame
            // colour blends it 70 percent toward a fixed colour.
            int headColor = colorAt(phase);
            int tailColor = colorAt((phase - 0.18f + 1.0f) % 1.0f);
            int midFlameColor = blendColor(tailColor, 0.70f, -57856);
            int whiteHotColor = blendColor(headColor, 0.92f, Color.WHITE);

            this.strokePaint.setShader(null);
            this.strokePaint.setPathEffect(null);
            this.strokePaint.setXfermode(addMode);
            this.strokePaint.setStyle(Paint.Style.STROKE);
            this.strokePaint.setStrokeCap(Paint.Cap.ROUND);

            // The flame trails 24 percent of the path, drawn as 44 straight pieces from the far
            // tail (tSeg near 0) to the head (tSeg 1).
            float flameLength = this.pathLength * 0.24f;
            int i = 0;
            while (i < 44) {
                float segIndex = i;
                i++;
                float tSeg = i / 44.0f;

                // Distances behind the head wrap past the start: a head at 100 with a 1200-unit
                // flame gives -1100, which is then raised by pathLength.
                float d0 = (headDist - (1.0f - segIndex / 44.0f) * flameLength) % this.pathLength;
                float d1 = (headDist - (1.0f - tSeg) * flameLength) % this.pathLength;
                if (d0 < 0) d0 += this.pathLength;
                if (d1 < 0) d1 += this.pathLength;

                this.pathMeasure.getPosTan(d0, this.segStart, this.tanStart);
                this.pathMeasure.getPosTan(d1, this.segEnd, this.tanEnd);

                // The flicker varies by segment and over time, staying within 0.82..1.18.
                float flicker = (float) Math.sin(1.2f * segIndex + getFbTurbulenceTimer() * 2.5f) * 0.18f + 1.0f;
                // thick and bloom grow steeply toward the head: at the midpoint thick is 0.33 and
                // bloom 0.14, and at the tail both are almost 0.
                float thick = (float) Math.pow(tSeg, 1.6);
                float bloom = (float) Math.pow(tSeg, 2.8);

                // The rear 45 percent blends from the mid-flame colour toward the tail colour; the
                // front part blends from the tail colour toward the head colour.
                int segColor = tSeg < 0.45f ? blendColor(midFlameColor, tSeg / 0.45f, tailColor) : blendColor(tailColor, (tSeg - 0.45f) / 0.55f, headColor);

                // outer glow
                this.strokePaint.setStrokeWidth((2.1f * thick + 0.15f) * strokeWidth * flicker);
                this.strokePaint.setColor(segColor);
                this.strokePaint.setAlpha(MathUtils.clamp((int) (75.0f * thick * flicker * renderScale), 0, 255));
                canvas.drawLine(this.segStart[0], this.segStart[1], this.segEnd[0], this.segEnd[1], this.strokePaint);

                // mid tongue
                this.strokePaint.setStrokeWidth((1.05f * thick + 0.08f) * strokeWidth);
                this.strokePaint.setColor(blendColor(segColor, thick * 0.35f, Color.WHITE));
                this.strokePaint.setAlpha(MathUtils.clamp((int) (200.0f * thick * renderScale), 0, 255));
                canvas.drawLine(this.segStart[0], this.segStart[1], this.segEnd[0], this.segEnd[1], this.strokePaint);

                // inner hot core
                if (tSeg > 0.55f) {
                    this.strokePaint.setStrokeWidth(bloom * 0.45f * strokeWidth);
                    this.strokePaint.setColor(whiteHotColor);
                    this.strokePaint.setAlpha(MathUtils.clamp((int) (255.0f * bloom * renderScale), 0, 255));
                    canvas.drawLine(this.segStart[0], this.segStart[1], this.segEnd[0], this.segEnd[1], this.strokePaint);
                }
            }

            // The head cap runs from 0.6 stroke widths behind the head to 0.4 ahead of it, in
            // three strokes narrowing from 2.6 to 0.65 widths.
            float pad = strokeWidth * 0.40f;
            float ex = pad * tx + headX;
            float ey = pad * ty + headY;
            float coreLen = strokeWidth * 0.60f;
            float sx = headX - coreLen * tx;
            float sy = headY - coreLen * ty;

            this.strokePaint.setStrokeWidth(strokeWidth * 2.6f);
            this.strokePaint.setColor(tailColor);
            this.strokePaint.setAlpha((int) (90.0f * renderScale));
            canvas.drawLine(sx, sy, ex, ey, this.strokePaint);

            this.strokePaint.setStrokeWidth(strokeWidth * 1.45f);
            this.strokePaint.setColor(headColor);
            this.strokePaint.setAlpha((int) (220.0f * renderScale));
            canvas.drawLine(sx, sy, ex, ey, this.strokePaint);

            this.strokePaint.setStrokeWidth(strokeWidth * 0.65f);
            this.strokePaint.setColor(whiteHotColor);
            this.strokePaint.setAlpha((int) (255.0f * renderScale));
            float innerLen = strokeWidth * 0.30f;
            canvas.drawLine(headX - tx * innerLen, headY - innerLen * ty, ex, ey, this.strokePaint);

            // Particles are drawn additively on top of the flame.
            this.fillPaint.setXfermode(addMode);
            int count = getParticles().size();
            for (int k = 0; k < count; k++) {
                Particle p = CollectionsKt.getOrNull(getParticles(), k);
                if (p == null) break;
                int alpha = MathUtils.clamp((int) (p.life * 255.0f * renderScale), 0, 255);
                if (alpha <= 0) continue;
                if (p.kind == 1) {
                    // Sparks start near white and end blended toward the mid-flame colour. Each is
                    // drawn as a streak 2.4 frames long along its velocity, thinning as life
                    // falls.
                    int flameMix = p.life > 0.50f ? blendColor(p.color, (p.life - 0.50f) * 2.0f, Color.WHITE) : blendColor(midFlameColor, p.life * 2.0f, p.color);
                    this.fillPaint.setStyle(Paint.Style.STROKE);
                    this.fillPaint.setStrokeCap(Paint.Cap.ROUND);
                    this.fillPaint.setStrokeWidth(p.size * p.life);
                    this.fillPaint.setColor(flameMix);
                    this.fillPaint.setAlpha(alpha);
                    canvas.drawLine(p.x - p.vx * 2.4f, p.y - p.vy * 2.4f, p.x, p.y, this.fillPaint);
                } else {
                    this.fillPaint.setStyle(Paint.Style.FILL);
                    this.fillPaint.setColor(p.color);
                    // Embers are filled circles at 45 percent alpha.
                    this.fillPaint.setAlpha((int) (alpha * 0.45f));
                    canvas.drawCircle(p.x, p.y, p.size, this.fillPaint);
                }
            }
            // Additive mode and paint styles are put back so the next frame and the other routines
            // start from a known paint state.
            this.strokePaint.setXfermode(null);
            this.fillPaint.setXfermode(null);
            this.fillPaint.setStyle(Paint.Style.FILL);
            this.strokePaint.setStyle(Paint.Style.STROKE);
        } else if (getCurrentStyle() == AnimationStyle.GALAXY) {
            if (this.pathLength <= 0.0f) return;
            float phase = getRotationAngle() % 360.0f / 360.0f;
            this.strokePaint.setShader(null);
            this.strokePaint.setPathEffect(null);
            this.strokePaint.setXfermode(addMode);
            this.strokePaint.setStyle(Paint.Style.STROKE);
            this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
            // Each arm trails 42 percent of the path behind its head and is drawn in 34 pieces.
            float armRadius = this.pathLength * 0.42f;
            for (int arm = 0; arm < 2; arm++) {
                // Arm 1 is half a loop ahead of arm 0.
                float center = (arm * 0.5f + phase) % 1.0f;
                float startProg = center * this.pathLength;
                int i = 0;
                while (i < 34) {
                    float t0 = i / 34.0f;
                    i++;
                    float t1 = i / 34.0f;
                    float back = 1.0f - t1;

                    float d0 = (startProg - (1.0f - t0) * armRadius) % this.pathLength;
                    float d1 = (startProg - armRadius * back) % this.pathLength;
                    if (d0 < 0) d0 += this.pathLength;
                    if (d1 < 0) d1 += this.pathLength;
                    this.pathMeasure.getPosTan(d0, this.segStart, this.tanStart);
                    this.pathMeasure.getPosTan(d1, this.segEnd, this.tanEnd);

                    // fade = t1^1.5 rises toward the head. The arm's far end takes the colour 0.35
                    // of the loop behind its head.
                    float fade = (float) Math.pow(t1, 1.5);
                    int armColor = colorAt((center - back * 0.35f + 1f) % 1f);

                    this.strokePaint.setStrokeWidth((1.8f * fade + 0.8f) * strokeWidth);
                    this.strokePaint.setColor(armColor);
                    this.strokePaint.setAlpha(MathUtils.clamp((int) (38.0f * fade * renderScale), 0, 255));
                    canvas.drawLine(this.segStart[0], this.segStart[1], this.segEnd[0], this.segEnd[1], this.strokePaint);

                    this.strokePaint.setStrokeWidth((fade * 0.60f + 0.15f) * strokeWidth);
                    this.strokePaint.setColor(blendColor(armColor, fade * 0.70f, Color.WHITE));
                    this.strokePaint.setAlpha(MathUtils.clamp((int) (115.0f * fade * renderScale), 0, 255));
                    canvas.drawLine(this.segStart[0], this.segStart[1], this.segEnd[0], this.segEnd[1], this.strokePaint);
                }
            }
            // The kinds match the spawner: 0 are clouds at 22 percent alpha, 1 are twinkling
            // sparks, and 2 are stars with a cross-shaped flare.
            this.fillPaint.setXfermode(addMode);
            int count = getParticles().size();
            for (int i = 0; i < count; i++) {
                Particle p = CollectionsKt.getOrNull(getParticles(), i);
                if (p == null) break;
                int alpha = MathUtils.clamp((int) (p.life * 255.0f * renderScale), 0, 255);
                if (alpha <= 0) continue;
                switch (p.kind) {
                    case 0 -> {
                        this.fillPaint.setStyle(Paint.Style.FILL);
                        this.fillPaint.setColor(p.color);
                        this.fillPaint.setAlpha((int) (alpha * 0.22f));
                        canvas.drawCircle(p.x, p.y, p.size, this.fillPaint);
                    }
                    case 1 -> {
                        // Twinkle multiplies alpha by sin(life*24) mapped into 0..1, so a spark
                        // blinks almost four times over its life.
                        int twinkleAlpha = MathUtils.clamp((int) (alpha * ((float) Math.sin(p.life * 24.0f) * 0.5f + 0.5f)), 0, 255);
                        this.fillPaint.setStyle(Paint.Style.FILL);
                        this.fillPaint.setColor(p.color);
                        this.fillPaint.setAlpha(twinkleAlpha);
                        canvas.drawCircle(p.x, p.y, p.size, this.fillPaint);
                    }
                    case 2 -> {
                        int starColor = blendColor(p.color, 0.92f, Color.WHITE);
                        // Flare length comes from StringBuilders.remap applied to life and size.
                        float bloom = StringBuilders.remap(p.life, 0.85f, 0.5f, p.size);
                        this.fillPaint.setStyle(Paint.Style.FILL);
                        this.fillPaint.setColor(starColor);
                        this.fillPaint.setAlpha(alpha);
                        canvas.drawCircle(p.x, p.y, p.size * 0.28f, this.fillPaint);
                        this.fillPaint.setStyle(Paint.Style.STROKE);
                        this.fillPaint.setStrokeCap(Paint.Cap.ROUND);
                        this.fillPaint.setStrokeWidth(1.6f);
                        this.fillPaint.setAlpha((int) (0.85f * alpha));
                        canvas.drawLine(p.x - bloom, p.y, p.x + bloom, p.y, this.fillPaint);
                        canvas.drawLine(p.x, p.y - bloom, p.x, p.y + bloom, this.fillPaint);
                        // Only stars larger than 8.5 get the diagonal arms; star sizes run from 7
                        // to 12.
                        if (p.size > 8.5f) {
                            float diag = bloom * 0.42f;
                            this.fillPaint.setStrokeWidth(1.0f);
                            this.fillPaint.setAlpha((int) (alpha * 0.45f));
                            canvas.drawLine(p.x - diag, p.y - diag, p.x + diag, p.y + diag, this.fillPaint);
                            canvas.drawLine(p.x - diag, p.y + diag, p.x + diag, p.y - diag, this.fillPaint);
                        }
                    }
                    default -> {
                    }
                }
            }
            this.strokePaint.setXfermode(null);
            this.fillPaint.setXfermode(null);
            this.fillPaint.setStyle(Paint.Style.FILL);
            this.strokePaint.setStyle(Paint.Style.STROKE);
        } else if (getCurrentStyle() == AnimationStyle.STARFIELD || getCurrentStyle() == AnimationStyle.PAW_PRINTS
                || getCurrentStyle() == AnimationStyle.BUBBLES || getCurrentStyle() == AnimationStyle.RAIN || getCurrentStyle() == AnimationStyle.MATRIX_DROP) {
            // Particle styles only draw their particles here; the motion happens in
            // onAnimationFrame.
            drawParticles(canvas);
        } else {
            // Cases that break out of this switch instead of returning draw nothing more this
            // frame.
            switch (getCurrentStyle()) {
                case RAIN:
                    drawParticles(canvas);
                    return;
                case LIQUID:
                    drawDotRing(canvas);
                    return;
                case ELECTRIC:
                    drawZigzag(canvas);
                    return;
                case HELIX:
                    drawTwinLines(canvas);
                    return;
                case GLITCH:
                    drawJitterRing(canvas);
                    return;
                case COMET:
                    drawRing(canvas);
                    return;
                case BURST:
                    drawBurst(canvas);
                    return;
                case SPARK:
                    drawRing(canvas);
                    return;
                case ORBIT:
                    drawRing(canvas);
                    return;
                case PULSE: {
                    this.shaderMatrix.setRotate(0.0f, getWidth() / 2.0f, getHeight() / 2.0f);
                    if (this.sweepShader != null) {
                        this.sweepShader.setLocalMatrix(this.shaderMatrix);
                    }
                    this.strokePaint.setShader(this.sweepShader);
                    // pulse maps the sine into 0..1: pulseFactor 90 gives 1, and 270 gives 0.
                    float pulse = ((float) Math.sin(Math.toRadians(getPulseFactor())) + 1.0f) / 2.0f;
                    if (this.classicStyle) {
                        this.strokePaint.setStrokeWidth(10.0f * pulse + strokeWidth);
                        this.strokePaint.setAlpha((int) ((pulse * 155.0f + 100.0f) * this.renderScale));
                        canvas.drawPath(this.path, this.strokePaint);
                        return;
                    }
                    // The width scale 0.7..1 and alpha 100..255 out of 255 follow the pulse. Flags
                    // 50 stroke the border, clip its inside and use the default pass count.
                    strokeLayers(this, canvas, null, 0.3f * pulse + 0.7f, (pulse * 155.0f + 100.0f) / 255.0f, 0, 50);
                    return;
                }
                case OPPOSE: {
                    // OPPOSE: two copies of the gradient turn in opposite directions, the second
                    // one 1.5 times as fast and mirrored left to right.
                    if (this.classicStyle) {
                        this.shaderMatrix.setRotate(getRotationAngle(), getWidth() / 2.0f, getHeight() / 2.0f);
                        if (this.sweepShader != null) {
                            this.sweepShader.setLocalMatrix(this.shaderMatrix);
                        }
                        this.strokePaint.setShader(this.sweepShader);
                        canvas.drawPath(this.path, this.strokePaint);

                        this.shaderMatrix.setRotate(-getRotationAngle() * 1.5f, getWidth() / 2.0f, getHeight() / 2.0f);
                        this.shaderMatrix.postScale(-1.0f, 1.0f, getWidth() / 2.0f, getHeight() / 2.0f);
                        if (this.sweepShader != null) {
                            this.sweepShader.setLocalMatrix(this.shaderMatrix);
                        }
                        this.strokePaint.setShader(this.sweepShader);
                        this.strokePaint.setAlpha((int) (150.0f * renderScale));
                        this.strokePaint.setStrokeWidth(strokeWidth * 0.8f);
                        canvas.drawPath(this.path, this.strokePaint);
                        return;
                    }
                    // This outer clip stands in for strokeLayers' own clip, so both layer calls
                    // pass flags without 0x10.
                    canvas.save();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        CanvasClips.clipOutPathLegacy(canvas, this.path);
                    } else {
                        canvas.clipPath(this.path, Region.Op.DIFFERENCE);
                    }
                    this.shaderMatrix.setRotate(getRotationAngle(), getWidth() / 2.0f, getHeight() / 2.0f);
                    if (this.sweepShader != null) {
                        this.sweepShader.setLocalMatrix(this.shaderMatrix);
                    }
                    this.strokePaint.setShader(this.sweepShader);
                    // First layer: flags 14 give full width and alpha with exactly 10 passes.
                    strokeLayers(this, canvas, null, 0.0f, 0.0f, 10, 14);

                    this.shaderMatrix.setRotate(-getRotationAngle() * 1.5f, getWidth() / 2.0f, getHeight() / 2.0f);
                    this.shaderMatrix.postScale(-1.0f, 1.0f, getWidth() / 2.0f, getHeight() / 2.0f);
                    if (this.sweepShader != null) {
                        this.sweepShader.setLocalMatrix(this.shaderMatrix);
                    }
                    this.strokePaint.setShader(this.sweepShader);
                    // Second layer at 0.8 width and 150/255 alpha, matching classic mode's 150,
                    // with 8 passes.
                    strokeLayers(this, canvas, null, 0.8f, 0.5882353f, 8, 2);
                    canvas.restore();
                    return;
                }
                case DASHED: {
                    this.shaderMatrix.setRotate(getRotationAngle(), getWidth() / 2.0f, getHeight() / 2.0f);
                    if (this.sweepShader != null) {
                        this.sweepShader.setLocalMatrix(this.shaderMatrix);
                    }
                    this.strokePaint.setShader(this.sweepShader);
                    // A new DashPathEffect each frame carries the current dashPhase, which moves
                    // the dashes.
                    if (this.shortDashes != null)
                        this.strokePaint.setPathEffect(new DashPathEffect(this.shortDashes, getDashPhase()));
                    if (this.classicStyle) {
                        canvas.drawPath(this.path, this.strokePaint);
                        return;
                    }
                    strokeLayers(this, canvas, null, 0.0f, 0.0f, 0, 62);
                    return;
                }
                case DOTS: {
                    this.shaderMatrix.setRotate(getRotationAngle(), getWidth() / 2.0f, getHeight() / 2.0f);
                    if (this.sweepShader != null) {
                        this.sweepShader.setLocalMatrix(this.shaderMatrix);
                    }
                    this.strokePaint.setShader(this.sweepShader);
                    this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
                    // The pattern {1, gap} with round caps turns each 1-unit dash into a dot.
                    if (this.dotDashes != null)
                        this.strokePaint.setPathEffect(new DashPathEffect(this.dotDashes, getDashPhase()));
                    if (this.classicStyle) {
                        canvas.drawPath(this.path, this.strokePaint);
                        return;
                    }
                    strokeLayers(this, canvas, null, 0.0f, 0.0f, 0, 62);
                    return;
                }
                case SNAKE: {
                    this.shaderMatrix.setRotate(getRotationAngle(), getWidth() / 2.0f, getHeight() / 2.0f);
                    if (this.sweepShader != null) {
                        this.sweepShader.setLocalMatrix(this.shaderMatrix);
                    }
                    this.strokePaint.setShader(this.sweepShader);
                    // sparkDashes cut the border into three lit stretches, each 60 percent of its
                    // third of the loop.
                    if (this.sparkDashes != null)
                        this.strokePaint.setPathEffect(new DashPathEffect(this.sparkDashes, getDashPhase()));
                    if (this.classicStyle) {
                        canvas.drawPath(this.path, this.strokePaint);
                        return;
                    }
                    strokeLayers(this, canvas, null, 0.0f, 0.0f, 0, 62);
                    return;
                }
                case SCANNER: {
                    // startGap swings from 0 to pathLength and back following the sine of
                    // scannerPhase. sweepDashes sum to pathLength, so one segment 15 percent long
                    // sweeps back and forth.
                    float startGap = ((float) Math.sin(Math.toRadians(getScannerPhase())) + 1.0f) / 2.0f * pathLength;
                    this.shaderMatrix.setRotate(getRotationAngle(), getWidth() / 2.0f, getHeight() / 2.0f);
                    if (this.sweepShader != null) {
                        this.sweepShader.setLocalMatrix(this.shaderMatrix);
                    }
                    this.strokePaint.setShader(this.sweepShader);
                    if (this.sweepDashes != null)
                        this.strokePaint.setPathEffect(new DashPathEffect(this.sweepDashes, -startGap));
                    if (this.classicStyle) {
                        canvas.drawPath(this.path, this.strokePaint);
                        return;
                    }
                    strokeLayers(this, canvas, null, 0.0f, 0.0f, 0, 62);
                    return;
                }
                case MORSE: {
                    this.shaderMatrix.setRotate(getRotationAngle(), getWidth() / 2.0f, getHeight() / 2.0f);
                    if (this.sweepShader != null) {
                        this.sweepShader.setLocalMatrix(this.shaderMatrix);
                    }
                    this.strokePaint.setShader(this.sweepShader);
                    if (this.complexDashes != null)
                        this.strokePaint.setPathEffect(new DashPathEffect(this.complexDashes, getDashPhase()));
                    if (this.classicStyle) {
                        canvas.drawPath(this.path, this.strokePaint);
                        return;
                    }
                    strokeLayers(this, canvas, null, 0.0f, 0.0f, 0, 62);
                    return;
                }
                case SHOCKWAVE: {
                    this.shaderMatrix.setRotate(getRotationAngle(), getWidth() / 2.0f, getHeight() / 2.0f);
                    if (this.sweepShader != null) {
                        this.sweepShader.setLocalMatrix(this.shaderMatrix);
                    }
                    this.strokePaint.setShader(this.sweepShader);
                    // pawDashes give two dashes, each 15 percent of the loop. Three passes offset
                    // by 50 and 100 units, with rising alpha, make a ripple.
                    float[] waveDashes = this.pawDashes;
                    if (waveDashes == null) break;
                    if (this.classicStyle) {
                        this.strokePaint.setStrokeWidth(strokeWidth * 2.0f);
                        this.strokePaint.setAlpha((int) (renderScale * 50.0f));
                        this.strokePaint.setPathEffect(new DashPathEffect(waveDashes, getDashPhase()));
                        canvas.drawPath(this.path, this.strokePaint);
                        this.strokePaint.setStrokeWidth(strokeWidth * 1.5f);
                        this.strokePaint.setAlpha((int) (renderScale * 100.0f));
                        this.strokePaint.setPathEffect(new DashPathEffect(waveDashes, getDashPhase() + 50.0f));
                        canvas.drawPath(this.path, this.strokePaint);
                        this.strokePaint.setStrokeWidth(strokeWidth);
                        this.strokePaint.setAlpha((int) (renderScale * 255.0f));
                        this.strokePaint.setPathEffect(new DashPathEffect(waveDashes, getDashPhase() + 100.0f));
                        canvas.drawPath(this.path, this.strokePaint);
                        return;
                    }
                    canvas.save();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        CanvasClips.clipOutPathLegacy(canvas, this.path);
                    } else {
                        canvas.clipPath(this.path, Region.Op.DIFFERENCE);
                    }
                    this.strokePaint.setPathEffect(new DashPathEffect(waveDashes, getDashPhase()));
                    // Alphas of 55/255, 110/255 and 1 mirror classic mode's 50, 100 and 255.
                    strokeLayers(this, canvas, null, 1.0f, 0.21568628f, 3, 2);
                    this.strokePaint.setPathEffect(new DashPathEffect(waveDashes, getDashPhase() + 50.0f));
                    strokeLayers(this, canvas, null, 0.9f, 0.43137255f, 3, 2);
                    this.strokePaint.setPathEffect(new DashPathEffect(waveDashes, getDashPhase() + 100.0f));
                    strokeLayers(this, canvas, null, 0.8f, 1.0f, 6, 2);
                    canvas.restore();
                    return;
                }
                case TIDE: {
                    // The bottom-to-top mirrored gradient slides up and down by up to the view
                    // height.
                    this.shaderMatrix.setTranslate(0.0f, (float) Math.sin(Math.toRadians(getScannerPhase())) * getHeight());
                    if (this.linearShader != null) {
                        this.linearShader.setLocalMatrix(this.shaderMatrix);
                    }
                    this.strokePaint.setShader(this.linearShader);
                    if (this.classicStyle) {
                        canvas.drawPath(this.path, this.strokePaint);
                        return;
                    }
                    strokeLayers(this, canvas, null, 0.0f, 0.0f, 0, 62);
                    return;
                }
                case COLLISION: {
                    // sonarProg is 0 when scannerPhase is 0 and reaches 1 at 180. sonarPush then
                    // moves the lit dash by up to half the path.
                    float sonarProg = ((float) Math.sin(Math.toRadians(getScannerPhase() - 90.0)) + 1.0f) / 2.0f;
                    float sonarPush = this.pathLength / 2.0f * sonarProg;
                    float centerX = getWidth() / 2.0f;
                    float[] dashes = this.scannerDashes;
                    if (dashes != null) {
                        // Centres the 15-percent dash on centerX plus the push, measured along the
                        // path from its start.
                        float sonarStart = centerX - dashes[0] / 2.0f + sonarPush;
                        if (this.classicStyle) {
                            this.shaderMatrix.setRotate(0.0f, getWidth() / 2.0f, getHeight() / 2.0f);
                            if (this.sweepShader != null) {
                                this.sweepShader.setLocalMatrix(this.shaderMatrix);
                            }
                            this.strokePaint.setShader(this.sweepShader);
                            this.strokePaint.setPathEffect(new DashPathEffect(dashes, -sonarStart));
                            canvas.drawPath(this.path, this.strokePaint);

                            this.shaderMatrix.setScale(-1.0f, 1.0f, getWidth() / 2.0f, getHeight() / 2.0f);
                            if (this.sweepShader != null) {
                                this.sweepShader.setLocalMatrix(this.shaderMatrix);
                            }
                            this.strokePaint.setShader(this.sweepShader);
                            canvas.save();
                            // The second pass mirrors the canvas about the vertical centre line,
                            // so the two dashes move toward each other symmetrically.
                            canvas.scale(-1.0f, 1.0f, getWidth() / 2.0f, getHeight() / 2.0f);
                            this.strokePaint.setPathEffect(new DashPathEffect(dashes, -sonarStart));
                            canvas.drawPath(this.path, this.strokePaint);
                            canvas.restore();
                            return;
                        }
                        // One save for the clip and one for the mirror, matched by the two
                        // restores below.
                        canvas.save();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            CanvasClips.clipOutPathLegacy(canvas, this.path);
                        } else {
                            canvas.clipPath(this.path, Region.Op.DIFFERENCE);
                        }

                        this.shaderMatrix.setRotate(0.0f, getWidth() / 2.0f, getHeight() / 2.0f);
                        if (this.sweepShader != null) {
                            this.sweepShader.setLocalMatrix(this.shaderMatrix);
                        }
                        this.strokePaint.setShader(this.sweepShader);
                        this.strokePaint.setPathEffect(new DashPathEffect(dashes, -sonarStart));
                        // Flags 46 use full width and alpha and the default pass count, without
                        // their own clip.
                        strokeLayers(this, canvas, null, 0.0f, 0.0f, 0, 46);

                        this.shaderMatrix.setScale(-1.0f, 1.0f, getWidth() / 2.0f, getHeight() / 2.0f);
                        if (this.sweepShader != null) {
                            this.sweepShader.setLocalMatrix(this.shaderMatrix);
                        }
                        this.strokePaint.setShader(this.sweepShader);
                        canvas.save();
                        canvas.scale(-1.0f, 1.0f, getWidth() / 2.0f, getHeight() / 2.0f);
                        this.strokePaint.setPathEffect(new DashPathEffect(dashes, -sonarStart));
                        strokeLayers(this, canvas, null, 0.0f, 0.0f, 0, 46);

                        canvas.restore();
                        canvas.restore();
                        return;
                    }
                    break;
                }
                case EMOJI: {
                    float length = this.pathLength;
                    if (!(length <= 0.0f)) {
                        // One emoji per 2.5 stroke widths: a 5000-unit path at width 25 holds 80
                        // of them, 62.5 units apart at text size 37.5.
                        int emojiCount = (int) (float) Math.rint(length / (strokeWidth * 2.5f));
                        if (emojiCount < 1) {
                            emojiCount = 1;
                        }
                        float spacing = this.pathLength / emojiCount;
                        float emojiSize = strokeWidth * 1.5f;
                        this.textPaint.setTextSize(emojiSize);
                        this.textPaint.setAlpha((int) (renderScale * 255.0f));
                        float baselineOffset = emojiSize * textBaseline / 2.0f;
                        for (int i = 0; i < emojiCount; i++) {
                            float dist = (i * spacing + getDashPhase()) % this.pathLength;
                            if (dist < 0.0f) {
                                dist += this.pathLength;
                            }
                            this.pathMeasure.getPosTan(dist, this.posBuf, this.tanBuf);
                            canvas.save();
                            canvas.translate(this.posBuf[0], this.posBuf[1]);
                            // Each emoji turns with the path tangent, so it stays upright relative
                            // to the edge it sits on.
                            canvas.rotate((float) Math.toDegrees(Math.atan2(this.tanBuf[1], this.tanBuf[0])));
                            canvas.drawText(this.emoji, 0.0f, -baselineOffset, this.textPaint);
                            canvas.restore();
                        }
                    }
                    break;
                }
                case SIDE_PULSE: {
                    float pulse = ((float) Math.sin(Math.toRadians(getPulseFactor())) + 1.0f) / 2.0f;
                    this.strokePaint.setShader(this.linearShader);
                    this.strokePaint.setStyle(Paint.Style.FILL);
                    float midY = getHeight() / 2.0f;
                    // Beam width swings between 2 and 3 stroke widths with the pulse.
                    float beamWidth = strokeWidth * pulse + strokeWidth * 2.0f;

                    // Two layers: the full width at alpha 100, then 60 percent of the width at
                    // 255.
                    for (int beamLayer = 1; beamLayer < 3; beamLayer++) {
                        float finalBeam;
                        int beamAlpha;

                        if (beamLayer == 2) {
                            finalBeam = beamWidth * 0.6f;
                            beamAlpha = 255;
                        } else {
                            beamAlpha = 100;
                            finalBeam = beamWidth;
                        }
                        this.strokePaint.setAlpha((int) (beamAlpha * renderScale));

                        this.wavePath.reset();

                        this.wavePath.moveTo(0, 0);
                        // Each side is a filled lens running from the top corner to the bottom
                        // one; with its control point at twice the beam width, it bulges inward to
                        // the beam width at mid-height.
                        float bulge = finalBeam * 2.0f;
                        this.wavePath.quadTo(bulge, midY, 0, getHeight());
                        this.wavePath.close();

                        this.wavePath.moveTo(getWidth(), 0);
                        this.wavePath.quadTo(getWidth() - bulge, midY, getWidth(), getHeight());
                        this.wavePath.close();

                        canvas.drawPath(this.wavePath, this.strokePaint);
                    }

                    this.strokePaint.setStyle(Paint.Style.STROKE);
                    return;
                }
                case SIREN: {
                    if (!(this.pathLength <= 0.0f)) {
                        // The dashes travel four times as fast as dashPhase, and the gradient
                        // turns three times as fast as rotationAngle.
                        float offset = getDashPhase() * 4.0f % this.pathLength;
                        this.shaderMatrix.setRotate(getRotationAngle() * 3.0f, getWidth() / 2.0f, getHeight() / 2.0f);
                        if (this.sweepShader != null) {
                            this.sweepShader.setLocalMatrix(this.shaderMatrix);
                        }
                        this.strokePaint.setShader(this.sweepShader);
                        // matrixDashes split the loop into six lit and six dark stretches.
                        if (this.matrixDashes != null) {
                            this.strokePaint.setPathEffect(new DashPathEffect(this.matrixDashes, offset));
                        }
                        if (this.classicStyle) {
                            this.strokePaint.setAlpha((int) (255.0f * renderScale));
                            canvas.drawPath(this.path, this.strokePaint);
                            return;
                        }
                        strokeLayers(this, canvas, null, 0.0f, 0.0f, 0, 62);
                        return;
                    }
                    break;
                }
                case NEON: {
                    int glAlpha;
                    // nextInt(100) > 95 holds 4 times in 100, dimming the frame to 50..149.
                    // nextInt(500) > 495 holds 4 times in 500 and blanks the frame.
                    if (this.random.nextInt(100) > 95) {
                        glAlpha = this.random.nextInt(100) + 50;
                    } else {
                        glAlpha = 255;
                    }
                    if (this.random.nextInt(500) > 495) {
                        glAlpha = 0;
                    }
                    this.shaderMatrix.setRotate(getRotationAngle(), getWidth() / 2.0f, getHeight() / 2.0f);
                    if (this.sweepShader != null) {
                        this.sweepShader.setLocalMatrix(this.shaderMatrix);
                    }
                    this.strokePaint.setShader(this.sweepShader);

                    if (this.classicStyle) {
                        this.strokePaint.setStrokeWidth(strokeWidth * 2.5f);
                        this.strokePaint.setAlpha((int) (renderScale * (0.3f * glAlpha)));
                        canvas.drawPath(this.path, this.strokePaint);
                        this.strokePaint.setStrokeWidth(strokeWidth);
                        this.strokePaint.setAlpha((int) (glAlpha * renderScale));
                        canvas.drawPath(this.path, this.strokePaint);
                        return;
                    }
                    // In glow mode a blanked frame draws nothing. Otherwise flags 54 stroke the
                    // border at full width, clip its inside and use the default pass count.
                    if (glAlpha > 0) {
                        strokeLayers(this, canvas, null, 0.0f, glAlpha / 255.0f, 0, 54);
                        return;
                    }
                    break;
                }
                // Unlisted styles fall back to the rotating ring.
                default:
                    drawRing(canvas);
                    return;
            }
        }
    }

    /**
     * Both rebuild steps skip their work when the cached inputs match.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rebuildPath();
        updateShader();
    }

    /**
     * Reacts only to this view's own visibility, not to changes on its ancestors.
     */
    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (changedView == this) {
            updateAnimatorState();
        }
    }

    /**
     * Any window visibility change re-evaluates whether the frame clock should run.
     */
    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        updateAnimatorState();
    }

    /**
     * Reuses the last pooled particle if there is one, otherwise allocates a new one. Every field
     * is then overwritten, and kind receives a random int that callers may replace.
     */
    public final Particle obtainParticle(float x, float y, float vx, float vy, float life, float lifeDecay, float size,
            int color, float rotation, String text) {
        Particle particle;
        if (!getParticlePool().isEmpty()) {
            particle = getParticlePool().remove(getParticlePool().size() - 1);
        } else {
            particle = new Particle();
            particle.x = 0.0f;
            particle.y = 0.0f;
            particle.vx = 0.0f;
            particle.vy = 0.0f;
            particle.life = 0.0f;
            particle.lifeDecay = 0.0f;
            particle.size = 0.0f;
            particle.color = 0;
            particle.rotation = 0.0f;
            particle.text = "";
            particle.kind = 0;
        }
        particle.x = x;
        particle.y = y;
        particle.vx = vx;
        particle.vy = vy;
        particle.life = life;
        particle.lifeDecay = lifeDecay;
        particle.size = size;
        particle.color = color;
        particle.rotation = rotation;
        particle.text = text;
        particle.kind = this.random.nextInt();
        return particle;
    }

    /**
     * The first three patterns scale with stroke thickness and are normalised to fit the loop. The
     * rest are fractions of pathLength chosen so they already fit.
     */
    public final void rebuildDashes() {
        if (pathLength <= 0) return;
        float scale = getThicknessScale();
        // base is 60 units at thickness scale 1; stroke width 50 doubles it to 120.
        float base = 60.0f * scale;
        shortDashes = normalizeDashes(new float[]{base, base});
        dotDashes = normalizeDashes(new float[]{1.0f, base});
        float dashSmall = 20.0f * scale;
        float dashMedium = 180.0f * scale;
        float dashLong = 400.0f * scale;
        complexDashes = normalizeDashes(new float[]{base, dashMedium, dashSmall, base, base, base, dashSmall, dashMedium, dashSmall,
                base, dashSmall, base, base, dashMedium, dashSmall, dashLong, dashSmall, dashMedium, base, base, dashSmall, base,
                dashSmall, dashMedium, base, base, base, base, dashSmall, dashMedium, dashSmall, dashLong});
        // scannerDashes and sweepDashes both sum to pathLength, giving one dash per loop, 15
        // percent long.
        float scanGap = 0.15f * pathLength;
        scannerDashes = new float[]{scanGap, pathLength - scanGap};
        // A half-loop pattern, 30 percent lit, giving two dashes per loop, each 15 percent of the
        // loop.
        pawDashes = new float[]{0.3f * (pathLength / 2f), (pathLength / 2f) * 0.7f};
        sweepDashes = new float[]{scanGap, pathLength * 0.85f};
        // A third of the loop, 60 percent lit, giving three dashes.
        sparkDashes = new float[]{(pathLength / 3f) * 0.6f, (pathLength / 3f) * 0.4f};
        float dashJagged = 50.0f * scale;
        // GLITCH's pattern is built once here with phase 0 and is not normalised.
        float[] dashes = new float[]{100.0f * scale, dashJagged, dashSmall, dashJagged};
        dashEffect = new DashPathEffect(dashes, 0.0f);
        // Six dashes and six gaps of equal length per loop.
        matrixDashes = new float[]{pathLength / 12f, pathLength / 12f};
    }

    /**
     * Takes effect on the next tick; nothing is rebuilt.
     */
    public final void setAnimationSpeed(float speedMultiplier) {
        this.animationSpeed = speedMultiplier;
    }

    /**
     * Rebuilds path and shader, because classic mode changes the inset and ORBIT's gradient.
     */
    public final void setClassicStyleEnabled(boolean enabled) {
        if (this.classicStyle != enabled) {
            this.classicStyle = enabled;
            rebuildPath();
            updateShader();
            invalidate();
        }
    }

    /**
     * An empty array is ignored. A single colour is doubled because a SweepGradient needs at least
     * two colours.
     */
    public final void setColors(int[] colors) {
        if (colors.length == 0) return;
        this.colors = colors.length < 2 ? new int[]{colors[0], colors[0]} : colors;
        updateShader();
        invalidate();
    }

    /**
     * Only the path depends on the radius, so the shader is kept.
     */
    public final void setCornerRadius(float radiusDp) {
        this.cornerRadius = radiusDp;
        rebuildPath();
        invalidate();
    }

    /**
     * A single uniform colour, given as a two-entry palette.
     */
    public final void setCustomColor(int color) {
        setColors(new int[]{color, color});
    }

    /**
     * Clamped to 4..20; spawning reads it on the next tick.
     */
    public final void setEffectDensity(int density) {
        this.effectDensity = MathUtils.clamp(density, 4, 20);
        invalidate();
    }

    /**
     * Switching to EMOJI goes through setStyle, which refreshes every instance.
     */
    public final void setEmoji(String emoji) {
        this.emoji = emoji;
        if (getCurrentStyle() != AnimationStyle.EMOJI) {
            setStyle("EMOJI");
        }
        invalidate();
    }

    /**
     * Redraws only when the value changes.
     */
    public final void setInteracting(boolean value) {
        if (this.interacting == value) return;
        this.interacting = value;
        invalidate();
    }

    /**
     * Rebuilds the path only on a change; the shader does not depend on this setting.
     */
    public final void setNotchSupport(boolean enabled) {
        if (this.notchSupport != enabled) {
            this.notchSupport = enabled;
            rebuildPath();
            invalidate();
        }
    }

    public final void setOnStyleChangedListener(OnStyleChangedListener listener) {
        this.styleChangedListener = listener;
    }

    /**
     * Zeroing layoutWidth forces rebuildPath past its change check even when nothing else changed.
     */
    public final void setPhysicalDisplayCutout(DisplayCutoutCompat info) {
        this.cutout = info;
        this.layoutWidth = 0;
        rebuildPath();
        invalidate();
    }

    /**
     * Applies directly; setPaused animates the same field.
     */
    public final void setRenderScale(float scale) {
        this.renderScale = scale;
        invalidate();
    }

    /**
     * The path and dash patterns are rebuilt; updateShader returns early when its hash is
     * unchanged, since stroke width is not part of that hash.
     */
    public final void setStrokeWidth(float value) {
        float oldWidth = this.strokeWidth;
        this.strokeWidth = value;

        // Matrix drops hug the screen edges, so rescale them and keep them attached to their side.
        if (getCurrentStyle() == AnimationStyle.MATRIX_DROP && oldWidth > 0f && oldWidth != value) {
            float ratio = value / oldWidth;
            int len = getParticles().size();
            for (int i = 0; i < len; i++) {
                Particle p = getParticles().get(i);
                p.size *= ratio;

                float newX = p.size * 0.65f;
                // Particles in the right half, including the centre line, are re-pinned to the
                // right edge; the rest go to the left edge.
                if (!(p.x < getWidth() / 2f)) {
                    newX = getWidth() - newX;
                }
                p.x = newX;
            }
        }

        rebuildPath();
        updateShader();
        invalidate();
    }

    /**
     * Maps a name to a style and falls back to ORBIT on any exception, including unknown names.
     * Only a real change resets particles and the walker and refreshes every attached view.
     */
    public final void setStyle(String styleName) {
        AnimationStyle desiredStyle;
        try {
            switch (styleName) {
                case "LIQUID" -> desiredStyle = AnimationStyle.LIQUID;
                case "NEON" -> desiredStyle = AnimationStyle.NEON;
                case "RAIN" -> desiredStyle = AnimationStyle.RAIN;
                case "HELIX" -> desiredStyle = AnimationStyle.HELIX;
                case "ELECTRIC" -> desiredStyle = AnimationStyle.ELECTRIC;
                default ->
                        desiredStyle = AnimationStyle.valueOf(styleName.toUpperCase(Locale.ROOT));
            }
        } catch (Exception e) {
            desiredStyle = AnimationStyle.ORBIT;
        }

        if (getCurrentStyle() != desiredStyle) {
            setCurrentStyle(desiredStyle);
            clearParticles();
            setWalkerDist(0f);
            setLastStepDist(0f);
            setStepCount(0);
            // Records the current size, so refreshing this view below does not clear the particles
            // again.
            if (getWidth() > 0 && getHeight() > 0) {
                cachedWidth = getWidth();
                cachedHeight = getHeight();
            }
            // With no attached instances, only this view refreshes.
            if (instances.isEmpty()) {
                refresh();
            } else {
                for (EdgeGlowView instance : instances) {
                    instance.refresh();
                }
            }
            // The listener is cast to ActivityRef. Its activity's overlay becomes 60 tall for
            // high-frequency styles and 30 otherwise, unless its edgeGlowView is being interacted
            // with.
            OnStyleChangedListener listener = this.styleChangedListener;
            if (listener != null) {
                boolean isHighFrequency = isHighFrequency();
                AmbientActivity activity = ((ActivityRef) listener).activity;
                EdgeGlowView edgeGlowView = (EdgeGlowView) activity.findViewById(R.id.edgeGlowView);
                if (edgeGlowView == null || !edgeGlowView.interacting) {
                    activity.setOverlayHeight(isHighFrequency ? 60.0f : 30.0f);
                }
            }
        }
    }

    /**
     * A true argument clears animationPaused and fades renderScale to 1; a false argument sets it
     * and fades to 0. Any running fade is cancelled first.
     */
    public final void setPaused(boolean paused, boolean animate) {
        // Nothing happens when the flag already has the requested value.
        if (this.animationPaused != (!paused)) {
            this.animationPaused = !paused;
            if (this.fadeAnimator != null) this.fadeAnimator.removeAllUpdateListeners();
            if (this.fadeAnimator != null) this.fadeAnimator.removeAllListeners();
            if (this.fadeAnimator != null) this.fadeAnimator.cancel();
            // Detached views, or calls without animation, skip the 500 ms fade and jump straight
            // to the end value.
            if (animate && this.attached) {
                ValueAnimator fade = ValueAnimator.ofFloat(this.renderScale, paused ? 1.0f : 0.0f)
                        .setDuration(500);
                fade.setInterpolator(new AccelerateDecelerateInterpolator());
                fade.addUpdateListener(new AnimationTick(this, (byte) 1));
                fade.addListener(new PlayingAnimatorListener(paused, this, (byte) 0));
                fade.start();
                this.fadeAnimator = fade;
            } else {
                this.renderScale = paused ? 1.0f : 0.0f;
                // Stopping without a fade pauses the frame clock at once.
                if (!paused && this.animator != null) {
                    this.animator.pause();
                }
                invalidate();
            }
            // Resuming restarts the clock, provided the view is visible.
            if (paused) {
                updateAnimatorState();
            }
        }
    }

    /**
     * A random opaque base colour alternating with white, starting and ending on the base, so
     * ORBIT's handling of a repeated end colour applies.
     */
    public final void randomizeColors() {
        int red = this.random.nextInt(256);
        int green = this.random.nextInt(256);
        int blue = this.random.nextInt(256);

        int base = Color.rgb(red, green, blue);

        int[] sunnySideUp = new int[]{base, Color.WHITE, base, Color.WHITE, base};
        setColors(sunnySideUp);
    }

    /**
     * Restores the constructor's default palette and rebuilds the shaders.
     */
    public final void resetColors() {
        setColors(new int[]{Color.CYAN, Color.MAGENTA, Color.RED, Color.YELLOW, Color.CYAN});
    }

    /**
     * Runs the clock only when the view is attached, visible at both view and window level, not
     * paused and styled; otherwise it pauses the clock so it can be resumed later.
     */
    public final void updateAnimatorState() {
        if (this.attached && getWindowVisibility() == View.VISIBLE && getVisibility() == View.VISIBLE && !this.animationPaused && getCurrentStyle() != AnimationStyle.NONE) {
            // A zero lastFrameTime makes the next tick only record the time.
            setLastFrameTime(0L);
            if (this.animator == null) {
                // A one-second repeating linear animator used as a frame clock; onAnimationFrame
                // does not read its animated value.
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(1000L);
                valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.addUpdateListener(new AnimationTick(this, (byte) 0));
                valueAnimator.start();
                this.animator = valueAnimator;
            } else if (this.animator.isPaused()) {
                this.animator.resume();
            } else if (!this.animator.isRunning()) {
                this.animator.start();
            }
        } else if (this.animator != null) {
            // Paused rather than cancelled, so updateAnimatorState can resume it.
            this.animator.pause();
        }
    }

    /**
     * Builds the sweep gradient for the current style and a vertical linear gradient from the
     * palette, then installs the sweep on strokePaint. Nothing happens while the view has no size.
     */
    public final void updateShader() {
        if (getWidth() <= 0 || getHeight() <= 0) return;
        // Shaders are rebuilt only when colors, size, style or classic mode change; the combined
        // hash can collide and skip a rebuild.
        int newHash = Arrays.hashCode(new int[]{Arrays.hashCode(this.colors), getWidth(), getHeight(), getCurrentStyle().hashCode(), Boolean.hashCode(this.classicStyle)});
        // A matching hash reinstalls the existing sweep on the paint, since draw routines may have
        // swapped the shader.
        if (this.stateHash == newHash && this.sweepShader != null) {
            this.strokePaint.setShader(this.sweepShader);
            return;
        }
        this.stateHash = newHash;
        // COMET, SPARK and FIREBALL squeeze the palette into the last part of the sweep after two
        // transparent stops, giving a bright head that fades out behind it.
        if (getCurrentStyle() == AnimationStyle.COMET || getCurrentStyle() == AnimationStyle.SPARK || getCurrentStyle() == AnimationStyle.FIREBALL) {
            int[] stabilizedColors = ArraysKt.plus(new int[]{Color.TRANSPARENT, Color.TRANSPARENT}, this.colors);
            float focusSize;
            if (getCurrentStyle() == AnimationStyle.SPARK) {
                focusSize = 0.15f;
            } else {
                focusSize = 0.35f;
            }
            float[] positions = new float[stabilizedColors.length];
            int colorCount = stabilizedColors.length;
            for (int i = 0; i < stabilizedColors.length; i++) {
                // With five colours there are seven stops. For SPARK they fall at 0.85, 0.875 and
                // so on up to 1.0, and the first is then moved to 0, so the sweep is transparent
                // up to 0.875 and coloured over the last 10 percent. COMET and FIREBALL use a 0.35
                // span instead.
                positions[i] = Math.max(0.0f, (float) i / (colorCount - 1) * focusSize + (1.0f - focusSize));
            }
            positions[0] = 0.0f;
            this.sweepShader = new SweepGradient(getWidth() / 2.0f, getHeight() / 2.0f, stabilizedColors, positions);
        } else if (getCurrentStyle() == AnimationStyle.BURST) {
            // BURST always uses its own rainbow, whatever the palette.
            this.sweepShader = new SweepGradient(getWidth() / 2.0f, getHeight() / 2.0f, this.sweepColors, (float[]) null);
        } else if (!this.classicStyle && getCurrentStyle() == AnimationStyle.ORBIT && this.colors.length > 2) {
            // ORBIT repeats the palette twice around the circle.
            int[] palette = this.colors;
            if (palette.length == 0) {
                ErrorReporter.noSuchElement("Array is empty.");
                return;
            }
            int firstColor = palette[0];
            if (palette.length == 0) {
                ErrorReporter.noSuchElement("Array is empty.");
                return;
            }
            int lastColor = palette[palette.length - 1];
            int[] gradientColors;
            if (firstColor == lastColor) {
                // Drop the duplicated closing color before repeating the palette.
                int requestedSize = palette.length - 1;
                if (requestedSize < 0) requestedSize = 0;
                if (requestedSize < 0) {
                    ErrorReporter.illegalArgument(StringBuilders.buildMessage(requestedSize, "Requested element count ", " is less than zero."));
                    return;
                }
                List head;
                // head is the first palette.length-1 colours; the branches differ only in how
                // lists of zero, one or all entries are built.
                if (requestedSize != 0) {
                    if (requestedSize < palette.length) {
                        if (requestedSize == 1) {
                            head = CollectionsKt.listOf(palette[0]);
                        } else {
                            ArrayList<Integer> taken = new ArrayList<>(requestedSize);
                            int taken_count = 0;
                            for (int color : palette) {
                                taken.add(color);
                                if (++taken_count == requestedSize) {
                                    break;
                                }
                            }
                            head = taken;
                        }
                    } else {
                        int length = palette.length;
                        if (length != 0) {
                            if (length != 1) {
                                ArrayList<Integer> all = new ArrayList<>(length);
                                for (int color : palette) {
                                    all.add(color);
                                }
                                head = all;
                            } else {
                                head = CollectionsKt.listOf(palette[0]);
                            }
                        } else {
                            head = EmptyList.INSTANCE;
                        }
                    }
                } else {
                    head = EmptyList.INSTANCE;
                }
                // Unboxes head, so the default palette becomes cyan, magenta, red and yellow
                // followed by the full palette: nine stops.
                int[] headColors = new int[head.size()];
                int index = 0;
                Iterator iterator = head.iterator();
                while (iterator.hasNext()) {
                    headColors[index] = ((Number) iterator.next()).intValue();
                    index++;
                }
                gradientColors = ArraysKt.plus(headColors, this.colors);
            } else {
                // Without a repeated end colour, the palette is simply doubled.
                gradientColors = ArraysKt.plus(palette, palette);
            }
            this.sweepShader = new SweepGradient(getWidth() / 2.0f, getHeight() / 2.0f, gradientColors, (float[]) null);
        } else {
            this.sweepShader = new SweepGradient(getWidth() / 2.0f, getHeight() / 2.0f, this.colors, (float[]) null);
        }
        // Rebuilt on every pass that gets this far, running from the bottom edge to the top with
        // MIRROR tiling; TIDE and SIDE_PULSE use it.
        this.linearShader = new LinearGradient(0.0f, getHeight(), 0.0f, 0.0f, this.colors, (float[]) null, Shader.TileMode.MIRROR);
        this.strokePaint.setShader(this.sweepShader);
    }

    /**
     * Builds the border path for the current size, stroke, radius, style and notch setting, then
     * measures it and rebuilds the dash patterns.
     */
    public final void rebuildPath() {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Skips the rebuild when all inputs match the last build and the path already has length.
        if (!(layoutWidth != getWidth() || layoutHeight != getHeight() || layoutStrokeWidth != strokeWidth
                || layoutCornerRadius != this.cornerRadius || layoutNotch != notchSupport
                || lastStyle != getCurrentStyle() || layoutClassic != classicStyle || !(pathLength > 0.0f))) {
            return;
        }
        layoutWidth = getWidth();
        layoutHeight = getHeight();
        layoutStrokeWidth = strokeWidth;
        layoutCornerRadius = this.cornerRadius;
        layoutNotch = notchSupport;
        layoutClassic = classicStyle;
        lastStyle = getCurrentStyle();
        path.reset();
        // PAW_PRINTS starts with a curve from the bottom-left corner to the top-right one; the
        // walker replaces it later.
        if (getCurrentStyle() == AnimationStyle.PAW_PRINTS) {
            path.moveTo(0.0f, getHeight());
            path.quadTo(getWidth() * 0.4f, getHeight() * 0.6f, getWidth(), 0.0f);
            pathMeasure.setPath(path, false);
            pathLength = pathMeasure.getLength();
            rebuildDashes();
            return;
        }
        float inset;
        // A stroke straddles its path, so an inset of stroke/2 keeps a plain stroke just inside
        // the view. The listed styles inset a full width when not classic, and EMOJI insets
        // stroke/1.2: 25, 12.5 and about 20.8 at width 25.
        if (getCurrentStyle() == AnimationStyle.EMOJI) {
            inset = strokeWidth / 1.2f;
        } else if (!classicStyle) {
            switch (getCurrentStyle()) {
                case GLITCH, COMET, BURST, SPARK, ORBIT, PULSE,
                     OPPOSE, DASHED, DOTS, SNAKE,
                     SCANNER, MORSE, SHOCKWAVE,
                     TIDE, COLLISION, SIREN, NEON -> inset = strokeWidth;
                default -> inset = strokeWidth / 2.0f;
            }
        } else {
            inset = strokeWidth / 2.0f;
        }
        notch:
        {
            // The notch shape needs a cutout with at least one bounding rectangle; otherwise the
            // plain rounded rectangle below is used.
            if (this.notchSupport) {
                DisplayCutoutCompat liveCutout = this.cutout;
                if (liveCutout == null) {
                    WeakHashMap weakHashMap = ViewCompatHelper.animatorMap;
                    WindowInsetsCompat find = ViewCompat.getRootWindowInsets(this);
                    liveCutout = find != null ? find.getDisplayCutout() : null;
                }
                if (liveCutout != null && liveCutout.getBoundingRects().size() > 0) {
                    float w = getWidth();
                    float h = getHeight();
                    float r = this.cornerRadius;
                    Rect notchRect = CollectionsKt.firstOrNull(liveCutout.getBoundingRects());
                    if (notchRect != null) {
                        int[] loc = new int[2];
                        // Cutout rectangles are in screen coordinates; subtracting the view's
                        // screen position moves them into view coordinates. rectW holds the right
                        // edge, not a width.
                        getLocationOnScreen(loc);
                        float viewLeft = loc[0];
                        float viewTop = loc[1];
                        float rectX = notchRect.left - viewLeft;
                        float rectY = notchRect.top - viewTop;
                        float rectW = notchRect.right - viewLeft;
                        float rectH = (notchRect.bottom - viewTop) - rectY;
                        // Cutouts taller than 100 use 95 percent of their height and others 82
                        // percent. The rectangle is then widened by 12 on each side, grown by 8
                        // vertically, and raised by 2 at the screen top or by 6 otherwise.
                        float notchHeight = rectH * (rectH > 100.0f ? 0.95f : 0.82f);
                        float extra = viewTop == 0.0f ? -2.0f : -6.0f;
                        RectF finalRect = new RectF(rectX - 12.0f, (rectY + extra) - 8.0f, rectW + 12.0f, rectY + extra + notchHeight + 8.0f);
                        float centerY = finalRect.centerY();
                        // The flare width is at least the corner radius: r 150, centre 40 and
                        // inset 25 give 22.5, so 150 is used.
                        float flareAmount = Math.max(r, (centerY - inset) * 1.5f);
                        float halfFlare = flareAmount * 0.5f;
                        float controlLeftX = finalRect.left - flareAmount;
                        float controlRightX = finalRect.right + flareAmount;
                        // The path runs down from the top of the right edge, along the bottom, up
                        // the left side, across the top to the cutout, around it, and back to the
                        // top-right corner.
                        path.moveTo(w - inset, r + inset);
                        path.lineTo(w - inset, (h - r) - inset);
                        path.arcTo(new RectF((w - (r * 2.0f)) - inset, (h - (2.0f * r)) - inset, w - inset, h - inset), 0.0f, 90.0f);
                        path.lineTo(r + inset, h - inset);
                        path.arcTo(new RectF(inset, (h - (2.0f * r)) - inset, (2.0f * r) + inset, h - inset), 90.0f, 90.0f);
                        path.lineTo(inset, r + inset);
                        path.arcTo(new RectF(inset, inset, (r * 2.0f) + inset, (r * 2.0f) + inset), 180.0f, 90.0f);
                        path.lineTo(controlLeftX, inset);
                        path.cubicTo(controlLeftX + halfFlare, inset, finalRect.left, finalRect.top, finalRect.left, finalRect.centerY());
                        // A negative sweep from 180 to 0 passes through 90, the bottom of the
                        // rectangle, so the path dips below the cutout.
                        path.arcTo(finalRect, 180.0f, -180.0f, false);
                        path.cubicTo(finalRect.right, finalRect.top, controlRightX - halfFlare, inset, controlRightX, inset);
                        path.lineTo((w - r) - inset, inset);
                        path.arcTo(new RectF((w - (2.0f * r)) - inset, inset, w - inset, (2.0f * r) + inset), 270.0f, 90.0f);
                        path.close();
                        break notch;
                    }
                }
            }
            // Default border: a rounded rectangle inset equally on all sides.
            this.innerRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
            path.addRoundRect(this.innerRect, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
        }
        // Measuring and rebuilding the dashes runs after both the notch shape and the plain shape.
        this.pathMeasure.setPath(path, false);
        this.pathLength = this.pathMeasure.getLength();
        rebuildDashes();
    }
}
