// Stand-in for the UMP consent form web view (zzbx) as the recovered sources call it.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import android.webkit.WebView;

public class zzbx extends WebView {
    public zzbx(Context context) {
        super(context);
    }
}
