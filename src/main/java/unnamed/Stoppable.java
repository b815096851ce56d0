/*
 * Single-method contract for anything whose work can be cancelled.
 */
package unnamed;

public interface Stoppable {
    void cancel();
}
