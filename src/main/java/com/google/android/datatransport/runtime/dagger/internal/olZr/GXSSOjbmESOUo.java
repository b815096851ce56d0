/*
 * Another table of public static, non-final String fields holding literal text, including a
 * parameterized SQL query, cipher and TLS suite names, and message fragments. There is no
 * behaviour, only values read by field name elsewhere. Because none of the fields is final,
 * readers do not get the values inlined, and a value can be replaced at run time.
 */
package com.google.android.datatransport.runtime.dagger.internal.olZr;

public class GXSSOjbmESOUo {
    /**
     * A parameterized query with two ? placeholders, bound in order: the first to log_source and
     * the second to reason. It returns a row only when a matching pair exists, so its result
     * answers whether such a record is present.
     */
    public static String BJhlySXDBXo = "SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?";
    public static String BhJirpeS = "Folk-Rock";
    /**
     * A cipher transformation in the javax.crypto form algorithm/mode/padding. With NoPadding,
     * input to such a cipher must be a whole multiple of the 16-byte AES block.
     */
    public static String CIUQrmcjCoU = "AES/ECB/NoPadding";
    public static String Cgu = "RecursiveRendererSwitcher";
    public static String GSnBJ = "The last unit of input does not have enough bits";
    public static String HFxyZnezNxZMaB = "TLS_KRB5_EXPORT_WITH_RC4_40_SHA";
    public static String HJxSvELWJXihH = "$anonfun$";
    public static String JAlvZp = ":[";
    public static String KMlahFlUU = "destination";
    public static String MtkjlADYJr = "selector";
    public static String NONpKocZf = "UploadController is not initialized";
    public static String OPwq = "Unknown SdkError: ";
    public static String OdxZdGYWKSyTz = "rawresource";
    public static String RUImOoHofspLI = "get error failed ";
    public static String RXzvupysdXVT = "schema";
    public static String SwSNwYUyARgnq = "copyOf(...)";
    public static String TEnlF = "Expected parallelism level lesser than core pool size (";
    public static String WqiYdNga = "substring(...)";
    public static String WzdZGAen = "com.google.appengine.api.ThreadManager";
    public static String ZQdjWmd = "CANCELED";
    public static String ZlijjFCABTvt = "00";
    /**
     * Holds the same word as mpGrAplxAgwYYg; the two fields are independent, so changing one
     * leaves the other as it is.
     */
    public static String atN = "migrate";
    public static String bjfEbcJpk = "Adapter called reportAdImpression.";
    public static String cuWlTWXduK = "Must be called on ";
    public static String ddc = "1";
    public static String fABid = "<this>";
    public static String fBeekcq = "kotlin.Annotation";
    public static String gQIAxENIYxvCG = "";
    public static String hKButUpshgF = "operation";
    public static String jBVaegW = "primary.prof";
    public static String lPK = "loadHtml on adWebView from html";
    public static String mpGrAplxAgwYYg = "migrate";
    public static String oDHxr = "ERROR";
    public static String qTrk = "RuntimeVisibleTypeAnnotations";
    public static String tVnUbhaFEvFbYib = "socket == null";
    public static String thLtUFdnlF = "Unable to invoke childrenDrawingOrderEnabled";
    public static String ttVVRm = "last_bundled_timestamp";
    public static String vpcxyaYdw = "message_type";
    public static String xBgmSbRnzZ = "max-input-size";
    public static String xeNHlhddrCBc = "Fragment ";
    public static String zIOPOmYDiqFE = "$this$elementAtOrNull";
    public static String zlCP = "Empty prefetch";
    public static String zlYvhLuIAn = "com.google.android.gms.measurement.AppMeasurement";
    public static String znAtViWca = "vibrateTimings have invalid length";
    public static String zox = ").";
    public static String zyNboDzY = "<this>";
}
