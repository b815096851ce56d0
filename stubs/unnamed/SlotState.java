// Stand-in for a library slot state as the recovered sources call it.
package unnamed;

public enum SlotState {
    LEGACY,
    DETACHED,
    ACTIVE
}
