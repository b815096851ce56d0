/*
 * Holds further public static String literals, among them format patterns with %s placeholders,
 * keys, codes and message pieces meant to be joined with other text. The class itself never
 * formats or joins anything. It only stores these values in non-final fields, which callers read
 * at run time.
 */
package com.google.android.gms.measurement.events;

public class MeasurementStrings {
  /**
   * All the concatenated pieces are literals, so they fold into one string at compile time: a
   * newline, then six %s slots, each followed by a tab and, for the first five, also a space.
   * Passed to String.format with a, b, c, d, e and f, it yields a newline followed by "a\t b\t c\t
   * d\t e\t f\t". With fewer than six arguments, String.format throws
   * MissingFormatArgumentException.
   */
  public static String tableRowFormat =
      "\n"
          + "%s\t "
          + "%s\t "
          + "%s\t "
          + "%s\t "
          + "%s\t "
          + "%s\t";
  public static String dexNumberKey = "dex.number";
  public static String noObjectAtIndexMessage = "no object at index ";
  /**
   * The Java escape leaves two characters at run time: a backslash followed by a single quote.
   */
  public static String escapedQuote = "\\'";
  public static String pendingPurchasesMessage =
      "Pending purchases for one-time products must be supported.";
  public static String activityKey = "activity";
  /**
   * Has one %s slot, so String.format with a single target such as "x" gives "Following redirect
   * to: x".
   */
  public static String redirectMessage = "Following redirect to: %s";
  public static String detailedMessageSeparator = ", detailed message: ";
  public static String receiverMarkerL = "<this>";
  public static String restoreSaveStateMessage = "restoreSaveState: added (";
  public static String libraryPathKey = "java.library.path";
  public static String afterValue = "after";
  public static String billingHelperTag = "BillingHelper";
  public static String emptyStringC = "";
  public static String selectorKeyA = "selector";
  public static String timeLabel = "time";
  public static String upperCaseLabel = ".upperCase()";
  public static String animatorDurationScaleKey = "animator_duration_scale";
  public static String fiveValue = "5";
  public static String busyTimeoutPragma = "PRAGMA busy_timeout=0;";
  public static String finalizeNativeSessionLabel = "CrashlyticsController#finalizePreviousNativeSession";
  public static String doubleNotSupportedMessage = "Double not supported";
  public static String linearValue = "linear";
  public static String closeBracket = "]";
  public static String sdkVersionKey = "SDKVersion";
  public static String causeSeparator = ", cause=";
  public static String animationFractionKey = "animationFraction";
  public static String highAccuracyCode = "HIGH_ACCURACY";
  public static String hashErrorLabel = "[HASH-ERROR]";
  public static String receiverMarkerM = "<this>";
  public static String startSafeBrowsingCode = "START_SAFE_BROWSING";
  public static String messageIdKey = "google.message_id";
  public static String reduceLabel = "reduce";
  public static String emptyStringD = "";
  public static String selectorKeyB = "selector";
  public static String webMessageListenerCode = "WEB_MESSAGE_LISTENER";
  public static String checkableSeparator = "; checkable: ";
  public static String commaSeparator = ", ";
  public static String shouldBeHeldMessage = " should be held!";
  public static String hwwasHCode = "HWWAS-H";
  public static String readModeValue = "r";
  public static String androidPrefix = "android";
  public static String dailyErrorEventsCountKey = "daily_error_events_count";
  public static String idKey = "id";
  public static String customCode = "CUSTOM";
  public static String requestTimeSuffix = " requestTimeMs";
  public static String noNynValue = "no-nyn";
  public static String dEqualsSeparator = ":d=";
  public static String receiverMarkerN = "<this>";
  public static String duplicateKeyMessage = " is used twice in the keyset";
  public static String eglInitFailedMessage = "EGL initialization failed: ";
}
