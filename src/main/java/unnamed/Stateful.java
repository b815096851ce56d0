/*
 * Declares applying an int[] state, jumping to the current state, and reading the state back.
 */
package unnamed;

public interface Stateful {
    boolean onStateChange(int[] state);
    void jumpToCurrentState();
    int[] getState();
}
