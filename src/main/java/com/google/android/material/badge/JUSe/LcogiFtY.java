/*
 * Holds a pool of public static String fields set from literals: keys, message texts, format
 * strings and JVM type descriptors, with no methods. None is final, so each is read at run time,
 * and any code may reassign it for every later reader.
 */
package com.google.android.material.badge.JUSe;

public class LcogiFtY {
    public static String AUTrLsWhiyXwpl = "gads:csi:enable_csi_latency_reporting_v3";

    public static String CHthuLVHzWjz = "<this>";

    public static String CfFwaQIu = "CLIENT_SIGNALS_END";

    public static String DfDYU = ": unsupported complex color tag ";

    public static String DjKrmvuITV = "<this>";

    public static String EysD = ", metadata='";

    public static String HCftGzuODkgnHDv = "hbs-bos";

    public static String HilBhargwqk = "<this>";

    public static String HnRLNoowpf = "androidx.browser.trusted.extra.SHARE_DATA";

    /**
     * A SQL selection with one ? placeholder, so it must be paired with exactly one bound
     * selection argument.
     */
    public static String HrqnaWBl = "app_id = ?";

    public static String IEUfHvxryTwu = "gads:gestures:pk";

    public static String JAnfd = "Primary";

    public static String LkcMPtHFETXBQ = "$this$toTypedArray";

    public static String NGQEH = "text/vtt";

    public static String NtICnulTYgvqqAH = "App went background";

    public static String PSmPHGr = "projectNumber";

    public static String PVgC = "EdgeColorPickerFragment";

    public static String QuDeqAUZZ = "<this>";

    public static String RLmeDYPcNc = "mp4";

    public static String RWb = "arm64-v8a";

    public static String WWlPasslQiSfAwC = "";

    /**
     * Takes two arguments joined by one space. String.format with "a" and "b" gives "a b". With a
     * single argument it throws MissingFormatArgumentException.
     */
    public static String WZFONbLSjHqt = "%s %s";

    public static String XnhLTgIzaMghZR = "LOG_ENVIRONMENT_UNKNOWN";

    public static String XxPNVXpzF = "name";

    public static String ZXPqsmj = "internal.appMetadata";

    /**
     * The JVM descriptor for int[]. Class.forName accepts it and returns int[].class.
     */
    public static String akPPEggEuqQEBR = "[I";

    public static String bAkxZq = "Ignored entry \"";

    public static String dkRpc = "PlanarConfiguration";

    public static String dtUzQtlyNbl = "operation";

    public static String fjrnXoDYgnpUj = "(";

    public static String gSyBUBQwmnDfvR = "DataHolder";

    public static String hRv = "buffer";

    public static String hewi = "KEY_NOTIFICATION";

    public static String iWDuTiEGAIOegf = "textOn";

    public static String iwNGDgCYDCR = "Math Rock";

    public static String ljJVAmzvWwoH = "copyMemory";

    /**
     * A JVM method descriptor for a method that takes no parameters and returns void.
     */
    public static String mZcKJD = "()V";

    public static String niCbSNgDbyiNze = "BootstrapMethods";

    public static String nuQexsZxAiaxlo = "1708042440713";

    public static String oNx = "<this>";

    public static String oqdptHiTzNcNm = "owner";

    public static String qLV = "zzf";

    public static String rwSb = "selector";

    public static String srEY = "content-disposition";

    public static String sxYoVE = "<this>";

    /**
     * Needs three integer arguments in order. Length 16, index 20 and size 4 give "buffer
     * length=16, index=20, size=4". A non-integer argument makes String.format throw
     * IllegalFormatConversionException.
     */
    public static String tkYZhKinkNeF = "buffer length=%d, index=%d, size=%d";

    public static String uvjfBRzSkqa = " ";

    public static String vdreObkXX = "zzF";

    public static String xTJuoqXIMhzBm = "gad:mraid:version";

    public static String xTzMVvGZUEuz = "AES256_EAX";

    public static String xxllAisUejA = "<this>";

    public static String zfdy = "Array contains no element matching the predicate.";

}
