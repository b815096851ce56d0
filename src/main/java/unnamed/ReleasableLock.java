/*
 * Releases once under a private monitor. The first call sets released and enqueues two action
 * pairs on the inherited queue, and later calls log and return without enqueuing.
 */
package unnamed;

public final class ReleasableLock extends DeferredQueue {
   public final Object lock = new Object();
   public final LockCallbacks callbacks;
   public boolean released;

   public ReleasableLock(LockCallbacks callbacks) {
      super((byte)7);
      this.callbacks = callbacks;
   }

   public final void release() {
      LogUtil.debug("release: Trying to acquire lock");
      Object lock = this.lock;
      synchronized(lock) {
         LogUtil.debug("release: Lock acquired");
         // Checking and setting released inside one synchronized block keeps two concurrent
         // callers from both enqueuing.
         if (this.released) {
            LogUtil.debug("release: Lock already released");
            return;
         }

         this.released = true;
         this.enqueue(new MultiFacade((byte)29), new AdActionDispatcher((byte)7));
         this.enqueue(new RenderTarget(this), new ListUpdateProxy(this));
      }

      LogUtil.debug("release: Lock released");
   }
}
