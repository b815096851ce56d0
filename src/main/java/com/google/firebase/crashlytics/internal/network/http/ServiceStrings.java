/*
 * Holds identifiers, keys, format strings and message text as public static, non-final String
 * fields, with no methods. Some values repeat: "<this>" appears in two fields and "actions" in
 * two. Because equal string literals are interned, such fields start out as the same String
 * object. They are still separate variables, so reassigning one leaves the other unchanged.
 */
package com.google.firebase.crashlytics.internal.network.http;

public class ServiceStrings {
    // Strings

    public static String thisReceiverName = "<this>";
    public static String rewardedInterstitialType = "REWARDED_INTERSTITIAL";
    public static String whiteListedAppsKey = "white_listed_apps";
    public static String admobKey = "admob";
    public static String olasTag = "olas";
    public static String arm64Abi = "ARM64";
    public static String thisLabel = "<this>";
    public static String stringTypeName = "String";
    public static String endJsSessionMessage = "Ending javascript session.";
    /**
     * One %s placeholder; String.format with "WEAK" gives "Key strength was already set to WEAK".
     */
    public static String keyStrengthAlreadySetMessage = "Key strength was already set to %s";
    public static String packageManagerNullMessage = "PackageManager is null, app identity information might be inaccurate. appId";
    public static String smallIconBitmapExtra = "android.support.customtabs.trusted.SMALL_ICON_BITMAP";
    public static String closeParen = ")";
    public static String predicateKey = "predicate";
    /**
     * A SimpleDateFormat pattern: full weekday name, comma, two-digit day, abbreviated month and
     * two-digit year joined by hyphens, 24-hour time, then the zone abbreviation.
     */
    public static String rfc850DateFormat = "EEEE, dd-MMM-yy HH:mm:ss zzz";
    public static String scopeKey = "scope";
    public static String parentDirectory = "..";
    public static String fakeForAdDebugLogKey = "fakeForAdDebugLog";
    /**
     * The two %s placeholders are filled in argument order: the connection result first, then the
     * tag.
     */
    public static String apiAvailabilityMessage = "GMS core API Availability. ConnectionResult=%s, tag=%s";
    public static String dialogRedirectName = "DialogRedirect";
    /**
     * The leading comma and trailing "=" suit a toString-style listing, followed by the appended
     * value.
     */
    public static String onErrorLabel = ", onError=";
    public static String actionKey = "action";
    public static String beginningKey = "beginning";
    public static String msgLabel = " msg ";
    /**
     * The read-write mode string accepted by java.io.RandomAccessFile.
     */
    public static String readWriteMode = "rw";
    public static String actionsKey = "actions";
    public static String reduceIndexedReceiverName = "$this$reduceIndexed";
    public static String secondsUnit = "seconds";
    public static String methodType = "METHOD";
    /**
     * Arguments fill in order, so formatting with 5 and 3 gives "min (5) must be less than or
     * equal to max (3)".
     */
    public static String minMaxOrderMessage = "min (%s) must be less than or equal to max (%s)";
    public static String opaqueString = "WfvM4SeNDVyFarUKUVpVTE2MRQkjnaN4GpgwC5lMrmyQkCennlTSSkgCAZvzOVXK";
    public static String arrayTypeName = "array";
    public static String scaleXKey = "scaleX";
    public static String crashKey = "crash";
    public static String actionsName = "actions";
    public static String includeTimeoutInRtbFlag = "gads:include_timeout_in_rtb_signals:enabled";
    public static String sortKey = "sort";
    public static String adsTag = "Ads";
    public static String readOnlyCollectionMessage = "Operation is not supported for read-only collection";
    /**
     * The first %s takes the requested priority and the second takes the lower bound; formatting
     * with 0 and 1 gives "Thread priority (0) must be >= 1".
     */
    public static String threadPriorityMessage = "Thread priority (%s) must be >= %s";
    public static String bhangraName = "Bhangra";
    public static String externalPaymentDialogIntentExtra = "external_payment_dialog_pending_intent";
    public static String matcherCallPlaceholder = "matcher(...)";
    public static String serverKey = "server";
    public static String slashSeparator = "/";
    public static String preferenceGroupName = "PreferenceGroup";
    /**
     * Nine characters, including the trailing newline that ends the header line.
     */
    public static String amrWbHeader = "#!AMR-WB\n";
    public static String multiDexName = "MultiDex";
    public static String unknownHostNoNetworkMessage = "UnknownHostException (no network)";
    public static String zzcFieldName = "zzc";
    public static String flatWidthKey = "flatWidth";
    public static String colonSeparator = ":";
    /**
     * The standard algorithm name accepted by java.security.MessageDigest.getInstance.
     */
    public static String sha1Algorithm = "SHA-1";
    public static String peekByteName = "peekByte";
    public static String getKey = "get";
    public static String expiredEventNameKey = "expired_event_name";
    public static String purchaseDecodeErrorMessage = "Got an exception trying to decode the purchase!";
    public static String assSubtitleCodecId = "S_TEXT/ASS";
    public static String emptyArrayReduceMessage = "Empty array can't be reduced.";
    public static String aacMimeType = "audio/mp4a-latm";
    public static String saddleBrownColor = "saddlebrown";
    public static String customEventOpenedMessage = "Custom event adapter called onAdOpened.";
    public static String httpUtilName = "HttpUtil";
}
