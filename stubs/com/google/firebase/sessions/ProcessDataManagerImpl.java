// Stand-in for com.google.firebase.sessions.ProcessDataManagerImpl as the recovered sources call it.
package com.google.firebase.sessions;

public class ProcessDataManagerImpl {
    /** The session's process id, made by the generator. */
    public static String a(UuidGenerator generator) {
        return generator.next().toString();
    }
}
