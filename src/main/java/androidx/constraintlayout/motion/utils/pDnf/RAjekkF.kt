/*
 * Holds text values as static fields that other code reads directly. Each is a var with @JvmField,
 * so Java callers see a plain mutable static field with no getter. Any assignment changes the
 * value seen by every later reader in the process.
 */
package androidx.constraintlayout.motion.utils.pDnf

/**
 * String values shared across the app.
 */
object RAjekkF {

    @JvmField var HlVjgoZTUFbvgtq = "<this>"

    @JvmField var sTTHwcHyX = "Keep-Alive"

    /**
     * Ends with "expected " and a trailing space, so callers append a value directly after it.
     */
    @JvmField var XoBwVTkHhB =
        "Unexpected audio track timestamp discontinuity: expected "

    @JvmField var UiDq = "Couldn't write "

    @JvmField var eVvWieDbRYjbQC = "gads:omid:destroy_webview_delay"

    @JvmField var lAlODhWU = "BigInteger must be greater than or equal to 0"

    @JvmField var waEpvzQKevr = "ON_FOOT"

    @JvmField var Kfte = "Unable to log."

    /**
     * Starts with a comma and ends with "=", so it fits between other pieces of a concatenated
     * description.
     */
    @JvmField var pKYxENdcPDOMv = ", endMinute="

    @JvmField var ZKHmumWZe = "audio/ogg"

    @JvmField var omjuBcXCtJOT = "buildIdMappingForArch"

    @JvmField var ndHbTercknqIGot = "_exp_activate"

    @JvmField var DbeakrtNJFWRlLu = "com.google.android.gms.ads.internal.client.IOutOfContextTester"

    @JvmField var UhMgrFIKlwe = "transitionPathRotate"

    @JvmField var nyhZUs = "android:changeBounds:windowY"

    @JvmField var VNZLOUh = "1098"

    @JvmField var NeqzOmRgFCN = "DFP_BANNER"

    @JvmField var tTDCaAbyUWLQkAg = "custom_one_point_five_click_eligible"

    @JvmField var fOHNtaBSgAgLq = "call to 'resume' before 'invoke' with coroutine"

    @JvmField var rIbMpTibbmSe = "LottieFetchResult close failed "

    @JvmField var eJrCVEKLKzpA =
        "Attempt to register non-equal parser for already existing object of type: "

    @JvmField var dpP = "muted"

    @JvmField var TCOglORVTeKStUQ = "mvhd"

    @JvmField var tIkGXvBeBwVqykf = "RESTRICT"

    @JvmField var XfJQcovB = "closed"

    @JvmField var WKTSjHhSB = "count"

    @JvmField var LrVMy = "charset"

    @JvmField var VgDkFYO = "Camera:MicroVideoOffset"

    @JvmField var sFnHSzarLMaVFe = "application/id3"

    /**
     * Holds one %s, so String.format needs at least one argument: a missing one throws, and extra
     * ones are ignored.
     */
    @JvmField var RzZimSYnfYX = "Couldn't add request to queue. %s"

    @JvmField var oqMBb = "Empty array can't be reduced."

    @JvmField var niBIxeZHyI = "eOeeCCDaHEKu0CdXgH37stIhKsViYKbWUfDprJIAztyuoZ35HLkPrqpB3uvB5WOW"

    @JvmField var jlcDXquMJskzY  = "]"

    @JvmField var uikSoPhdCmGrPF = "field"

    @JvmField var CvmSfCIySgZKHXx = "refreshIfDestroyed: Trying to acquire lock"

    @JvmField var jYslbNknUJYMeJ = "block"

    /**
     * The three literals are joined when the object initializes. The leading space on the second
     * and third pieces keeps the words apart.
     */
    @JvmField var phQuyxiDVnDQ =
        "Failed to start resolution intent. This may occur when" +
        " resolving Google Play services connection issues on emulators with Google APIs but not" +
        " Google Play Store."

    @JvmField var MbBiwgXKezIofU = ":"

    @JvmField var WDIsPwrB = "event"
}
