// Stand-in for com.google.android.ump.ConsentRequestParameters as the recovered sources call it.
package com.google.android.ump;

public class ConsentRequestParameters {
    ConsentRequestParameters(Builder builder) {
    }

    public static class Builder {
        // Consent is never asked here, so the age tag changes nothing.
        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
