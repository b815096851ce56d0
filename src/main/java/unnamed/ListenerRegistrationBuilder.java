/*
 * Collects a register function, an unregister function, a holder and flags; build then checks that
 * all three objects and the holder's key are set before pairing a FrameHeader with a TypedHolder
 * keyed by that key.
 */
package unnamed;

public final class ListenerRegistrationBuilder {

    public ListenerFunction registerFunction;
    public ListenerFunction unregisterFunction;
    public KeyHolder holder;
    public short flags;

    public final RegistrationPair build() {
        ArgChecks.checkState(this.registerFunction != null, "Must set register function");
        ArgChecks.checkState(this.unregisterFunction != null, "Must set unregister function");
        ArgChecks.checkState(this.holder != null, "Must set holder");

        ResultKey key = (ResultKey) this.holder.key;
        ArgChecks.checkNotNull(key, "Key must not be null");

        return new RegistrationPair(new FrameHeader(this, this.holder, this.flags), new TypedHolder(this, key, (byte) 23, false), (byte) 15);
    }
}
