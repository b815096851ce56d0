/*
 * Wraps a Play services Status in a checked exception whose message is the status code, a colon
 * and a space, then the status message.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * An exception that encapsulates a status object from the Google Play services API.
 */
public class StatusException extends Exception {
    @Deprecated protected final Status mStatus;

    public StatusException(Status status) {
        super(getStatusString(status));
        mStatus = status;
    }

    /**
     * A null status message leaves the text after the colon empty, e.g. "8: ".
     */
    private static String getStatusString(Status status) {
        return status.getStatusCode() + ": " + ((status.getStatusMessage() != null) ? status.getStatusMessage() : "");
    }

    public Status getStatus() {
        return mStatus;
    }

    public int getStatusCode() {
        return mStatus.getStatusCode();
    }

    @Deprecated
    public String getStatusMessage() {
        return mStatus.getStatusMessage();
    }
}
