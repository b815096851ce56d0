/*
 * Protocol-buffer style message with an int version and a repeated list of items, registered as
 * its class's default instance when the class loads. newBuilder takes a builder from that default
 * instance. The runtime calls dynamicMethod to obtain schema info (ordinal 2), a new empty message
 * (3) or a builder (4); any other ordinal returns null.
 */
package unnamed;

public final class ProtoListMessage extends BaseGeneratedMessage {
    private static final ProtoListMessage DEFAULT_INSTANCE;

    private int version;
    private ProtoList items;

    static {
        ProtoListMessage defaultInstance = new ProtoListMessage();
        DEFAULT_INSTANCE = defaultInstance;
        BaseGeneratedMessage.registerDefaultInstance(ProtoListMessage.class, defaultInstance);
    }

    public ProtoListMessage() {
        GrowableProtoList emptyList = GrowableProtoList.EMPTY;
        this.items = emptyList;
    }

    public static ProtoListMessageBuilder newBuilder() {
        return (ProtoListMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setVersion(int version) {
        this.version = version;
    }

    /**
     * An immutable list, such as the shared empty list set in the constructor, is first replaced
     * by a mutable copy with double its size as capacity, so the shared list is never written to.
     * For example, an immutable list of 3 items becomes a copy with capacity 6 before the new item
     * is added.
     */
    public final void addItem(ProtoListItem item) {
        ProtoList itemsList = this.items;
        if (!((AbstractProtoList) itemsList).isMutable) {
            itemsList = this.items;
            int oldCapacity = itemsList.size();
            itemsList = itemsList.copyWithCapacity(oldCapacity << 1);
            this.items = itemsList;
        }
        itemsList.add(item);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, BaseGeneratedMessage arg1) {
        switch (ProtoHelper.toMethodOrdinal(methodToInvoke)) {
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoListItem.class});
            case 3:
                return new ProtoListMessage();
            case 4:
                return new ProtoListMessageBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
