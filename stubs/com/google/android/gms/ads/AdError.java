// Stand-in for com.google.android.gms.ads.AdError as the recovered sources call it.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    /**
     * The code is dropped; the real AdError returns it from getCode().
     */
    public AdError(int code, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
