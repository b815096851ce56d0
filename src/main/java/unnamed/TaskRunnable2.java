/*
 * Runnable whose kind selects one of several targets and calls it with the int arg. The uses
 * include notifying items, selecting positions, cancelling a notification and forwarding focus or
 * visibility changes. Kind 7 loads a config, sleeps arg seconds, and resubmits itself with a
 * higher arg while the load fails. The default kind runs on the queue owner's thread, posts a
 * value update to the worker handler and stores the value.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.gms.internal.ads.zzchv;
import com.google.android.gms.internal.ads.zzcif;
import com.google.android.gms.internal.ads.zzcjj;
import com.google.android.material.navigation.NavigationBarItemView;

import java.util.concurrent.Future;

public final class TaskRunnable2 implements Runnable {
   public final byte kind;
   public final Object target;
   /**
    * Its meaning depends on kind: an item index, position, id, focus change, visibility value or
    * attempt number.
    */
   public int arg;

   public TaskRunnable2(Object target, int arg, byte kind) {
      this.kind = kind;
      this.target = target;
      this.arg = arg;
   }

   public TaskRunnable2(PlayerHost host, int index, boolean flag) {
      this.kind = 13;
      this.target = host;
      this.arg = index;
   }

   /**
    * Kind 0 with arg -1, so notifyItem receives -1 and 4.
    */
   public TaskRunnable2(LayoutHost host) {
      this.kind = 0;
      this.target = host;
      this.arg = -1;
   }

   public TaskRunnable2(int position, PositionHandler handler) {
      this.kind = 5;
      this.arg = position;
      this.target = handler;
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      boolean onOwnerThread = false;
      switch (kind) {
         case 0:
            ((LayoutHost)this.target).controller.notifyItem(this.arg, 4);
            break;
         case 1:
            CallbackHolder holder = (CallbackHolder)this.target;
            int value = this.arg;
            TypefaceBase callback = (TypefaceBase)holder.callback;
            // A missing callback drops the failure report silently.
            if (callback != null) {
               callback.onRequestFailed(value);
            }
            break;
         case 2:
            ((PagerHost)this.target).pager.select(this.arg);
            break;
         case 3:
            ((NavigationBarItemView)this.target).j(this.arg);
            break;
         case 4:
            ((SystemForegroundService)this.target).m.cancel(this.arg);
            break;
         case 5:
            ((PositionHandler)this.target).select(this.arg);
            break;
         case 6:
            ((OperationContext)this.target).complete(this.arg);
            break;
         case 7:
            value = this.arg;
            Executors2 runner = (Executors2)this.target;
            // For kind 7, arg is both the attempt number and the delay in seconds. Attempt 0 runs
            // at once and attempt 3 waits 3000 ms. An interrupted sleep is ignored and loading
            // continues.
            if (value > 0) {
               try {
                  Thread.sleep((long)(value * 1000));
               } catch (InterruptedException e) {
               }
            }

            ConfigBuilder config;
            try {
               Context context = runner.context;
               PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
               // Any Throwable from the package lookup or the load leaves config null, which
               // counts as a failed attempt.
               config = Paging.load(context, context.getPackageName(), Integer.toString(packageInfo.versionCode));
            } catch (Throwable e) {
               config = null;
            }

            // Stored even when null, so the runner always holds the latest attempt's result.
            runner.config = config;
            // Only attempts 0 to 3 can resubmit. Starting from 0, a run of failures gives at most
            // five runs with 1+2+3+4 = 10 seconds of sleep.
            if (value < 4) {
               // An attempt fails when config is absent, lacks an id, has the fixed constant id,
               // lacks details or their value, or has value -2.
               if (config == null || !config.hasId() || config.getId().equals("0000000000000000000000000000000000000000000000000000000000000000") || !config.hasDetails() || !config.getDetails().hasValue() || config.getDetails().getValue() == -2L) {
                  ++value;
                  // Clearing runner.running stops the retry chain after the current run.
                  if (runner.running) {
                     Future future = runner.executor.submit(new TaskRunnable2(runner, value, (byte)7));
                     if (value == 0) {
                        runner.firstFuture = future;
                     }
                  }
               }
            }
            break;
         case 8:
            EventReporter reporter = (EventReporter)this.target;
            value = this.arg;
            EventLogger logger = reporter.logger;
            if (logger != null) {
               LogEvent event = logger.newEvent();
               event.put("action", "");
               event.put("", String.valueOf(value));
               event.send();
            }
            break;
         case 9:
            FocusChangeForwarder forwarder = (FocusChangeForwarder)this.target;
            value = this.arg;
            forwarder.listener.onAudioFocusChange(value);
            break;
         case 10:
            zzchv visibilityHost = (zzchv)this.target;
            value = this.arg;
            zzcif hostListener = visibilityHost.y;
            if (hostListener != null) {
               hostListener.onWindowVisibilityChanged(value);
            }
            break;
         case 11:
            zzcjj otherHost = (zzcjj)this.target;
            value = this.arg;
            zzcif otherListener = otherHost.o;
            if (otherListener != null) {
               otherListener.onWindowVisibilityChanged(value);
            }
            break;
         case 12:
            ((AttemptTracker)this.target).onAttempt(this.arg + 1);
            break;
         case 13:
            PlayerHost player = (PlayerHost)this.target;
            value = this.arg;
            byte type = player.slots[value].info.type;
            EventDispatcher events = player.events;
            events.send(events.currentTime(), 1033, new ProtoFactory((byte)21));
            break;
         default:
            HandlerHolder handlerHolder = (HandlerHolder)this.target;
            value = this.arg;
            String platformName = PlatformInfo.name;
            ClientWrapper wrapper = (ClientWrapper)handlerHolder.owner;
            ValueUpdate update = new ValueUpdate(value);
            DispatchQueue queue = wrapper.client.dispatchQueue;
            // Compares this thread's looper with the owner handler's looper, and the result goes
            // to StateChecks.checkState before the queue is touched.
            if (Looper.myLooper() == ((HandlerWrapper)queue.ownerHandler).handler.getLooper()) {
               onOwnerThread = true;
            }

            StateChecks.checkState(onOwnerThread);
            // pendingCount rises before the kind-6 QueueTask carrying the ValueUpdate is built.
            ++queue.pendingCount;
            QueueTask task = new QueueTask(queue, update, (byte)6);
            HandlerWrapper worker = (HandlerWrapper)queue.workerHandler;
            Thread thread = worker.handler.getLooper().getThread();
            // Posts only if the worker looper's thread is still alive.
            if (thread.isAlive()) {
               worker.post(task);
            }

            Integer lastValue = (Integer)queue.lastValue;
            // Runs whether or not the task was posted.
            queue.setValue(value);
      }

   }
}
