/*
 * Implements many unrelated single-method interfaces in one class, where the byte type fixed at
 * construction selects the branch taken in getCurrentTime, getRpcResult and toString. The other
 * instance methods ignore it. supportsMimeType, getCueType and createSubtitleDecoder handle the
 * same nine subtitle MIME types. Static helpers build typefaces, line paths and file paths, and
 * launchOpenGmsg turns intent data into an Intent that launchIntent starts, reporting the outcome
 * to optional listeners.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.AbstractMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public class MultiFacade implements TaskContinuation, ScrollEventListener, TypefaceProvider, ViewModelFactory, TrackOutputFactory, ValueSupplier2, ExtractorOutputSink, ByteSequenceOps, CueDecoderFactory, InstanceSource, FailureRethrower, UserMessagingPlatform.OnConsentFormLoadFailureListener, JsSessionCloser, ConstructorSupplier {
	/**
	 * Selects behaviour: 12 uses elapsed realtime in getCurrentTime, 17 handles getRpcResult, and
	 * 7 and 9 give fixed toString forms, while other values fall through to the defaults.
	 */
	public final byte type;
	public static MultiFacade current;

	public MultiFacade(byte type) {
		this.type = type;
	}

	@Override
	public final boolean supportsMimeType(ErrorInfo textInfo) {
		String mimeType = textInfo.mimeType;
		return Objects.equals(mimeType, "text/vtt") ||
				Objects.equals(mimeType, "text/x-ssa") ||
				Objects.equals(mimeType, "application/x-mp4-vtt") ||
				Objects.equals(mimeType, "application/x-subrip") ||
				Objects.equals(mimeType, "application/x-quicktime-tx3g") ||
				Objects.equals(mimeType, "application/pgs") ||
				Objects.equals(mimeType, "application/vobsub") ||
				Objects.equals(mimeType, "application/dvbsubs") ||
				Objects.equals(mimeType, "application/ttml+xml");
	}

	@Override
	public final ViewModel createDecoderFromSource(ClassRef source, CreationArgs extras) {
		return createFactoryWithArgs(ParcelWriter.toJavaClass(source), extras);
	}

	public float getScale(float x) {
		return 1.0f;
	}

	@Override
	public final void onScrollProgress(int v, int x, int y, int z) {

	}

	@Override
	public final void onScrollLimit(int v, int x, int y, boolean z) {

	}

	public static final MultiFacade INSTANCE_17 = new MultiFacade((byte) 17);
	public static final MultiFacade INSTANCE_19 = new MultiFacade((byte) 19);
	public static final MultiFacade INSTANCE_27 = new MultiFacade((byte) 27);

	/**
	 * Returns a fresh instance with type 22 on every call, whatever this instance's type is.
	 */
	@Override
	public final InstanceSource newInstance() {
		return new MultiFacade((byte) 22);
	}

	@Override
	public final void endJavascriptSession(Object o) {
		JsSession session = (JsSession) o;
		LogUtil.debug("Ending javascript session.");
		JsSessionImpl sessionImpl = (JsSessionImpl) session;
		HashSet<AbstractMap.SimpleEntry<String, FieldWriter>> entries = sessionImpl.handlers;

		// Each handler is removed from the engine under its entry key. The set is cleared only
		// after the loop, because changing a HashSet while iterating it would make the iterator
		// throw ConcurrentModificationException.
		for (AbstractMap.SimpleEntry<String, FieldWriter> entry : entries) {
			String s = entry.getKey();
			FieldWriter handler = entry.getValue();
			String s3 = String.valueOf(handler.toString());
			LogUtil.debug("Unregistering eventhandler: ".concat(s3));
			sessionImpl.engine.removeHandler(s, handler);
		}
		entries.clear();
	}

	@Override
	public final void onSessionReady(SeekableSource targetSource) {
	}

	@Override
	public final void onEvent() {
	}

	/**
	 * Type 12 returns milliseconds since boot from elapsedRealtime, which wall-clock changes do
	 * not affect; every other type returns System.currentTimeMillis.
	 */
	public final long getCurrentTime() {
		switch (type) {
			case 12:
				return SystemClock.elapsedRealtime();
			default:
				return System.currentTimeMillis();
		}
	}

	@Override
	public final TrackWriter createTrackOutput(int i, int i2) {
		return new DiscardingExtractorOutput();
	}

	@Override
	public final Constructor createMidiExtractorConstructor() throws ClassNotFoundException, NoSuchMethodException {
		int[] order = ExtractorDefaults.FILE_TYPE_ORDER;
		// The class is looked up by name at run time. A missing class raises
		// ClassNotFoundException, a non-ContainerExtractor raises ClassCastException, and the lack
		// of a public no-argument constructor raises NoSuchMethodException.
		return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(ContainerExtractor.class).getConstructor();
	}

	@Override
	public final Object supply() {
		return new DefaultState();
	}

	/**
	 * The family parameter is ignored, and the sans-serif family is always requested.
	 */
	@Override
	public final Typeface createSansSerifTypeface(GenericFamily OptionViewModelFactory, DefaultColor fontWeight, int style) {
		return createTypeface("sans-serif", fontWeight, style);
	}

	@Override
	public final Typeface createTypefaceFor(DefaultColor fontWeight, int style) {
		return createTypeface(null, fontWeight, style);
	}

	/**
	 * Only style 0 with no family name takes a shortcut: DEFAULT for NORMAL and DEFAULT_BOLD for
	 * BOLD. Otherwise the base gets the weight's numeric value and is italic only when style is 1,
	 * so sans-serif, BOLD, style 0 builds a bold-weight sans-serif.
	 */
	public static Typeface createTypeface(String str, DefaultColor fontWeight, int style) {
		if (style == 0 && ObjectUtil.areEqual(fontWeight, DefaultColor.NORMAL) && (str == null || str.length() == 0)) {
			return Typeface.DEFAULT;
		}
		if (style == 0 && ObjectUtil.areEqual(fontWeight, DefaultColor.BOLD) && (str == null || str.length() == 0)) {
			return Typeface.DEFAULT_BOLD;
		}
		Typeface base = str == null ? Typeface.DEFAULT : Typeface.create(str, 0);
		return Typeface.create(base, fontWeight.weight, style == 1);
	}

	/**
	 * Returns 2 for the five types in the first group and 1 for the four in the second, so
	 * text/vtt gives 1. A null or unlisted type is reported, printed as "null" when null, and
	 * yields 0.
	 */
	@Override
	public final int getCueType(ErrorInfo textInfo) {
		String mimeType = textInfo.mimeType;
		if (mimeType != null) {
			switch (mimeType) {
				case "application/dvbsubs":
				case "application/x-quicktime-tx3g":
				case "application/x-mp4-vtt":
				case "application/vobsub":
				case "application/pgs":
					return 2;
				case "text/x-ssa":
				case "application/x-subrip":
				case "text/vtt":
				case "application/ttml+xml":
					return 1;
			}
		}

		ErrorReporter.report("Unsupported MIME type: ".concat(String.valueOf(mimeType)));
		return 0;
	}

	// Clone the given buffer with the given range.
	@Override
	public final ByteSlice copyRange(ByteSlice buffer, int from, int to) {
		// Requires 0 <= from <= to <= length, and from equal to to gives an empty slice. For
		// example, from 2 to 5 on an 8-byte buffer copies indices 2, 3 and 4 into a fresh 3-byte
		// array that later writes to the source do not reach.
		if (from < 0 || from > to || to > buffer.bytes.length) {
			throw new IndexOutOfBoundsException();
		}
		byte[] bytes = buffer.bytes;
		int n = to - from;
		byte[] bytes2 = n == 0 ? new byte[0] : new byte[n];
		if (n != 0) {
			System.arraycopy(bytes, from, bytes2, 0, n);
		}
		return new ByteSlice(bytes2);
	}

	/**
	 * Never returns normally: the exception is caught and rethrown through sneakyThrow, so it
	 * propagates without a throws clause.
	 */
	@Override
	public final Object rethrowFailure(StreamException streamException) {
		try {
			throw streamException;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public final byte readByte(ByteSlice buffer, int index) {
		return buffer.byteAt(index);
	}

	/**
	 * Encodes the string as UTF-8 into a new ByteBuf and converts that with PathUtil.toPath,
	 * passing false; a null string fails requireNonNull first.
	 */
	public static final FilePath sourceFromString(String str) {
		Objects.requireNonNull(str);
		ByteSeq dataSourceFactory = PathUtil.SEPARATOR_BYTES;
		ByteBuf string = new ByteBuf();
		string.writeUtf8(str);
		return PathUtil.toPath(string, false);
	}

	public static final FilePath sourceFromFile(File file0) {
		String separator = FilePath.SEPARATOR;
		String str = file0.toString();
		Objects.requireNonNull(str);
		return sourceFromString(str);
	}

	/**
	 * Only type 17 inspects the task. A successful task returns its result cast to Bundle, and a
	 * failed one throws IOException SERVICE_NOT_AVAILABLE with the task's exception as cause,
	 * which the catch rethrows undeclared through sneakyThrow. Every other type returns null.
	 */
	@Override
	public final Object getRpcResult(Task task) {
		try {
			switch (type) {
				case 17:
					if (task.isSuccessful()) {
						return (Bundle) task.getResult();
					}
					StringBuilder message = new StringBuilder();
					message.append("Error making request: ");
					message.append(task.getException());
					if (Log.isLoggable("Rpc", 3)) {
						message.toString();
					}
					throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
			}
			return null;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public static final Path createLinePath(float f, float f2, float f3, float f4) {
		Path path = new Path();
		path.moveTo(f, f2);
		path.lineTo(f3, f4);
		return path;
	}

	@Override
	public ViewModel createFactory(Class cls) {
		return SemanticsUtil.instantiate(cls);
	}

	@Override
	public ViewModel createFactoryWithArgs(Class cls, CreationArgs extras) {
		return createFactory(cls);
	}

	/**
	 * Type 7 yields CreationExtras.Key@ plus the hash code in base 16 (for example ff for 255),
	 * followed by the ExtrasValue display name in angle brackets. Type 9 yields a fixed name, and
	 * others use Object's form.
	 */
	@Override
	public final String toString() {
		switch (type) {
			case 7: {
				int hashCode = hashCode();
				RadixChecks.checkRadix(16);
				String hexString = Integer.toString(hashCode, 16);
				ClassReference classRef = ReflectionUtil.kotlinClass(ExtrasValue.class);
				return TextJoin.concat("CreationExtras.Key@", hexString, "<", classRef.getDisplayName(), ">");
			}
			case 9:
				return "SharingStarted.Eagerly";
		}
		return super.toString();
	}

	public static final boolean launchIntent(Context context, Intent intent, ActionListener listener, LaunchResultListener resultListener, boolean z, EventLogger iFeedbackPopupWindow, String str, Bundle bundle) {
		// With z set, the intent's data URI is opened through openUri with the bundle, and the
		// returned code goes to onLaunchResult. The method returns true only for code 5, and a
		// missing activity sets code 6 and skips listener.perform.
		if (z) {
			Uri data = intent.getData();
			int i = 6;
			try {
				Clock util = Clock.INSTANCE;
				int result = util.contextUtils.openUri(context, data, bundle);
				i = result;
				if (listener != null) {
					listener.perform();
					i = result;
				}
			} catch (ActivityNotFoundException e) {
				String message = e.getMessage();
				int level = LogUtil.level;
				LogUtil.warn(message);
				i = 6;
			}
			if (resultListener != null) {
				resultListener.onLaunchResult(i);
			}
			return i == 5;
		}
		// Without z, the intent is started through launchWithLogger when LOGGED_LAUNCH is on,
		// otherwise directly. The listener and onLaunchFinished(true) run only after a successful
		// start. ActivityNotFoundException sends onLaunchFinished(false) and returns false, while
		// other exceptions propagate.
		try {
			String valueOf = String.valueOf(intent.toURI());
			StringBuilder sb = new StringBuilder(21 + valueOf.length());
			sb.append("Launching an intent: ");
			sb.append(valueOf);
			LogUtil.debug(sb.toString());
			BooleanFlag flag = ConfigKeys.LOGGED_LAUNCH;
			SettingsHolder someBooleanFlag = SettingsHolder.INSTANCE;
			if ((Boolean) someBooleanFlag.flags.get(flag)) {
				ContextUtils context2 = Clock.INSTANCE.contextUtils;
				ContextUtils.launchWithLogger(context, intent, iFeedbackPopupWindow, str);
			} else {
				ContextUtils context3 = Clock.INSTANCE.contextUtils;
				ContextUtils.startActivity(context, intent);
			}
			if (listener != null) {
				listener.perform();
			}
			if (resultListener != null) {
				resultListener.onLaunchFinished(true);
			}
			return true;
		} catch (ActivityNotFoundException e2) {
			String message2 = e2.getMessage();
			int level = LogUtil.level;
			LogUtil.warn(message2);
			if (resultListener != null) {
				resultListener.onLaunchFinished(false);
			}
			return false;
		}
	}

	@Override
	public final void onConsentFormLoadFailure(FormError formError) {
		Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=" + formError.getMessage());
	}

	/**
	 * Returns null when getSharedPreferences throws IllegalStateException, so callers must handle
	 * a null result.
	 */
	public static final SharedPreferences getFlagsPreferences(Context context) {
		try {
			return context.getSharedPreferences("google_ads_flags", 0);
		} catch (IllegalStateException e) {
			LogUtil.error("", e);
			return null;
		}
	}

	/**
	 * A ready-made intent in gmsgData is launched as it is. Otherwise a VIEW intent is built from
	 * the URL and the optional MIME type, package, component and flags. Missing data, an empty URL
	 * or an unparseable component returns false.
	 */
	public static final boolean launchOpenGmsg(Context context, GmsgIntentData gmsgData, ActionListener listener, LaunchResultListener resultListener, EventLogger iFeedbackPopupWindow, String str) {
		if (gmsgData == null) {
			int level = LogUtil.level;
			LogUtil.warn("No intent data for launcher overlay.");
			return false;
		}
		ConfigKeys.initialize(context);
		Intent intent = gmsgData.intent;
		if (intent != null) {
			return launchIntent(context, intent, listener, resultListener, gmsgData.useUriLauncher, iFeedbackPopupWindow, str, gmsgData.launchExtras);
		}
		Intent intent2 = new Intent();
		if (TextUtils.isEmpty(gmsgData.url)) {
			int i = LogUtil.level;
			LogUtil.warn("Open GMSG did not contain a URL.");
			return false;
		}
		if (!TextUtils.isEmpty(gmsgData.mimeType)) {
			intent2.setDataAndType(Uri.parse(gmsgData.url), gmsgData.mimeType);
		} else {
			intent2.setData(Uri.parse(gmsgData.url));
		}
		intent2.setAction("android.intent.action.VIEW");
		if (!TextUtils.isEmpty(gmsgData.packageName)) {
			intent2.setPackage(gmsgData.packageName);
		}
		if (!TextUtils.isEmpty(gmsgData.componentName)) {
			// The limit of 2 splits at the first slash only, so a.b/a.b.Main gives package a.b and
			// class a.b.Main. A name without a slash yields one part and abandons the launch.
			String[] split = gmsgData.componentName.split("/", 2);
			if (split.length < 2) {
				String str2 = gmsgData.componentName;
				StringBuilder sb = new StringBuilder(str2.length() + 42);
				sb.append("Could not parse component name from open GMSG: ");
				sb.append(str2);
				String sb2 = sb.toString();
				int i2 = LogUtil.level;
				LogUtil.warn(sb2);
				return false;
			}
			intent2.setClassName(split[0], split[1]);
		}
		String str3 = gmsgData.flags;
		int i3 = 0;
		if (!TextUtils.isEmpty(str3)) {
			try {
				i3 = Integer.parseInt(str3);
			} catch (NumberFormatException e) {
				int level = LogUtil.level;
				LogUtil.warn("Could not parse intent flags.");
				i3 = 0;
			}
			intent2.addFlags(i3);
		}
		BooleanFlag flag = ConfigKeys.OPEN_IN_NEW_TASK;
		SettingsHolder someBooleanFlag = SettingsHolder.INSTANCE;
		// When OPEN_IN_NEW_TASK is on, a fixed flag and the custom tabs opt-out extra are added
		// and custom tab extras are skipped. Otherwise those extras are added only when
		// CUSTOM_TAB_EXTRAS is on.
		if ((Boolean) someBooleanFlag.flags.get(flag)) {
			intent2.addFlags(268435456);
			intent2.putExtra("android.support.customtabs.extra.user_opt_out", true);
		} else {
			BooleanFlag flag2 = ConfigKeys.CUSTOM_TAB_EXTRAS;
			if ((Boolean) someBooleanFlag.flags.get(flag2)) {
				ContextUtils context2 = Clock.INSTANCE.contextUtils;
				ContextUtils.addCustomTabExtras(context, intent2);
			}
		}
		return launchIntent(context, intent2, listener, resultListener, gmsgData.useUriLauncher, iFeedbackPopupWindow, str, gmsgData.launchExtras);
	}
	/**
	 * Builds a new decoder on each call for the nine supported MIME types; a null or unlisted type
	 * is reported and null is returned.
	 */
	@Override
	public final CueDecoder createSubtitleDecoder(ErrorInfo textInfo) {
		String mimeType = textInfo.mimeType;
		List list = textInfo.initData;
		Object mimeType2 = mimeType;
		if (mimeType != null) {
			switch (mimeType) {
				case "application/x-subrip":
					return new SubripDecoder();
				case "application/dvbsubs":
					DvbDecoder decoder = new DvbDecoder(0);
					// The first init data entry must be a byte array. Its first two unsigned
					// shorts become the composition and ancillary page ids of the subtitle
					// service.
					ByteReader reader = new ByteReader((byte[]) list.get(0));
					int compositionPage = reader.readUnsignedShort();
					int ancillaryPage = reader.readUnsignedShort();
					Paint paint = new Paint();
					decoder.paint = paint;
					paint.setStyle(Paint.Style.FILL_AND_STROKE);
					paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
					paint.setPathEffect(null);
					Paint paint2 = new Paint();
					decoder.fillPaint = paint2;
					paint2.setStyle(Paint.Style.FILL);
					paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
					paint2.setPathEffect(null);
					decoder.canvas = new Canvas();
					decoder.clut = new ColorLookupTable(0, new int[0], DvbDecoder.defaultClutEntries(), DvbDecoder.extendedClutEntries());
					decoder.displayDefinition = new DisplayDefinition(719, 575, 0, 1 + 718, 0, 1 + 574);
					decoder.subtitleService = new SubtitleService(compositionPage, ancillaryPage);
					return decoder;
				case "application/vobsub":
					return new VobsubDecoder(list);
				case "application/x-mp4-vtt":
					return new ListUpdateProxy((byte) 22);
				case "application/pgs":
					return new SessionHandle((byte) 25);
				case "text/x-ssa":
					return new SsaDecoder(list);
				case "text/vtt":
					return new TextTrackHandler((byte) 26);
				case "application/ttml+xml":
					return new TtmlDecoder();
				case "application/x-quicktime-tx3g":
					return new Tx3gDecoder(list);
			}
		}
		ErrorReporter.report("Unsupported MIME type: ".concat(String.valueOf(mimeType2)));
		return null;
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so no checked-exception check applies. The RuntimeException
		// return type lets callers write throw sneakyThrow(t) so the compiler sees the path end.
		throw (T) thrown;
	}
}
