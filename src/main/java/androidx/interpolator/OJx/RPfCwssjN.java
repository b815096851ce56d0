/*
 * Holds a pool of public static String fields, each set from a literal: message texts, keys,
 * identifiers and fragments that carry their own spacing for concatenation. The class has no
 * methods. None of the fields is final, so none is a constant variable. Readers fetch each value
 * at run time, and any code may reassign one, which changes it for every later reader in the
 * process.
 */
package androidx.interpolator.OJx;

public class RPfCwssjN {
    public static String AhAHgM = "Install Referrer connection returned with null binder";

    public static String BXZyycMwbhQQ = "ALL";

    public static String DmTwhZSbaA = "$jacocoInit";

    public static String ExDS = "BLOB";

    public static String GVGRJQhQr = "kotlin.collections.Set";

    /**
     * This field and four others in the class hold the same literal "<this>". Java interns string
     * literals, so until one is reassigned they all refer to one String object and even compare
     * equal with ==.
     */
    public static String ILEvAh = "<this>";

    public static String JMBQSjj = "<this>";

    public static String JdERRvD = "SKIP";

    public static String JkOqeps = "crashlytics.installation.id";

    public static String KTQ = "rawRes";

    public static String ObIMEqU = "iterators";

    public static String QWTug = "STRONG";

    public static String QjDuO = "TLEN";

    public static String QnvQDNuJzzBDZi = "base32Hex()";

    /**
     * Ends with a space so a name can be appended without a separator. " of " and " is less than
     * zero." below also carry their own spaces for concatenation.
     */
    public static String RBnTMIIQcn = "Selected local version of ";

    public static String RBtggTiTIP = "No element of the array was transformed to a non-null value.";

    public static String RbVQfaxwRPYAM = "CUSTOM,";

    public static String TLKxasFvg = "GROUP_ID";

    public static String ThJdSPSfYYTVY = "#007 Could not call remote method.";

    public static String UgZzOnPaVxTvYZT = "`.";

    public static String VfsXzlBjCpD = "";

    public static String VvbVtQIsvAE = "gads:signals:attestation_token_for_queries:disabled";

    public static String WcHxuXzNB = "H120";

    public static String XgBmeBcBqE = "UTF8 string too large";

    public static String YIRdo = " is less than zero.";

    public static String Yhtj = "uule";

    public static String YktgnwDYNHSjGgx = "MessengerIpcClient";

    public static String YsWNazk = "The file system on the device is in a bad state. WorkManager cannot access the app's internal data store.";

    public static String ZdOfTdLE = "transform";

    public static String bTab = "button";

    public static String bwysRthJ = "App open interstitial ad is already visible.";

    public static String dFTXOKBCsYnV = "com.google.android.location.internal.EXTRA_SLEEP_CLASSIFY_RESULT";

    /**
     * A single newline character, not the two characters backslash and n.
     */
    public static String fpjjCE = "\n";

    public static String gLfqSNynomsj = "<this>";

    public static String gOKLnOGLrn = "GoogleCertificates";

    /**
     * The escapes produce a quote, a comma, a newline and a run of indenting spaces, then a quoted
     * key, a colon and an opening quote. Text appended after it therefore lands inside an open
     * JSON-style string value.
     */
    public static String gjKhaLbWyclE = "\",\n                    \"methodName\": \"";

    public static String hlLySkONqUQCl = "<this>";

    public static String iYLVmqCz = "translationY";

    public static String ijFgNIxavS = "HorizontalScrollView.SavedState{";

    public static String imsE = "peekInt";

    public static String mfcSe = "$this$nextUBytes";

    public static String mkEirrxYkt = "singleLine";

    public static String nMfBrbC = "<this>";

    public static String nZSMttEcz = "elements";

    public static String pyTc = "zzh";

    public static String qaY = "DOUBLE";

    public static String rAHvnF = "seq";

    public static String rEKJMXwRUfCvUk = "http";

    public static String sZrWrWfOTSEWUOg = "$this$dropLastWhile";

    /**
     * A charset name that Charset.forName accepts on every Java platform. It is also one of the
     * standard charsets that String.getBytes can take.
     */
    public static String tCHwFEfKOeFj = "UTF-8";

    public static String tavTNzXIiiUDaOG = "MOBILE_FOTA";

    public static String tbe = "xInPixels";

    public static String tuGQrKqzOk = "";

    public static String vWBMRKD = " of ";

    public static String waCHXrmrNJSP = "Loading on UI thread";

    public static String xBVEReYItbfBbar = "JE";

    public static String yoi = "Invalid double value for ";

    public static String yqnZmGynh = "Asset view map is empty.";


}
