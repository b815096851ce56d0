// Stand-in for com.google.firebase.sessions.SessionEvent as the recovered sources call it.
package com.google.firebase.sessions;

public class SessionEvent {
}
