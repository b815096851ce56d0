// Stand-in for the builder of the protobuf-lite message StructMessage as the recovered sources call it.
package unnamed;

public final class StructBuilder extends BuilderHandle {
    public StructBuilder(StructMessage message) {
        super(message);
    }
}
