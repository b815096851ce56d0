/*
 * A cancellation exception that records the job it came from and is cheap to create. No stack
 * trace is captured, and equality and hashing are both built from the message, the job and the
 * cause, so two equivalent cancellations compare equal.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {

    public final transient SuspendingSource job;

    /**
     * The cause is attached only when it is non-null; otherwise it stays unset, so initCause
     * remains callable later.
     */
    public JobCancellationException(String message, Throwable cause, SuspendingSource job) {
        super(message);
        this.job = job;
        if (cause != null) {
            initCause(cause);
        }
    }

    /**
     * Skips walking the stack and leaves the trace empty, which avoids the cost of capturing
     * frames for every instance.
     */
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    /**
     * A null job on either side is replaced with NullJob.INSTANCE before comparing, so two
     * exceptions that both lack a job still match when their messages and causes agree.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof JobCancellationException) {
            JobCancellationException other = (JobCancellationException) obj;
            String otherMsg = other.getMessage();
            String thisMsg = this.getMessage();
            if (Checks2.areEqual(otherMsg, thisMsg)) {
                Object otherJob = other.job;
                if (otherJob == null) {
                    otherJob = NullJob.INSTANCE;
                }
                Object thisJob = this.job;
                if (thisJob == null) {
                    thisJob = NullJob.INSTANCE;
                }
                if (Checks2.areEqual(otherJob, thisJob)) {
                    Throwable otherCause = other.getCause();
                    Throwable thisCause = this.getCause();
                    if (Checks2.areEqual(otherCause, thisCause)) return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Combines the message, the job (with null mapped to NullJob.INSTANCE, as in equals) and the
     * cause using the multiply-by-31 scheme, which keeps it consistent with equals.
     */
    @Override
    public final int hashCode() {
        int result = getMessage().hashCode() * 31;
        Object j = this.job;
        if (j == null) j = NullJob.INSTANCE;
        result += j != null ? j.hashCode() : 0;
        result *= 31;
        Throwable cause = getCause();
        if (cause != null) return result + cause.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return super.toString() + "; job=" + (job == null ? NullJob.INSTANCE : job);
    }
}
