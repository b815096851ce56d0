// Stand-in for BottomSheetBehavior's StateSettlingTracker as the recovered sources call it.
package unnamed;

public class SettleRunnable {
    public boolean posted;
    public Object behavior;
    public int targetState;

    public void settleTo(int state) {
        targetState = state;
    }
}
