/*
 * Builder for a map message with string keys and Value entries.
 */
package unnamed;

public final class StringValueMap extends MessageBuilder {

    public StringValueMap(ProtoMessage4 msg) {
        super(msg);
    }

    public final void putValue(String key, Value value) {
        // Copies the message before it is written to if the current instance is shared and
        // immutable, so the write never changes a prototype.
        if (!this.instance.isMutable()) {
            copyOnWrite();
        }
        MapMessage.getMutableMap((MapMessage) this.instance).put(key, value);
    }
}
