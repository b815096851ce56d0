package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Runs a Kotlin block where Android wants a Runnable.
 */
public final class RunnableWrapper implements Runnable {
    public final byte kind;
    public final Function0 block;

    public RunnableWrapper(Function0 block, byte kind) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final void run() {
        this.block.invoke();
    }
}
