/*
 * Schema for messages whose only content is their unknown-field set. Size, hash and equality are
 * computed from those fields alone, while writing, parsing and initialization checks throw through
 * ProtoHelpers.unsupported. newInstance builds empty messages from the default instance given at
 * construction.
 */
package unnamed;

public final class MessageOperations implements ProtoSchema {
    public final MessageContract defaultInstance;

    public MessageOperations(MessageContract messageLite) {
        this.defaultInstance = messageLite;
    }

    /**
     * Clears the unknown fields' mutable flag before throwing, so the set is left frozen even
     * though the call fails.
     */
    @Override
    public final void handleFailure(Object obj) {
        UnknownFieldSet unknownFields = ((LiteMessage) obj).unknownFields;
        if (unknownFields.isMutable) {
            unknownFields.isMutable = false;
        }
        throw ProtoHelpers.unsupported(obj);
    }

    @Override
    public final int computeSerializedSize(LiteMessage generatedMessageLite) {
        UnknownFieldSet unknownFields = generatedMessageLite.unknownFields;
        // A memoizedSize of -1 means not yet computed; any other value is returned as it is, so
        // the set must not change after its size has been read.
        int i2 = unknownFields.memoizedSize;
        if (i2 != -1) {
            return i2;
        }
        int i3 = 0;
        for (int i4 = 0; i4 < unknownFields.count; i4++) {
            // Shifting out the low three wire-type bits of the tag leaves the field number.
            int i6 = unknownFields.tags[i4] >>> 3;
            ByteData byteData = (ByteData) unknownFields.objects[i4];
            // (352 - 9 * leading zeros) >>> 6 is the varint byte count of the field number: field
            // 1 has 31 leading zeros, 352 - 279 = 73, 73 >>> 6 = 1; field 200 has 24, 352 - 216 =
            // 136, 136 >>> 6 = 2.
            int i7 = Integer.numberOfLeadingZeros(i6) * 9;
            int iG = byteData.size();
            i3 = ProtoHelpers.addSize(1, (ProtoHelpers.sizeTerm(iG, 9, 352) >>> 6) + iG, (352 - i7 >>> 6) + 3, i3);
        }
        unknownFields.memoizedSize = i3;
        return i3;
    }

    @Override
    public final void mergeFrom(Object obj, Object obj2) {
        DiffMoveComparator.merge(obj, obj2);
    }

    /**
     * Hash and equality look only at unknown fields, the same data the size calculation covers.
     */
    @Override
    public final int computeHash(LiteMessage generatedMessageLite) {
        return generatedMessageLite.unknownFields.hashCode();
    }

    @Override
    public final boolean isInitialized(Object obj) {
        throw ProtoHelpers.unsupported(obj);
    }

    @Override
    public final void writeTo(Object obj, FieldWriter writer) {
        throw ProtoHelpers.unsupported(obj);
    }

    @Override
    public final boolean equalsMessage(LiteMessage generatedMessageLite, LiteMessage generatedMessageLite2) {
        if (!generatedMessageLite.unknownFields.equals(generatedMessageLite2.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public final void mergeFromStream(Object obj, FieldReader reader, SharedInstanceHolder holder) {
        LazyMarkers.mark(obj);
        obj.getClass();
        throw new ClassCastException();
    }

    @Override
    public final void parseFrom(Object obj, byte[] bArr, int i2, int i3, DecoderState state) {
        LiteMessage generatedMessageLite = (LiteMessage) obj;
        // The shared DEFAULT set must never be written, so a message still pointing at it gets its
        // own set first.
        if (generatedMessageLite.unknownFields == UnknownFieldSet.DEFAULT) {
            generatedMessageLite.unknownFields = UnknownFieldSet.create();
        }
        throw ProtoHelpers.unsupported(obj);
    }

    @Override
    public final LiteMessage newInstance() {
        MessageContract messageLite = this.defaultInstance;
        // A LiteMessage default hands out a fresh mutable instance of its own class.
        if (messageLite instanceof LiteMessage) {
            return ((LiteMessage) messageLite).newMutableInstance();
        }
        BuilderHandle builderHandle = (BuilderHandle) ((LiteMessage) messageLite).dispatchOperation(5, null);
        boolean mutable = builderHandle.instance.isMutable();
        LiteMessage generatedMessageLiteQ = builderHandle.instance;
        if (!mutable) {
            return generatedMessageLiteQ;
        }
        generatedMessageLiteQ.getClass();
        SchemaRegistry.INSTANCE.schemaFor(generatedMessageLiteQ.getClass()).handleFailure(generatedMessageLiteQ);
        generatedMessageLiteQ.makeImmutable();
        return builderHandle.instance;
    }
}
