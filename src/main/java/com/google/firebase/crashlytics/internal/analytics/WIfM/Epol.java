/*
 * Holds a further set of literal strings as public static, non-final String fields, with no
 * methods: HTTP and WebSocket header text, SQL type and statement words, Android intent and extra
 * names, and message fragments. Values are looked up by field name. Since any code can reassign a
 * field, every reader sees the latest value.
 */
package com.google.firebase.crashlytics.internal.analytics.WIfM;

public class Epol {
    public static String ADbkc = "Transformation key must not be null.";
    public static String BMeY = "interval_duration";
    public static String CFt = " ";
    /**
     * The header name used in the WebSocket opening handshake, under which the client sends a
     * random base64 value.
     */
    public static String CND = "Sec-WebSocket-Key";
    public static String DiWsCLLHobdH = "surfaceCreated";
    public static String HXlcFRARwxzDKut = "remove from detach: ";
    public static String JMTcsKLReJsuoxe = "K";
    public static String JoukHgQavpGjf = "predicate";
    public static String KuEv = "X";
    public static String MWCHDxseQiMTnzi = "Malay";
    public static String NmAAV = "$this$shuffle";
    /**
     * Holds the same text as PpRMYoFoHL, but the two are separate fields.
     */
    public static String OdOHRWdtLG = "TEXT";
    public static String OnAS = "separator";
    public static String PLjlsZgoNnSrYb = "instanceState";
    public static String PpRMYoFoHL = "TEXT";
    /**
     * Like atKhiBCryoxi and sMRAwyxIfuOLpt, this ends where a value would be appended to form a
     * message.
     */
    public static String Qsd = "AppSetId: id=";
    public static String RUqIYY = "Unknown type: ";
    public static String RUsWV = ": <item> tag requires a 'color' attribute and a 'offset' attribute!";
    public static String RlGtA = "],\n";
    public static String SgjAWutgOEDh = "Layer#restoreLayer";
    public static String ShjvZe = "selected_apps";
    public static String VBBXxq = "<";
    public static String ViqEWKor = "BigDecimal not supported";
    public static String XosgZHMTaXVwh = "$this$zip";
    public static String YrfBZUJt = "TIMEOUT";
    public static String ZncLuwLWzNGCACi = "fwd_common_cld";
    /**
     * The protocol version token as written in an HTTP/1.0 request or status line.
     */
    public static String aImAR = "HTTP/1.0";
    public static String aWmYlMlKp = "keySelector";
    public static String atKhiBCryoxi = ", responseCode=";
    public static String cCbmNbDLGnMcFIB = "E";
    public static String cKJ = "gads:use_app_open_ad_for_cld:enabled";
    /**
     * A complete explanatory message, unlike the short fragments around it.
     */
    public static String eBywaPLsHzjqyln = "Handling consumables: purchase can not be consumed because the state is PENDING. A purchase can be consumed only when the state is PURCHASED";
    public static String fOYMBldQ = "SxHy+zpC+eGmQUPW4BYYcldQdVxiSSVnY0gIrWauGKU=";
    public static String fTm = "[ ";
    public static String fyrwpFAKg = "android.support.customtabs.extra.SESSION";
    public static String gMnFkcVl = "$this$drop";
    public static String jKd = "gads:video_exo_player:version";
    public static String kfzwbqst = "elements";
    public static String leJRjjxCsSgT = "<this>";
    public static String mCUux = "LAW";
    public static String mlzfKAIsm = "The Fragment ";
    public static String nDQzgqYxtKY = ".ai";
    public static String oNUYHVaa = "MESSAGE_LIST";
    public static String pGozV = " interpolator: ";
    public static String pLRHdvyoLVUC = "INSERT";
    public static String rGlKYjCDWJUrIbs = "";
    public static String sMRAwyxIfuOLpt = "Response code: ";
    public static String vZekml = " ViewSpline not a CustomSet frame = ";
    public static String yivEgdovhunzpe = "scaleX";
    /**
     * The standard Android broadcast action sent when the screen turns on.
     */
    public static String yySsPLLrJg = "android.intent.action.SCREEN_ON";
    public static String zkuIY = "'left'";
    public static String zunf = "Can't insert content from IME; requestPermission() failed";
}
