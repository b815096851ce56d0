/*
 * Stores one more batch of public static String literals: error and log messages, map keys,
 * Android intent and permission names, and code words. Several messages end in a space or a
 * separator so that a value can be appended, but the class does no joining itself and has no
 * methods. As with the other classes here, the fields are not final and are read at run time.
 */
package com.raizlabs.android.dbflow.sql.language.messages;

public class DbFlowStrings {
  public static String saveStateActionMessage =
      "Can not perform this action after onSaveInstanceState";
  public static String ciphertextTooShortMessage = "ciphertext too short";
  /**
   * Despite its name, this is plain text that describes a toUpperCase call with Locale.ROOT;
   * reading it performs no case conversion.
   */
  public static String toUpperCaseLabel = "this as java.lang.String).toUpperCase(Locale.ROOT)";
  public static String putCode = "PUT";
  public static String sfixed32Code = "SFIXED32";
  public static String shiftRightLabel = "shiftRight(...)";
  public static String dstKey = "dst";
  public static String markKey = "mark";
  public static String postfixKey = "postfix";
  public static String zzcTag = "zzc";
  public static String receiverMarkerO = "<this>";
  public static String emailKey = "email";
  public static String resetFailedMessage = "Reset failed.";
  public static String emailSendErrorMessage = "Error occurred while sending email";
  public static String assetIdKey = "asset_id";
  public static String timeoutKey = "timeout";
  public static String shareViaLabel = "Share via";
  public static String adapterAdLoadMessage = "Fail to load ad from adapter ";
  public static String viewNullMessage = "view == null";
  public static String loadJsEngineMessage =
      "loadJavascriptEngine > newEngine.setLoadedListener(postDelayed): Trying to acquire lock";
  public static String triggeredTimestampKey = "triggered_timestamp";
  public static String changeTransformMatrixKey = "android:changeTransform:matrix";
  public static String allowMultipleExtra = "android.intent.extra.ALLOW_MULTIPLE";
  public static String kKey = "k";
  public static String transformKey = "transform";
  public static String valueKey = "value";
  public static String nameKey = "name";
  public static String contextNullMessage = "Context can not be null.";
  public static String playBillingPrefix = "PlayBillingLibrary-";
  public static String emptyStringE = "";
  public static String receiverMarkerP = "<this>";
  public static String receiverMarkerQ = "<this>";
  public static String receiverMarkerR = "<this>";
  public static String butFoundSeparator = ", but found ";
  public static String aggressiveMediaCodecReleaseKey = "gads:video:aggressive_media_codec_release";
  public static String unknownCodeB = "UNKNOWN";
  public static String selectorKeyC = "selector";
  /**
   * A standard TLS cipher suite name in the form Java's JSSE uses; storing the name does not
   * enable the suite.
   */
  public static String tlsCipherSuiteName = "TLS_ECDH_RSA_WITH_3DES_EDE_CBC_SHA";
  public static String commaSeparatorB = ", ";
  public static String fromKeyMessage = "fromKey must be <= toKey";
  public static String receiverMarkerS = "<this>";
  public static String conditionalUserPropertiesMessage =
      "Failed to get conditional user properties";
  public static String interstitialRequestMessage = "Requesting interstitial ad from adapter.";
  public static String httpScheme = "http:";
  /**
   * Matches the platform permission name given by Manifest.permission.ACCESS_NETWORK_STATE.
   */
  public static String accessNetworkStatePermission = "android.permission.ACCESS_NETWORK_STATE";
  public static String parameterCode = "PARAMETER";
  /**
   * Ends after an opening parenthesis, so an appended size such as 12 reads "Minimum auto-size
   * text size (12" until the rest of the message is added.
   */
  public static String minAutoSizeMessage = "Minimum auto-size text size (";
  public static String separatorKey = "separator";
  public static String unsupportedApiMessage = "Unsupported api ";
  public static String headlineKey = "headline";
  public static String jacocoDataName = "$jacocoData";
}
