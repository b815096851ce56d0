/*
 * Looks up, or checks for, a parser factory for a message class.
 */
package unnamed;

public interface ServiceProvider {
    MessageInfoParser getFactory(Class messageType);

    boolean hasFactory(Class messageType);
}
