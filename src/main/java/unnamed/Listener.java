/*
 * Declares nothing of its own; it only extends BaseListener.
 */
package unnamed;

public interface Listener extends BaseListener {}
