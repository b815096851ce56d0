/*
 * Holds regexes, keys, format patterns, separators and message text as public static, non-final
 * String fields, with no methods. "<this>" appears in four fields, and "predicate", "selector",
 * "indices" and "destination" also recur across fields. Each field is its own variable, so
 * changing one leaves the others as they are.
 */
package com.google.firebase.crashlytics.ktx.resources;

public class ResourceStrings {
    // Strings

    public static String whitespaceRegex = "\\s+";
    public static String workManagerUtilErrorMessage = "Failed to instantiate WorkManagerUtil";
    public static String dotSeparator = ".";
    /**
     * Matches the value of Android's Context.LAYOUT_INFLATER_SERVICE.
     */
    public static String layoutInflaterService = "layout_inflater";
    /**
     * Ends with "0x" so the offending character can be appended in hex; appending "7A" gives "...
     * but was 0x7A".
     */
    public static String hexDigitExpectedMessage = "Expected leading [0-9a-fA-F] character but was 0x";
    public static String fontKey = "font";
    public static String unknownFourCcMessage = "Unknown FourCC. Setting mimeType to video/x-unknown";
    public static String metadataValueReaderName = "MetadataValueReader";
    public static String thisNameLabel = "<this>";
    public static String googlePlayServicesPackage = "com.google.android.gms";
    public static String orientationKey = "orientation";
    /**
     * Padded with a space on each side, so joining "a" and "b" with it gives "a -> b".
     */
    public static String arrowSeparator = " -> ";
    public static String unsupportedSchemeMessage = "Unsupported scheme: ";
    public static String minLinesKey = "minLines";
    public static String unsupportedTrackFormatMessage = "Ignoring track with unsupported format tag ";
    public static String bearingAccuracyKey = "bearingAccuracy";
    /**
     * Four leading spaces indent the cell, and the tag is left open, so attributes and a closing
     * ">" must follow.
     */
    public static String htmlTableCellStart = "    <TD BORDER=\"1\" ";
    public static String runningWorkersKey = "runningWorkers";
    public static String thisHolderLabel = "<this>";
    public static String predicateLabel = "predicate";
    public static String commaSeparator = ", ";
    public static String colorDomainLinkKey = "csa_colorDomainLink";
    public static String textDecorationKey = "textDecoration";
    public static String suggestText2UrlKey = "suggest_text_2_url";
    public static String channelsLabel = ", channels=";
    public static String prefixKey = "prefix";
    public static String statesKey = "states";
    public static String adSelectionConfigKey = "adSelectionConfig";
    public static String interstitialAdUnitMessage = "Ad unit ID should not be null for interstitial ad.";
    public static String indicesName = "indices";
    public static String endKey = "end";
    public static String successStatus = "SUCCESS";
    public static String readHeaderListMessage = "readHeaderList size=";
    /**
     * %02X prints an integer as uppercase hex, zero-padded to two digits, so 13 gives "mha1.0D".
     */
    public static String mha1FormatPattern = "mha1.%02X";
    public static String keySelectorName = "keySelector";
    public static String thisTypeLabel = "<this>";
    public static String customTabsCallbackName = "android.support.customtabs.ICustomTabsCallback";
    public static String mgCode = "MG";
    public static String noClickUrlsMessage = "No click urls were passed to recordClick";
    /**
     * A JVM method descriptor for a method that takes a MethodHandles.Lookup, a String and a
     * Class, and returns a boolean array ([Z).
     */
    public static String lookupDescriptor = "(Ljava/lang/invoke/MethodHandles$Lookup;Ljava/lang/String;Ljava/lang/Class;)[Z";
    public static String selectorName = "selector";
    public static String zzeFieldName = "zze";
    public static String resumedKey = "resumed";
    public static String emojiFontProviderMessage = "EmojiCompat font provider not available on this device.";
    public static String nullType = "NULL";
    /**
     * The first %s takes the key and the second takes its type name, in that order.
     */
    public static String mapKeyTypeMessage = "Only String keys are currently supported in maps, got %s of type %s instead.";
    public static String transformKey = "transform";
    public static String destinationName = "destination";
    public static String customType = "CUSTOM";
    public static String thisSourceLabel = "<this>";
    public static String tagNullMessage = "tag == null";
    public static String bracketOpenSeparator = " [";
    public static String originKey = "origin";
    public static String completingStatus = "Completing";
}
