/*
 * Keeps a key type and value type in EntryMetadata built by the constructor. writeFields
 * serializes one key/value pair with the types taken from the metadata it is given, always key
 * before value.
 */
package unnamed;

import java.io.IOException;

public final class MessageWriter {
    public final EntryMetadata fieldTypes;

    // Writes the key as field 1 and the value as field 2.
    public static void writeFields(CodedWriter codedWriter, EntryMetadata metadata, Object key, Object value) throws IOException {
        FieldSet.writeField(codedWriter, (FieldType)metadata.keyType, 1, key);
        FieldSet.writeField(codedWriter, (FieldType)metadata.valueType, 2, value);
    }

    public MessageWriter(FieldType fieldType, FieldType fieldType2, AdQualityData object) {
        super();
        this.fieldTypes = new EntryMetadata(fieldType, fieldType2, object);
    }

}
