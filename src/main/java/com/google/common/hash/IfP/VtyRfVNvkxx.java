/*
 * Holds a pool of public static String fields set from literals: message prefixes, format
 * patterns, keys, HTTP method names and class-name forms, with no methods. None of the fields is
 * final, so they are not constant variables. Each is read at run time, and any code may reassign
 * one, which changes it for every later reader in the process.
 */
package com.google.common.hash.IfP;

public class VtyRfVNvkxx {
    public static String BKkUivMv = ",";

    public static String BNZA = ", but was ";

    public static String BRzDYBIeeY = "Chrome Custom Tabs can only work with Activity context.";

    /**
     * A message prefix stating that the allowed values run from 2 to 1073741824. The trailing
     * colon and space let the offending value be appended directly.
     */
    public static String Bnw = "must be power of 2 between 2^1 and 2^30: ";

    public static String CaTlUOJNJZ = "UTF-8";

    /**
     * Formats an int as uppercase hex, zero-padded to six digits: 255 gives "0000FF". For -1 it
     * gives "FFFFFFFF", because X prints the two's-complement bits and the width is only a
     * minimum.
     */
    public static String DTJyzsacb = "%06X";

    public static String GxouXWKRTDOL = "array";

    public static String HlJkOe = "predicate";

    public static String HsaiKyckUoDy = "random";

    /**
     * A standard Java system property key, readable with System.getProperty.
     */
    public static String IcIMlZXYHpN = "java.vm.specification.vendor";


    public static String InRUT = " delta";

    public static String Iqiw = " -------------";

    public static String JiAM = "referrer_name";

    /**
     * Holds the same literal as QGm below, so both refer to one interned String until either is
     * reassigned.
     */
    public static String LOjXpnDSoL = "selector";

    public static String LldAqHZlCj = "no calls to next() since the last call to remove()";

    public static String NBzjLTgB = "com.google.android.gms.measurement.UPLOAD";

    public static String NIZGhWRPorScGe = "Illegal alphabet ";

    public static String OHreaWJOcPrP = "HEAD";

    public static String OdWjHVp = "Unexpected non-digit character";

    public static String POBlTzjBJczj = "zzg";

    public static String QGm = "selector";

    public static String RhlQIUVD = "pattern";

    public static String SNlVY = ", ";

    public static String TQIkILJFpBz = "es";

    /**
     * Two domain suffixes in one comma-separated value, each starting with a dot. A reader must
     * split on the comma to use them one at a time.
     */
    public static String TRISXPMlZ = ".doubleclick.net,.googleadservices.com";

    /**
     * Uses the slash-separated internal form of a class name, not the dotted form that
     * Class.forName expects.
     */
    public static String TqEqbVyHYzurS = "java/lang/Class";

    public static String UvAHaH = "Persisted config not initialized. Not logging error/warn";

    public static String VWehIb = "#004 The webview is destroyed. Ignoring action.";

    public static String VgXq = " goal -> (";

    public static String WxChWtVQKn = "importance";

    public static String XGOsCmtZPQsjpQo = "last_cancel_all_time_ms";


    public static String YaQZcZZMytVYG = "Expected com.google.common.base.FinalizableReference.";

    public static String ZTScNoIEi = "notificationPriority is invalid ";

    public static String ZoauOqC = "shortcut";

    public static String aoJV = "<this>";

    public static String bZqvvyy = "EXACTLY_ONCE";

    public static String bnfMO = " mBreadCrumbTitleText=";

    public static String cEPTj = "add(...)";

    public static String conV = "sharedElement:snapshot:imageMatrix";

    public static String cpjQDBVy = "remote_ping_urls";

    public static String cwhWRrvzxXfm = "prepareClickUrl.attestation2";

    public static String edmTLxsnkw = "context";

    /**
     * As a DecimalFormat pattern it shows at most two fraction digits and rounds half-even, so
     * 3.14159 becomes "3.14".
     */
    public static String fGbC = "##.##";

    public static String gKQPaHaYTUV = "PR";

    public static String hCRgDGatB = "$this$mapTo";

    public static String hPAqLDqNHAI = "DELETE";

    public static String hTSJnconcQ = "TraceCompat";

    public static String htysHRKW = "OverlayDisplayShowRequest{windowToken=";

    public static String iKIhyTFr = "byteCount < 0: ";

    public static String jedegmjUA = "AnimatedVDCompat";

    public static String juh = "View ";

    public static String kZEOynxQLyPGpFV = "<this>";

    public static String mzua = "Sending SB report\n  url: ";

    public static String nNZODfdJzs = "id";

    public static String qQWwwWisNZYb = "BillingClient";

    public static String qtffHs = "dynamite_version";

    public static String qyREbiImS = "null";

    public static String sCjGzOUXFU = "long";

    public static String tXUToyYul = "Mandatory element SeekID or SeekPosition not found";

    public static String uDvDXdGZ = ":";

    public static String vIDrIEHayioK = "flatWidth";

    public static String vVt = "bg_color";

    public static String vkcaaZUqPuE = "gads:signal:app_set_id_info_for_scar:enabled";

    public static String xiQLckbChkbpEk = "dependencies";

    public static String xwTTT = "Array is empty.";


    public static String yRZWNyJi = "An instance of ";

    public static String zkYqjyhO = "<this>";

}
