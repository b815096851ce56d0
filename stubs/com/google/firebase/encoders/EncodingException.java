// Stand-in for com.google.firebase.encoders.EncodingException as the recovered sources call it.
package com.google.firebase.encoders;

public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
