/*
 * Keeps the latest MotionEvent; volatile makes a write visible to other threads.
 */
package unnamed;

import android.view.MotionEvent;

public final class MotionEventHolder {

    public volatile MotionEvent lastMotionEvent;

}
