// Stand-in for protobuf-lite's GeneratedMessageLite.Builder as the recovered sources call it (the
// base of the first-commit BuilderHandle): instance is the message being built, copied before its
// first change.
package unnamed;

public abstract class BaseMessage {
    public BaseGeneratedMessage instance;
    public boolean copied;

    public BaseMessage(BaseGeneratedMessage instance) {
        this.instance = instance;
    }

    public void copyOnWrite() {
        if (!this.copied) {
            this.instance = this.instance.newMutableInstance();
            this.copied = true;
        }
    }

    public BaseGeneratedMessage build() {
        this.copied = false;
        return this.instance;
    }
}
