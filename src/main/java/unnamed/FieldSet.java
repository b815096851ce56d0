/*
 * Holds extension-style fields in a FieldMap and provides static helpers that serialize single
 * field values. writeField emits a tag plus the value encoding chosen by the field type's ordinal.
 * computeFieldSize counts bytes over the same ordinal cases, so a change to one encoding needs the
 * matching change in the other. makeImmutable freezes both the set and its map, and equals
 * compares the two maps entry by entry.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public final class FieldSet {
    /**
     * Set only by makeImmutable and never reset.
     */
    public boolean isImmutable;
    public final FieldMap fields;

    static {
        new FieldSet(0);
    }

    /**
     * Creates an empty set that is already immutable. The second makeImmutable call returns at
     * once because isImmutable is then true.
     */
    public FieldSet(int i) {
        this.fields = new FieldMap();
        makeImmutable();
        makeImmutable();
    }

    /**
     * Creates an empty, mutable set.
     */
    public FieldSet() {
        this.fields = new FieldMap();
    }

    public static void writeField(CodedWriter writer, FieldType fieldType, int number, Object value) throws IOException {
        // Groups have no length prefix: the body sits between a start tag of wire type 3 and an
        // end tag of wire type 4, both with the same field number.
        if (fieldType == FieldType.GROUP) {
            MessageLite message = (MessageLite) value;
            writer.writeTag(number, 3);
            ((BaseGeneratedMessage) message).writeTo(writer);
            writer.writeTag(number, 4);
            return;
        }
        writer.writeTag(number, fieldType.wireType);
        JavaType javaType = JavaType.INT;
        int ordinal = fieldType.ordinal();
        int enumNumber = 0;
        switch (ordinal) {
            case 0:
                // The raw bit conversion keeps NaN payloads as they are instead of collapsing them
                // to one canonical NaN.
                writer.writeFixed64(Double.doubleToRawLongBits(((Double) value).doubleValue()));
                return;
            case 1:
                writer.writeFixed32(Float.floatToRawIntBits(((Float) value).floatValue()));
                return;
            case 2:
            case 3:
                // Ordinals 2 and 3 share a plain varint of the long.
                writer.writeUInt64(((Long) value).longValue());
                return;
            case 4:
                writer.writeInt32(((Integer) value).intValue());
                return;
            case 5:
                writer.writeFixed64(((Long) value).longValue());
                return;
            case 6:
                writer.writeFixed32(((Integer) value).intValue());
                return;
            case 7:
                // Booleans take one byte, 0 or 1.
                writer.writeByte(!((Boolean) value).booleanValue() ? (byte) 0 : (byte) 1);
                return;
            case 8:
                // A string-typed value may already be held as a ByteString; that form is written
                // as raw bytes rather than re-encoded.
                if (value instanceof ByteString) {
                    writer.writeBytes((ByteString) value);
                    return;
                } else {
                    writer.writeString((String) value);
                    return;
                }
            case 9:
                ((BaseGeneratedMessage) ((MessageLite) value)).writeTo(writer);
                return;
            case 10:
                writer.writeMessage((MessageLite) value);
                return;
            case 11:
                if (value instanceof ByteString) {
                    writer.writeBytes((ByteString) value);
                    return;
                }
                byte[] bytes = (byte[]) value;
                writer.writeByteArray(bytes, bytes.length);
                return;
            case 12:
                writer.writeUInt32(((Integer) value).intValue());
                return;
            case 13:
                // Enum values arrive either as a holder exposing getNumber or as a bare Integer.
                if (value instanceof LongValueHolder) {
                    enumNumber = ((LongValueHolder) value).getNumber();
                } else {
                    enumNumber = ((Integer) value).intValue();
                }
                writer.writeInt32(enumNumber);
                return;
            case 14:
                writer.writeFixed32(((Integer) value).intValue());
                return;
            case 15:
                writer.writeFixed64(((Long) value).longValue());
                return;
            case 16:
                int intValue = ((Integer) value).intValue();
                // ZigZag mapping keeps small magnitudes short. For example, -1 becomes (-1 >> 31)
                // ^ (-1 << 1) = -1 ^ -2 = 1, and 1 becomes 0 ^ 2 = 2.
                writer.writeUInt32((intValue >> 31) ^ (intValue << 1));
                return;
            case 17:
                long longValue = ((Long) value).longValue();
                // The same ZigZag mapping on 64 bits, with the sign spread by >> 63.
                writer.writeUInt64((longValue >> 63) ^ (longValue << 1));
                return;
            default:
                return;
        }
    }

    // Varint sizes are computed as (offset - leadingZeros * 9) >>> 6.
    public static int computeFieldSize(FieldType fieldType, int number, Object value) {
        // The tag is (number << 3) | wireType, and the low three bits never change its varint
        // length, so number << 3 alone gives the tag size.
        int tagSize = ProtoHelper.scaledLeadingZeros(number << 3, 9, 352) >>> 6;
        if (fieldType == FieldType.GROUP) {
            // A group writes its tag twice, as start and end, so its tag cost doubles.
            tagSize <<= 1;
        }
        JavaType javaType = JavaType.INT;
        int ordinal = fieldType.ordinal();
        int dataSize;
        switch (ordinal) {
            case 0:
                ((Double) value).getClass();
                dataSize = 8;
                break;
            case 1:
                ((Float) value).getClass();
                dataSize = 4;
                break;
            case 2:
                // For example, 300 has 55 leading zeros in 64 bits, so (640 - 495) >>> 6 = 145 >>>
                // 6 = 2 bytes. A value of 0 has 64 leading zeros and gives 64 >>> 6 = 1 byte.
                dataSize = (640 - Long.numberOfLeadingZeros((Long) value) * 9) >>> 6;
                break;
            case 3:
                dataSize = (640 - Long.numberOfLeadingZeros((Long) value) * 9) >>> 6;
                break;
            case 4:
                // The int is widened to long with sign extension. Any negative value therefore has
                // zero leading zeros and counts as 640 >>> 6 = 10 bytes.
                dataSize = (640 - Long.numberOfLeadingZeros(((Integer) value).intValue()) * 9) >>> 6;
                break;
            case 5:
                ((Long) value).getClass();
                dataSize = 8;
                break;
            case 6:
                ((Integer) value).getClass();
                dataSize = 4;
                break;
            case 7:
                ((Boolean) value).getClass();
                dataSize = 1;
                break;
            case 8: {
                int length;
                if (value instanceof ByteString) {
                    length = ((ByteString) value).size();
                } else {
                    length = Utf8.encodedLength((String) value);
                }
                // A length-delimited value costs the varint size of its length plus the bytes
                // themselves. Strings are measured in UTF-8 bytes, not chars.
                dataSize = (ProtoHelper.scaledLeadingZeros(length, 9, 352) >>> 6) + length;
                break;
            }
            case 9:
                // Counts the group body only; the tag pair is already in tagSize.
                dataSize = ((BaseGeneratedMessage) ((MessageLite) value)).computeSerializedSize(null);
                break;
            case 10: {
                if (value instanceof LazyField) {
                    throw null;
                }
                int messageSize = ((BaseGeneratedMessage) ((MessageLite) value)).computeSerializedSize(null);
                // A nested message adds a varint length prefix in front of its serialized size.
                dataSize = (ProtoHelper.scaledLeadingZeros(messageSize, 9, 352) >>> 6) + messageSize;
                break;
            }
            case 11: {
                int length;
                if (value instanceof ByteString) {
                    length = ((ByteString) value).size();
                } else {
                    length = ((byte[]) value).length;
                }
                dataSize = (ProtoHelper.scaledLeadingZeros(length, 9, 352) >>> 6) + length;
                break;
            }
            case 12:
                // Sized as an unsigned 32-bit value: 0 gives (352 - 288) >>> 6 = 1 byte, and -1
                // gives 352 >>> 6 = 5 bytes.
                dataSize = (352 - Integer.numberOfLeadingZeros((Integer) value) * 9) >>> 6;
                break;
            case 13: {
                int leadingZeros = value instanceof LongValueHolder
                        ? Long.numberOfLeadingZeros(((LongValueHolder) value).getNumber())
                        : Long.numberOfLeadingZeros(((Integer) value).intValue());
                // Enum numbers are sized like the int32 case, so a negative number takes 10 bytes.
                dataSize = (640 - leadingZeros * 9) >>> 6;
                break;
            }
            case 14:
                ((Integer) value).getClass();
                dataSize = 4;
                break;
            case 15:
                ((Long) value).getClass();
                dataSize = 8;
                break;
            case 16: {
                int intValue = (Integer) value;
                // Sizes the ZigZag-encoded value, which is the value writeField sends for this
                // ordinal.
                dataSize = ProtoHelper.scaledLeadingZeros((intValue << 1) ^ (intValue >> 31), 9, 352) >>> 6;
                break;
            }
            case 17: {
                long longValue = (Long) value;
                dataSize = (640 - Long.numberOfLeadingZeros((longValue << 1) ^ (longValue >> 63)) * 9) >>> 6;
                break;
            }
            default:
                Errors.fail("There is no way to get here, but the compiler thinks otherwise.");
                return 0;
        }
        return dataSize + tagSize;
    }

    public final void makeImmutable() {
        // A repeated call returns here, so freezing happens once.
        if (this.isImmutable) {
            return;
        }
        FieldMap fieldMap = this.fields;
        fieldMap.refresh();
        if (fieldMap.arrayEntryCount > 0) {
            fieldMap.firstArrayEntry();
            throw null;
        }
        if (!fieldMap.immutable) {
            fieldMap.refresh();
            Object[] entries = fieldMap.entries;
            if (entries != null && fieldMap.arrayEntryCount > 0) {
                throw ProtoHelper.toThrowable(entries[0]);
            }
            // The map is marked immutable before the set flag is set, so isImmutable being true
            // means the map was frozen as well.
            fieldMap.immutable = true;
        }
        this.isImmutable = true;
    }

    @Override
    public final Object clone() {
        // The copy is a new mutable set even when this set is immutable.
        FieldSet fieldSet = new FieldSet();
        FieldMap fieldMap = this.fields;
        fieldMap.refresh();
        if (fieldMap.arrayEntryCount <= 0) {
            return fieldSet;
        }
        fieldMap.firstArrayEntry();
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FieldSet) {
            FieldMap otherFields = ((FieldSet) obj).fields;
            FieldMap ownFields = this.fields;
            ownFields.refresh();
            int count = ownFields.arrayEntryCount;
            otherFields.refresh();
            // A differing entry count ends the comparison before any keys or values are looked at.
            if (count != otherFields.arrayEntryCount) {
                return false;
            }
            if (!ownFields.keySet().equals(otherFields.keySet())) {
                return false;
            }
            Iterator it = ((Iterable<Map.Entry>) (EntrySetView) ownFields.entrySet()).iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                Object key = entry.getKey();
                Object value = entry.getValue();
                Object otherValue = otherFields.get(key);
                // Null-aware comparison: a null value matches only a missing or null value in the
                // other map.
                if (value != null ? !value.equals(otherValue) : otherValue != null) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses only the map's hash, so isImmutable plays no part here, just as it plays no part in
        // equals.
        return this.fields.hashCode();
    }
}
