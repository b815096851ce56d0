/*
 * Four phase values, declared as undefined, setup, moving, then finished.
 */
package unnamed;

public enum SetupPhase {
    UNDEFINED,
    SETUP,
    MOVING,
    FINISHED
}
