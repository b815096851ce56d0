/*
 * Declares no members; it only gives BaseContract a separate named type.
 */
package unnamed;

public interface Cancellable extends BaseContract {}
