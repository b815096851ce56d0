/*
 * Holds shared text values in a single object, and @JvmField exposes each one as a static field
 * that Java callers read directly without a getter. Because every field is a var, any assignment
 * replaces the value seen by all later readers.
 */
package androidx.browser.customtabs.constants

/**
 * Shared string constants.
 */
object StringConstants {

    /**
     * thisLabelA through thisLabelF all start with the same text, but they are separate fields, so
     * reassigning one leaves the others unchanged.
     */
    @JvmField
    var thisLabelA = "<this>"

    @JvmField
    var transformName = "transform"

    @JvmField
    var hmacAlgorithm = "HMAC"

    @JvmField
    var inputSuffix = "_in"

    @JvmField
    var letterNumberCategory = "Nl"

    @JvmField
    var unsupportedReducedStillPictureHeaderMessage = "Unsupported reduced_still_picture_header"

    @JvmField
    var codeZeroFive = "05"

    @JvmField
    var filterMatchMessage = "Matching against filter "

    @JvmField
    var sha1PinPrefix = "sha1/"

    @JvmField
    var resolvedSeparator = ",resolved="

    @JvmField
    var thisLabelB = "<this>"

    @JvmField
    var smMarker = "Sm"

    @JvmField
    var doubleTypeName = "DOUBLE"

    @JvmField
    var piiTag = "pii"

    @JvmField
    var resourceTypeName = "RESOURCE"

    @JvmField
    var rangeUnboundedMessage = "range unbounded on this side"

    @JvmField
    var encodedTokenValue = "GXWy8XF3vIml3_MfnmSmyuKBpT3B0dWbHRR_4cgq-gA"

    @JvmField
    var selectorName = "selector"

    @JvmField
    var applicationCastMessage = "null cannot be cast to non-null type android.app.Application"

    @JvmField
    var emptyStringAlt = ""

    @JvmField
    var rangeName = "range"

    @JvmField
    var googlePrefix = "google."

    /**
     * The backslash escapes the dollar sign, so the value keeps a literal $ instead of starting a
     * string template.
     */
    @JvmField
    var minOfOrNullParam = "\$this\$minOfOrNull"

    @JvmField
    var thisLabelC = "<this>"

    @JvmField
    var nestingSeparator = " nesting="

    @JvmField
    var thisLabelD = "<this>"

    @JvmField
    var attestationTokenFailureMessage = "Failed putting attestation token."

    /**
     * The %s placeholder expects one argument when this text is passed to a format call.
     */
    @JvmField
    var asyncFunctionNullMessage = "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s"

    @JvmField
    var cameraMotionMimeType = "application/x-camera-motion"

    @JvmField
    var thisLabelE = "<this>"

    @JvmField
    var thisLabelF = "<this>"

    @JvmField
    var notificationCountInvalidMessage = "notificationCount is invalid: "

    @JvmField
    var lookupFieldName = "zzh"

    @JvmField
    var unknownFourCcMessage = "Unknown FourCC. Setting mimeType to video/x-unknown"

    @JvmField
    var emptyString = ""
}
