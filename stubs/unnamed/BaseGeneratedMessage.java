// Stand-in for protobuf-lite's GeneratedMessageLite as the recovered sources call it.
package unnamed;

public abstract class BaseGeneratedMessage {
    /** A copy of this message that a builder may change. */
    public abstract BaseGeneratedMessage newMutableInstance();
}
