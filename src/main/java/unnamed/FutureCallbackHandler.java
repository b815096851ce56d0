/*
 * Asynchronous transform whose kind picks the behaviour: kind 0 continues a string result, and any
 * other kind recovers from a thrown error.
 */
package unnamed;

public final class FutureCallbackHandler implements AsyncTransform {
    public final byte kind;

    public final SignalCollector owner;

    public final String tag;

    public FutureCallbackHandler(SignalCollector collector, String str, byte kind) {
        this.kind = kind;
        this.owner = collector;
        this.tag = str;
    }

    @Override
    public final ExecutionContext apply(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                SignalProvider provider = SignalDefaults.INSTANCE;
                FlagEntry flag = AdFlags.COLLECTION_ENABLED;
                // Collection runs only when the flag is on, an owner exists and the tag is
                // eligible; otherwise the string passes through as a completed future.
                return (((Boolean) AdsRuntime.INSTANCE.flags.read(flag)).booleanValue() && this.owner != null && SignalCollector.isEligible(this.tag)) ? this.owner.collect(str, AdExecutors.shared.background) : FutureUtils.completedFuture(str);
            default:
                Throwable error = (Throwable) obj;
                // The error goes to a SignalErrorTask on the owner's executor, and the chain
                // continues with the tag; owner must be non-null here.
                SignalErrorTask task = new SignalErrorTask(this.owner, error, (byte) 1);
                this.owner.executor.execute(task);
                return FutureUtils.completedFuture(this.tag);
        }
    }
}
