/*
 * Keeps another set of unrelated public static String literals, grouped only by sharing this
 * class, with no methods and no other state. The values range from upper-case status codes to
 * message fragments, URL schemes and dotted configuration keys, and each is read directly by name.
 * The fields are not final, so every read happens at run time against the value the field
 * currently holds. Each field is assigned independently, in declaration order, when the class is
 * first initialized.
 */
package com.airbnb.lottie.utils.statuses;

public class StatusStrings {
  public static String removedTaskCode = "REMOVED_TASK";
  public static String h120Code = "H120";
  public static String portraitValue = "portrait";
  public static String movingCode = "MOVING";
  public static String code1005 = "1005";
  /**
   * Begins and ends with a single quote next to a space, so it reads correctly only between two
   * quoted names. Placed between "'a" and "b'", it gives "'a' is not a directory: 'b'".
   */
  public static String notDirectoryMessage = "' is not a directory: '";
  public static String notReadyCode = "NOT_READY";
  public static String receiverMarkerH = "<this>";
  /**
   * Holds the bare scheme with no colon or slashes, unlike httpScheme in DbFlowStrings, which ends
   * with a colon.
   */
  public static String httpsScheme = "https";
  public static String lifecycleCallbackMessage = "LifecycleCallback with tag ";
  public static String timeCode = "TIME";
  public static String guidelineLabel = "Guideline";
  public static String networkErrorCode = "NETWORK_ERROR";
  public static String fineArtCode = "FINE_ART";
  public static String dangalUhdValue = "dangalUHD";
  public static String canceledCode = "Canceled";
  public static String priorityKey = "priority";
  public static String webviewCookieCode = "WEBVIEW_COOKIE";
  public static String receiverMarkerI = "<this>";
  public static String bottomCode = "BOTTOM";
  public static String listKey = "list";
  /**
   * Ends with an opening quote after the parenthesis, so an appended value such as x reads
   * "CharMatcher.is('x" until a closing quote and parenthesis are added.
   */
  public static String charMatcherPrefix = "CharMatcher.is('";
  public static String periodStartTimeKey = "period_start_time";
  public static String signInModeRequiredCode = "SIGN_IN_MODE_REQUIRED";
  public static String receiverMarkerJ = "<this>";
  public static String constructorParameterTypesKey = "constructor.parameterTypes";
  public static String isMainThreadKey = "isMainThread";
  public static String receiverMarkerK = "<this>";
  public static String metadataNotFoundMessage = "Failed to load metadata: Package name not found";
  public static String expectedLongMessage = "Expected a long but was ";
  public static String encodedPayloadSuffix = " encodedPayload";
  public static String closeParen = ")";
  public static String xValue = "X";
  public static String itemAtPositionMessage = "Item at position ";
  public static String toStringLabel = "toString(...)";
  public static String closeBrace = "}";
  public static String sessionStartKey = "measurement.client.sessions.start_session_before_view_screen";
  public static String metadataBlockPictureKey = "METADATA_BLOCK_PICTURE";
  public static String javascriptScheme = "javascript";
  public static String packageKey = "package";
  public static String unknownCode = "UNKNOWN";
  public static String moduleNotFoundCode = "MODULE_NOT_FOUND";
  public static String joinLabel = "join";
  /**
   * The backslash escapes keep the double quotes inside the literal, so the stored text reads
   * animateLayoutChanges="true".
   */
  public static String layoutTransitionsMessage = "FragmentContainerView does not support Layout Transitions or animateLayoutChanges=\"true\".";
  public static String videoLinkLabel = "Video 39 sec link";
  public static String unsetPrimaryNavCode = "UNSET_PRIMARY_NAV";
  public static String elugaPrimValue = "ELUGA_Prim";
  public static String paddedCode = "PADDED";
  public static String viewHolderMessage = "The view does not have a ViewHolder. You cannot pass arbitrary views to this method, they should be created by the Adapter";
  public static String enableOmidKey = "enable_omid";
  public static String changeImageTransformMatrixKey = "android:changeImageTransform:matrix";
  public static String defaultConcurrencyKey = "kotlinx.coroutines.flow.defaultConcurrency";
  public static String alternativeBillingErrorMessage = "Runtime error while launching intent for alternative billing only dialog.";
}
