/*
 * Runs a task chosen by kind, using two untyped arguments whose meaning depends on that kind. Each
 * case casts them to the types it needs, so the poster must pair the right objects with the kind.
 */
package unnamed;

import android.view.View;

import com.garlevel.edgelighting.NotificationService;

import java.util.ArrayList;

/**
 * Tasks posted to run later on the main thread; kind selects the task.
 */
public final class TaskRunnable implements Runnable {
    public final byte kind;
    public final Object first;
    public final Object second;

    public TaskRunnable(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4:
                // After a multi-window change: refresh the configuration, then lay the decor out
                // again.
                DiffMoveComparator.refresh((LocaleAwareActivity) this.first);
                ((View) this.second).requestLayout();
                return;
            case 14:
                // Sensor check timeout: decide with the readings that arrived so far. The listener
                // returns at once when it has already decided.
                ((AmbientSensorListener) this.second).a();
                return;
            case 15:
                // Screen went off in AOD mode: show the always-on screen with the current list.
                NotificationService service = (NotificationService) this.first;
                ArrayList notifications = (ArrayList) this.second;
                // pendingTask is cleared only if it still refers to this task. A newer task posted
                // after this one stays recorded.
                if (service.pendingTask == this) {
                    service.pendingTask = null;
                }
                // The CPU wake lock is taken before the ambient screen is launched.
                service.acquireCpuWakeLock();
                service.launchAmbientActivity(null, notifications, true);
                return;
            default:
                // Only kinds 4, 14 and 15 exist here. Any other kind fails when the task runs, not
                // when it is posted.
                throw new IllegalStateException("Unknown task kind " + this.kind);
        }
    }
}
