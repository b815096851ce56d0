// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings as the recovered sources call it.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    FirebaseRemoteConfigSettings(Builder builder) {
    }

    public static class Builder {
        // Nothing is fetched here, so the interval changes nothing.
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
