// Stand-in for a library slot-state lookup as the recovered sources call it.
package unnamed;

public final class SlotStates {
    public static SlotState forValue(int value) {
        return value != 0 ? SlotState.ACTIVE : SlotState.DETACHED;
    }
}
