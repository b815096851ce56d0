// Stand-in for com.google.firebase.sessions.EventGDTLogger as the recovered sources call it.
package com.google.firebase.sessions;

public class EventGDTLogger {
    /** The event encoded for the transport; nothing is sent here. */
    public static byte[] a(EventGDTLogger logger, SessionEvent event) {
        return new byte[0];
    }
}
