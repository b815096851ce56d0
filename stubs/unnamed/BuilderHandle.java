// Stand-in for protobuf-lite's GeneratedMessageLite.Builder as the recovered sources call it
// (SettingsCoroutine, the message builders that extend it); the first-commit BuilderHandle.java is
// another class under the same name (one message's final builder) and stays out of the build.
// instance is the message being built, copied before its first change.
package unnamed;

public class BuilderHandle {
    public BaseGeneratedMessage instance;
    public boolean copied;

    public BuilderHandle(BaseGeneratedMessage instance) {
        this.instance = instance;
    }

    public void copyOnWrite() {
        if (!this.copied) {
            this.instance = this.instance.newMutableInstance();
            this.copied = true;
        }
    }

    public BaseGeneratedMessage build() {
        // Cleared so a later change copies first and leaves the returned message alone;
        // protobuf-lite's build also checks required fields.
        this.copied = false;
        return this.instance;
    }
}
