// Stand-in for com.google.android.ump.ConsentForm as the recovered sources call it.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
