/*
 * A single Function0 whose invoke() runs one of many unrelated actions, chosen by the byte kind
 * fixed at construction and applied to target, which each branch casts to the type it expects. The
 * branches range from opening a private preferences file, restarting a clock animation and
 * decoding a bitmap with sampling, density scaling and EXIF orientation, to computing window
 * sizes, draining observer sets under a lock and probing window extensions by reflection. Any
 * throwable raised inside a branch, checked or not, leaves invoke() unchanged through sneakyThrow.
 * A target of the wrong type for its kind fails with ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.os.Trace;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import androidx.collection.MutableScatterSet;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.sessions.ProcessDataManagerImpl;
import com.google.firebase.sessions.UuidGenerator;
import com.garlevel.edgelighting.AmbientEditorActivity;
import com.garlevel.edgelighting.AnalogClockView;
import com.garlevel.edgelighting.AppSelectionActivity;
import com.garlevel.edgelighting.NotificationService;
import com.garlevel.edgelighting.SettingsActivity;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Result types differ by kind: side-effect branches return Unit.INSTANCE, kind 9 returns null, and
 * the rest return a computed object, so the caller has to know which kind it built before casting
 * the result.
 */
public final class DispatchTask implements Function0 {
    /**
     * Selects the branch invoke() runs; 0 through 27 have dedicated cases and every other value
     * falls to the default branch, which builds an input connection.
     */
    public final byte kind;
    /**
     * Shared by every branch and cast per kind; for example kind 6 expects an ArrayList of
     * Function0 and kind 7 a BitmapDecodeJob.
     */
    public final Object target;

    public DispatchTask(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always builds a kind 3 task; the token argument only selects this constructor and is not
     * stored.
     */
    public DispatchTask(TaskOwner target, TaskToken ignored) {
        this.kind = (byte) 3;
        this.target = target;
    }

    /**
     * Branches are independent of one another; nothing carries over between calls except what the
     * targets themselves store, such as the animator in kind 2 or the cached layer in kind 8.
     */
    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0: {
                    Function0 function0 = (Function0) target;
                    // A null target is accepted here and skipped; the result is Unit either way.
                    if (function0 != null) {
                        function0.invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    AmbientEditorActivity ambientEditorActivity = (AmbientEditorActivity) target;
                    // Kinds 1, 5 and 17 all open the same private preferences file by name, so an
                    // activity, the app selection screen and the notification service read and
                    // write one shared store.
                    return ambientEditorActivity.getSharedPreferences(
                            "EdgeLightingPrefs", Context.MODE_PRIVATE);
                }
                case 2: {
                    AnalogClockView analogClockView = (AnalogClockView) target;
                    ValueAnimator currentAnimator = analogClockView.animator;
                    // Restarts only when no animation is running, so repeated triggers during the
                    // 2600 ms sweep do not reset it; an animator that has already finished is
                    // cancelled before it is replaced.
                    if (currentAnimator == null || !currentAnimator.isRunning()) {
                        if (currentAnimator != null) {
                            currentAnimator.cancel();
                        }
                        // Progress is reset before the new animator starts, so its first update
                        // begins from zero rather than from where the last sweep ended.
                        analogClockView.progress = 0.0f;
                        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                        animator.setDuration(2600L);
                        animator.setInterpolator(new DecelerateInterpolator(1.4f));
                        animator.addUpdateListener(new WiggleFrameListener(analogClockView, (byte) 0));
                        animator.start();
                        // Stored on the view so the next call can see whether this animation is
                        // still running.
                        analogClockView.animator = animator;
                    }
                    return Unit.INSTANCE;
                }
                // Only checks the target for null: a null TaskOwner throws NullPointerException,
                // which invoke() rethrows unchanged.
                case 3:
                    ((TaskOwner) target).getClass();
                    return Unit.INSTANCE;
                case 4:
                    Checks2.release((ReleasableResource) target);
                    return Unit.INSTANCE;
                case 5: {
                    AppSelectionActivity appSelectionActivity = (AppSelectionActivity) target;
                    return appSelectionActivity.getSharedPreferences(
                            "EdgeLightingPrefs", Context.MODE_PRIVATE);
                }
                case 6: {
                    ArrayList callbacks = (ArrayList) target;
                    // The size is read once, so callbacks appended to the list while the loop runs
                    // are not invoked in this pass.
                    int size = callbacks.size();
                    int index = 0;
                    while (index < size) {
                        Object callback = callbacks.get(index);
                        index++;
                        ((Function0) callback).invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    // Decodes in two passes: a bounds-only pass through a peek() of the source
                    // fills outWidth, outHeight, outMimeType and outConfig, and those values then
                    // choose orientation, config, sample size and density scaling for the full
                    // decode of sourceReadableSource itself.
                    BitmapDecodeJob request = (BitmapDecodeJob) target;
                    BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
                    DecodeOptions decodeOptions = request.options;
                    SourceProvider sourceProvider = request.source;

                    RawStream rawStream = sourceProvider.source();
                    // Its lastException is checked after the bounds pass, after the EXIF read and
                    // after the full decode, and rethrown whenever it is set.
                    ExceptionRecordingWrapper exceptionRecordingWrapper = new ExceptionRecordingWrapper(rawStream);
                    ReadableSource sourceReadableSource = new ReadableSource(exceptionRecordingWrapper);

                    // With inJustDecodeBounds set, BitmapFactory allocates no pixels and only
                    // fills in the out fields; it is cleared again before the real decode.
                    boundsOptions.inJustDecodeBounds = true;
                    ReadableSource boundsSource = sourceReadableSource.peek();
                    BitmapFactory.decodeStream(new InputStreamAdapter(boundsSource), null, boundsOptions);

                    if (exceptionRecordingWrapper != null && exceptionRecordingWrapper.lastException != null) {
                        throw exceptionRecordingWrapper.lastException;
                    }
                    boundsOptions.inJustDecodeBounds = false;

                    OrientationInfo orientationInfo;
                    // EXIF is only read for MIME types listed in ExifSupport.MIME_TYPES; a missing
                    // or unlisted type gets zero degrees and no flip.
                    if (boundsOptions.outMimeType == null || !ExifSupport.MIME_TYPES.contains(boundsOptions.outMimeType)) {
                        orientationInfo = OrientationInfo.NONE;
                    } else {
                        boolean exifEnabled = ExifReader.ENABLED;
                        ReadableSource exifSource = sourceReadableSource.peek();
                        InputStreamAdapter exifStream = new InputStreamAdapter(exifSource);
                        ExifStream exifInput = new ExifStream(exifStream);
                        ExifReader exifWrapper = new ExifReader(exifInput);
                        // A missing Orientation tag, or one whose value does not parse, counts as
                        // 1, the EXIF value for an image stored upright.
                        ExifAttribute flipAttribute = exifWrapper.getAttribute("Orientation");
                        int exifOrientation;
                        if (flipAttribute != null) {
                            try {
                                exifOrientation = flipAttribute.getIntValue(exifWrapper.byteOrder);
                            } catch (NumberFormatException e) {
                                exifOrientation = 1;
                            }
                        } else {
                            exifOrientation = 1;
                        }
                        // EXIF values 2, 4, 5 and 7 are the mirrored orientations; this flag later
                        // triggers a horizontal flip before any rotation.
                        boolean flipped = exifOrientation == 2 || exifOrientation == 7 || exifOrientation == 4 || exifOrientation == 5;
                        // The same Orientation tag is read again, this time to derive the
                        // rotation, with the same fallback to 1.
                        ExifAttribute rotationAttribute = exifWrapper.getAttribute("Orientation");
                        int rotationOrientation;
                        if (rotationAttribute != null) {
                            try {
                                rotationOrientation = rotationAttribute.getIntValue(exifWrapper.byteOrder);
                            } catch (NumberFormatException e) {
                                rotationOrientation = 1;
                            }
                        } else {
                            rotationOrientation = 1;
                        }
                        int orientation;
                        // Maps EXIF orientation to degrees: 3 and 4 give 180, 5 and 8 give 270, 6
                        // and 7 give 90, and every other value gives 0. For example, a value of 7
                        // yields 90 degrees with flipped true.
                        switch (rotationOrientation) {
                            case 3:
                            case 4:
                                orientation = 180;
                                break;
                            case 5:
                            case 8:
                                orientation = 270;
                                break;
                            case 6:
                            case 7:
                                orientation = 90;
                                break;
                            default:
                                orientation = 0;
                                break;
                        }
                        orientationInfo = new OrientationInfo(orientation, flipped);
                    }

                    int orientationDegrees = orientationInfo.degrees;
                    boolean flipOnYAxis = orientationInfo.flipped;

                    if (exceptionRecordingWrapper != null && exceptionRecordingWrapper.lastException != null) {
                        throw exceptionRecordingWrapper.lastException;
                    }

                    boundsOptions.inMutable = false;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        decodeOptions.getClass();
                    }
                    decodeOptions.getClass();

                    Context hwContext = decodeOptions.context;
                    TargetSize size = decodeOptions.size;

                    int requiredWidth;
                    int requiredHeight;
                    boundsOptions.inPremultiplied = true;
                    Bitmap.Config requestedConfig = decodeOptions.config;
                    // A flipped or rotated result is redrawn below onto a software Canvas, which
                    // does not accept hardware bitmaps, so a null or hardware config is replaced
                    // by ARGB_8888.
                    if ((flipOnYAxis || orientationDegrees > 0)
                            && (requestedConfig == null || BitmapConfigs.isHardware(requestedConfig))) {
                        requestedConfig = Bitmap.Config.ARGB_8888;
                    }
                    // RGB_565 is used only for JPEG sources, which carry no alpha, and only when
                    // the options allow it and the config is already ARGB_8888.
                    if (decodeOptions.allowRgb565
                            && requestedConfig == Bitmap.Config.ARGB_8888
                            && Intrinsics.areEqual(boundsOptions.outMimeType, "image/jpeg")) {
                        requestedConfig = Bitmap.Config.RGB_565;
                    }
                    // A source the bounds pass reports as RGBA_F16 keeps that wide format unless a
                    // hardware config was requested.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            && boundsOptions.outConfig == Bitmap.Config.RGBA_F16
                            && requestedConfig != Bitmap.Config.HARDWARE) {
                        requestedConfig = Bitmap.Config.RGBA_F16;
                    }
                    boundsOptions.inPreferredConfig = requestedConfig;

                    Object fetchFetcher = sourceProvider.metadata();
                    // When the source metadata is an IndicatorColorHolder and the original size is
                    // requested, no sampling is done; instead BitmapFactory scales from the
                    // density held in its color field to the display's densityDpi.
                    if (fetchFetcher instanceof IndicatorColorHolder && Intrinsics.areEqual(size, TargetSize.ORIGINAL)) {
                        boundsOptions.inSampleSize = 1;
                        boundsOptions.inScaled = true;
                        boundsOptions.inDensity = ((IndicatorColorHolder) fetchFetcher).color;
                        Resources resources = hwContext.getResources();
                        boundsOptions.inTargetDensity = resources.getDisplayMetrics().densityDpi;
                    } else {
                        // A width or height of zero or less, as left by a header the bounds pass
                        // could not read, skips both sampling and scaling.
                        int srcWidth = boundsOptions.outWidth;
                        if (srcWidth > 0) {
                            int srcHeight = boundsOptions.outHeight;
                            if (srcHeight > 0) {
                                // For 90 and 270 degree rotations width and height are swapped, so
                                // the target size is compared with the image as it will look after
                                // rotation.
                                if (orientationDegrees == 90 || orientationDegrees == 270) {
                                    int tmp = srcWidth;
                                    srcWidth = srcHeight;
                                    srcHeight = tmp;
                                }

                                ScaleMode resolvedSizeResolver = decodeOptions.scale;
                                TargetSize unspecifiedSize = TargetSize.ORIGINAL;
                                if (Intrinsics.areEqual(size, unspecifiedSize)) {
                                    requiredWidth = srcWidth;
                                } else {
                                    requiredWidth = NumberUtils.toPx(size.width, resolvedSizeResolver);
                                }
                                if (Intrinsics.areEqual(size, unspecifiedSize)) {
                                    requiredHeight = srcHeight;
                                } else {
                                    requiredHeight = NumberUtils.toPx(size.height, resolvedSizeResolver);
                                }
                                // highestOneBit rounds each ratio down to a power of two. Example:
                                // a 4000x3000 source with a 1000x1000 target gives ratios 4 and 2;
                                // a target larger than the source gives 0, which is raised to 1
                                // below.
                                int ratioWidth = Integer.highestOneBit(srcWidth / requiredWidth);
                                int ratioHeight = Integer.highestOneBit(srcHeight / requiredHeight);
                                int sampleSize;
                                // Ordinal 0 takes the smaller ratio and ordinal 1 the larger, so
                                // with ratios 4 and 2 the sample size is 2 or 4.
                                switch (resolvedSizeResolver.ordinal()) {
                                    case 0:
                                        sampleSize = Math.min(ratioWidth, ratioHeight);
                                        break;
                                    case 1:
                                        sampleSize = Math.max(ratioWidth, ratioHeight);
                                        break;
                                    default:
                                        ErrorReporter.unreachable();
                                        return null;
                                }
                                if (sampleSize < 1) {
                                    sampleSize = 1;
                                }
                                boundsOptions.inSampleSize = sampleSize;
                                // Works out the scale still needed after sampling. With sample 2,
                                // 4000x3000 decodes as 2000x1500 and the ratios are 0.5 and about
                                // 0.667; ordinal 0 takes the larger, 0.667, giving about
                                // 1333x1000. With ordinal 1 and sample 4 the image decodes as
                                // 1000x750, the ratios are 1.0 and about 1.333, and the smaller,
                                // 1.0, means no scaling.
                                double sampledWidthRatio = (double) requiredWidth / ((double) srcWidth / sampleSize);
                                double sampledHeightRatio = (double) requiredHeight / ((double) srcHeight / sampleSize);
                                double scale;
                                switch (resolvedSizeResolver.ordinal()) {
                                    case 0:
                                        scale = Math.max(sampledWidthRatio, sampledHeightRatio);
                                        break;
                                    case 1:
                                        scale = Math.min(sampledWidthRatio, sampledHeightRatio);
                                        break;
                                    default:
                                        ErrorReporter.unreachable();
                                        return null;
                                }
                                // With clampScale set the decode never scales up; only shrinking
                                // is allowed.
                                if (decodeOptions.clampScale && scale > 1.0d) {
                                    scale = 1.0d;
                                }
                                boolean isScaled = scale != 1.0d;
                                boundsOptions.inScaled = isScaled;
                                // The scale becomes a density pair with one side fixed at
                                // Integer.MAX_VALUE, so inTargetDensity divided by inDensity gives
                                // the scale back; for a scale of 0.667 the target density is about
                                // 1431655765 against a density of Integer.MAX_VALUE.
                                if (isScaled) {
                                    if (scale > 1.0d) {
                                        boundsOptions.inDensity = MathUtils.roundToInt(2.147483647E9d / scale);
                                        boundsOptions.inTargetDensity = Integer.MAX_VALUE;
                                    } else {
                                        boundsOptions.inDensity = Integer.MAX_VALUE;
                                        boundsOptions.inTargetDensity = MathUtils.roundToInt(2.147483647E9d * scale);
                                    }
                                }
                            } else {
                                boundsOptions.inSampleSize = 1;
                                boundsOptions.inScaled = false;
                            }
                        } else {
                            boundsOptions.inSampleSize = 1;
                            boundsOptions.inScaled = false;
                        }
                    }
                    Bitmap outBitmap;
                    // If the decode throws, the source is closed with that error attached and the
                    // error is rethrown; on success it is closed right after the decode.
                    ReadableSource decodeSource = sourceReadableSource;
                    try {
                        InputStreamAdapter stream = new InputStreamAdapter(decodeSource);
                        outBitmap = BitmapFactory.decodeStream(stream, null, boundsOptions);
                    } catch (Throwable decodeError) {
                        CloseableKt.closeFinally(decodeSource, decodeError);
                        throw decodeError;
                    }

                    decodeSource.close();
                    if (exceptionRecordingWrapper != null && exceptionRecordingWrapper.lastException != null) {
                        throw exceptionRecordingWrapper.lastException;
                    }

                    ImageResult bitmapImageResult;
                    if (outBitmap != null) {
                        // Tags the bitmap with the display's density so the BitmapDrawable built
                        // from the same resources draws it at its decoded pixel size.
                        outBitmap.setDensity(hwContext.getResources().getDisplayMetrics().densityDpi);
                        boolean needsRotate = orientationDegrees > 0;
                        // The flip is applied before the rotation, both about the bitmap's centre.
                        // mapRect then yields the transformed bounds, and translating by their
                        // top-left moves the image back to the origin. Example: rotating 400x300
                        // by 90 degrees about (200,150) gives bounds from (50,-50) to (350,350),
                        // so the translation is (-50,50) and the image fills a 300x400 target.
                        if (flipOnYAxis || needsRotate) {
                            Matrix matrix = new Matrix();
                            float pivotX = (float) outBitmap.getWidth() / 2.0f;
                            float pivotY = (float) outBitmap.getHeight() / 2.0f;
                            if (flipOnYAxis) {
                                matrix.postScale(-1.0f, 1.0f, pivotX, pivotY);
                            }
                            if (needsRotate) {
                                matrix.postRotate(orientationDegrees, pivotX, pivotY);
                            }
                            RectF rectF = new RectF(0.0f, 0.0f, (float) outBitmap.getWidth(), (float) outBitmap.getHeight());
                            matrix.mapRect(rectF);
                            float dx = rectF.left;
                            float dy = rectF.top;
                            if (dx != 0.0f || dy != 0.0f) {
                                matrix.postTranslate(-dx, -dy);
                            }
                            Bitmap rotatedBitmap;
                            // Quarter turns swap the target's width and height; a missing config
                            // falls back to ARGB_8888 in both cases.
                            if (orientationDegrees == 90 || orientationDegrees == 270) {
                                int rotatedWidth = outBitmap.getHeight();
                                int rotatedHeight = outBitmap.getWidth();
                                Bitmap.Config config = outBitmap.getConfig();
                                rotatedBitmap = Bitmap.createBitmap(
                                        rotatedWidth,
                                        rotatedHeight,
                                        config != null ? config : Bitmap.Config.ARGB_8888
                                );
                            } else {
                                rotatedBitmap = Bitmap.createBitmap(
                                        outBitmap.getWidth(),
                                        outBitmap.getHeight(),
                                        outBitmap.getConfig() != null
                                                ? outBitmap.getConfig()
                                                : Bitmap.Config.ARGB_8888
                                );
                            }
                            Canvas canvas = new Canvas(rotatedBitmap);
                            Paint paint = BitmapPaints.PAINT;
                            canvas.drawBitmap(outBitmap, matrix, paint);
                            // The pre-rotation bitmap is recycled once it has been drawn into the
                            // new one, which replaces it.
                            outBitmap.recycle();
                            outBitmap = rotatedBitmap;
                        }
                        Resources resources = hwContext.getResources();
                        BitmapDrawable drawable = new BitmapDrawable(resources, outBitmap);
                        // The result is flagged whenever it was not decoded at the source's pixel
                        // size, whether through sampling or through density scaling.
                        boolean isSampled = boundsOptions.inSampleSize > 1 || boundsOptions.inScaled;
                        bitmapImageResult = new ImageResult(drawable, isSampled);
                    } else {
                        String msg = "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.";
                        // A null bitmap is handed to ErrorReporter.stateError; if that call
                        // returns, this branch yields null.
                        ErrorReporter.stateError(msg);
                        bitmapImageResult = null;
                    }

                    return bitmapImageResult;
                }
                case 8: {
                    ViewHolder viewHolder = (ViewHolder) target;

                    // The layer is created once from the owner's graphics context and cached on
                    // the holder, so later calls return the same layer.
                    DrawLayer visualLayout = viewHolder.layer;
                    if (visualLayout == null) {
                        visualLayout = NodeUtils.requireOwner(viewHolder).getGraphicsContext().createLayer();
                        viewHolder.layer = visualLayout;
                    }

                    return visualLayout;
                }
                case 9:
                    ((ReportingHost) target).reportFullyDrawn();
                    // Unlike the other side-effect branches, this kind returns null rather than
                    // Unit.
                    return null;
                case 10: {
                    View view = ((ViewHost) target).view;
                    // When this check fails, both sizes are derived from an empty packed pixel
                    // size instead of from the window.
                    if (Experiments.matches(0L, 0L)) {
                        Context foundContext = null;
                        Context context = view.getContext();
                        // Walks the ContextWrapper chain until it finds an Activity,
                        // InputMethodService or Application; a context that is not a wrapper, or a
                        // wrapper with a null base, ends the walk with nothing found.
                        for (Context curr = context; curr instanceof ContextWrapper; curr = ((ContextWrapper) curr).getBaseContext()) {
                            if (!(curr instanceof Activity || curr instanceof InputMethodService || curr instanceof Application)) {
                                if (((ContextWrapper) curr).getBaseContext() == null) {
                                    break;
                                }
                            } else {
                                foundContext = curr;
                                break;
                            }
                        }

                        if (foundContext != null) {
                            MetricsCalculatorProvider.INSTANCE.getClass();
                            MetricsDefaults defaults = MetricsDefaults.INSTANCE;
                            MetricsDecorator decorator = MetricsDefaults.decorator;
                            decorator.getClass();
                            int sdk = Build.VERSION.SDK_INT;
                            // Chooses the metrics calculator by API level: one for 34 and up, one
                            // for 30 to 33, and a legacy one below 30.
                            WindowMetricsInfo metrics = (sdk >= 34
                                    ? MetricsCalculatorApi34.INSTANCE
                                    : sdk >= 30 ? MetricsCalculatorApi30.INSTANCE : MetricsCalculatorLegacy.INSTANCE)
                                    .computeMetrics(foundContext, decorator.config);
                            // Packs the width into the high 32 bits and the height into the low
                            // 32; for example a 1080x2400 window becomes 1080L << 32 | 2400.
                            long size = (long) metrics.getBounds().width() << 32 | metrics.getBounds().height() & 4294967295L;
                            long dpSize = DensityUtils.density(foundContext).toDpSize(Checks2.toSize(size));
                            return new WindowSize(size, dpSize);
                        } else {
                            // Without such a context, the size comes from the configuration's
                            // screen size in dp. The converted value mo holds two float bits
                            // halves, and each is truncated to an int before repacking; at density
                            // 2.625, 411 dp becomes 1078.875 px and then 1078.
                            Resources resources = context.getResources();
                            Configuration configuration = resources.getConfiguration();
                            ScreenDensity density = DensityUtils.density(context);
                            long os = Checks2.packSize(configuration.screenWidthDp, configuration.screenHeightDp);
                            long mo = density.toPxSize(os);
                            long pos = (long) (int) Float.intBitsToFloat((int) (mo >> 32)) << 32
                                    | (int) Float.intBitsToFloat((int) (mo & 4294967295L)) & 4294967295L;
                            return new WindowSize(pos, os);
                        }
                    } else {
                        ScreenDensity density = DensityUtils.density(view.getContext());
                        long dpSize = density.toDpSize(Checks2.toSize(0L));
                        return new WindowSize(0L, dpSize);
                    }
                }
                case 11: {
                    SlotHolder slotHolder = (SlotHolder) target;
                    // No attachment gives DETACHED; with one, releases below API 31 (S) get LEGACY
                    // and later ones get a state derived from value.
                    return slotHolder.attachment != null
                            ? Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? SlotStates.forValue(slotHolder.value) : SlotState.LEGACY
                            : SlotState.DETACHED;
                }
                case 12:
                    ((FocusTarget) target).invalidate();
                    return Unit.INSTANCE;
                case 13: {
                    Object service = ((AndroidComposeView) ((InputServiceHolder) target).view).getContext()
                            .getSystemService("input_method");
                    // getClass() throws NullPointerException when no input method service is
                    // returned, before the cast is attempted.
                    service.getClass();
                    InputMethodManager inputMethodManager = (InputMethodManager) service;
                    return inputMethodManager;
                }
                case 14: {
                    ComposerState composer = ((CompositionHost) target).composer;
                    // Marks the composer's pending changes dirty and flags its pending scope, if
                    // there is one.
                    composer.changes.dirty = true;
                    InvalidScope pendingInvalidScope = composer.pendingScope;
                    if (pendingInvalidScope != null) {
                        pendingInvalidScope.flag = true;
                    }

                    return Unit.INSTANCE;
                }
                case 15: {
                    ScopeState recomposeScope = ((ScopeHolder) target).scope;
                    return new ScopeWrapper(recomposeScope);
                }
                case 16: {
                    ManagedValuesStore managedValuesStore = (ManagedValuesStore) ((StoreInstaller) target).task.target;
                    // Entering happens at most once per store: an entered store is left alone, and
                    // a store that already has pendingEnter set reaches RuntimeErrors.fail before
                    // it could enter again.
                    if (!managedValuesStore.entered) {
                        if (managedValuesStore.pendingEnter) {
                            RuntimeErrors.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                        }
                        managedValuesStore.enter();
                        managedValuesStore.pendingEnter = true;
                    }

                    return Unit.INSTANCE;
                }
                case 17: {
                    NotificationService notificationService = (NotificationService) target;
                    NotificationService.Companion companion = NotificationService.Companion;
                    return notificationService.getSharedPreferences(
                            "EdgeLightingPrefs", Context.MODE_PRIVATE);
                }
                case 18: {
                    UuidGenerator uuidGenerator = (UuidGenerator) target;
                    return ProcessDataManagerImpl.a(uuidGenerator);
                }
                case 19: {
                    PositionedDispatcher positionedDispatcher = (PositionedDispatcher) target;
                    // pending is cleared before dispatching, and the trace section is closed in
                    // finally even if dispatch throws.
                    positionedDispatcher.pending = null;
                    Trace.beginSection("OnPositionedDispatch");

                    try {
                        positionedDispatcher.dispatch();
                    } finally {
                        Trace.endSection();
                    }

                    return Unit.INSTANCE;
                }
                case 20: {
                    // Both classes are loaded through the target's class loader; a missing class
                    // or method throws, and that exception leaves invoke() unchanged.
                    ClassLoader loader = (ClassLoader) ((ExtensionsLoader) target).classLoader;
                    Class<?> windowExtensionsProviderClass = loader.loadClass("androidx.window.extensions.WindowExtensionsProvider");
                    windowExtensionsProviderClass.getClass();
                    Method getWindowExtensionsMethod = windowExtensionsProviderClass.getDeclaredMethod("getWindowExtensions");
                    Class<?> windowExtensionsClass = loader.loadClass("androidx.window.extensions.WindowExtensions");
                    windowExtensionsClass.getClass();
                    getWindowExtensionsMethod.getClass();
                    // Return type of the method must be WindowExtensions.
                    // Method must be public to call directly.
                    return getWindowExtensionsMethod.getReturnType().equals(windowExtensionsClass)
                            && Modifier.isPublic(getWindowExtensionsMethod.getModifiers());
                }
                case 21: {
                    ResolvableValue valueHolder = (ResolvableValue) target;
                    ValueResolver staleRecordHandler = valueHolder.resolver;
                    Object current = valueHolder.value;

                    Object restored;
                    // Resolution needs a value that is already set; a null value goes to
                    // ErrorReporter.valueError and yields null if that call returns.
                    if (current != null) {
                        restored = staleRecordHandler.resolve(valueHolder, current);
                    } else {
                        ErrorReporter.valueError("Value should be initialized");
                        restored = null;
                    }

                    return restored;
                }
                case 22: {
                    LifecycleOwner lifecycleOwner = (LifecycleOwner) target;
                    return BlendModeUtils.from(lifecycleOwner);
                }
                case 23: {
                    LifecycleOwner savedStateRegistryHolder = (SavedStateRegistryHolder) target;
                    // The observer is registered on the holder's own lifecycle, so it receives
                    // that lifecycle's events from here on.
                    LifecycleObserverAdapter observer = new LifecycleObserverAdapter(savedStateRegistryHolder, (byte) 0);
                    savedStateRegistryHolder.getLifecycle().addObserver(observer);
                    return Unit.INSTANCE;
                }
                case 24:
                    // Returns the target unchanged, typed as a ViewParent; a target of any other
                    // type fails the cast.
                    return (ViewParent) target;
                case 25: {
                    ObjectRef sensorHolder = (ObjectRef) target;
                    String settingsTag = SettingsActivity.TAG;
                    Object clockStyleAdapter = sensorHolder.element;
                    // Refreshes the adapter held in the ref; if it was never assigned, the
                    // uninitialized-property exception naming clockStyleAdapter is thrown instead.
                    if (clockStyleAdapter != null) {
                        ((ClockStyleAdapter) clockStyleAdapter).notifyDataSetChanged();
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("clockStyleAdapter");
                    throw null;
                }
                case 26: {
                    StateHolder stateHolder = (StateHolder) target;

                    StateValue parentCoordinatesState = stateHolder.coordinatesState;
                    OffsetValue coordinates = (OffsetValue) parentCoordinatesState.getValue();
                    long packedCoordinates = coordinates.packedValue;
                    long unset = 9205357640488583168L;
                    Object layoutCoordinates;
                    // An offset equal to the sentinel in unset, or one OffsetValue reports as
                    // invalid, yields null instead of converted coordinates; the state is read
                    // again for the conversion.
                    if (coordinates.packedValue == unset || OffsetValue.isInvalid(packedCoordinates)) {
                        layoutCoordinates = null;
                    } else {
                        layoutCoordinates = stateHolder.converter.convert(((OffsetValue) parentCoordinatesState.getValue()).packedValue);
                    }

                    return layoutCoordinates;
                }
                case 27: {
                    Dispatcher dispatcher = (Dispatcher) target;

                    // Repeats for as long as hasPendingChanges() reports more work. Each pass
                    // drains under dispatcher.lock only when no dispatch is already in progress,
                    // and the dispatching flag is reset in finally even if a callback throws.
                    do {
                        synchronized (dispatcher.lock) {
                            if (!dispatcher.dispatching) {
                                dispatcher.dispatching = true;

                                int i;
                                try {
                                    EntryVector entries = dispatcher.entries;
                                    Object[] items = entries.content;
                                    int size = entries.size;

                                    for (i = 0; i < size; i++) {
                                        ObservedScope entry = (ObservedScope) items[i];
                                        MutableScatterSet objectSet = entry.observed;
                                        Function1 callback = entry.callback;
                                        // Scans the set's metadata words, eight one-byte slots per
                                        // word; a slot byte below 128 marks an occupied slot, and
                                        // its element is passed to the entry's callback.
                                        Object[] objKeys = objectSet.elements;
                                        long[] stateWords = objectSet.metadata;
                                        int scanLimit = stateWords.length - 2;
                                        if (scanLimit >= 0) {
                                            for (int j = 0; j <= scanLimit; j++) {
                                                long stateWord = stateWords[j];
                                                long highestBits = -9187201950435737472L;

                                                int limit;
                                                int k;
                                                // This test holds when none of the word's eight
                                                // slots is occupied, so the whole word is skipped.
                                                if ((~stateWord << 7 & stateWord & highestBits) == highestBits) {
                                                    if (j == scanLimit) {
                                                        break;
                                                    }
                                                } else {
                                                    // limit is 8 for every word before scanLimit and 7
                                                    // for the word at scanLimit, because the shifted
                                                    // sign bit is 0 while j is below scanLimit and 1
                                                    // when they are equal.
                                                    limit = 8 - (~(j - scanLimit) >>> 31);

                                                    for (k = 0; k < limit; k++) {
                                                        if ((stateWord & 255L) < 128L) {
                                                            // Slot k of word j maps to element j*8+k; for
                                                            // example slot 3 of word 2 is element 19.
                                                            int objStatePos = (j << 3) + k;
                                                            Object statePos = objKeys[objStatePos];
                                                            callback.invoke(statePos);
                                                        }

                                                        stateWord >>= 8;
                                                    }

                                                    if (limit != 8) {
                                                        break;
                                                    }

                                                    if (j == scanLimit) {
                                                        break;
                                                    }
                                                }
                                            }
                                        }

                                        // The entry's observed set is emptied once its callbacks
                                        // have run.
                                        objectSet.clear();
                                    }
                                } finally {
                                    dispatcher.dispatching = false;
                                }
                            }
                        }
                    } while (dispatcher.hasPendingChanges());

                    return Unit.INSTANCE;
                }
                default: {
                    // Any kind without its own case ends up here and gets a BaseInputConnection on
                    // the view with fullEditor set to false.
                    AndroidComposeView androidComposeView = ((InputHost) target).view;
                    return new BaseInputConnection(androidComposeView, false);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws; its RuntimeException return type only lets this line be
            // written as a throw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable T is erased at run time, so the throwable passes through
        // as it is and this method never returns normally.
        throw (T) thrown;
    }
}
