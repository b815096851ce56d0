/*
 * Future that pairs an input future with a timer. When it completes, it passes cancellation on to
 * the input, cancels the timer and drops both references. While it is pending, its description
 * shows the input and any positive remaining delay.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TimeoutFuture extends BaseFuture {
    public ExecutionContext inputFuture;
    public ScheduledFuture timer;

    @Override
    public final void afterDone() {
        // Cancellation of this future is passed on to the input future before the references are
        // cleared.
        propagateCancellationTo(inputFuture);
        ScheduledFuture scheduledFuture = timer;
        if (scheduledFuture != null) {
            // The timer is cancelled without interrupting it if it is already running.
            scheduledFuture.cancel(false);
        }
        // Clearing the fields releases the input and timer once this future is done.
        inputFuture = null;
        timer = null;
    }

    @Override
    public final String pendingToString() {
        ExecutionContext executionContext = inputFuture;
        ScheduledFuture scheduledFuture = timer;
        // Once the input reference has been cleared, there is nothing pending to describe.
        if (executionContext == null) {
            return null;
        }
        String inputString = executionContext.toString();
        inputString = ProtoHelper.appendAll(
            new StringBuilder(inputString.length() +
                14),
            "inputFuture=[",
            inputString,
            "]");
        if (scheduledFuture != null) {
            // The remaining delay is shown only while it is positive; once the timer has fired or
            // is overdue, only the input is described.
            long delay = scheduledFuture.getDelay(TimeUnit.MILLISECONDS);
            if (delay > 0) {
                String valueOf = String.valueOf(delay);
                StringBuilder stringBuilder = new StringBuilder(inputString.length() +
                    19 +
                    valueOf.length() +
                    4);
                stringBuilder.append(inputString);
                stringBuilder.append(", remaining delay=[");
                stringBuilder.append(delay);
                stringBuilder.append("");
                return stringBuilder.toString();
            }
        }
        return inputString;
    }

}
