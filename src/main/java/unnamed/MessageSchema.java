/*
 * Implements schema operations on a message's unknown-field set: sizing it with a cached result,
 * comparing and hashing it, merging it through SchemaUtil, and producing a message through
 * runMethod codes. Parsing, writing, making immutable and the initialization check end by throwing
 * the error from ProtoHelper.unsupported.
 */
package unnamed;

public final class MessageSchema implements SchemaOps {
    public final ProtoMessageRef reader;

    public MessageSchema(ProtoFactory protoFactory, ProtoMessageRef messageRef) {
        this.reader = messageRef;
    }

    @Override // unnamed.SchemaOps
    public final int getSerializedSize(ProtoMessage4 abstractOpenRefactoredMessage) {
        UnknownFieldSet unknownFields = abstractOpenRefactoredMessage.unknownFields;
        // A memoizedSize of -1 marks a size not yet computed; the first call stores the total so
        // that later calls return it at once.
        int i = unknownFields.memoizedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        for (int i3 = 0; i3 < unknownFields.count; i3++) {
            int i4 = unknownFields.tags[i3];
            // Drops the low three wire-type bits of the tag to get the field number, so tag 83
            // gives 83 >>> 3 = 10.
            int i5 = i4 >>> 3;
            EnumValue value = (EnumValue) unknownFields.objects[i3];
            int v = VarintUtil.varintSize(8) << 1;
            int v2 = VarintUtil.varintSize(16);
            int v3 = VarintUtil.varintSize(i5);
            int v4 = VarintUtil.varintSize(24);
            int e = value.serializedSize();
            // Each entry adds the varint sizes of the constants 8, 16 and 24, the size of its
            // field number and its value's length-prefixed size, all combined into the running
            // total through ProtoHelper.sum.
            i2 = ProtoHelper.sum(v, v3 + v2, SizeMath.lengthPrefixed(e, e, v4), i2);
        }
        unknownFields.memoizedSize = i2;
        return i2;
    }

    @Override // unnamed.SchemaOps
    public final boolean isInitialized(Object obj) {
        throw ProtoHelper.unsupported(obj);
    }

    @Override // unnamed.SchemaOps
    public final ProtoMessage4 buildPartial() {
        ProtoMessageRef messageRef = this.reader;
        if (messageRef instanceof ProtoMessage4) {
            // Code 4 on the referenced message supplies the result directly. Otherwise code 5
            // yields a builder whose instance is made immutable if it is still mutable, then
            // returned.
            return (ProtoMessage4) ((ProtoMessage4) messageRef).runMethod(4);
        }
        MessageBuilder builder = (MessageBuilder) ((ProtoMessage4) messageRef).runMethod(5);
        if (!builder.instance.isMutable()) {
            return builder.instance;
        }
        builder.instance.makeImmutable();
        return builder.instance;
    }

    @Override // unnamed.SchemaOps
    public final void mergeInto(Object obj, Object obj2) {
        SchemaUtil.mergeUnknownFields(obj, obj2);
    }

    @Override // unnamed.SchemaOps
    public final void makeImmutable(Object obj) {
        UnknownFieldSet unknownFields = ((ProtoMessage4) obj).unknownFields;
        if (unknownFields.isMutable) {
            unknownFields.isMutable = false;
        }
        throw ProtoHelper.unsupported(obj);
    }

    @Override // unnamed.SchemaOps
    public final void mergeFromBytes(Object obj, byte[] bArr, int i, int i2, ExtensionRegistry registry) {
        ProtoMessage4 message = (ProtoMessage4) obj;
        UnknownFieldSet unknownFields = message.unknownFields;
        // Swaps the shared default set for a fresh one, so changes to this message's unknown
        // fields cannot reach the default instance.
        if (unknownFields == UnknownFieldSet.DEFAULT_INSTANCE) {
            message.unknownFields = UnknownFieldSet.newInstance();
        }
        throw ProtoHelper.unsupported(obj);
    }

    @Override // unnamed.SchemaOps
    public final void writeTo(Object obj, CodedWriter writer) {
        throw ProtoHelper.unsupported(obj);
    }

    @Override // unnamed.SchemaOps
    public final boolean sameUnknownFields(ProtoMessage4 abstractOpenRefactoredMessage, ProtoMessage4 abstractOpenRefactoredMessage2) {
        return abstractOpenRefactoredMessage.unknownFields.equals(abstractOpenRefactoredMessage2.unknownFields);
    }

    @Override // unnamed.SchemaOps
    public final int unknownHashCode(ProtoMessage4 abstractOpenRefactoredMessage) {
        return abstractOpenRefactoredMessage.unknownFields.hashCode();
    }
}
