// Stand-in for com.google.firebase.remoteconfig.internal.ConfigContainer as the recovered sources call it.
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}
