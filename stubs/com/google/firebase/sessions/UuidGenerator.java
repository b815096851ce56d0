// Stand-in for com.google.firebase.sessions.UuidGenerator as the recovered sources call it.
package com.google.firebase.sessions;

import java.util.UUID;

public class UuidGenerator {
    public UUID next() {
        return UUID.randomUUID();
    }
}
