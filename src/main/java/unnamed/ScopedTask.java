/*
 * Runs as a coroutine body on the service's scope and rebuilds the notification list off the main
 * thread. It snapshots removedPackages under its lock, collects the current notifications and
 * checks that the coroutine was not cancelled. It then clears only the snapshotted packages, so
 * packages removed in the meantime stay queued for the next pass. The result is posted to
 * mainHandler, which either broadcasts it or only replaces NotificationCache.items.
 */
package unnamed;

import com.garlevel.edgelighting.NotificationModel;
import com.garlevel.edgelighting.NotificationService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

/**
 * Coroutine body launched on NotificationService's background scope; kind 5 refreshes the display
 * list after notifications were removed. A newer removal cancels a pass that has not run yet, so a
 * burst of removals makes one pass.
 */
public final class ScopedTask implements Function2 {
    public final byte kind;
    public final NotificationService service;
    public final Object completion;

    public ScopedTask(NotificationService service, Object completion, byte kind) {
        this.kind = kind;
        this.service = service;
        this.completion = completion;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.kind) {
            case 5:
                NotificationService service = this.service;
                Set removed;
                synchronized (service.removedPackages) {
                    removed = new HashSet(service.removedPackages);
                }
                ArrayList notifications = service.collectNotifications(null);
                // Cancellation is checked after the slow collection and before the set is changed,
                // so a cancelled pass leaves every removal queued.
                JobKt.ensureActive(((CoroutineScope) scope).getCoroutineContext());
                synchronized (service.removedPackages) {
                    service.removedPackages.removeAll(removed);
                }
                // The screen is refreshed only when a removed package had rows on display; the
                // cache is brought up to date either way.
                boolean shownRemoved = false;
                for (Object item : NotificationCache.items) {
                    if (removed.contains(((NotificationModel) item).getPackageName())) {
                        shownRemoved = true;
                        break;
                    }
                }
                boolean refreshDisplay = shownRemoved;
                // Both the broadcast and the cache replacement happen on the main thread.
                service.mainHandler.post(() -> {
                    if (refreshDisplay) {
                        service.broadcastNotifications(notifications, null);
                    } else {
                        // A fresh copy is stored, so later changes to the collected list do not
                        // reach the cache.
                        NotificationCache.items = new ArrayList(notifications);
                    }
                });
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown task kind " + this.kind);
        }
    }
}
