// Stand-in for com.google.firebase.crashlytics.internal.metadata.EventMetadata as the recovered sources call it.
package com.google.firebase.crashlytics.internal.metadata;

public class EventMetadata {
}
