/*
 * Holds message text, keys, type tags and formatting fragments as public static, non-final String
 * fields, with no methods. Any assignment to a field changes what every later reader sees. The
 * messages are prefixes or suffixes, so callers must join them with the variable part to form a
 * full sentence.
 */
package com.google.android.gms.tasks.ui;

public class ViewStrings {
    // Strings

    public static String networkExtrasKey = "networkExtras";
    public static String floatListType = "FLOAT_LIST";
    public static String bottomSheetNotAssociatedMessage = "The view is not associated with BottomSheetBehavior";
    public static String operationKey = "operation";
    public static String arrayKey = "array";
    /**
     * The trailing space separates the message from the opcode value appended after it.
     */
    public static String unknownOpcodeMessage = "Unknown opcode: ";
    public static String economicaFontPath = "fonts/economica.ttf";
    public static String applicationContextErrorMessage = "Could not find Application instance from Context ";
    public static String copyIntoReceiverName = "$this$copyInto";
    public static String outOfContextTesterName = "com.google.android.gms.ads.internal.client.IOutOfContextTester";
    public static String invalidIconSuffix = ", treating it as an invalid icon";
    public static String jsonConversionMessage = "Converting to JSON does not require this method.";
    public static String asyncListUtilName = "AsyncListUtil";
    public static String dragStartAction = "ACTION_DRAG_START";
    public static String stateKey = "state";
    public static String countKey = "count";
    public static String zziFieldName = "zzi";
    /**
     * The %s is filled by String.format, so formatting with 70000 gives "Port number out of range:
     * 70000".
     */
    public static String portOutOfRangeMessage = "Port number out of range: %s";
    public static String removeImageRequestMessage = "ImageReceiver.removeImageRequest() must be called in the main thread";
    /**
     * Begins with a comma and a space and ends with a space, so it fits between earlier text and
     * an appended value, for example ", allowsSelfLoops: true".
     */
    public static String allowsSelfLoopsLabel = ", allowsSelfLoops: ";
    public static String topKey = "top";
    public static String quadSpace = "    ";
    public static String wildcardType = "WILDCARD";
    public static String extraLongLivedKey = "extraLongLived";
    /**
     * Ends with an opening apostrophe, so the appended size should be followed by a closing one,
     * for example with "'." to end the sentence.
     */
    public static String invalidFontSizeMessage = "Invalid font-size: '";
    public static String doubleGreaterThan = ">>";
    public static String timestampMillisKey = "timestamp_millis";
    public static String designAssumptionMessage = "Design assumption violated.";
    public static String addEntryAfterBuildMessage = "addEntry cannot be called after build";
    public static String wtKey = "wt";
    public static String hobbiesKey = "hobbies";
    /**
     * The trailing space separates the message from the URL appended after it.
     */
    public static String invalidUrlMessage = "Invalid url: ";
    public static String scaleYKey = "scaleY";
    public static String unexpectedDataLengthMessage = "Unexpected data length. Bytes read";
    public static String activityName = "activity";
    public static String installReferrerDeprecatedMessage = "Install Referrer Broadcasts are deprecated";
    public static String lvCode = "LV";
    public static String remoteInputsExtraKey = "android.support.remoteInputs";
    public static String charsetName = "charset";
    /**
     * The leading space lets it follow a name directly, as in "x is not defined.".
     */
    public static String notDefinedSuffix = " is not defined.";
    public static String suffixKey = "suffix";
    public static String enqueueReportMessage = "Enqueueing report: ";
    public static String destinationKey = "destination";
    public static String addCallPlaceholder = "add(...)";
    public static String otherKey = "other";
    public static String unexpectedEndOfDnMessage = "Unexpected end of DN: ";
    public static String pathMotionArcKey = "pathMotionArc";
}
