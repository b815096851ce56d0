/*
 * Holds a flat table of public static String fields, each set to a literal when the class is first
 * initialized, with no methods and no logic linking one value to another. Callers read a value by
 * class and field name. The fields are not final, so they are not compile-time constants: each
 * read fetches the field's current value at run time instead of a copy folded into the caller. An
 * assignment anywhere therefore changes what every later read sees.
 */
package androidx.core.transition.strings;

public class TransitionStrings {
  public static String compileLabel = "compile(...)";
  public static String germanWaveLabel = "Neue Deutsche Welle";
  public static String lifecycleKey = "android:support:lifecycle";
  /**
   * The receiverMarker fields all start as the same text, "<this>", but each is a separate field,
   * so reassigning one leaves the others unchanged.
   */
  public static String receiverMarkerA = "<this>";
  public static String zzfTag = "zzf";
  public static String oneValue = "1";
  /**
   * Starts with two spaces and ends with a colon and a space, so a count appended directly reads,
   * for example, "  Cache Hits: 42".
   */
  public static String cacheHitsLabel = "  Cache Hits: ";
  public static String receiverMarkerB = "<this>";
  public static String receiverMarkerC = "<this>";
  public static String multiSelectEntryValuesKey = "MultiSelectListPreferenceDialogFragment.entryValues";
  public static String instanceKey = "instance";
  public static String receiverMarkerD = "<this>";
  public static String invalidStripOffsetMessage = "Invalid strip offset value";
  /**
   * Holds only an opening parenthesis, so any text built from it has to add its own closing one.
   */
  public static String closedPrefix = "Closed(";
  public static String operationKey = "operation";
  public static String yearCode = "YE";
  public static String streamCacheMissMessage = "Stream cache miss: ";
  public static String comparatorKey = "comparator";
  public static String openParenSeparator = " (";
  public static String emptyString = "";
  public static String tokenCreationEpochKey = "TokenCreationEpochInSecs";
  public static String formatLabel = "format(...)";
  public static String smoothScrollErrorMessage = "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.";
  public static String npaValue = "npa";
  /**
   * Holds the same text as zzfTag but is a different field, so the two can diverge if either is
   * reassigned.
   */
  public static String zzfTagB = "zzf";
  public static String receiverMarkerE = "<this>";
  public static String adaptiveValue = "adaptive";
  public static String eidsKey = "eids";
  public static String nullOutputStreamLabel = "ByteStreams.nullOutputStream()";
  public static String infoTextKey = "android.infoText";
  public static String receiverMarkerF = "<this>";
  public static String nativeEngineMessage = "Not an instance of native engine. This is most likely a transient error";
  public static String onSwipeLabel = "OnSwipe";
  public static String primitiveConstructorMessage = "No PrimitiveConstructor for ";
  public static String sendIntentExceptionExtra = "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION";
  public static String defaultCropSizeKey = "DefaultCropSize";
  public static String receiverMarkerG = "<this>";
  public static String crashlyticsInitWarning = "Crashlytics detected incomplete initialization on previous app launch. Will initialize synchronously.";
  public static String dataLengthSeparator = ", data length: ";
  public static String fieldTypeKey = "fieldType";
  public static String mediaEventsOwnerKey = "mediaEventsOwner";
  public static String attributeViewTypeMessage = "The desired attribute view type ";
  public static String maxRetriesReachedCode = "MAX_RETRIES_REACHED";
  public static String nextSuffix = "_next";
  public static String callTypeKey = "android.callType";
  public static String hasRealtimeKey = "has_realtime";
  public static String emptyStringB = "";
}
