// Stand-in for protobuf-lite's GeneratedMessageLite.Builder as the recovered sources call it (the
// first-commit fragment of the same name stays out of the build): instance is the message being
// built, copied before its first change.
package unnamed;

public class BuilderHandle {
    public Object instance;
    public boolean copied;

    public BuilderHandle(Object instance) {
        this.instance = instance;
    }

    public void copyOnWrite() {
        if (!this.copied && this.instance instanceof StructMessage) {
            StructMessage copy = new StructMessage();
            copy.fields.putAll(((StructMessage) this.instance).fields);
            this.instance = copy;
            this.copied = true;
        }
    }

    public Object build() {
        this.copied = false;
        return this.instance;
    }
}
