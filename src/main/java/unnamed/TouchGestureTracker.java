/*
 * Counts down, move, up and cancel touch events and sums the straight-line distance in raw screen
 * coordinates since the last down. A down resets the distance and records start positions, while
 * counters keep growing across gestures. Other action values, such as secondary pointer events,
 * are ignored.
 */
package unnamed;

import android.view.MotionEvent;

public final class TouchGestureTracker {
    public long cancelCount;
    public float downRawX;
    public float downRawY;
    public float downX;
    public float downY;
    public long downCount;
    public long moveCount;
    public double lastRawX;
    public double lastRawY;
    public double totalDistance;

    public long upCount;

    public final void onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action != 3) {
                        return;
                    }
                    this.cancelCount = this.cancelCount + 1;
                    return;
                }
                // Counts batched historical samples plus the current one, so an event with 3
                // history entries adds 4.
                this.moveCount = this.moveCount + motionEvent.getHistorySize() + 1;
                // Only the segment from the previous to the current raw position is added,
                // skipping historical points in between.
                this.totalDistance = this.totalDistance + Math.hypot(motionEvent.getRawX() - this.lastRawX, motionEvent.getRawY() - this.lastRawY);
                this.lastRawX = motionEvent.getRawX();
                this.lastRawY = motionEvent.getRawY();
                return;
            }
            this.upCount = this.upCount + 1;
            // The up position adds the gesture's final segment.
            this.totalDistance = this.totalDistance + Math.hypot(motionEvent.getRawX() - this.lastRawX, motionEvent.getRawY() - this.lastRawY);
            this.lastRawX = motionEvent.getRawX();
            this.lastRawY = motionEvent.getRawY();
            return;
        }
        this.downCount = this.downCount + 1;
        // Distance restarts at each down; no counter is reset here.
        this.totalDistance = 0.0d;
        this.lastRawX = motionEvent.getRawX();
        this.lastRawY = motionEvent.getRawY();
        this.downX = motionEvent.getX();
        this.downY = motionEvent.getY();
        this.downRawX = motionEvent.getRawX();
        this.downRawY = motionEvent.getRawY();
    }
}
