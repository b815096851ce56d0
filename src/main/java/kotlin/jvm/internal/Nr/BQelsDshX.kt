/*
 * Groups unrelated string literals as @JvmField vars on one shared object, so Java callers read
 * them as static fields and any code may overwrite them for every later reader. Several entries
 * are fragments with leading or trailing spaces, meant to be joined with other text.
 */
package kotlin.jvm.internal.Nr

object BQelsDshX {
    @JvmField var XvjWQVGqhCjM = "x"
    /**
     * Holds the same text as OzY, but as a separate field, so reassigning one leaves the other
     * unchanged.
     */
    @JvmField var OkAGaCkCyAzpcKk = "<this>"
    @JvmField var CIYyBygDP = "("
    @JvmField var vjGQ = "@"
    @JvmField var JaLSmD = ""
    @JvmField var hTsBxadwrPe = "no-post-process"
    @JvmField var sGvuF = "="
    @JvmField var MwWqjbomGEK = "postfix"
    @JvmField var OzY = "<this>"
    @JvmField var PGdwNUeiwR = "0"
    @JvmField var cQYUxUj = ""
    @JvmField var YgyznMEvhPHxncq = " for "
    @JvmField var QkOrEVByhqD = "color_wave"
    @JvmField var jfXNKUscwXw = "gads:signal:app_set_id_info_signal_latency_fix:enabled"
    /**
     * Format pattern with two %s placeholders filled in order; with "a" and "b" it yields "a.b is
     * not a function."
     */
    @JvmField var IpJyXVftlj = "%s.%s is not a function."
    @JvmField var xpYEDbzP = "refreshAfterWrite requires a LoadingCache"
    /**
     * The backslash escapes the dollar sign, so the value is the literal text $this$shuffle rather
     * than a string template.
     */
    @JvmField var zhH = "\$this\$shuffle"
    @JvmField var qBILUWjnRXZlAX = "Error"
    @JvmField var jHvnanGPMoZ = "}"
    @JvmField var KZbylwDCg = "gads:banner_pause_bg_thread"
    @JvmField var coowueuccVXFX = "info"
    @JvmField var hihinkFILGXOuS = ". Skipping setting visibility."
    @JvmField var iyxvOLcmHZtfajG = "Cannot create key with ID requirement with parameters without ID requirement"
    @JvmField var GSHJjO = "Billing service unavailable on device."
    @JvmField var FkqBaZtfTZe = "sample-rate"
    @JvmField var FlKIQa = "video/wvc1"
    @JvmField var wvgoj = "CharMatcher.ascii()"
    @JvmField var WtTAUllT = "keys"
    @JvmField var WlkmhJzVoJTBxJL = "offline"
    @JvmField var RUCBRTpiEttAw = "Contrast"
    @JvmField var TMF = "{}"
    @JvmField var aRjrzTL = "lightgrey"
    @JvmField var mRQKdaZezxIOXKA = "productIdOrigin"
    @JvmField var sTIlh = "Too many chunks: "
    @JvmField var xDyKTCnSSpROroG = "zzh"
    @JvmField var SAILfCqmxAhv = "output"
    @JvmField var WuPecZuGkLYU = "3.3.0"
    @JvmField var zlUWBRADXHdJe = " as a @JsonAdapter for "
    @JvmField var dyIXWSWcAwqeh = "android.intent.action.VIEW"
    @JvmField var nwtDddqT = "userMetadata"
    @JvmField var QAoBOFtAcbbsT = "SHA-256"
    @JvmField var GkNENll = "Brand should not be blank."
    @JvmField var ehBzwBNpb = "customControlsRequested"
    @JvmField var jPsb = "append(...)"
    @JvmField var mtXNVffXGBuXJ = "content_vertical_hashes"
}
