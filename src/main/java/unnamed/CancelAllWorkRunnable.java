/*
 * Cancels, inside one database transaction, every entry of the list returned by the work
 * database's n().f(), then calls SchedulingHelper.schedule with the context's configuration,
 * database and schedulers.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Iterator;

public final class CancelAllWorkRunnable extends BaseWorkRunnable {
    public final WorkContext workContext;

    public CancelAllWorkRunnable(WorkContext context) {
        workContext = context;
    }

    @Override
    public final void runCancelAll() {
        WorkContext context = workContext;
        WorkDatabase workDatabase = context.workDatabase;
        workDatabase.beginTransaction();
        try {
            ArrayList allWork = workDatabase.n().f();
            Iterator iterator = allWork.iterator();
            while (iterator.hasNext()) {
                String id = (String) iterator.next();
                cancel(context, id);
            }
            // The transaction is marked successful only after every cancel call has returned. If
            // one throws, endTransaction in the finally block ends the transaction without this
            // mark, and the exception also skips the scheduling step.
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        SchedulingHelper.schedule(context.configuration, context.workDatabase, context.schedulers);
    }
}
