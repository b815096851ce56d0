/*
 * Marker interface that extends SessionBase and adds no members.
 */
package unnamed;

public interface ManagedSession extends SessionBase {}
