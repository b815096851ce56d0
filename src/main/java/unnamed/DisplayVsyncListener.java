/*
 * Abstract display listener that holds a Choreographer, a DisplayManager and two volatile
 * nanosecond timestamps. Display add and remove events are ignored, and subclasses supply start
 * and stop.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

public abstract class DisplayVsyncListener implements DisplayManager.DisplayListener {

   public final Choreographer choreographer;

   public final DisplayManager displayManager;

   /**
    * Volatile, so a write on one thread is seen by readers on other threads without locking.
    */
   public volatile long lastVsyncNanos;

   public volatile long lastRefreshNanos;

   public DisplayVsyncListener(Choreographer choreographer, DisplayManager displayManager) {
      this.choreographer = choreographer;
      this.displayManager = displayManager;
      // Both timestamps start at Long.MIN_VALUE + 1, a negative value present until something
      // stores a real time.
      this.lastVsyncNanos = -9223372036854775807L;
      this.lastRefreshNanos = -9223372036854775807L;
   }

   @Override
   public final void onDisplayAdded(int displayId) {
   }

   @Override
   public final void onDisplayRemoved(int displayId) {
   }

   public abstract void start();

   public abstract void stop();
}
