/*
 * run wraps all work in a trace section and requires the thread's current snapshot to be a pr1,
 * from which it obtains a child through C(null, null). Inside the child it runs wa.H on the input,
 * builds a bc from the captured fields and calls k.c on it. It then calls
 * BreakIterator.getLineInstance at most once across all tasks. The value from j is always passed
 * back to zr2.q. snapshot.c runs on both failure and success, and success first calls w().e().
 */
package unnamed;

import android.os.Trace;

import java.text.BreakIterator;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Measures text on a background thread inside a nested mutable snapshot.
 */
public final class TextMeasurementTask implements Runnable {
    public final String text;
    public final es0 layoutDirection;
    public final xa1 fontResolver;
    public final lf1 measurePolicy;
    public final q13 textInput;
    public final rb0 density;
    public final boolean singleLine;

    public TextMeasurementTask(final q13 textInput, final xa1 fontResolver, final String s, final rb0 density, final es0 layoutDirection, final boolean singleLine, final lf1 measurePolicy) {
        this.textInput = textInput;
        this.fontResolver = fontResolver;
        this.text = s;
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.singleLine = singleLine;
        this.measurePolicy = measurePolicy;
    }

    @Override
    public final void run() {
        q13 textInput = this.textInput;
        xa1 fontResolver = this.fontResolver;
        String text = this.text;
        rb0 density = this.density;
        es0 layoutDirection = this.layoutDirection;
        boolean singleLine = this.singleLine;
        lf1 measurePolicy = this.measurePolicy;
        Trace.beginSection("BackgroundTextMeasurement");

        try {
            zr2 current = hs2.h();
            // Any other snapshot type, or a null result from C, falls into the read-only error
            // below.
            pr1 parent = current instanceof pr1 ? (pr1) current : null;
            pr1 snapshot;

            if (parent == null || (snapshot = parent.C(null, null)) == null) {
                throw new IllegalStateException("Cannot create a mutable snapshot of a read-only snapshot");
            }

            try {
                zr2 previous = snapshot.j();
                try {
                    q13 resolvedInput = wa.H(textInput, fontResolver);
                    hk0 emptyItems = hk0.i;
                    new bc(text, resolvedInput, emptyItems, emptyItems, layoutDirection, measurePolicy, density, singleLine).k.c();
                    AtomicBoolean flag = on.b;

                    // The plain get skips the compare-and-set once the flag is up, and
                    // compareAndSet lets only one of several racing threads call getLineInstance.
                    if (!flag.get()) {
                        if (flag.compareAndSet(false, true)) {
                            BreakIterator.getLineInstance();
                        }
                    }
                } finally {
                    // Hands the value j returned to zr2.q whether or not the measurement throws.
                    zr2.q(previous);
                }
            } catch (Throwable exception) {
                // On failure c runs before rethrowing, and the w().e() step below is skipped.
                snapshot.c();
                throw exception;
            }

            snapshot.w().e();
            snapshot.c();
        } finally {
            // Pairs with beginSection on this same thread on every exit path.
            Trace.endSection();
        }
    }
}
