/*
 * Video controller binder whose only working feature is holding a listener. Every playback, query
 * and release call throws RemoteException. setListener and getListener share one lock, and the
 * field is also volatile.
 */
package unnamed;

import android.os.RemoteException;

public final class StubVideoController extends VideoControllerBinder {
   public final Object lock = new Object();
   /**
    * Written and read under the lock; volatile also makes a write visible to any reader that does
    * not take the lock.
    */
   public volatile VideoLifecycleListener listener;

   @Override
   public final void setListener(VideoLifecycleListener listener) {
      Object lock = this.lock;
      synchronized(lock) {
         this.listener = listener;
      }
   }

   @Override
   public final void setMuted(boolean muted) throws RemoteException {
      // Throws unconditionally, as do all the other playback and query methods in this class.
      throw new RemoteException();
   }

   @Override
   public final float getVolume() throws RemoteException {
      throw new RemoteException();
   }

   @Override
   public final boolean isPlaying() throws RemoteException {
      throw new RemoteException();
   }

   @Override
   public final boolean isLooping() throws RemoteException {
      throw new RemoteException();
   }

   @Override
   public final VideoLifecycleListener getListener() {
      Object lock = this.lock;
      synchronized(lock) {
         return this.listener;
      }
   }

   @Override
   public final void stop() throws RemoteException {
      throw new RemoteException();
   }

   @Override
   public final void play() throws RemoteException {
      throw new RemoteException();
   }

   @Override
   public final boolean isSeekable() throws RemoteException {
      throw new RemoteException();
   }

   @Override
   public final int getDuration() throws RemoteException {
      throw new RemoteException();
   }

   @Override
   public final float getCurrentTime() throws RemoteException {
      throw new RemoteException();
   }

   @Override
   public final float getAspectRatio() throws RemoteException {
      throw new RemoteException();
   }

   @Override
   public final void release() throws RemoteException {
      throw new RemoteException();
   }
}
