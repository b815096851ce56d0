package unnamed;

/**
 * Base class for exceptions signalling that an argument is not valid.
 */
public abstract class AbstractArgumentException extends IllegalArgumentException {

    /**
     * Constructs an {@code AbstractArgumentException} with the specified detail message.
     *
     * @param message
     *        The detail message.
     */
    public AbstractArgumentException(String message) {
        super(message);
    }

    /**
     * Constructs an {@code AbstractArgumentException} with the specified detail message
     * and cause.
     *
     * @param message
     *        The detail message.
     *
     * @param cause
     *        The cause.
     */
    public AbstractArgumentException(String message, Throwable cause) {
        super(message, cause);
    }
}
