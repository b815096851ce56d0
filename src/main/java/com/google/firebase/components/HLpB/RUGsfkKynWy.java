/*
 * Holds a pool of public static String fields set from literals: message texts, format strings,
 * keys, MIME types and enum-like names, with no methods. Because none is final, each value is read
 * at run time, and a reassignment by any code is seen by every later reader.
 */
package com.google.firebase.components.HLpB;

public class RUGsfkKynWy {
    public static String AqzbNdEjGteuph = "";

    public static String BBMU = "checkedPow";

    public static String Bjhfco = "s";

    public static String CIHNRm = "getObject";

    public static String CRRMgCiID = "User property expired";

    public static String DPqUhlkJMDkruz = "Don't allow";

    /**
     * This field and three others in the class hold "<this>". Being one interned literal, they are
     * the same String object until one is reassigned.
     */
    public static String EORoOBNBWj = "<this>";

    public static String EQuwINLCLaPi = "<this>";

    public static String FsNEvyZVmi = "ACTION_ARGUMENT_SELECTION_START_INT";

    public static String FzJPukZGNrl = "putInt";

    public static String HRzQ = "none";

    public static String IIQi = "COVEREDRATIO";

    public static String IfTzzgDpTysh = "com.google.android.gms.appset.internal.IAppSetService";

    public static String KtfzOXP = "data";

    public static String LyfJx = "toString(...)";

    /**
     * Needs two arguments: the first fills the text before " not declared by " and the second the
     * text after. For example, "x" and "Y" give "x not declared by Y".
     */
    public static String OBQ = "%s not declared by %s";

    public static String Otcxdk = "unreachable";

    public static String PMTulkOjib = " not supported";

    public static String SyIfMXq = "NO_PREFIX";

    public static String WZEeVMZX = "INVALID_AD_STRING";

    public static String WaUK = "alpha";

    public static String XWtHLW = "String must be of even-length";

    /**
     * A MIME type whose subtype uses the x- prefix for nonstandard types.
     */
    public static String Xbi = "application/x-scte35";

    public static String YWIsZvldAiF = "<this>";

    public static String cXRTYZpwqKufG = "T";

    public static String gsGgNHDHUcmo = "modelClass";

    public static String gwWoHBaG = "n";

    public static String hbifoM = "BANNER";

    public static String iXSgDzFJuR = "openAction";

    public static String iazBoGCwxYd = "LightSource";

    public static String jwPZr = ")";

    public static String oBRF = "EXTRA_WORK_SPEC_ID";

    /**
     * Starts and ends with a space, so an expected value and an actual value can be joined around
     * it without extra separators.
     */
    public static String oZJzDCwg = " but was ";

    public static String otHBN = "app:layout_goneMarginRight";

    public static String pGtSGedhWFWRwU = "KEY_COMPONENT_ACTIVITY_REGISTERED_RCS";

    public static String ptCHMIsON = "crash";

    public static String qYSWxqIurJcCp = "<this>";

    public static String qbKGruH = "com.google.android.gms.ads";

    public static String qfwXoIiXdzjT = "";

    public static String szq = "FIXED64";

    public static String tXjeTnU = "Call to endAdUnitExposure for unknown ad unit id";

    public static String tuaCG = "This transaction is already being added to the back stack";

    public static String uawtukvxB = "dont_show_permissions";

    public static String vnW = "a";

    public static String xuYUXuEwdUpzvol = "_app_id";

    public static String zMyePkq = "power";

    public static String zePmVovlX = "Exception getting view signals. ";

    public static String zwQYgpY = "Software";

    public static String lfVtcfUaUljSmVR = "https://www.facebook.com/exampledeveloper";

}
