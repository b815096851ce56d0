/*
 * Runnable that carries out one of two deferred actions, chosen by the constructor used. Mode 0
 * builds and shows an alert dialog for a message. Mode 1 clears a shared flag and then reports two
 * booleans to a checker's listener. Both modes reuse the same fields: payload and extra hold a
 * Context and a String in mode 0, or a Checker and an AtomicBoolean in mode 1.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DialogTask implements Runnable {
    public final Serializable extra;
    public final boolean isError;
    public final boolean dismissOnly;
    public final Object payload;
    public final byte mode;

    /**
     * Mode 1: isError and dismissOnly are not read as dialog options here but forwarded to the
     * checker's listener.
     */
    public DialogTask(Checker checker, AtomicBoolean flag, boolean isError, boolean dismissOnly) {
        this.mode = 1;
        this.payload = checker;
        this.extra = flag;
        this.isError = isError;
        this.dismissOnly = dismissOnly;
    }

    public DialogTask(ImageLoadCallback callback, Context ctx, String message, boolean isError, boolean dismissOnly) {
        this.mode = 0;
        this.payload = ctx;
        this.extra = message;
        this.isError = isError;
        this.dismissOnly = dismissOnly;
    }

    @Override
    public final void run() {
        Context ctx;
        switch (this.mode) {
            case 0:
                ctx = (Context) this.payload;
                String message = (String) this.extra;
                boolean isError = this.isError;
                boolean dismissOnly = this.dismissOnly;

                ContextUtils contextUtils = Clock.instance.contextUtils;
                AlertDialog.Builder builder = ContextUtils.newDialogBuilder(ctx);
                builder.setMessage(message);
                if (isError) {
                    builder.setTitle("Error");
                } else {
                    builder.setTitle("Info");
                }

                // Without dismissOnly the dialog has a Learn More button, handled by a listener
                // that holds this task and the context, plus a negative Dismiss. Otherwise it has
                // only a neutral Dismiss.
                if (!dismissOnly) {
                    builder.setPositiveButton("Learn More", new LearnMoreListener(this, ctx));
                    builder.setNegativeButton("Dismiss", null);
                } else {
                    builder.setNeutralButton("Dismiss", null);
                }
                builder.create().show();
                break;
            // Every mode other than 0 takes this path. The flag is set to false before the
            // listener is notified, so the listener already sees it cleared.
            default:
                Checker checker = (Checker) this.payload;
                AtomicBoolean flag = (AtomicBoolean) this.extra;
                flag.set(false);

                ((StateListener) checker.listener).onStateChanged(this.isError, this.dismissOnly);
                break;
        }
    }
}
