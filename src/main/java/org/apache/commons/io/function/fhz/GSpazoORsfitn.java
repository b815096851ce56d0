/*
 * Holds a pool of text values in public static String fields of one class, filled by a static
 * initializer. Callers read a value by field name; there is no instance state, and the only method
 * is the empty constructor. The fields are not final, so any code can reassign one, and every
 * later reader then sees the new value.
 */
package org.apache.commons.io.function.fhz;

public class GSpazoORsfitn {
    /**
     * Each field holds null until the static block runs. The JVM runs that block once, on the
     * first active use of the class, such as reading any of these fields.
     */
    public static String GSVmwiYvjWQi;
    public static String BYaoewGQKkwiDm;
    public static String YUDPYfNajYursRd;
    public static String rRKVijOiw;
    public static String qXkrzNwJ;
    public static String vDQ;
    public static String PNdXUC;
    public static String yPfcDWZJx;
    public static String uzvmDFSyGGQsgeF;
    public static String ljhhPQow;
    public static String vspUeFpVBYisDg;
    public static String xbyV;
    public static String LFc;
    public static String gMLKhcKnXIuA;
    public static String qsiNjU;
    public static String pzcHpaz;
    public static String MYjV;
    public static String MhzyZUXMmvky;
    public static String kgyDWTLAsHMO;
    public static String RKRxouxoBptcF;
    public static String EQAotScOahgSsw;
    public static String UhXmYpmMQ;
    public static String qekTYV;
    public static String nyzTHsTQ;
    public static String PQoGAfhaZdUMeP;
    public static String NbEl;
    public static String VOHLU;
    public static String hHrm;
    public static String VdPw;
    public static String GEDypFH;
    public static String cZw;
    public static String ApZEounAVl;
    public static String TVrSLbtzRRUWJvY;
    public static String rgT;
    public static String UlIve;
    public static String sLarVJ;
    public static String qdwmSGePW;
    public static String GHmFive;
    public static String RxQLCVOR;
    public static String FBDXivFYo;
    public static String UCc;
    public static String HPBVgyCkNh;
    public static String DukQqHuwjw;

    /**
     * Creating an instance changes nothing, because every field belongs to the class and not to an
     * object.
     */
    public GSpazoORsfitn() {
    }

    static {
        // The assignments run in name order rather than declaration order. The order has no
        // effect, since each one sets a different field from a literal.
        ApZEounAVl = "$this$scanIndexed";
        BYaoewGQKkwiDm = "App exception callback received from Analytics listener.";
        DukQqHuwjw = "Error with creating viewStateObject";
        EQAotScOahgSsw = " got ";
        FBDXivFYo = "/videoMeta";
        // The %d placeholder makes this a format pattern: String.format with 3 yields text ending
        // in "not 3".
        GEDypFH = "quality must be a defined QUALITY constant, not %d";
        GHmFive = "Unknown handler message received: ";
        GSVmwiYvjWQi = "setAdMetadataListener must be called on the main UI thread.";
        HPBVgyCkNh = "View ";
        LFc = "null or empty param name in filter. event";
        MYjV = "EES programs found";
        MhzyZUXMmvky = "events";
        NbEl = "onRewarded";
        PNdXUC = "Must be called at most once";
        PQoGAfhaZdUMeP = ", length=";
        RKRxouxoBptcF = "fire-iid";
        // In this literal, \\ becomes one backslash and \' becomes a single quote, so the stored
        // text holds one of each.
        RxQLCVOR = " \"\':;<=>@[]^`{}|/\\?#&!$(),~";
        TVrSLbtzRRUWJvY = "session";
        UCc = "T?";
        UhXmYpmMQ = "HOT methods are not stored in the bitmap";
        UlIve = "<this>";
        VOHLU = "operation";
        VdPw = "PG";
        YUDPYfNajYursRd = ".ai";
        cZw = "RESPONSE_CODE_UNSPECIFIED";
        gMLKhcKnXIuA = "";
        hHrm = "The Path must start at (0,0) and end at (1,1) start: ";
        kgyDWTLAsHMO = "false";
        ljhhPQow = "$this$copyInto";
        nyzTHsTQ = "$jacocoInit";
        pzcHpaz = "_et";
        qXkrzNwJ = "Best-effort write calls cannot pass methods that should auto-resolve missing features.";
        qdwmSGePW = ", trustedBiddingSignals=";
        qekTYV = "in_app_purchase";
        // The stored value is two characters: a backslash followed by a single quote.
        qsiNjU = "\\\'";
        rRKVijOiw = "[FBAN/AudienceNetworkForAndroid;FBSN/Android]";
        rgT = "TSOA";
        sLarVJ = "TOTALCOUNT";
        uzvmDFSyGGQsgeF = "content_url";
        vDQ = " by ";
        vspUeFpVBYisDg = "dependencies";
        xbyV = "Array is empty.";
        yPfcDWZJx = "charset";
    }
}
