/*
 * Binds a fixed FieldInfo to a FieldWriter. accept casts the target to ProtoRecord, which throws
 * for any other type, then hands the stored FieldInfo and the map to the wrapped writer.
 */
package unnamed;

import java.util.Map;

public final class FieldWriterEntry implements FieldWriter {
    public final FieldInfo fieldInfo;
    public final FieldWriter writer;

    public FieldWriterEntry(FieldInfo fieldInfo, FieldWriter fieldWriter) {
        this.fieldInfo = fieldInfo;
        this.writer = fieldWriter;
    }

    @Override
    public final void accept(Object obj, Map map) {
        ProtoRecord record = (ProtoRecord) obj;
        this.writer.accept(this.fieldInfo, map);
    }
}
