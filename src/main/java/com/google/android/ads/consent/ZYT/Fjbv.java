/*
 * Holds a flat table of text literals as public static String fields, with no methods and no
 * logic; other code reads a value by its field name. None of the fields is final, so each read
 * happens at run time, and any code may reassign one, which changes the value for every reader in
 * the process.
 */
package com.google.android.ads.consent.ZYT;

public class Fjbv {
    public static String AIvnhHyiVhpZoYw = "WorkManager: ";
    public static String CNnixBfcnRmNm = ", sql='";
    public static String CUWxBmCUGAJGQ = "";
    public static String EuuDTHmze = "PreferenceActivity";
    public static String FaHAhfHmcAP = "'baseline'";
    public static String FiyiT = "Main";
    public static String FvMHP = "Interrupted waiting for ";
    public static String FwvhXdCeSPOs = "network";
    public static String FxjHjHhS = "gcm.";
    public static String InIFVwLg = "Punjabi";
    public static String LCdibAdLeRb = " nanoseconds ";
    public static String LKuCnEIOq = "com.google.android.gms.common.internal.IGmsCallbacks";
    public static String LTytc = ".ae";
    public static String QNnWwUJNyO = "Ljava/lang/Object;";
    public static String QcVUZXgJYdK = "media3.common";
    public static String TkjOXIsMJ = ", templateVersion=";
    /**
     * Holds the same text as gGCk below, but the two are separate fields, so reassigning one
     * leaves the other unchanged.
     */
    public static String VLGRlZxz = "<this>";
    public static String VgjeuBX = "&amp;";
    public static String YWDjkR = "element";
    public static String YfQA = "requester_type_6";
    public static String bHZcKTDj = "GmsAvailabilityHelper";
    /**
     * A complete error sentence, unlike most entries here, which read as fragments of a longer
     * message, such as those that start or end with a comma or a space.
     */
    public static String bNdIcpSukNG = "setPrimaryKeyId cannot be called after build()";
    public static String bYmeMqBW = "Failed to create dir ";
    public static String daifylahuy = "Y";
    public static String duWISC = "ENUM_LIST";
    public static String frpB = "content";
    public static String gGCk = "<this>";
    public static String hOqwFZhmib = "Migration from ";
    public static String iwzJILgES = "application/cea-708";
    /**
     * A JVM method descriptor: the method name, then its parameter types in parentheses, then the
     * return type, with each class type written as L, the class name and a semicolon.
     */
    public static String lFe = "onLockProcessResult(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;";
    public static String qbTqFFN = "Operation is not supported for read-only collection";
    public static String qywGTdABuabEA = "source";
    public static String uwE = "SSL_RSA_WITH_3DES_EDE_CBC_SHA";
    public static String vRsvIjCDWMPIvZ = "asset_view_signal";
    public static String vmwmKWVWqX = "$this$shuffle";
    public static String wTRWWs = "UNKNOWN";
    public static String xnnTSYMLl = ", url=";
    public static String xxJJDPCPGjcOb = "trigger";
}
