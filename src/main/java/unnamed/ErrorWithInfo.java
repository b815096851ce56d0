/*
 * Checked exception carrying a wrapped cause together with an ErrorInfo value.
 */
package unnamed;

public final class ErrorWithInfo extends Exception {
    public final ErrorInfo info;

    public ErrorWithInfo(Exception cause, ErrorInfo info) {
        super(cause);
        this.info = info;
    }
}
