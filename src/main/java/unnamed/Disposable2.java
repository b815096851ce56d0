/*
 * Declares no members; it only gives Releasable a separate named type.
 */
package unnamed;

public interface Disposable2 extends Releasable {}
