/*
 * Holds message text, map keys, identifiers and small separators as public static String fields,
 * with no methods and no instance state, so the class only stores values. Every field is
 * non-final, so an assignment anywhere replaces the value for all later readers. None is a
 * compile-time constant, so each use reads the field at run time instead of having the text
 * inlined.
 */
package androidx.sqlite.db.framework.text;

public class MiscStrings {
    public static String firebaseNotInitializedMessage = "FirebaseApp has not being initialized. Device might be in direct boot mode. Skip exporting delivery metrics to Big Query";
    public static String clientCallbackMessengerName = "ClientCallbackMessenger";
    /**
     * The Java escape yields two characters: a forward slash followed by a single backslash.
     */
    public static String slashBackslash = "/\\";
    public static String pairsKey = "pairs";
    public static String messageTypeKey = "messageType";
    public static String impressionEvent = "impression";
    public static String versionSuffix = " version";
    public static String integerFunnelCall = "Funnels.integerFunnel()";
    public static String hevcMimeType = "video/hevc";
    public static String doubleSpace = "  ";
    public static String measurementPackage = "com.google.android.gms.measurement";
    public static String unsupportedMimeTypeMessage = "Unsupported MIME type: ";
    public static String playStorePurchaseListenerName = "com.google.android.gms.ads.internal.purchase.client.IPlayStorePurchaseListener";
    public static String combineOperation = "combine";
    /**
     * Two characters, an apostrophe then a period, for closing a quoted value at the end of a
     * sentence.
     */
    public static String quoteDot = "'.";
    public static String versionLetter = "v";
    public static String opusCodecId = "A_OPUS";
    public static String aesEaxKeyType = "type.googleapis.com/google.crypto.tink.AesEaxKey";
    /**
     * Matches the value of the Android Settings.ACTION_APPLICATION_DETAILS_SETTINGS intent action.
     */
    public static String appDetailsSettingsAction = "android.settings.APPLICATION_DETAILS_SETTINGS";
    public static String attachInfoField = "mAttachInfo";
    public static String predicateKey = "predicate";
    public static String zipCreateErrorMessage = "Could not create zip file ";
    /**
     * The HTTP Cache-Control directive that sets a maximum age for shared caches only.
     */
    public static String sMaxAgeDirective = "s-maxage";
    public static String charsetKey = "charset";
    public static String javaVmVendorProperty = "java.vm.specification.vendor";
    /**
     * Starts with a space and leaves the parenthesis open, so a column list goes before it and the
     * ids plus ")" go after it; for example "SELECT id" + this + "?,?" + ")" gives "SELECT id FROM
     * workspec WHERE id IN (?,?)".
     */
    public static String workSpecInQueryPrefix = " FROM workspec WHERE id IN (";
    public static String inputKey = "input";
    public static String selectorKey = "selector";
    public static String thisParameterName = "<this>";
    public static String errorKey = "error";
    public static String onLayoutChildrenOverrideMessage = "You must override onLayoutChildren(Recycler recycler, State state) ";
    public static String scionPayloadGeneratorFlag = "measurement.redaction.scion_payload_generator";
    public static String activityKey = "activity";
    public static String encodedString = "6jGSPrUM0+2YrTO2vsTOKq3+XL/IfUFs5oxZaSEvsQg=";
    public static String dbflowAuthority = "com.dbflow.authority";
    public static String operationKey = "operation";
    public static String autoCompleteToStartName = "autoCompleteToStart";
    public static String eofPrefix = "eof ";
    /**
     * The trailing space lets a number be appended directly: appending -1 gives "endIndex should
     * be non-negative, but is -1".
     */
    public static String negativeEndIndexMessage = "endIndex should be non-negative, but is ";
    /**
     * As a regex this matches any run of characters, including an empty one. By default it does
     * not match across line terminators.
     */
    public static String anyCharacterRegex = ".*";
    public static String indicesKey = "indices";
    public static String zzdLookupName = "zzd";
    public static String httpTimeoutMessage = "HTTP timeout: ";
    public static String sizeSuffix = "_size";
    public static String adWebViewLoadErrorMessage = "Ad Web View failed to load. Error code: ";
    public static String lenientFormatErrorPrefix = "Exception during lenientFormat for ";
    public static String crashlyticsDirectoryErrorMessage = "Could not create Crashlytics-specific directory: ";
    public static String rewardedKey = "rewarded";
    public static String messengerIpcClientName = "MessengerIpcClient";
    public static String fromKey = "from";
    public static String heightPositiveMessage = "Height must be positive number or 0.";
}
