/*
 * Stores unrecognised protobuf fields as parallel arrays of wire tags and values, of which only
 * the first count slots are used. storeField appends to mutable sets and grows both arrays through
 * ensureCapacity. getSerializedSize sums each field's encoded length by wire type and caches it,
 * and writeTo emits the fields in insertion order, recursing into nested sets for groups. equals
 * and hashCode look only at the used slots, in order.
 */
package unnamed;

import java.util.Arrays;

/**
 * Holds fields of a proto message that are not known to its schema, stored as tags paired with
 * their values.
 */
@SuppressWarnings("unused")
public final class UnknownFieldSet {
  /**
   * Shared immutable empty set with zero-length arrays; storeField on it goes to
   * ErrorUtil.throwUnsupported.
   */
  public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);

  /** Creates a new, mutable {@link UnknownFieldSet}. */
  public static UnknownFieldSet newInstance() {
    return new UnknownFieldSet(0, new int[8], new Object[8], true);
  }

  public int count;
  public Object[] objects;
  public boolean mutable;
  public int[] tags;

  /**
   * -1 means the size is not yet computed; getSerializedSize stores its result here and returns it
   * on later calls.
   */
  public int memoizedSerializedSize = -1;

  public UnknownFieldSet(int count, int[] tags, Object[] objects, boolean mutable) {
    this.count = count;
    this.tags = tags;
    this.objects = objects;
    this.mutable = mutable;
  }

  /**
   * Gets the number of bytes required to encode this set.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size == -1) {
      size = 0;
      for (int i = 0; i < count; i++) {
        int tag = tags[i];
        // The low three bits of a tag hold the wire type and the rest hold the field number. For
        // example, tag 13 is field 1 with wire type 5, counted as the size of the encoded value 8
        // plus 4 fixed bytes.
        int fieldNumber = tag >>> 3;
        switch (tag & 0x7) {
          case 0:
            size += VarintUtil.varintSize(fieldNumber << 3) + VarintUtil.varint64Size((Long) objects[i]);
            break;
          case 1:
            size += VarintUtil.varintSize(fieldNumber << 3) + 8;
            break;
          case 3:
            // A group is framed by a start tag and an end tag of equal encoded length, so the tag
            // size is doubled before the nested set's own size is added.
            size += VarintUtil.varintSize(fieldNumber << 3) << 1;
            size += ((UnknownFieldSet) objects[i]).getSerializedSize();
            break;
          case 2: {
            EnumValue bytes = (EnumValue) objects[i];
            int tagSize = VarintUtil.varintSize(fieldNumber << 3);
            int length = bytes.size();
            size = SizeUtil.accumulate(length, length, tagSize, size);
            break;
          }
          case 5:
            size += VarintUtil.varintSize(fieldNumber << 3) + 4;
            break;
          default:
            throw new IllegalStateException(new InvalidWireTypeException());
        }
      }
      this.memoizedSerializedSize = size;
    }
    return size;
  }

  /**
   * Grows only when minCapacity exceeds the array length, to the largest of one and a half times
   * count, minCapacity and 8; count 8 with minCapacity 9 gives 12. Both arrays are copied to the
   * same length, so the indices stay paired.
   */
  public final void ensureCapacity(int minCapacity) {
    if (minCapacity > tags.length) {
      int newCapacity = count + (count / 2);
      if (newCapacity < minCapacity) {
        newCapacity = minCapacity;
      }
      if (newCapacity < 8) {
        newCapacity = 8;
      }
      this.tags = Arrays.copyOf(tags, newCapacity);
      this.objects = Arrays.copyOf(objects, newCapacity);
    }
  }

  /**
   * Writes this {@link UnknownFieldSet} to the {@link CodedWriter} in stored order.
   */
  public void writeTo(CodedWriter output) {
    if (count != 0) {
      for (int i = 0; i < count; i++) {
        int tag = tags[i];
        Object value = objects[i];
        int fieldNumber = tag >>> 3;
        switch (tag & 0x07) {
          case 0: {
            ((VarintUtil) output.stream).writeVarint64(fieldNumber, (Long) value);
            break;
          }
          case 1: {
            ((VarintUtil) output.stream).writeFixed64(fieldNumber, (Long) value);
            break;
          }
          // Groups are written as a start tag with wire type 3, then the nested set, then an end
          // tag with wire type 4 for the same field.
          case 3:
            ((VarintUtil) output.stream).writeTag(fieldNumber, 3);
            ((UnknownFieldSet) value).writeTo(output);
            ((VarintUtil) output.stream).writeTag(fieldNumber, 4);
            break;
          case 2: {
            EnumValue bytes = (EnumValue) value;
            VarintUtil stream = (VarintUtil) output.stream;
            stream.writeVarint32((fieldNumber << 3) | 2);
            stream.writeVarint32(bytes.size());
            bytes.writeTo(stream);
            break;
          }
          case 5: {
            ((VarintUtil) output.stream).writeFixed32(fieldNumber, (Integer) value);
            break;
          }
          default:
            // If fail returns, the return stops the loop, so no later field is written.
            ErrorUtil.fail(new InvalidWireTypeException());
            return;
        }
      }
    }
  }

  /**
   * Returns {@code true} if this message is equal to the given object.
   */
  @Override
  @SuppressWarnings("ReferenceEquality")
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || !(obj instanceof UnknownFieldSet)) {
      return false;
    }

    UnknownFieldSet other = (UnknownFieldSet) obj;
    // Fields are compared position by position, so two sets holding the same fields in a different
    // order are unequal; unused array capacity is ignored.
    if (count != other.count) {
      return false;
    }

    int[] tags = this.tags;
    int[] otherTags = other.tags;

    for (int i = 0; i < count; i++) {
      if (tags[i] != otherTags[i]) {
        return false;
      }
    }

    Object[] objects = this.objects;
    Object[] otherObjects = other.objects;
    for (int i = 0; i < count; i++) {
      if (!objects[i].equals(otherObjects[i])) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 17;
    hashCode = 31 * hashCode + count;
    int[] tags = this.tags;
    int tagsHash = 17;
    for (int i = 0; i < count; i++) {
      tagsHash = 31 * tagsHash + tags[i];
    }
    hashCode = 31 * hashCode + tagsHash;
    int result = 17;
    Object[] objects = this.objects;
    for (int i = 0; i < count; i++) {
      result = 31 * result + objects[i].hashCode();
    }
    hashCode = (31 * hashCode) + result;
    return hashCode;
  }

  /**
   * Stores a field in the field set. The field number and wire format type of the field should be
   * passed via {@code tag}.
   */
  public final void storeField(int tag, Object value) {
    // Immutable sets never change. For mutable ones, the new field goes at index count after
    // ensureCapacity makes room for one more slot.
    if (mutable) {
      ensureCapacity(count + 1);
      tags[count] = tag;
      objects[count] = value;
      count++;
      return;
    }
    ErrorUtil.throwUnsupported();
  }
}
