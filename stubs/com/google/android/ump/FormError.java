// Stand-in for com.google.android.ump.FormError as the recovered sources call it.
package com.google.android.ump;

public class FormError {
    private final String message;

    /**
     * The code is dropped here; UMP's FormError keeps it for getErrorCode.
     */
    public FormError(int errorCode, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
