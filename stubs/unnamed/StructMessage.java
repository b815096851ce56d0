// Stand-in for a protobuf-lite message holding a string-keyed field map as the recovered sources
// call it (the first-commit fragment of the same name stays out of the build).
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StructMessage extends BaseGeneratedMessage {
    public final LinkedHashMap fields = new LinkedHashMap();

    /**
     * Returns the live map in this stub; protobuf's getFieldsMap returns an unmodifiable view.
     */
    public Map getFieldsMap() {
        return this.fields;
    }

    public Map getMutableFields() {
        return this.fields;
    }

    @Override
    public BaseGeneratedMessage newMutableInstance() {
        StructMessage copy = new StructMessage();
        copy.fields.putAll(this.fields);
        return copy;
    }

    public StructBuilder toBuilder() {
        return new StructBuilder(this);
    }
}
